/*
 * Shortcut color lookups by resource id. The View overload resolves against the view's own
 * context. Every other overload uses the Application from AppHelper, so it needs AppHelper.init
 * first and uses the application's theme rather than the receiver's.
 */
package com.telvelia.common.utils

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Activity.getColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(AppHelper.getApplication(), id)
}


/**
 * 快捷获取颜色
 */
fun Dialog.getColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(AppHelper.getApplication(), id)
}

/**
 * 快捷获取颜色
 */
fun View.getColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(context, id)
}

/**
 * 快捷获取颜色
 */
fun Fragment.getColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(AppHelper.getApplication(), id)
}

fun getColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(AppHelper.getApplication(), id)
}
