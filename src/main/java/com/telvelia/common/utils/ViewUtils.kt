/*
 * Bounds-checked child lookup, a tap-throttling click listener, and a padding setter whose unnamed
 * sides keep their current values.
 */
package com.telvelia.common.utils

import android.view.View
import android.view.ViewGroup

/**
 * 根据索引获取View，索引有效则直接返回View，否则返回null
 */
fun ViewGroup.getChildAtOrNull(index: Int): View? {
    return if (index in 0 until childCount) {
        getChildAt(index)
    } else {
        null
    }
}

@Suppress("ClickableViewAccessibility")
fun <T : View> T.setOnShakeLessClickListener(
    interval: Long = 300L,
    block: (T) -> Unit
) {
    // The timer is set when the listener is set and reset on every tap, whether dropped or not. So
    // a tap within interval of setup is lost, and taps that always come closer together than
    // interval never pass.
    var lastClickTimestamp = System.currentTimeMillis()
    setOnClickListener {
        val currentTimestamp = System.currentTimeMillis()

        val consumeTime = currentTimestamp - lastClickTimestamp
        if (consumeTime >= interval) {
            block(this)
        }

        lastClickTimestamp = System.currentTimeMillis()
    }
}

fun View.setPaddings(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}
