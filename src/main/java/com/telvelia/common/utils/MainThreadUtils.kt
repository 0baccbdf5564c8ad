/*
 * Always posts to the main looper, so run executes later even when called from the main thread.
 */
package com.telvelia.common.utils

import android.os.Handler
import android.os.Looper

/**
 * 在主线程执行操作
 */
fun runOnMain(run: () -> Unit) {
    mainHandler.post { run() }
}

private val mainHandler = Handler(Looper.getMainLooper())
