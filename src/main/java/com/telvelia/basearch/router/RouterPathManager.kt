package com.telvelia.basearch.router

import router.path.DefaultRouterPathManager

/**
 * Holds the path manager that PageRouter resolves paths through; the application injects it at
 * start-up.
 */
class RouterPathManager private constructor() {

    private var manager: DefaultRouterPathManager = DefaultRouterPathManager

    fun inject(manager: DefaultRouterPathManager) {
        this.manager = manager
    }

    fun getRouteClass(path: String): Class<*>? = manager.getRouteClass(path)

    companion object {
        val instance = RouterPathManager()
    }
}
