/*
 * A LinearLayout that passes its XML attributes to a ShapeViewHelper at construction. It then asks
 * that helper for the suggested minimum width and height, lets it paint before the layout's own
 * drawing, and consults it on drawable ownership. Each of these calls passes the superclass result
 * along.
 */
package com.jalnedor.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout

open class ShapeLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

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
        // This runs after the super constructor has finished, so the helper may already exist if
        // an override was called early.
        shapeHelper.loadAttributes(attrs)
    }

    public override fun getSuggestedMinimumHeight(): Int {
        return shapeHelper.fitMinimumHeight(super.getSuggestedMinimumHeight())
    }

    public override fun getSuggestedMinimumWidth(): Int {
        return shapeHelper.fitMinimumWidth(super.getSuggestedMinimumWidth())
    }

    public override fun onDraw(canvas: Canvas) {
        shapeHelper.draw(canvas)
        // Children are drawn later, in dispatchDraw, so they appear over whatever the helper
        // paints here.
        super.onDraw(canvas)
    }

    public override fun verifyDrawable(who: Drawable) = shapeHelper.matchesDrawable(who, super.verifyDrawable(who))
}
