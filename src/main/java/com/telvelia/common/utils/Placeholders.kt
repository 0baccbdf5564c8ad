package com.telvelia.common.utils

import com.chuangmi.service.install.R

/**
 * Images shown while a picture loads or when it fails.
 */
object Placeholders {
    val defaultImage: Int = R.drawable.icon_default_image
}
