package app.toast

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 前台跟踪器
 *
 * 使用方法：
 * // 在 Application 的 onCreate 中注册
 * val tracker = ActivityForegroundTracker.register(this)
 *
 * // 在需要判断前后台的地方使用
 * if (tracker.isBackground) {
 *     // 应用在后台
 * } else {
 *     // 应用在前台
 * }
 */
class ActivityForegroundTracker : Application.ActivityLifecycleCallbacks {

    // 记录活动 Activity 的数量
    private var startedCount = 0

    // 判断当前应用是否在后台
    val isBackground: Boolean
        get() = (startedCount == 0)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 在 Activity 创建时不需要处理前后台状态
    }

    /**
     * The count covers activities that are started but not yet stopped, so it reaches zero only
     * when none is visible.
     */
    override fun onActivityStarted(activity: Activity) {
        // 当有 Activity 启动时，增加活动 Activity 的计数
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        // 在 Activity 恢复时不需要处理前后台状态
    }

    override fun onActivityPaused(activity: Activity) {
        // 在 Activity 暂停时不需要处理前后台状态
    }

    /**
     * Only stops of activities started after registration are balanced. Register before any
     * activity starts, or the count can drop below zero and isBackground never turns true.
     */
    override fun onActivityStopped(activity: Activity) {
        // 当有 Activity 停止时，减少活动 Activity 的计数
        startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // 在保存 Activity 的状态时不需要处理前后台状态
    }

    override fun onActivityDestroyed(activity: Activity) {
        // 在 Activity 销毁时不需要处理前后台状态
    }

    companion object {
        /**
         * 注册前台跟踪器.
         *
         * @param application 应用的上下文.
         */
        fun register(application: Application): ActivityForegroundTracker {
            val tracker = ActivityForegroundTracker()
            // Counting starts only after this call.
            application.registerActivityLifecycleCallbacks(tracker)
            return tracker
        }
    }

}
