package com.telvelia.common.utils

import com.chuangmi.service.install.R

/**
 * Keys of the tags that bindHolderClick stores on a view.
 */
object ViewTags {
    val holder: Int = R.id.tag_view_holder
    val tag: Int = R.id.tag_view_tag
}
