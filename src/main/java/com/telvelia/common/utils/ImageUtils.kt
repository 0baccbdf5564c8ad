/*
 * Extension form of the top-level loadUrl, loading with the view's own context.
 */
package com.telvelia.common.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * 加载网页图片
 */
fun ImageView.loadUrl(
    url: String,
    @DrawableRes placeholder: Int = Placeholders.defaultImage
) {
    loadUrl(this, url, placeholder)
}
