/*
 * An edit text whose background shape comes from a ShapeViewHelper. Attributes are read once
 * during construction, and from then on the helper adjusts the suggested minimum size, paints the
 * shape and answers which drawables belong to the view.
 */
package com.jalnedor.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.chuangmi.service.install.R

/**
 * 形状输入框
 **/
open class ShapeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    // Created on first access, since the super constructor may already call the overrides below
    private var _shapeHelper: ShapeViewHelper? = null
        get() {
            // The field is only filled while it is null, so a helper built during the super
            // constructor is the one that init later loads attributes into.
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

    /**
     * The helper takes super's minimum and returns the value used for measuring.
     */
    public override fun getSuggestedMinimumHeight(): Int {
        return shapeHelper.fitMinimumHeight(super.getSuggestedMinimumHeight())
    }

    public override fun getSuggestedMinimumWidth(): Int {
        return shapeHelper.fitMinimumWidth(super.getSuggestedMinimumWidth())
    }

    public override fun onDraw(canvas: Canvas) {
        // Drawn before super so the text lands on top of the shape.
        shapeHelper.draw(canvas)
        super.onDraw(canvas)
    }

    public override fun verifyDrawable(who: Drawable) = shapeHelper.matchesDrawable(who, super.verifyDrawable(who))
}
