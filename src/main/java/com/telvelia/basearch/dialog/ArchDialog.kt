/*
 * Gives a view-binding dialog its own Lifecycle, ViewModelStore and lazily made main-thread
 * coroutine scope, so lifecycle-aware code and ViewModels can be scoped to the dialog instead of
 * the activity. The base dialog's callbacks drive the LifecycleRegistry: onCreate moves it to
 * CREATED, onShown to RESUMED, onDismissed back to CREATED via ON_STOP, and onReleaseResources to
 * DESTROYED. Release also cancels the coroutine scope and clears the store.
 */
package com.telvelia.basearch.dialog

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.jalnedor.app.basedialog.BaseViewBindingDialog
import com.telvelia.basearch.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

abstract class ArchDialog<VB : ViewBinding>(activity: ComponentActivity) : BaseViewBindingDialog<VB>(activity), LifecycleOwner, ViewModelStoreOwner {

    private val registryLazy = lazyPublication { LifecycleRegistry(this) }
    private val activityProviderLazy = lazyPublication { ViewModelProvider(activity) }
    private val viewModelProviderLazy = lazyPublication { ViewModelProvider(this) }
    private val storeLazy = lazyPublication { ViewModelStore() }

    private val registry by registryLazy
    private val viewStore by storeLazy
    private var coroutineScope: CoroutineScope? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    public override fun onDialogCreated() {}

    /**
     * @return CoroutineScope
     */
    protected fun coroutineScope(): CoroutineScope {
        if (coroutineScope == null) coroutineScope = MainScope()
        return coroutineScope!!
    }

    override fun getLifecycle(): Lifecycle = registry

    override fun getViewModelStore(): ViewModelStore = viewStore

    override fun show() {
        // Only DESTROYED fails isAtLeast(INITIALIZED), so a destroyed activity never gets the
        // dialog shown; debug builds throw to surface the call, release builds silently do
        // nothing.
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            if (AppContext.isDebug) {
                throw RuntimeException("无法show，当前state：" + activity.lifecycle.currentState)
            }
        } else super.show()
    }

    public override fun onReleaseResources() {
        // Checking the field first avoids having coroutineScope() create a fresh MainScope just to
        // cancel it.
        if (coroutineScope?.isActive == true) {
            coroutineScope().cancel(CancellationException("cancel coroutines all jobs on ArchDialog onDestroyDialog"))
        }
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // Runs after ON_DESTROY so the ViewModels held by the dialog's own store are cleared once
        // the dialog's lifecycle has ended.
        viewModelStore.clear()
    }

    public override fun onDismissed() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    public override fun onShown() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }
}
