/*
 * Makes the range from start up to end colored and clickable, by attaching the given color span
 * and a ClickableSpan that calls onClick.
 */
package com.telvelia.common.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * 单击事件
 */
object SpanHelper {
    fun applyClickSpan(
        context: Context,
        ssb: SpannableStringBuilder,
        colorSpan: ForegroundColorSpan, // 颜色跨度，设置文本颜色
        start: Int, // 开始位置
        end: Int, // 结束位置
        onClick: () -> Unit // 点击事件回调
    ) {
        // INCLUSIVE_EXCLUSIVE means text inserted later at start joins the span and text inserted
        // at end does not, and both spans use it so they stay aligned.
        ssb.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Android's TextView only delivers these clicks when it uses a movement method such as
        // LinkMovementMethod.
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }
        }
        ssb.setSpan(clickSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
