/*
 * Wires LiveData streams of PageLoadingStateMessage to a LoadingView and a SmartRefreshLayout.
 * bindLoadingView installs the adapter and the fail-view listener, then maps each status to a
 * LoadingView call. bindLoadingViewWithDefaultAdapter fills that in with a PageLoadingAdapter and
 * non-sticky observation. bindRefreshFinish and bindLoadMoreResult end the refresh layout's pull
 * gestures. bindInitAndRefresh combines these pieces: the init stream drives the full-page states
 * and gates the layout's switches, while the refresh stream finishes the pull and overlays an
 * error or empty view.
 */
package com.telvelia.basearch.loading

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jalnedor.app.arc.utils.ext.observeStickyLess
import com.jalnedor.widget.loading.LoadingStateView
import com.jalnedor.widget.loading.LoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.RefreshSwitches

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
        // The same onRetry goes both to the adapter's refresh buttons and to the fail-view
        // listener set in bindLoadingView, so either path reaches it.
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
        // The view, event and message arguments are ignored, and any fail-view event just triggers
        // onRetry when one is given.
        loadingView.setFailViewEventListener { view, event, message ->
            onRetry?.invoke()

        }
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
                // With emptyStop, an empty result is handled like SUCCESS instead of showing the
                // empty layout.
                PageLoadingStatus.EMPTY -> {
                    if (emptyStop) {
                        loadingView.stop()
                    } else {
                        loadingView.showEmpty()
                    }
                }
            }
        }
        // sticky = false goes through observeStickyLess, so a state set before binding is not replayed.
        if (sticky) {
            liveData.observe(owner, observer)
        } else {
            liveData.observeStickyLess(owner, observer)
        }
    }

    fun bindRefreshFinish(
        owner: LifecycleOwner,
        liveData: LiveData<PageLoadingStateMessage>,
        refreshLayout: SmartRefreshLayout
    ) {
        liveData.observe(owner, {
            when (it.event) {
                // Every finished status ends the pull-to-refresh animation, while LOADING leaves
                // it running.
                PageLoadingStatus.SUCCESS, PageLoadingStatus.FAILURE, PageLoadingStatus.EMPTY -> {
                    refreshLayout.finishRefresh()
                }
                PageLoadingStatus.LOADING -> {
                }
                else -> {
                }
            }
        })
    }

    fun bindLoadMoreResult(
        owner: LifecycleOwner,
        liveData: LiveData<PageLoadingStateMessage>,
        refreshLayout: SmartRefreshLayout
    ) {
        liveData.observe(owner, {
            when (it.event) {
                // SUCCESS finishes normally and FAILURE finishes marked as failed. EMPTY tells the
                // layout there is no more data, so load more stays off until resetNoMoreData.
                PageLoadingStatus.SUCCESS -> {
                    refreshLayout.finishLoadMore()
                }
                PageLoadingStatus.FAILURE -> {
                    refreshLayout.finishLoadMore(false)
                }
                PageLoadingStatus.EMPTY -> {
                    refreshLayout.finishLoadMoreWithNoMoreData()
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
        // This binding is non-sticky, so a state posted to initLiveData before this call does not
        // drive the LoadingView, although the plain observe below still receives the latest value.
        bindLoadingViewWithDefaultAdapter(
            owner,
            context,
            initLiveData,
            loadingView,
            onRetry = onRetry
        )
        // Remember the layout's refresh/load-more switches and disable both until the first load finishes
        val enableRefresh = RefreshSwitches.isEnableRefresh(refreshLayout)
        val enableLoadMore = RefreshSwitches.isEnableLoadMore(refreshLayout)
        // Both switches stay off while the first load runs, so the user cannot pull before there
        // is content.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        initLiveData.observe(owner, {
            when (it.event) {
                // Only SUCCESS restores load more; after FAILURE or EMPTY, only refresh comes
                // back, so the user can retry by pulling.
                PageLoadingStatus.SUCCESS -> {
                    refreshLayout.resetNoMoreData()
                    refreshLayout.setEnableRefresh(enableRefresh)
                    refreshLayout.setEnableLoadMore(enableLoadMore)
                }
                PageLoadingStatus.FAILURE -> {
                    refreshLayout.setEnableRefresh(enableRefresh)
                    refreshLayout.resetNoMoreData()
                }
                PageLoadingStatus.EMPTY -> {
                    refreshLayout.setEnableRefresh(enableRefresh)
                    refreshLayout.resetNoMoreData()
                }
                PageLoadingStatus.LOADING -> {

                }
            }
        })

        // Refresh results overlay the page state: FAILURE always passes true to showError, and
        // EMPTY replaces the content with the empty layout.
        refreshLiveData.observe(owner, {
            when (it.event) {
                PageLoadingStatus.SUCCESS -> {
                    refreshLayout.finishRefresh()
                    loadingView.stop()
                }
                PageLoadingStatus.FAILURE -> {
                    refreshLayout.finishRefresh()
                    loadingView.showError(true)
                }

                PageLoadingStatus.EMPTY -> {
                    refreshLayout.finishRefresh()
                    loadingView.showEmpty()
                }
                PageLoadingStatus.LOADING -> {

                }
            }
        })
    }
}
