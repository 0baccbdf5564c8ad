/*
 * Status bar helpers; the height lookup needs AppHelper.init to have run first.
 */
package com.telvelia.common.utils

import android.app.Activity
import android.os.Build
import android.view.View

object StatusBarUtils {
    //获取状态栏高度
    fun getStatusBarHeight(): Int {
        val resId =
            AppHelper.getApplication().resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
        var statusBarHeight = 0
        // getIdentifier returns 0 when the platform dimen is missing, and then 25 is scaled by
        // screen width instead. For example, 25 on a 1080px width gives 72.
        if (resId > 0) {
            statusBarHeight =
                AppHelper.getApplication().resources.getDimensionPixelOffset(resId)
        } else {
            statusBarHeight = 25.toScreenPx()
        }
        return statusBarHeight
    }

    //设置状态栏文字为深色（仅6.0以上）
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        // Below API 23 this does nothing. Otherwise only the light-status-bar flag, which asks for
        // dark icons, is set or cleared, and all other flags stay as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            decorView.systemUiVisibility = if (light) {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }


}
