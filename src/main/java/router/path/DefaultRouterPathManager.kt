/*
 * Keeps a one-to-one in-memory map from route path to class and looks classes up by path.
 */
package router.path

import java.util.HashMap

object DefaultRouterPathManager : RouterPathManager {

    private val routes = HashMap<String, Class<*>>()

    /**
     * Each path and each class may be registered only once: register("/b", A) after register("/a",
     * A) throws IllegalArgumentException.
     */
    override fun register(path: String, clz: Class<*>) {
        for (item in routes) {
            val registeredPath = item.key
            val registeredClass = item.value

            if ( registeredPath == path) {
                throw IllegalArgumentException("DefaultPRouterPathManager:path is repeat:$path")
            }
            if (registeredClass == clz){
                throw IllegalArgumentException("DefaultPRouterPathManager:class is repeat:$clz")
            }
        }
        routes[path] = clz
    }

    fun getRouteClass(path: String): Class<*>? {
        return routes[path]
    }
}
