/*
 * Fixes the creation order for subclasses: onCreate decides whether the saved Bundle is used, then
 * calls restoreState, the superclass chain, afterSuperCreate, installs the ViewBinding root, and
 * runs bindViews, initView and initAfterViews in that order. Every hook that takes a Bundle gets
 * the same value, which is null unless shouldRestoreState is overridden. ViewModelProviders scoped
 * to the activity or to the Application are built on first use.
 */
package com.jalnedor.app.arc.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.ext.lazyPublication

/**
 * 管理 ViewModel. ViewBinding
 */
abstract class BaseVMVBActivity : BaseParamsActivity() {

    /**
     * 是否需要在可能的情况下恢复状态
     *
     * @return `true` 表示会尝试恢复状态
     */
    protected open fun shouldRestoreState(): Boolean {
        return false
    }

    override fun onCreate(businessSavedInstanceState: Bundle?) {
        // With the default false, even a recreated activity passes null to restoreState,
        // super.onCreate and every later hook, so subclasses start from a fresh state.
        val savedInstanceState: Bundle? = if (shouldRestoreState()) {
            businessSavedInstanceState
        } else {
            // 忽略状态
            null
        }
        // Runs before super.onCreate, so Intent parameters have not yet been injected by
        // BaseParamsActivity at this point.
        restoreState(savedInstanceState)
        super.onCreate(savedInstanceState)
        // XXX 在这里优先于任何业务的其他逻辑
        afterSuperCreate(savedInstanceState)
        // A null binding skips setContentView here; bindViews and the later hooks still run.
        getViewBinding()?.let {
            setContentView(it.root)
        }
        bindViews()
        initView(savedInstanceState)
        initAfterViews()
    }

    /**
     * 在 [.onCreate] 之前用于恢复状态
     *
     * @param savedInstanceState 可保存的状态
     */
    protected abstract fun restoreState(savedInstanceState: Bundle?)

    /**
     * 用于可以查找一些view的之后，可以做一些其他工作
     */
    protected abstract fun initAfterViews()

    /**
     * 关于 ViewModel ,可以使用这俩货拿到当前 activity 里面的 viewProvider
     */
    val viewModelProvider: ViewModelProvider by lazyPublication {
        // Backed by this activity's own ViewModelStore, so its ViewModels survive configuration
        // changes but are cleared when the activity finishes.
        ViewModelProvider(this)
    }

    /**
     * 关于 ViewModel ,可以使用这俩货拿到 application 里面的 viewProvider
     */
    private val applicationViewModelProvider: ViewModelProvider by lazyPublication {
        // Throws IllegalStateException if there is no Application yet or it is not a
        // ViewModelStoreOwner such as BaseVMApplication; otherwise ViewModels live in the
        // Application's store and are shared across activities.
        val application = application ?: throw IllegalStateException("$this is not attach application.Activity 不可以在 onCreate 之前使用  ViewModel")
        if (application !is ViewModelStoreOwner) throw IllegalStateException("application:$application 没实现 ViewModelStoreOwner:调用处为 Activity${this@BaseVMVBActivity} ")
        ViewModelProvider(application.viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
    }

    /**
     * [.onCreate] 之后的逻辑，通常用于存储一些变量
     *
     * @param savedInstanceState 可被存储的状态
     */
    abstract fun afterSuperCreate(savedInstanceState: Bundle?)

    /**
     * 获取 viewBinding
     */
    abstract fun getViewBinding(): ViewBinding?

    /**
     * 绑定除了 [.getViewBinding] 获取 root 之外的志愿
     */
    protected abstract fun bindViews()

    /**
     * 初始化 view
     *
     * @param savedInstanceState 可保存的状态
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

}
