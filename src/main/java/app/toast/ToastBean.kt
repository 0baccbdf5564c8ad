/*
 * Holds the settings for one toast. ToastConfig supplies the shared fields, and this class adds
 * the offsets and the icon's size, position and padding. Among the fields added here, only
 * iconGravity has a setter. The rest are fixed at construction and read through getters. copy()
 * returns a field-by-field duplicate, so a preset can be varied per toast without changing the
 * original.
 */
package app.toast

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class ToastBean(

    private var offsetX: Int = 0,
    private var offsetY: Int = 4,
    private var iconWidth: Int = 10,
    private var iconHeight: Int = 10,
    private var iconGravity: Int = -1,
    private var iconPadding: Float = 15.0f,

    gravity: Int = Gravity.CENTER,
    overlay: Boolean = false,
    paddingLeft: Int = 0,
    paddingTop: Int = 0,
    horizontalMargin: Float = 0.0f,
    verticalMargin: Float = 0.4f,
    backgroundRes: Int = 0,
    touchable: Boolean = false,
    customView: View? = null,
    message: String = "",

    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    layoutParams: LinearLayout.LayoutParams? = null

) :

    ToastConfig(gravity, overlay, paddingLeft, paddingTop, horizontalMargin, verticalMargin, backgroundRes, touchable, customView, message),

    Cloneable {

    /**
     * 克隆
     * @return Any
     */
    public override fun clone(): Any {
        // Object.clone makes a shallow copy. Primitive fields are duplicated, but the customView
        // reference from ToastConfig is shared, so the copy and the original point at the same
        // View.
        return super.clone()
    }

    /**
     * 获取偏移
     * @return Int
     */
    fun getOffsetX(): Int {
        return offsetX
    }

    /**
     * 获取偏移
     * @return Int
     */
    fun getOffsetY(): Int {
        return offsetY
    }

    /**
     * 获取宽度
     * @return Int
     */
    fun getIconWidth(): Int {
        // The default of 10 matches the 10 dp that ToastHelper.setIcon uses when it is given a
        // width or height of 0.
        return iconWidth
    }

    /**
     * 获取高度
     * @return Int
     */
    fun getIconHeight(): Int {
        return iconHeight
    }

    /**
     * 获取位置标识
     * @return Int
     */
    fun getIconGravity(): Int {
        // ToastHelper.setIcon reads 1, 2 and 3 as top, right and bottom, and puts any other value,
        // including this default of -1, on the left.
        return iconGravity
    }

    /**
     * 获取间隙
     * @return Float
     */
    fun getIconPadding(): Float {
        return iconPadding
    }

    /**
     * 设置位置标识
     * @param iconGravity Int
     */
    fun setIconGravity(iconGravity: Int) {
        this.iconGravity = iconGravity
    }

    /**
     * clone
     * @return ToastBean
     */
    fun copy(): ToastBean {
        // The cast holds because clone runs on a ToastBean, and Object.clone keeps the runtime
        // class.
        return clone() as ToastBean
    }

}
