package app.toast

import android.view.Gravity
import android.view.View

/**
 * Open base for toast settings. Defaults give a centered toast with a vertical margin of 0.4 and
 * backgroundRes 0. Only backgroundRes, touchable, message and overlay can change after
 * construction. ToastBean adds icon and offset fields.
 */
open class ToastConfig(

    private var gravity: Int = Gravity.CENTER,
    private var overlay: Boolean = false,
    private var paddingLeft: Int = 0,
    private var paddingTop: Int = 0,
    private var horizontalMargin: Float = 0.0f,
    private var verticalMargin: Float = 0.4f,
    private var backgroundRes: Int = 0,
    private var touchable: Boolean = false,
    private var customView: View? = null,
    private var message: String = ""

) {

    /**
     * 获取背景
     * @return Int
     */
    fun getBackgroundRes(): Int {
        return backgroundRes
    }

    /**
     * 获取位置标识
     * @return Int
     */
    fun getGravity(): Int {
        return gravity
    }

    /**
     * 获取偏移
     * @return Float
     */
    fun getHorizontalMargin(): Float {
        return horizontalMargin
    }

    /**
     * 获取消息内容
     * @return String
     */
    fun getMessage(): String {
        return message
    }

    /**
     * 获取偏移
     * @return Float
     */
    fun  getVerticalMargin(): Float {
        return verticalMargin
    }

    /**
     * 获取View
     * @return View
     */
    fun getCustomView(): View? {
        return customView
    }

    /**
     * 获取 paddingLeft
     * @return Int
     */
    fun getPaddingLeft(): Int {
        return paddingLeft
    }

    /**
     * 获取 paddingTop
     * @return Int
     */
    fun getPaddingTop(): Int {
        return paddingTop
    }

    /**
     * 是否可点击
     * @return Boolean
     */
    fun isTouchable(): Boolean {
        return touchable
    }

    /**
     * 是否显示浮层
     * @return Boolean
     */
    fun isOverlay(): Boolean {
        return overlay
    }

    /**
     * setBackgroundRes
     * @param backgroundRes Int
     */
    fun setBackgroundRes(backgroundRes: Int) {
        this.backgroundRes = backgroundRes
    }

    /**
     * setTouchable
     * @param touchable Boolean
     */
    fun setTouchable(touchable: Boolean) {
        this.touchable = touchable
    }

    /**
     * setMessage
     * @param message String
     */
    fun setMessage(message: String) {
        this.message = message
    }

    /**
     * 是否显示浮层
     * @param overlay Boolean
     */
    fun setOverlay(overlay: Boolean) {
        this.overlay = overlay
    }

}
