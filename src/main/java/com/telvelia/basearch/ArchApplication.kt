/*
 * Base Application that registers itself with AppContext during construction, so
 * AppContext.application works before onCreate. It also serves as an app-wide ViewModelStoreOwner
 * whose store is created on first request.
 */
package com.telvelia.basearch

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.common.utils.AppHelper
import lib.core.ui.activity.ActivityStack

open class ArchApplication : Application(), ViewModelStoreOwner {

    init {
        AppContext.attach(this)
    }

    private val viewModelStoreLazy = lazyPublication { ViewModelStore() }

    override fun getViewModelStore(): ViewModelStore = viewModelStoreLazy.value

    /**
     * AppHelper is set up and the activity stack is registered before network setup. initNetwork
     * relies on attach having already happened in init.
     */
    override fun onCreate() {
        super.onCreate()
        AppHelper.init(this, AppContext.isDebug)
        registerActivityLifecycleCallbacks(ActivityStack)
        AppContext.initNetwork()
    }
}
