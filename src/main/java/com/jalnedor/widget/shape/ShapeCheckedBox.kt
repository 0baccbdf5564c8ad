/*
 * A checkbox that routes its minimum size, its drawing and its drawable checks through a
 * ShapeViewHelper. The helper takes the XML attributes once in init, then is handed each
 * superclass result or canvas and supplies the value the view uses.
 */
package com.jalnedor.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.chuangmi.service.install.R

/**
 * When no style is given, this uses the theme's checkbox style attribute as the default style.
 */
open class ShapeCheckedBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    // Created on first access, since the super constructor may already call the overrides below
    private var _shapeHelper: ShapeViewHelper? = null
        get() {
            if (field == null) {
                field = ShapeViewHelper(this)
            }
            return field
        }
    /**
     * The !! cannot fail, because the getter above stores a new helper before it returns one.
     */
    private val shapeHelper: ShapeViewHelper
        get() = _shapeHelper!!

    init {
        shapeHelper.loadAttributes(attrs)
    }

    public override fun getSuggestedMinimumHeight(): Int {
        return shapeHelper.fitMinimumHeight(super.getSuggestedMinimumHeight())
    }

    public override fun getSuggestedMinimumWidth(): Int {
        return shapeHelper.fitMinimumWidth(super.getSuggestedMinimumWidth())
    }

    public override fun onDraw(canvas: Canvas) {
        // The helper draws first, so the button and text that super draws end up on top of it.
        shapeHelper.draw(canvas)
        super.onDraw(canvas)
    }

    public override fun verifyDrawable(who: Drawable) = shapeHelper.matchesDrawable(who, super.verifyDrawable(who))
}
