/*
 * Reads the ShapeInfo styleable attributes of a view, builds the view's shape drawable through
 * ShapeDrawableHelper, and paints that drawable on the view's canvas. loadAttributes is the entry
 * point. It first applies the shape attributes: shape, color, corners, size, gravity, padding,
 * stroke, an optional gradient and ring values. It then builds an optional state-list drawable for
 * the background or a compound position. The other public methods serve the host view: draw sizes
 * the drawable against the view and padding, updates bounds only when that size changes, and
 * places the drawable by gravity with a canvas translation.
 */
package com.jalnedor.widget.shape

import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.chuangmi.service.install.R
import kotlin.math.max

internal class ShapeViewHelper(private val view: View) {

    /**
     * Holds the size last passed to setBounds; draw compares against it so bounds change only when
     * the fitted size does.
     */
    private var boundsWidth = 0
    private var boundsHeight = 0
    private val drawableHelper = ShapeDrawableHelper(view)

    init {
        // A view with this flag set skips its own onDraw, so clearing it lets the drawable be
        // painted even without a background.
        view.setWillNotDraw(false)
    }

    /** Returns the default color when [index] is not found. */
    private fun readColor(typedArray: TypedArray, index: Int, defColor: Int): Int {
        return typedArray.getColor(index, defColor)
    }

    /**
     * Reads a float, or a fraction taken relative to 1.
     */
    private fun readFraction(typedArray: TypedArray, index: Int, defValue: Float): Float {
        // Fractions are scaled by a base of 1, so "25%" yields 0.25. Other values are read as a
        // float, and a missing attribute returns defValue.
        val value = typedArray.peekValue(index) ?: return defValue
        return if (value.type == TypedValue.TYPE_FRACTION) {
            value.getFraction(1f, 1f)
        } else {
            value.float
        }
    }

    private fun readDimension(typedArray: TypedArray, index: Int, defValue: Int): Int {
        return typedArray.getDimensionPixelSize(index, defValue)
    }

