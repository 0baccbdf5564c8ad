package router.path

/**
 * 统一注册路径和类的关系
 */
interface RouterPathManager {
    /**
     * Binds one route path to its target class.
     */
    fun register(path: String, clz: Class<*>)

}
