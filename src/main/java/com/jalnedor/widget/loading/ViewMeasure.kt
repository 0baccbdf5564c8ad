/*
 * Extension helpers that turn a child's layout params into measure specs, measure the child and
 * center it in its parent's measured bounds. They also give dip-to-pixel conversion and a shared
 * background drawable tinted with the ThemeColor value.
 */
package com.jalnedor.widget.loading

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * MATCH_PARENT copies the parent's measuredWidth, so the parent must already be measured. A width
 * of 0 throws, and any other positive value becomes an exact pixel size.
 */
fun View.defaultWidthMeasureSpec(parentView: ViewGroup): Int = when (layoutParams.width) {
    FrameLayout.LayoutParams.WRAP_CONTENT -> {
        wrapContentSpec(FrameLayout.LayoutParams.WRAP_CONTENT)
    }
    FrameLayout.LayoutParams.MATCH_PARENT -> {
        exactlySpec(parentView.measuredWidth)
    }
    0 -> {
        throw IllegalAccessException("need special treatment for $parentView width")
    }
    else -> {
        exactlySpec(layoutParams.width)
    }
}

/**
 * match_parent 撑满；包裹内容；不能为0
 */
fun View.defaultHeightMeasureSpec(parentView: ViewGroup): Int = when (layoutParams.height) {
    FrameLayout.LayoutParams.WRAP_CONTENT -> {
        wrapContentSpec(FrameLayout.LayoutParams.WRAP_CONTENT)
    }
    FrameLayout.LayoutParams.MATCH_PARENT -> {
        exactlySpec(parentView.measuredHeight)
    }
    0 -> {
        throw IllegalAccessException("need special treatment for $parentView height")
    }
    else -> {
        exactlySpec(layoutParams.height)
    }
}

fun View.autoMeasure(parentView: ViewGroup) {
    measure(
            defaultWidthMeasureSpec(parentView),
            defaultHeightMeasureSpec(parentView)
    )
}

/**
 * Centers using measured sizes, so call it after autoMeasure. For example, a parent width of 100
 * and a child width of 40 give left 30 and right 70. offsetY moves top and bottom together.
 */
fun View.autoLayoutToCenter(parentView: ViewGroup, offsetY: Int = 0) {
    layout(
            (parentView.measuredWidth - measuredWidth) / 2,
            (parentView.measuredHeight - measuredHeight) / 2 + offsetY,
            (parentView.measuredWidth + measuredWidth) / 2,
            (parentView.measuredHeight + measuredHeight) / 2 + offsetY
    )
}

fun wrapContentSpec(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST)
fun exactlySpec(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

fun dipToPx(dip: Float): Float {
    val metrics = Resources.getSystem().displayMetrics
    // The added 0.5 makes the later toInt round rather than truncate. For example, density 1.5 and
    // 3 dip give 4.5 + 0.5 = 5.0, so dipToPxInt returns 5.
    return dip * metrics.density + 0.5f
}

fun dipToPxInt(dip: Int): Int = dipToPx(dip.toFloat()).toInt()

/**
 * Reads the color once, when this top-level property is initialized, so a later
 * ThemeColor.setColor does not change it.
 */
val background = GradientDrawable().apply {
    setColor(ThemeColor.getColor())
}

fun String.log(tag: String = "") {

}
