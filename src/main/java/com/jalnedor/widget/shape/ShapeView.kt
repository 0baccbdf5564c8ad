/*
 * A plain View that puts a ShapeViewHelper in charge of its minimum size, its drawing and its
 * drawable checks. The helper receives the attributes once in init, and each override forwards the
 * superclass value or canvas to it.
 */
package com.jalnedor.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * 形状视图
 **/
open class ShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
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
        // View's default onMeasure returns these suggested minimums when the measure spec is
        // UNSPECIFIED, so in that case the helper's value becomes the view's size.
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
     * The helper receives every drawable the framework checks, along with super's result as the
     * second argument, and its answer is the one returned.
     */
    public override fun verifyDrawable(who: Drawable) = shapeHelper.matchesDrawable(who, super.verifyDrawable(who))

}
