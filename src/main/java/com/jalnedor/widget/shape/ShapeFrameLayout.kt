/*
 * A FrameLayout that lets a ShapeViewHelper adjust its suggested minimum size, draw beneath its
 * content and take part in drawable ownership checks. The helper is created on first use and given
 * the inflation attributes in init.
 */
package com.jalnedor.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 形状布局
 **/
open class ShapeFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Created on first access, since the super constructor may already call the overrides below
    private var _shapeHelper: ShapeViewHelper? = null
        get() {
            if (field == null) {
                field = ShapeViewHelper(this)
            }
            return field
        }
    private val shapeHelper: ShapeViewHelper
        get() = _shapeHelper!!

    init {
        shapeHelper.loadAttributes(attrs)
    }

    public override fun getSuggestedMinimumHeight(): Int {
        // The superclass minimum is the larger of minHeight and the background's minimum height.
        // It goes to the helper, and measurement uses the value the helper returns.
        return shapeHelper.fitMinimumHeight(super.getSuggestedMinimumHeight())
    }

    public override fun getSuggestedMinimumWidth(): Int {
        return shapeHelper.fitMinimumWidth(super.getSuggestedMinimumWidth())
    }

    public override fun onDraw(canvas: Canvas) {
        shapeHelper.draw(canvas)
        super.onDraw(canvas)
    }

    public override fun verifyDrawable(who: Drawable) = shapeHelper.matchesDrawable(who, super.verifyDrawable(who))
}
