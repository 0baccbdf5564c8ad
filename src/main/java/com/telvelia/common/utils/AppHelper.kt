/*
 * Holds the Application and debug flag set by init. getApplication throws until init has run, and
 * isDebug reads false until then.
 */
package com.telvelia.common.utils

import android.app.Application

object AppHelper {

    private var debug: Boolean = false
    private var application: Application? = null

    fun getApplication(): Application {
        return application!!
    }

    fun isDebug(): Boolean {
        return debug
    }


    fun init(app: Application, debug: Boolean) {
        application = app
        this.debug = debug
    }

}