    private fun applyShapeAttributes(typedArray: TypedArray) {
        // Once the shape attributes are used, shape is indispensable.
        if (!typedArray.hasValue(R.styleable.ShapeInfo_android_shape)) return
        // Without a shape attribute the method has already returned, so none of the settings
        // below, ring values included, are applied.
        val shape = typedArray.getInt(R.styleable.ShapeInfo_android_shape, 0)
        drawableHelper.setShape(shape)

        // The do-while(false) block lets break skip the gradient part while the ring part after it
        // still runs.
        do {
            // Color
            drawableHelper.setColor(typedArray.getColorStateList(R.styleable.ShapeInfo_solid_color))

            // CornerRadius
            val cornerRadius = readDimension(typedArray, R.styleable.ShapeInfo_corners_radius, 0)
            // The uniform radius is set first; per-corner radii set afterwards take over when any
            // corner differs from it.
            drawableHelper.setCornerRadius(cornerRadius)

            // Each corner defaults to the uniform radius. With corners_radius 8 and only
            // topLeftRadius 0, the call below receives 0, 8, 8, 8.
            val radiusTopLeft = readDimension(typedArray, R.styleable.ShapeInfo_corners_topLeftRadius, cornerRadius)
            val radiusTopRight = readDimension(typedArray, R.styleable.ShapeInfo_corners_topRightRadius, cornerRadius)
            val radiusBottomLeft = readDimension(typedArray, R.styleable.ShapeInfo_corners_bottomLeftRadius, cornerRadius)
            val radiusBottomRight = readDimension(typedArray, R.styleable.ShapeInfo_corners_bottomRightRadius, cornerRadius)
            val atLeastOneChanged = radiusTopLeft != cornerRadius
                || radiusTopRight != cornerRadius
                || radiusBottomLeft != cornerRadius
                || radiusBottomRight != cornerRadius

            // All four corners should have the same radius if it is not specified.
            // Starting from the top left and going clockwise.
            if (atLeastOneChanged) {
                // The bottom corners are read left then right but passed right then left, which
                // matches the clockwise order setCornerRadiusPerCorner expects.
                drawableHelper.setCornerRadiusPerCorner(
                    radiusTopLeft,
                    radiusTopRight,
                    radiusBottomRight,
                    radiusBottomLeft
                )
            }

            // The shape intrinsic dimensions, in pixels.
            // Once they are set, getIntrinsicWidth() and getIntrinsicHeight()
            // of the drawable will return these values instead of -1.

            // Defaults to the drawable's current intrinsic dimensions.
            val intrinsicWidth = readDimension(typedArray, R.styleable.ShapeInfo_size_width, drawableHelper.getDrawable().intrinsicWidth)
            val intrinsicHeight = readDimension(typedArray, R.styleable.ShapeInfo_size_height, drawableHelper.getDrawable().intrinsicHeight)
            // Without size attributes a fresh drawable passes -1, -1 here, and draw then treats it
            // as having no intrinsic size and fills the padded area.
            drawableHelper.setSize(intrinsicWidth, intrinsicHeight)

            // Gravity, specifies the position within view's bounds, default is Gravity.CENTER.
            val gravity = typedArray.getInt(R.styleable.ShapeInfo_gravity, Gravity.CENTER)
            drawableHelper.setGravity(gravity)

            // Padding, specifies the inset of the drawable within the view.
            val padding = readDimension(typedArray, R.styleable.ShapeInfo_padding, 0)
            // Each side defaults to the general padding, so padding 4 with padding_left 12 gives
            // 12, 4, 4, 4.
            drawableHelper.setPadding(
                readDimension(typedArray, R.styleable.ShapeInfo_padding_left, padding),
                readDimension(typedArray, R.styleable.ShapeInfo_padding_top, padding),
                readDimension(typedArray, R.styleable.ShapeInfo_padding_right, padding),
                readDimension(typedArray, R.styleable.ShapeInfo_padding_bottom, padding)
            )

            // Stroke
            val strokeWidth = readDimension(typedArray, R.styleable.ShapeInfo_stroke_width, -1)
            val strokeColor = typedArray.getColorStateList(R.styleable.ShapeInfo_stroke_color)
            val strokeDashWidth = readDimension(typedArray, R.styleable.ShapeInfo_stroke_dashWidth, 0)
            val strokeDashGap = readDimension(typedArray, R.styleable.ShapeInfo_stroke_dashGap, 0)
            // A missing stroke width is passed on as -1, together with a color that may be null.
            drawableHelper.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap)

            // Whether need sets gradient of the background.
            val needsSetGradient = typedArray.hasValue(R.styleable.ShapeInfo_gradient_type)
                || typedArray.hasValue(R.styleable.ShapeInfo_gradient_startColor)
            // Gradient settings apply only when a gradient type or start color exists. Otherwise
            // break jumps straight to the ring check.
            if (!needsSetGradient) break

            // Gradient type
            val gradientType = typedArray.getInt(R.styleable.ShapeInfo_gradient_type, 0)
            drawableHelper.setGradientType(gradientType)

            // Gradient center
            val gradientCenterX = readFraction(typedArray, R.styleable.ShapeInfo_gradient_centerX, 0.5f)
            val gradientCenterY = readFraction(typedArray, R.styleable.ShapeInfo_gradient_centerY, 0.5f)
            // Both centers default to 0.5, the middle of the drawable.
            drawableHelper.setGradientCenter(gradientCenterX, gradientCenterY)

            // Gradient colors
            if (typedArray.hasValue(R.styleable.ShapeInfo_gradient_startColor)) {
                // Missing center or end colors read as 0.
                val startColor = readColor(typedArray, R.styleable.ShapeInfo_gradient_startColor, 0)
                val hasCenterColor = typedArray.hasValue(R.styleable.ShapeInfo_gradient_centerColor)
                val centerColor = readColor(typedArray, R.styleable.ShapeInfo_gradient_centerColor, 0)
                val endColor = readColor(typedArray, R.styleable.ShapeInfo_gradient_endColor, 0)

                // The positions of colors, defaults to be evenly distributed along the gradient line.
                // With a center color, its position is taken from the gradient center.
                if (hasCenterColor) {
                    val colors = intArrayOf(startColor, centerColor, endColor)
                    // The middle offset comes from whichever center attribute left its default.
                    // CenterX 0.5 with centerY 0.3 gives 0, 0.3, 1, while centerX 0.2 gives 0,
                    // 0.2, 1 whatever centerY is.
                    val offsets = floatArrayOf(0f, if (gradientCenterX == 0.5f) gradientCenterY else gradientCenterX, 1f)
                    drawableHelper.setColors(colors, offsets)

                } else {
                    val colors = intArrayOf(startColor, endColor)
                    // No offsets are passed for two colors.
                    drawableHelper.setColors(colors)
                }
            }

            // The orientation of the linear gradient.
            val angle = typedArray.getInt(R.styleable.ShapeInfo_gradient_angle, 0)
            // An unset angle reads as 0 and selects LEFT_RIGHT; setGradientAngle holds the full
            // mapping.
            drawableHelper.setGradientAngle(angle)

            // The radius of radial gradient.
            val gradientRadius = readDimension(typedArray, R.styleable.ShapeInfo_gradient_gradientRadius, 0)
            drawableHelper.setGradientRadius(gradientRadius)
        } while (false)

        // Set ring, only for ring shape
        if (shape != GradientDrawable.RING) return

