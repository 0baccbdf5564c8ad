/*
 * Registers a page-change callback built from optional lambdas; null lambdas are skipped and the
 * base methods still run. The callback is returned so the caller can pass it to
 * unregisterOnPageChangeCallback, since the pager holds it until then.
 */
package com.telvelia.common.utils

import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.addPageChangeCallback(
    scrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? = null,
    selected: ((position: Int) -> Unit)? = null,
    stateChanged: ((state: Int) -> Unit)? = null
): ViewPager2.OnPageChangeCallback {
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // positionOffset lies in [0, 1) and measures the move from position toward position +
            // 1.
            scrolled?.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            selected?.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            stateChanged?.invoke(state)
        }
    }
    registerOnPageChangeCallback(callback)

    return callback
}
