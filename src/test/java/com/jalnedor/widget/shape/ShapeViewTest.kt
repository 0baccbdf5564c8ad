/*
 * Checks where ShapeView paints its shape and in which colour, by drawing a laid-out 100 by 100
 * view onto a recording canvas. paint builds the view from attributes, then measures and lays it
 * out at an exact size. It returns each drawOval or drawRect call with its bounds shifted by the
 * translations made so far.
 */
package com.jalnedor.widget.shape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import com.chuangmi.service.install.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShapeViewTest {

    /** Records the shapes a view paints, with their bounds on the canvas (rounded) and fill colour. */
    private class ShapeRecorder : Canvas() {
        val shapes = mutableListOf<Triple<String, Rect, Int>>()
        private var dx = 0f
        private var dy = 0f
        /**
         * Adds up every translation so the recorded bounds are in view coordinates even when the
         * shape is drawn after a translate.
         */
        override fun translate(x: Float, y: Float) { dx += x; dy += y; super.translate(x, y) }
        private fun record(kind: String, r: RectF, paint: Paint) {
            // The fill colour is the paint's colour at the moment of the call.
            shapes += Triple(kind, Rect(round(r.left + dx), round(r.top + dy), round(r.right + dx), round(r.bottom + dy)), paint.color)
        }
        private fun round(v: Float) = kotlin.math.round(v).toInt()
        /**
         * These overrides record the call without calling super, so nothing is actually drawn.
         */
        override fun drawOval(oval: RectF, paint: Paint) = record("oval", oval, paint)
        override fun drawRect(rect: RectF, paint: Paint) = record("rect", rect, paint)
    }

    private fun paint(vararg attrs: Pair<Int, String>): List<Triple<String, Rect, Int>> {
        val set = Robolectric.buildAttributeSet().apply { attrs.forEach { addAttribute(it.first, it.second) } }.build()
        val view = ShapeView(RuntimeEnvironment.getApplication(), set)
        val spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        view.layout(0, 0, 100, 100)
        return ShapeRecorder().also { view.draw(it) }.shapes
    }

    @Test
    fun anOvalFillsTheView() {
        assertEquals(listOf(Triple("oval", Rect(0, 0, 100, 100), Color.RED)),
            paint(android.R.attr.shape to "oval", R.attr.solid_color to "#FFFF0000"))
    }

    @Test
    fun aSizedShapeSitsAtItsGravityInsideThePadding() {
        val shapes = paint(
            android.R.attr.shape to "rectangle", R.attr.solid_color to "#FF0000FF",
            R.attr.size_width to "20px", R.attr.size_height to "20px", R.attr.gravity to "top|left", R.attr.padding to "10px"
        )
        // A padding of 10 puts the top-left corner at (10, 10). The 20 px size then gives (10, 10,
        // 30, 30) instead of filling the 80 px inner area.
        assertEquals(listOf(Triple("rect", Rect(10, 10, 30, 30), Color.BLUE)), shapes)
    }
}
