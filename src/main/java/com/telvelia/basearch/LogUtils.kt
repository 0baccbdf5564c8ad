/*
 * Logs the string, time and thread only when AppContext.isDebug is true.
 */
package com.telvelia.basearch

import android.util.Log

fun String.log(secondTag: String) {
    if (AppContext .isDebug){
        Log.i("arch--", secondTag + " " + this + " " + System.currentTimeMillis()+":Thread:"+Thread.currentThread().name)
    }
}
