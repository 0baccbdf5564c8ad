/*
 * Contract that supplies loading, empty, error and content views and shows, hides or swaps them,
 * or shows one with state data.
 */
package com.jalnedor.widget.loading

import android.view.View

interface LoadingStateView {
    fun getLoadingView(): View
    fun getEmptyView(): View
    fun getErrorView(): View
    fun getContentView(): View
    fun showView(view: View)
    fun hideView(view: View)
    fun replaceView(oldView: View?, newView: View?)
    fun showWithState(view: View, state: Int, data: Any?, block: ((View, Int, Any?) -> Unit)?)
}
