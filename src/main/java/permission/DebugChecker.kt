/*
 * Reads the app's BuildConfig.DEBUG by reflection on the first call and caches the answer for all
 * later calls.
 */
package permission

import android.content.Context

object DebugChecker {
    // 缓存读取到的 BuildConfig.DEBUG
    private var cachedDebug: Boolean? = null

    fun isDebug(context: Context): Boolean {
        return cachedDebug ?: {
            var debug = false
            // Any lookup failure yields false, and that false is cached too.
            try {
                val field = Class.forName("${context.packageName}.BuildConfig").getField("DEBUG")
                debug = field.get(null) as Boolean
            } catch (e: Exception) {
            }

            cachedDebug = debug
            debug
        }.invoke()
    }

}
