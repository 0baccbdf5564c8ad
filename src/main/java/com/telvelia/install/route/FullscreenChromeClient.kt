/*
 * Handles a WebView's requests to show content, such as video, in a fullscreen custom view.
 * onShowCustomView adds the supplied view over the whole decorView, locks landscape and sets
 * FLAG_FULLSCREEN. onHideCustomView notifies the WebView, removes the view, forces portrait and
 * clears the window flags. customView and customViewCallback carry state between the two calls,
 * and a show request while one is already active runs the hide path first.
 */
package com.telvelia.install.route

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.chuangmi.service.install.R

/**
 * WebView 全屏视频播放
 *
 *  - 进入全屏时把 WebView 提供的自定义视图加到 decorView，切换横屏并隐藏状态栏。
 *  - 退出全屏时移除该视图，恢复竖屏及窗口标志。
 */
open class FullscreenChromeClient(

    /** 当前全屏要作用的宿主 Activity，用于修改窗口、切换布局及屏幕方向。 */
    private val activity: AppCompatActivity,

    webView: WebView

) : WebChromeClient() {

    // ------------------------------------------------------------------------
    // 全屏相关状态变量
    // ------------------------------------------------------------------------

    /**
     * WebView 提供的自定义全屏视图。
     * 进入全屏时由 [onShowCustomView] 赋值。
     */
    private var customView: View? = null

    /**
     * 退出全屏时用于通知 WebView 的回调。
     */
    private var customViewCallback: CustomViewCallback? = null

    // ------------------------------------------------------------------------
    // 进入全屏
    // ------------------------------------------------------------------------

    /**
     * WebView 通知“需要进入自定义全屏视图”时调用。
     *
     * @param view      WebView 提供的全屏视图
     * @param callback  可用于在退出全屏时通知 WebView
     */
    override fun onShowCustomView(view: View, callback: CustomViewCallback?) {

        // 如果已经处于全屏，需要先退出旧的全屏
        if (this.customViewCallback != null) {
            onHideCustomView()
        }

        // Stored before the view is attached, so any later hide, including one triggered by a
        // repeated show, can tell the WebView its view is gone.
        this.customViewCallback = callback

        // Adding to the decorView rather than to the content layout lets the custom view cover the
        // whole window.
        val decor = activity.window.decorView as ViewGroup

        // 将 WebView 提供的全屏视图作为自定义视图保存下来
        customView = view

        // 设置背景色
        customView!!.setBackgroundResource(R.color.color_FFFFFF)

        // 将视图添加到当前 decorView，使其占满屏幕
        decor.addView(
            customView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // 横屏观看
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        /**
         * 全屏 System Bars：
         *  - FLAG_FULLSCREEN →隐藏状态栏
         */
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    // ------------------------------------------------------------------------
    // 退出全屏
    // ------------------------------------------------------------------------

    /**
     * WebView 通知“需要退出全屏自定义视图”。
     */
    override fun onHideCustomView() {

        // 通知 WebView 视图已经被移除
        if (this.customViewCallback != null) {
            // The WebView is told the view is hidden before the view is detached.
            this.customViewCallback!!.onCustomViewHidden()
        }

        this.customViewCallback = null

        // 恢复竖屏
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // 移除全屏视图
        val decor = activity.window.decorView as ViewGroup
        // Removes the view added in onShowCustomView; clearing the field next leaves a repeated
        // hide with no view to remove.
        decor.removeView(customView)

        customView = null

        /**
         * 恢复状态栏等系统 UI：
         *  - 清除 FLAG_FULLSCREEN
         *  - 清除 FLAG_LAYOUT_NO_LIMITS
         */
        activity.window.attributes = activity.window.attributes.apply {
            // ANDing with the inverse clears only the FLAG_FULLSCREEN bit and keeps every other
            // flag; reassigning attributes applies the change to the window.
            flags = flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        }
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }
}
