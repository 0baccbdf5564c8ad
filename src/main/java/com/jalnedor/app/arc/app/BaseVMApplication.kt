/*
 * Makes the Application a ViewModelStoreOwner backed by one ViewModelStore created on first
 * request, so ViewModels kept there outlive any single activity.
 */
package com.jalnedor.app.arc.app

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.jalnedor.app.arc.utils.ext.lazyPublication

/**
 * 给 Application 提供 viewModel 存储
 * 对于 Application 的接口进行扩展
 */
open class BaseVMApplication : Application(), ViewModelStoreOwner {


    /**
     * In PUBLICATION mode, racing first calls may each build a store, but all callers get the one
     * that was kept.
     */
    private val storeInstance: ViewModelStore by lazyPublication { ViewModelStore() }


    override fun getViewModelStore(): ViewModelStore = storeInstance
}
