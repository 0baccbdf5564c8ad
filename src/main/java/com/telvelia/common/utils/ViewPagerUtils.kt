package com.telvelia.common.utils

import androidx.viewpager2.widget.ViewPager2

/**
 * Each handler is optional and skipped when null; the created callback is returned so the caller
 * keeps that exact instance.
 */
fun ViewPager2.addPageChangeCallback(
    scrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? = null,
    selected: ((position: Int) -> Unit)? = null,
    stateChanged: ((state: Int) -> Unit)? = null
): ViewPager2.i {
    val cb = object : ViewPager2.i() {
        override fun b(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.b(position, positionOffset, positionOffsetPixels)
            scrolled?.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun a(position: Int) {
            super.a(position)
            selected?.invoke(position)
        }

        override fun c(state: Int) {
            super.c(state)
            stateChanged?.invoke(state)
        }
    }
    g(cb)

    return cb
}
