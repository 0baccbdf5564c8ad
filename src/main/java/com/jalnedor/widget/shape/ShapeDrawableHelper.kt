/*
 * Wraps one lazily created GradientDrawable for a host view and turns integer and resource
 * settings into calls on it. Every setter goes through getDrawable, so the drawable exists from
 * the first call and has the view as its callback, which lets the drawable's own invalidations
 * redraw the view. Gravity and padding are not drawable properties: they are kept here for whoever
 * positions the drawing, and changing them forces a refresh. Below Android Q, inner radius,
 * thickness and their ratios are written by reflection into the drawable's constant state and then
 * refreshed. Color offsets are written the same way before the colors are set.
 */
package com.jalnedor.widget.shape

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat

internal class ShapeDrawableHelper(private val view: View) {

    /**
     * getPadding returns this same instance, so a caller that changes it bypasses setPadding and
     * its refresh.
     */
    private val padding = Rect()

    /**
     * The drawable itself never sees this value; only code that positions the drawable reads it
     * through getGravity.
     */
    private var gravity = Gravity.CENTER

    private var drawable: GradientDrawable? = null

    /**
     * Obtain the [GradientDrawable], creating it on first use.
     */
    fun getDrawable(): GradientDrawable {
        if (drawable == null) {
            drawable = GradientDrawable().apply {
                // 10000 is the highest drawable level, so any level-dependent drawing is shown at
                // its full extent.
                setLevel(10000)
                // With the view as callback, invalidateSelf on the drawable reaches that view.
                callback = view
            }
        }
        return drawable!!
    }

    fun getGravity(): Int {
        return gravity
    }

    fun getPadding(): Rect {
        return padding
    }

    /**
     * Refresh view when drawable change
     */
    private fun refresh() {
        // Only invalidate drawable
        getDrawable().orientation = getDrawable().orientation
    }

    /**
     * Set different radius for each corners, starting from the top left corner and going clockwise.
     */
    fun setCornerRadiusPerCorner(
        topLeftRadius: Int,
        topRightRadius: Int,
        bottomRightRadius: Int,
        bottomLeftRadius: Int,
    ) {
        // Convert to radius of each corners
        val topLeft = topLeftRadius.toFloat()
        val topRight = topRightRadius.toFloat()
        val bottomRight = bottomRightRadius.toFloat()
        val bottomLeft = bottomLeftRadius.toFloat()

        // The same order as Drawable#setCornerRadii(float[] radii)
        val radii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )
        // Each corner takes an x and a y radius, so a top left of 8 becomes the pair 8, 8 at the
        // front of the eight-value array.
        setCornerRadii(radii)
    }

    fun setCornerRadii(radii: FloatArray?) {
        getDrawable().cornerRadii = radii
    }

    /**
     * Set gradient by angle
     *
     * @param angle The angle of gradient direction. It should be an integer multiple of 45.
     */
    fun setGradientAngle(angle: Int) {
        // Integer division maps each 45-degree step to one orientation, and the remainder keeps
        // the sign of the angle, hence the negative cases. For example, 90 gives 2 and BOTTOM_TOP,
        // -90 gives -2 and TOP_BOTTOM, and 405 gives 1 and BL_TR. Angles between steps truncate
        // toward zero, so 100 acts like 90. The values 0, 360 and -360 fall to LEFT_RIGHT.
        val orientation = when (angle % 360 / 45) {
            1, -7 -> Orientation.BL_TR
            2, -6 -> Orientation.BOTTOM_TOP
            3, -5 -> Orientation.BR_TL
            4, -4 -> Orientation.RIGHT_LEFT
            5, -3 -> Orientation.TR_BL
            6, -2 -> Orientation.TOP_BOTTOM
            7, -1 -> Orientation.TL_BR
            else -> Orientation.LEFT_RIGHT
        }
        setOrientation(orientation)
    }

    private fun setConstantStateField(name: String, value: Any?) {
        try {
            // The field is looked up on the runtime class of the constant state. A null state
            // returns with nothing changed, and any reflection failure is printed and swallowed,
            // leaving that field as it was.
            val constantState = getDrawable().constantState ?: return
            val field = constantState::class.java.getDeclaredField(name)
            field.isAccessible = true
            field.set(constantState, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setColorRes(colorRes: Int) {
        // The resource is resolved as a ColorStateList, so both plain colors and color selectors
        // are accepted.
        setColor(ContextCompat.getColorStateList(view.context, colorRes))
    }

    fun setCornerRadius(cornerRadius: Int) {
        getDrawable().cornerRadius = cornerRadius.toFloat()
    }

    fun setGradientCenter(x: Float, y: Float) {
        getDrawable().setGradientCenter(x, y)
    }

    fun setColors(colors: IntArray?, offsets: FloatArray? = null) {
        // From Q the public API takes colors and offsets together. Earlier versions only take
        // colors, so the offsets are stored into the state's positions field before the colors are
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getDrawable().setColors(colors, offsets)
        } else {
            // A null offsets array leaves any positions the state already holds.
            offsets?.let { setConstantStateField("mPositions", it) }
            getDrawable().setColors(colors)
        }
    }

    fun setGradientRadius(gradientRadius: Int) {
        getDrawable().gradientRadius = gradientRadius.toFloat()
    }

    fun setGradientType(gradientType: Int) {
        getDrawable().gradientType = gradientType
    }

    fun setGravity(gravity: Int) {
        // An unchanged gravity skips the refresh.
        if (this.gravity == gravity) return

        this.gravity = gravity
        // Reassigning the current orientation makes the drawable invalidate itself, which through
        // the callback redraws the view with the new gravity.
        refresh()
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding.set(left, top, right, bottom)
        // Unlike setGravity, this always refreshes, even when the values are the same.
        refresh()
    }

    fun setOrientation(orientation: Orientation) {
        getDrawable().orientation = orientation
    }

    fun setInnerRadius(innerRadius: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getDrawable().innerRadius = innerRadius
        } else {
            // A direct field write does not notify the drawable, so refresh follows to invalidate
            // it.
            setConstantStateField("mInnerRadius", innerRadius)
            refresh()
        }
    }

    fun setInnerRadiusRatio(innerRadiusRatio: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getDrawable().innerRadiusRatio = innerRadiusRatio
        } else {
            setConstantStateField("mInnerRadiusRatio", innerRadiusRatio)
            refresh()
        }
    }

    fun setThickness(thickness: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getDrawable().thickness = thickness
        } else {
            setConstantStateField("mThickness", thickness)
            refresh()
        }
    }

    fun setThicknessRatio(thicknessRatio: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getDrawable().thicknessRatio = thicknessRatio
        } else {
            setConstantStateField("mThicknessRatio", thicknessRatio)
            refresh()
        }
    }

    fun setShape(shape: Int) {
        getDrawable().shape = shape
    }

    fun setSize(width: Int, height: Int) {
        getDrawable().setSize(width, height)
    }

    fun setColor(color: ColorStateList?) {
        getDrawable().setColor(color)
    }

    /**
     * The integer dash values become floats. A dash width of 0 draws a solid stroke.
     */
    fun setStroke(width: Int, color: ColorStateList?, dashWidth: Int, dashGap: Int) {
        getDrawable().setStroke(
                width,
                color,
                dashWidth.toFloat(),
                dashGap.toFloat()
        )
    }
}
