/*
 * Loads a drawable resource or a url into an ImageView through Glide, with all disk caching on and
 * one drawable serving as both placeholder and error image. Both functions use the view's context
 * unless given one.
 */
package com.telvelia.common.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

fun loadRes(
    imageView: ImageView,
    @DrawableRes res: Int,
    @DrawableRes placeholder: Int = Placeholders.defaultImage,
    context: Context = imageView.context
) {
    // A finishing activity gets no load. Exceptions from Glide, such as for a destroyed activity,
    // are printed and dropped rather than thrown.
    if (context is Activity && context.isFinishing) return
    try {
        Glide
            .with(context)
            .load(res)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun loadUrl(
    imageView: ImageView,
    url: String,
    @DrawableRes placeholder: Int = Placeholders.defaultImage,
    context: Context = imageView.context
) {
    if (context is Activity && context.isFinishing) return

    try {
        Glide
            .with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
