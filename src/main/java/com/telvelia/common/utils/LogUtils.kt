/*
 * Logs the receiver at info level with a timestamp, in debug builds only.
 */
package com.telvelia.common.utils

import android.util.Log

fun String.logDebug(secondTag: String) {
    if(AppHelper.isDebug()) {
        Log.i("arch--", "$secondTag $this ${System.currentTimeMillis()}")
    }
}
