package com.telvelia.common.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

fun loadRes(
    iv: ImageView,
    @DrawableRes res: Int,
    @DrawableRes placeholder: Int = Placeholders.defaultImage,
    context: Context = iv.context
) {
    // A finishing Activity returns without loading; other failures are caught and printed.
    if (context is Activity && context.isFinishing) return
    try {
        Glide
            .with(context)
            .load(res)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder)
            .error(placeholder)
            .into(iv)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Same chain as loadRes, with a url in place of the resource id.
 */
fun loadUrl(
    iv: ImageView,
    url: String,
    @DrawableRes placeholder: Int = Placeholders.defaultImage,
    context: Context = iv.context
) {
    if (context is Activity && context.isFinishing) return

    try {
        Glide
            .with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder)
            .error(placeholder)
            .into(iv)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
