/*
 * Builds and fires an explicit Intent. A PageRouter is made through Factory.create, and withPath
 * and addParams fill it in before navigate resolves the path to a class. An unregistered path
 * throws IllegalArgumentException before anything is started.
 */
package com.telvelia.basearch.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import router.path.RouterPathManager

/**
 * Opens the Activity registered for a path, with the params as its extras.
 */
class PageRouter private constructor(private val context: Context) {

    private var path = ""
    private val params = Bundle()

    fun withPath(path: String): PageRouter {
        this.path = path
        return this
    }

    fun addParams(block: Bundle.() -> Unit): PageRouter {
        params.block()
        return this
    }

    /**
     * @param finishCurrent finish the calling Activity after starting the target
     */
    fun navigate(finishCurrent: Boolean = false) {
        val pageClass = RouterPathManager.instance.getRouteClass(path)
            ?: throw IllegalArgumentException("PageRouter: no page registered for path:$path")
        val intent = Intent(context, pageClass).putExtras(params)
        // Starting an Activity from a context that is not an Activity, such as an application
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        if (finishCurrent && context is Activity) {
            context.finish()
        }
    }

    object Factory {
        fun create(context: Context): PageRouter = PageRouter(context)
    }

    companion object {
        val factory = Factory
    }
}
