package app.toast

import android.app.Application
import android.graphics.Color

/**
 * Shows toasts built from the default ToastBean given at start-up. Toasts are skipped while the
 * app is in the background, and a new toast cancels the one still showing.
 */
object ToastUtils {

    private var app: Application? = null
    private var defaults = ToastBean()
    private var tracker: ActivityForegroundTracker? = null
    private var current: ToastHelper? = null

    /**
     * 初始化默认样式, register before any activity starts
     */
    @JvmStatic
    fun init(app: Application, defaults: ToastBean) {
        this.app = app
        this.defaults = defaults
        if (tracker == null) tracker = ActivityForegroundTracker.register(app)
    }

    @JvmStatic
    @JvmOverloads
    fun show(msg: String, isLong: Boolean = false) {
        val context = app ?: return
        if (tracker?.isBackground != false) return
        current?.cancel()
        current = ToastHelper(context, defaults.getCustomView()).apply {
            setText(msg, Color.WHITE, 14f)
            setBackgroundRes(defaults.getBackgroundRes())
            setIcon(0, defaults.getIconWidth(), defaults.getIconHeight(), defaults.getIconGravity())
            setGravity(defaults.getGravity(), defaults.getOffsetX(), defaults.getOffsetY())
            setMargin(defaults.getHorizontalMargin(), defaults.getVerticalMargin())
            setLongDuration(isLong)
            show(isLong)
        }
    }
}
