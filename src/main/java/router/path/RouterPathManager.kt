package router.path

/**
 * 统一注册路径和类的关系
 */
interface RouterPathManager {
    /**
     * Binds one route path to its target class.
     */
    fun register(path: String, clz: Class<*>)

    /** Holds the manager PageRouter resolves paths through; the application injects it at start-up. */
    companion object {
        private var manager: DefaultRouterPathManager = DefaultRouterPathManager
        val instance get() = this

        fun inject(manager: DefaultRouterPathManager) {
            this.manager = manager
        }

        fun getRouteClass(path: String): Class<*>? = manager.getRouteClass(path)
    }
}
