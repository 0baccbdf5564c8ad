package lib.core.ui.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The activities alive in this process, in the order they were created. ArchApplication
 * registers it as the lifecycle callbacks, so it sees every activity.
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {

    private val activities = ArrayList<Activity>()
    private var resumed: Activity? = null

    /**
     * The activity last resumed, else the one created last.
     */
    fun currentActivity(): Activity? = resumed ?: activities.lastOrNull()

    fun finishAll() {
        ArrayList(activities).forEach { it.finish() }
    }

    fun finish(clz: Class<out Activity>) {
        activities.filter { it.javaClass == clz }.forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        resumed = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumed == activity) resumed = null
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        if (resumed == activity) resumed = null
    }
}
