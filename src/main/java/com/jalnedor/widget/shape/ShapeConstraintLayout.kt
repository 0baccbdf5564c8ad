/*
 * A ConstraintLayout whose suggested minimum size, its own drawing and its drawable checks go
 * through a ShapeViewHelper. The attributes are passed to the helper once when the layout is
 * built. After that, each override gives the helper the superclass value and returns the helper's
 * answer.
 */
package com.jalnedor.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 形状布局
 **/
open class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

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
        // attrs is null when the layout is created in code rather than inflated from XML.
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
        super.onDraw(canvas)
    }

    /**
     * The framework calls this to ask whether a drawable belongs to the view before acting on its
     * invalidate or schedule callbacks. Super's answer is passed to the helper as the second
     * argument.
     */
    public override fun verifyDrawable(who: Drawable) = shapeHelper.matchesDrawable(who, super.verifyDrawable(who))
}