        // Only RING shapes reach here. A value of -1 marks a missing inner radius or thickness,
        // and only then is the matching ratio applied, with defaults of 3 and 9.
        do {
            // Inner radius. If not specified (-1), the inner radius ratio is used.
            val innerRadius = readDimension(typedArray, R.styleable.ShapeInfo_innerRadius, -1)

            // Inner radius ratio.
            val innerRadiusRatio = typedArray.getFloat(R.styleable.ShapeInfo_innerRadiusRatio, 3.0f)

            // Ring thickness, specified in pixels.
            // If not specified (-1), the thickness ratio is used.
            val thickness = readDimension(typedArray, R.styleable.ShapeInfo_thickness, -1)

            // Thickness ratio.
            val thicknessRatio = typedArray.getFloat(R.styleable.ShapeInfo_thicknessRatio, 9.0f)

            // The -1 is passed on before the ratio is set; below Q it is written into the state
            // field unchanged.
            drawableHelper.setInnerRadius(innerRadius)

            if (innerRadius == -1) {
                drawableHelper.setInnerRadiusRatio(innerRadiusRatio)
            }

            drawableHelper.setThickness(thickness)

            if (thickness == -1) {
                drawableHelper.setThicknessRatio(thicknessRatio)
            }
        } while (false)
    }

    private fun applyStateDrawables(typedArray: TypedArray) {
        val selectedDrawable = typedArray.getDrawable(R.styleable.ShapeInfo_viewBg_selected)
        val checkedDrawable = typedArray.getDrawable(R.styleable.ShapeInfo_viewBg_checked)
        val normalDrawable = typedArray.getDrawable(R.styleable.ShapeInfo_viewBg_normal)

        // A state list is built only when a normal drawable exists together with a selected or a
        // checked one. Any other combination leaves the view as it was.
        if (!((selectedDrawable != null || checkedDrawable != null) && normalDrawable != null)) return

        // A StateListDrawable uses its first matching entry, so selected wins over checked. The
        // empty state set matches every state, so it has to be added last.
        val stateDrawable = StateListDrawable().apply {
            // Selected
            if (selectedDrawable != null) {
                addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
            }

            // Checked
            if (checkedDrawable != null) {
                addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
            }

            // Default
            addState(intArrayOf(), normalDrawable)
        }
        // Position 0 makes the state list the background, and 1 to 4 put it at the left, top,
        // right or bottom compound position. Any other value discards it.
        when (typedArray.getInt(R.styleable.ShapeInfo_viewBg_position, 0)) {
            0 -> {
                view.background = stateDrawable
            }
            // Left
            1 -> {
                applyCompoundDrawables(stateDrawable, null, null, null)
            }
            // Top
            2 -> {
                applyCompoundDrawables(null, stateDrawable, null, null)
            }
            // Right
            3 -> {
                applyCompoundDrawables(null, null, stateDrawable, null)
            }
            // Bottom
            4 -> {
                applyCompoundDrawables(null, null, null, stateDrawable)
            }
        }
    }

    private fun applyCompoundDrawables(
            left: Drawable?,
            top: Drawable?,
            right: Drawable?,
            bottom: Drawable?
    ) {
        // A host that is not a TextView is ignored.
        val textView = view as? TextView ?: return
        val drawables = textView.compoundDrawables
        // compoundDrawables holds left, top, right and bottom in that order, so a null argument
        // keeps the drawable already on that side.
        textView.setCompoundDrawablesWithIntrinsicBounds(
                left ?: drawables[0],
                top ?: drawables[1],
                right ?: drawables[2],
                bottom ?: drawables[3]
        )
    }

    fun getDrawableHelper() = drawableHelper

    fun fitMinimumHeight(minHeight: Int): Int {
        // Takes the larger of the given minimum and the drawable's, so the drawable can raise a
        // view's minimum height but never lower it.
        return max(minHeight, drawableHelper.getDrawable().minimumHeight)
    }

    fun fitMinimumWidth(minWidth: Int): Int {
        return max(minWidth, drawableHelper.getDrawable().minimumWidth)
    }

    fun loadAttributes(attrs: AttributeSet?) {
        // A null attribute set applies nothing.
        attrs ?: return
        val typedArray = view.context.obtainStyledAttributes(
            attrs, R.styleable.ShapeInfo
        )
        applyShapeAttributes(typedArray)
        applyStateDrawables(typedArray)
        // A recycled TypedArray must not be read again, so recycling comes after both readers.
        typedArray.recycle()
    }

    fun draw(canvas: Canvas) {
        // For example, a 200 by 100 view with padding 10 on every side leaves 180 by 80.
        val availableWidth = view.width - drawableHelper.getPadding().left - drawableHelper.getPadding().right
        val availableHeight = view.height - drawableHelper.getPadding().top - drawableHelper.getPadding().bottom

        val intrinsicWidth = drawableHelper.getDrawable().intrinsicWidth
        // Only when both dimensions are negative does the drawable count as having no intrinsic
        // size; it then fills the available area.
        val noIntrinsicSize = intrinsicWidth < 0 && drawableHelper.getDrawable().intrinsicHeight < 0

        val width: Int
        val height: Int
        if (noIntrinsicSize) {
            width = availableWidth
            height = availableHeight
        } else {
            // With one dimension known, the missing one falls back to the whole view size and is
            // clipped below. Intrinsic 50 by -1 in the example view becomes 50 by 100, then 50 by
            // 80.
            width = if (drawableHelper.getDrawable().intrinsicWidth >= 0) {
                drawableHelper.getDrawable().intrinsicWidth
            } else {
                view.width
            }
            height = if (drawableHelper.getDrawable().intrinsicHeight >= 0) {
                drawableHelper.getDrawable().intrinsicHeight
            } else {
                view.height
            }
        }

        // Fit the drawing size into the available space
        var drawWidth = width
        var drawHeight = height
        // Padding larger than the view makes the available size negative, so the size is clamped
        // to 0.
        if (drawWidth > availableWidth) drawWidth = availableWidth
        if (drawWidth < 0) drawWidth = 0
        if (drawHeight > availableHeight) drawHeight = availableHeight
        if (drawHeight < 0) drawHeight = 0

        // Refresh bounds
        if (boundsWidth != drawWidth || boundsHeight != drawHeight) {
            boundsWidth = drawWidth
            boundsHeight = drawHeight
            drawableHelper.getDrawable().setBounds(0, 0, boundsWidth, boundsHeight)
        }

        val gravity = drawableHelper.getGravity()
        val padding = drawableHelper.getPadding()

        var x: Int
        var y: Int

        if (noIntrinsicSize) {
            // If the drawable has no intrinsic dimensions,
            // the gravity options have no effect. left-top align.
            x = padding.left
            y = padding.top

        } else {
            // Only these exact gravity values are matched. Combined flags such as CENTER_VERTICAL
            // with LEFT fall into else and draw at 0, 0 with no padding. Centered axes use the
            // whole view size, so for the 50 by 80 example, CENTER gives x 75 and y 10.
            when (gravity) {
                Gravity.LEFT, Gravity.START -> {
                    x = 0 + padding.left
                    y = (view.height - drawHeight) / 2
                }
                Gravity.RIGHT, Gravity.END -> {
                    x = view.width - drawWidth - padding.right
                    y = (view.height - drawHeight) / 2
                }
                Gravity.CENTER -> {
                    x = (view.width - drawWidth) / 2
                    y = (view.height - drawHeight) / 2
                }
                Gravity.TOP -> {
                    x = (view.width - drawWidth) / 2
                    y = 0 + padding.top
                }
                Gravity.TOP or Gravity.LEFT, Gravity.TOP or Gravity.START -> {
                    x = 0 + padding.left
                    y = 0 + padding.top
                }
                Gravity.TOP or Gravity.RIGHT, Gravity.TOP or Gravity.END -> {
                    x = view.width - drawWidth - padding.right
                    y = 0 + padding.top
                }
                Gravity.BOTTOM -> {
                    x = (view.width - drawWidth) / 2
                    y = view.height - drawHeight - padding.bottom
                }
                Gravity.BOTTOM or Gravity.LEFT -> {
                    x = 0 + padding.left
                    y = view.height - drawHeight - padding.bottom
                }
                Gravity.BOTTOM or Gravity.RIGHT -> {
                    x = view.width - drawWidth - padding.right
                    y = view.height - drawHeight - padding.bottom
                }
                else -> {
                    x = 0
                    y = 0
                }
            }
        }

        // Scroll view when needed
        x += view.scrollX
        y += view.scrollY

        // Infix or binds tighter than ==, so this tests (x or y) == 0, which holds only when both
        // are 0.
        if (x or y == 0) {
            // The canvas doesn't need translate
            drawableHelper.getDrawable().draw(canvas)
        } else {
            // The inverse translation restores the canvas for whatever the view draws next.
            canvas.translate(x.toFloat(), y.toFloat())
            drawableHelper.getDrawable().draw(canvas)
            canvas.translate(-x.toFloat(), -y.toFloat())
        }
    }

    fun matchesDrawable(who: Drawable, superResult: Boolean): Boolean {
        // Adds the helper's drawable to the superclass answer, so the drawable's callbacks are
        // recognized as belonging to this view.
        return superResult || who == drawableHelper.getDrawable()
    }
}
