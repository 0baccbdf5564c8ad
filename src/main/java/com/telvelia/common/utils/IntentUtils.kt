/*
 * Starts an activity and prints any failure, rethrowing it only when AppHelper reports a debug
 * build.
 */
package com.telvelia.common.utils

import android.content.Context
import android.content.Intent

/**
 * 安全启动页面
 */
fun Context.startActivitySafely(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        if (AppHelper.isDebug()) {
            throw e
        }
    }

}
