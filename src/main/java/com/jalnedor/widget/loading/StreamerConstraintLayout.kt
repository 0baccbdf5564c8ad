/*
 * Draws a moving gradient band over a ConstraintLayout's children. Attaching starts an endlessly
 * repeating animator from 0 to 1, and its progress drives dispatchDraw; detaching calls clear. The
 * duration setter takes effect at the next start, while width and colour are read at the next
 * draw. stop freezes the band where it is, and clear also hides it.
 */
package com.jalnedor.widget.loading

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 流光布局: while attached, a band of streamer colour sweeps from left to right over the children.
 */
class StreamerConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var animDuration = 1000L
    private var streamerWidth = dipToPx(40f)
    private var streamerColor = Color.parseColor("#26000000")
    private var progress = 0f
    private var showStreamer = false
    private var animator: ValueAnimator? = null

    init {
        setWillNotDraw(false)
    }

    fun setAnimDuration(duration: Long) {
        animDuration = duration
    }

    fun setStreamerWidth(width: Float) {
        streamerWidth = width
    }

    fun setStreamerColor(color: Int) {
        streamerColor = color
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        clear()
        super.onDetachedFromWindow()
    }

    private fun start() {
        // An animator that is already running is kept, so repeated attaches never stack animators.
        if (animator != null) return
        showStreamer = true
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animDuration
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /** 停止流光, the band stays where it is */
    fun stop() {
        animator?.cancel()
        animator = null
    }

    /** 停止并清除流光 */
    fun clear() {
        stop()
        showStreamer = false
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!showStreamer || width == 0) return
        // The band's left edge runs from -streamerWidth up to width, so the band enters and leaves
        // fully off-screen. For example, width 300, band 40 and progress 0.5 give (340 * 0.5) - 40
        // = 130.
        val left = (width + streamerWidth) * progress - streamerWidth
        // The shader is rebuilt each frame because its gradient is fixed to the band's current
        // position, going from transparent to streamerColor and back.
        paint.shader = LinearGradient(
            left, 0f, left + streamerWidth, 0f,
            intArrayOf(Color.TRANSPARENT, streamerColor, Color.TRANSPARENT), null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(left, 0f, left + streamerWidth, height.toFloat(), paint)
    }
}
