/*
 * Scales by the screen width in pixels over 375. The Int version truncates, so 10 on a 720px width
 * gives 19.
 */
package com.telvelia.common.utils

import android.content.res.Resources

fun Int.toScreenPx(): Int {
    return this * Resources.getSystem().displayMetrics.widthPixels / 375
}

fun Float.toScreenPx(): Float {
    return this * Resources.getSystem().displayMetrics.widthPixels / 375
}

fun Int.toScreenPxFloat(): Float {
    return toScreenPx().toFloat()
}
