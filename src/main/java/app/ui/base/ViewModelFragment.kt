/*
 * Gives subclasses ViewModel providers scoped to the fragment, its activity and the application,
 * and runs a fixed setup sequence once the view exists. The fragment provider is assigned in
 * onCreate, so calling getFragmentVMProvider before then throws
 * UninitializedPropertyAccessException. The activity and application providers are built from
 * requireActivity(), so the fragment must be attached when they are built. After onViewCreated,
 * beforeInit, initData and initListeners run in that order.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.jalnedor.app.arc.utils.ext.lazyPublication

abstract class ViewModelFragment : ActivityBoundFragment() {

    private lateinit var _fragmentVMProvider: ViewModelProvider
    fun getFragmentVMProvider() = _fragmentVMProvider
    /**
     * 1. [ViewModelProvider] 在[ViewModelProvider.get] 获取不到时, 会尝试去[factory]来创建
     * 2. 这里使用的是 使用 [requireActivity] ,所以 [factory] 为 [AndroidViewModelFactory]
     * 3. 调用 [ViewModelProvider.get] 也可以动态指定[factory]
     */

    private val _activityVMProvider: ViewModelProvider by lazyPublication {
        ViewModelProvider(requireActivity())
    }

    fun getActivityVMProvider() = _activityVMProvider

    /**
     * Application 必须 实现[ViewModelStoreOwner]
     */
    private val appVMProvider: ViewModelProvider by lazyPublication {
        // The application must implement ViewModelStoreOwner, or an IllegalStateException is
        // thrown. Its ViewModels are created by the AndroidViewModelFactory instance for that
        // application.
        val app = requireActivity().application
            ?: throw IllegalStateException("${getHostActivity()} 还没有 attached to application.Fragment 不可以在 onCreate 之前使用  ViewModel")
        when (app) {
            is ViewModelStoreOwner -> ViewModelProvider(app.viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(app))
            else -> throw IllegalStateException("application:$app 没实现 ViewModelStoreOwner:调用处Fragment为 $this ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _fragmentVMProvider = ViewModelProvider(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //first
        beforeInit()
        //second
        initData(savedInstanceState)
        //last
        initListeners()
    }


    protected open fun beforeInit() {

    }

    abstract fun initData(savedInstanceState: Bundle?)
    protected abstract fun initListeners()
}
