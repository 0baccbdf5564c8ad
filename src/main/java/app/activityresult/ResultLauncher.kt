/*
 * Keeps one process-wide OptionsLoader, replaced by each setLoader call, and hands dispatched
 * options to it; without a loader, dispatch does nothing.
 */
package app.activityresult

import androidx.fragment.app.FragmentActivity

object ResultLauncher {
    private var loader: OptionsLoader? = null

    fun dispatch(options: ResultOptions) {
        loader?.loadOptions(options)
    }

    fun createOptions(activity: FragmentActivity): ResultOptions {
        return ResultOptions(activity)
    }

    fun setLoader(loader: OptionsLoader) {
        this.loader = loader
    }
}
