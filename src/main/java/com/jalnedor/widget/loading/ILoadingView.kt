package com.jalnedor.widget.loading

import android.view.View

/**
 * A page's loading view: shows the loading, empty or error state from its adapter over the page.
 */
interface ILoadingView {
    fun setLoadingAdapter(adapter: LoadingStateView)

    /** Told of a tap on the error (or empty) view while retry is enabled: view, state, data. */
    fun setFailViewEventListener(listener: (View, Int, Any?) -> Unit)

    /** [retryEnabled] also holds for an empty result that follows. */
    fun showLoading(retryEnabled: Boolean)
    fun showError(retryEnabled: Boolean)
    fun showEmpty()

    /** Removes the state view, so the page shows. */
    fun stop()
}
