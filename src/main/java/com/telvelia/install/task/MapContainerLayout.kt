/*
 * Wraps a map in a CardView. It asks its ancestors not to intercept touches until ACTION_UP
 * releases that request, never intercepts touches itself, and consumes every touch that reaches
 * it.
 */
package com.telvelia.install.task

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.cardview.widget.CardView

class MapContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // 拖动时，让地图优先处理事件
        if (e?.action == MotionEvent.ACTION_UP) {
            requestDisallowInterceptTouchEvent(false)
        } else {
            requestDisallowInterceptTouchEvent(true)
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 消费所有到达此处的触摸事件
        return true
    }
}
