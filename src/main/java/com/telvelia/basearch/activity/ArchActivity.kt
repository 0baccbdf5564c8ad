/*
 * Base activity that connects page loading LiveData to a LoadingView and a SmartRefreshLayout
 * through PageLoadingBinder. It enforces setup rules in a final onCreate. When
 * shouldObserveSession is true, session-expiry observation starts before super.onCreate.
 * isStateSaveDisabled is always true, so saved state is dropped in both onCreate and
 * onRestoreInstanceState, and pages rebuild from scratch. The BaseViewModel overloads only forward
 * the model's initData, refreshData and loadMoreData.
 */
package com.telvelia.basearch.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.LiveData
import com.jalnedor.app.arc.activity.BaseFragmentManagerActivity
import com.jalnedor.widget.loading.LoadingView
import com.telvelia.basearch.loading.PageLoadingBinder
import com.telvelia.basearch.loading.PageLoadingStateMessage
import com.telvelia.basearch.bus.SessionExpiredHelper
import com.telvelia.basearch.viewmodel.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class ArchActivity : com.jalnedor.app.arc.activity.BaseFragmentManagerActivity() {

    /**
     * Override to return false to skip the session-expired observer set up in onCreate.
     */
    open fun shouldObserveSession(): Boolean = true

    /**
     * 绑定页面的初始化加载及重新加载
     * @param initLiveData 页面的初始化liveData
     * @param showEmptyView 如果没有数据的时候，是否显示空白页
     * @param onRetry 可选的重新加载回调
     */
    fun bindInitLoadingEvent(
        initLiveData: LiveData<PageLoadingStateMessage>,
        loadingView: LoadingView,
        retryEnabled: Boolean = true,
        showEmptyView: Boolean = false,
        onRetry: (() -> Unit)? = null
    ) {
        // showEmptyView is inverted into emptyStop. With the default false, emptyStop is true.
        PageLoadingBinder
            .bindLoadingViewWithDefaultAdapter(
                context = this,
                owner = this,
                liveData = initLiveData,
                loadingView = loadingView,
                retryEnabled = retryEnabled,
                emptyStop = !showEmptyView,
                onRetry = onRetry
            )
    }


    /**
     * Passes this activity for both arguments.
     */
    private fun bindSessionExpired() {
        SessionExpiredHelper.observeSessionExpired(this, this)
    }

    /**
     * 绑定页面的初始化及刷新
     */
    fun bindInitAndRefresh(
        initLiveData: LiveData<PageLoadingStateMessage>,
        refreshLiveData: LiveData<PageLoadingStateMessage>,
        loadingView: LoadingView,
        refreshLayout: SmartRefreshLayout,
        onRetry: (() -> Unit)?
    ) {
        PageLoadingBinder
            .bindInitAndRefresh(
                context = this,
                owner = this,
                initLiveData = initLiveData,
                refreshLiveData = refreshLiveData,
                loadingView = loadingView,
                refreshLayout = refreshLayout,
                onRetry = onRetry
            )
    }

    /**
     * 绑定页面的初始化及刷新
     */
    fun bindInitAndRefresh(
        vm: BaseViewModel,
        loadingView: LoadingView,
        refreshLayout: SmartRefreshLayout,
        onRetry: (() -> Unit)?
    ) {
        // Forwards vm.initData and vm.refreshData to the LiveData overload.
        bindInitAndRefresh(vm.initData, vm.refreshData, loadingView, refreshLayout, onRetry)
    }

    /**
     * 绑定页面的加载更多
     */
    fun bindLoadMoreResult(loadMoreLiveData: LiveData<PageLoadingStateMessage>, refreshLayout: SmartRefreshLayout) {
        // Each result finishes the refresh layout's load-more.
        PageLoadingBinder.bindLoadMoreResult(
            owner = this,
            liveData = loadMoreLiveData,
            refreshLayout = refreshLayout
        )
    }

    /**
     * 绑定页面的加载更多
     */
    fun bindLoadMoreResult(vm: BaseViewModel, refreshLayout: SmartRefreshLayout) {
        bindLoadMoreResult(vm.loadMoreData, refreshLayout)
    }

    /**
     * Final, so subclasses cannot override it and must rely on hooks such as initView. The session
     * check runs before super.onCreate.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        if (shouldObserveSession()) {
            bindSessionExpired()
        }
        // isStateSaveDisabled is always true, so super gets null and no saved state is restored.
        if (isStateSaveDisabled) {
            super.onCreate(null)
        } else {
            super.onCreate(savedInstanceState)
        }
        //必须定义屏幕方向
        if (requestedOrientation < 0) {
            // requestedOrientation is negative, for example -1 for unspecified, when the manifest
            // sets no orientation. In that case creation fails right after super.onCreate.
            throw RuntimeException("必须在xml中配置android:screenOrientation=\"...\"")
        }
        if (window.attributes.softInputMode <= 0) {
            // A mode of 0 means the manifest set no soft input mode. The default then hides the
            // keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Skipped for the same reason onCreate passes null.
        if (!isStateSaveDisabled) {
            super.onRestoreInstanceState(savedInstanceState)
        }
    }

    /**
     * Empty overrides, so these base-class hooks do nothing unless a subclass overrides them
     * again.
     */
    override fun afterSuperCreate(savedInstanceState: Bundle?) {}
    override fun restoreState(savedInstanceState: Bundle?) {}
    override fun bindViews() {}

    protected val isStateSaveDisabled: Boolean
        /**
         * Always true, and the property is not open, so subclasses cannot change it.
         */
        protected get() = true
}
