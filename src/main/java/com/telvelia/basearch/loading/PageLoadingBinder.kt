package com.telvelia.basearch.loading

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jalnedor.app.arc.utils.ext.observeStickyLess
import com.jalnedor.widget.loading.LoadingStateView
import com.jalnedor.widget.loading.LoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.a

object PageLoadingBinder {

    fun bindLoadingViewWithDefaultAdapter(
        owner: LifecycleOwner,
        context: Context,
        liveData: LiveData<PageLoadingStateMessage>,
        loadingView: LoadingView,
        retryEnabled: Boolean = true,
        emptyStop: Boolean = false,
        onRetry: (() -> Unit)? = null
    ) {
        // onRetry goes both to the adapter's refresh buttons and to the fail-view listener.
        bindLoadingView(
            owner,
            context,
            liveData,
            loadingView,
            PageLoadingAdapter(context, onRetry),
            retryEnabled = retryEnabled,
            emptyStop = emptyStop,
            sticky = false,
            onRetry = onRetry
        )
    }

    fun bindLoadingView(
        owner: LifecycleOwner,
        context: Context,
        liveData: LiveData<PageLoadingStateMessage>,
        loadingView: LoadingView,
        adapter: LoadingStateView,
        retryEnabled: Boolean,
        emptyStop: Boolean,
        sticky: Boolean,
        onRetry: (() -> Unit)?
    ) {
        // view, event and message are ignored. Any fail-view event just triggers onRetry.
        loadingView.setFailViewEventListener { view, event, message ->
            onRetry?.invoke()

        }
        // Set before observing, because LiveData can deliver its current value as soon as the
        // observer is added.
        loadingView.setLoadingAdapter(adapter)
        val observer = Observer<PageLoadingStateMessage> {
            when (it.event) {
                PageLoadingStatus.LOADING -> {
                    loadingView.showLoading(retryEnabled)
                }
                PageLoadingStatus.SUCCESS -> {
                    loadingView.stop()
                }
                PageLoadingStatus.FAILURE -> {
                    loadingView.showError(retryEnabled)
                }
                PageLoadingStatus.EMPTY -> {
                    // With emptyStop, EMPTY ends loading just like SUCCESS instead of showing the
                    // empty view.
                    if (emptyStop) {
                        loadingView.stop()
                    } else {
                        loadingView.showEmpty()
                    }
                }
            }
        }
        // sticky = true goes through observeStickyLess instead of plain observe.
        if (sticky) {
            liveData.observeStickyLess(owner, observer)
        } else {
            liveData.observe(owner, observer)
        }
    }

    fun bindRefreshFinish(
        owner: LifecycleOwner,
        liveData: LiveData<PageLoadingStateMessage>,
        refreshLayout: SmartRefreshLayout
    ) {
        // SUCCESS, FAILURE and EMPTY all make the same call. LOADING does nothing.
        liveData.observe(owner, {
            when (it.event) {
                PageLoadingStatus.SUCCESS, PageLoadingStatus.FAILURE, PageLoadingStatus.EMPTY -> {
                    refreshLayout.u()
                }
                PageLoadingStatus.LOADING -> {
                }
                else -> {
                }
            }
        })
    }

    fun bindRefreshResult(
        owner: LifecycleOwner,
        liveData: LiveData<PageLoadingStateMessage>,
        refreshLayout: SmartRefreshLayout
    ) {
        // Each finished status maps to its own call. FAILURE passes false.
        liveData.observe(owner, {
            when (it.event) {
                PageLoadingStatus.SUCCESS -> {
                    refreshLayout.p()
                }
                PageLoadingStatus.FAILURE -> {
                    refreshLayout.s(false)
                }
                PageLoadingStatus.EMPTY -> {
                    refreshLayout.t()
                }
                PageLoadingStatus.LOADING -> {
                }
            }
        })
    }

    fun bindInitAndRefresh(
        owner: LifecycleOwner,
        context: Context,
        initLiveData: LiveData<PageLoadingStateMessage>,
        refreshLiveData: LiveData<PageLoadingStateMessage>,
        loadingView: LoadingView,
        refreshLayout: SmartRefreshLayout,
        onRetry: (() -> Unit)?
    ) {
        // Uses the defaults: retry enabled and EMPTY shows the empty view.
        bindLoadingViewWithDefaultAdapter(
            owner,
            context,
            initLiveData,
            loadingView,
            onRetry = onRetry
        )
        // Remember the layout's refresh/load-more switches and disable both until the first load finishes
        val enableRefresh = a.c(refreshLayout)
        // Snapshot taken before disabling, so the restore below uses the caller's settings.
        val enableLoadMore = a.b(refreshLayout)
        a.e(refreshLayout, false)
        a.d(refreshLayout, false)
        initLiveData.observe(owner, {
            when (it.event) {
                PageLoadingStatus.SUCCESS -> {
                    a.a(refreshLayout)
                    a.e(refreshLayout, enableRefresh)
                    a.d(refreshLayout, enableLoadMore)
                }
                // Unlike SUCCESS, only the refresh switch is restored here. Load-more stays
                // disabled.
                PageLoadingStatus.FAILURE -> {
                    a.e(refreshLayout, enableRefresh)
                    a.a(refreshLayout)
                }
                PageLoadingStatus.EMPTY -> {
                    a.e(refreshLayout, enableRefresh)
                    a.a(refreshLayout)
                }
                PageLoadingStatus.LOADING -> {

                }
            }
        })

        // Refresh results also drive loadingView. A refresh SUCCESS stops it even after a failed
        // first load.
        refreshLiveData.observe(owner, {
            when (it.event) {
                PageLoadingStatus.SUCCESS -> {
                    refreshLayout.u()
                    loadingView.stop()
                }
                PageLoadingStatus.FAILURE -> {
                    refreshLayout.u()
                    // Retry is always enabled here, whatever the first-load binding used.
                    loadingView.showError(true)
                }

                PageLoadingStatus.EMPTY -> {
                    refreshLayout.u()
                    loadingView.showEmpty()
                }
                PageLoadingStatus.LOADING -> {

                }
            }
        })
    }
}
