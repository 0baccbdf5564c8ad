package net.garrobex.util

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import net.garrobex.NetException
import java.io.IOException

public object NetUtils {

    public fun log(msg: String, tag: String) {
        Log.d(tag, msg)
    }

    /**
     * IO failures (no host, timeout, refused) become connectError; anything else (a NetException,
     * a business error) passes through for the callback's own branches.
     */
    public fun convertException(t: Throwable): Throwable = when (t) {
        is IOException -> NetException.connectError("网络连接异常", t)
        else -> t
    }

    public fun isNetworkAvailable(ctx: Application): Boolean {
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }
}
