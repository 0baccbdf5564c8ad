/*
 * Lazy that asks the provider for viewModelClass on the first read and caches the instance. The
 * provider lambda is only called at that moment, so it can refer to state that is not ready when
 * the delegate is built, such as an activity's viewModelProvider.
 */
package com.jalnedor.app.arc.utils.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * 这是为 Fragment Activity 提供的 委托类
 */
class ViewModelDelegate<VM : ViewModel>constructor(private val viewModelClass: KClass<VM>, private val viewModelProvider: () -> ViewModelProvider) : Lazy<VM> {

    private var viewModel: VM? = null

    override fun isInitialized(): Boolean = viewModel != null

    override val value: VM
        get() {
            var tempViewModel = viewModel
            if (tempViewModel == null) {
                // ViewModelProvider.get returns the store's existing instance for this class if
                // there is one, so separate delegates on the same store share it.
                tempViewModel = viewModelProvider().get(viewModelClass.java)
                viewModel = tempViewModel
            }
            return tempViewModel
        }


}
