/*
 * Puts a state view from a LoadingStateView over a page. show fetches or creates the view for a
 * state, caches it by state id, swaps it in centred and hides the other children, and stop removes
 * it and brings the page back. Setting an adapter empties the cache. The retryEnabled passed to
 * the latest showLoading or showError decides whether the fail listener gets taps.
 */
package com.jalnedor.widget.loading

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

/**
 * Shows one state view from its adapter centred over its children (the page content), on the
 * theme colour; the content is hidden while it shows. Each state view is made once per adapter.
 */
open class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ILoadingView {

    companion object {
        const val STATE_LOADING = 1
        const val STATE_EMPTY = 2
        const val STATE_ERROR = 3
    }

    private var adapter: LoadingStateView? = null
    private var failListener: ((View, Int, Any?) -> Unit)? = null
    private var retryEnabled = true
    /**
     * Keyed by STATE_* id and emptied when a new adapter is set, so views made by the old adapter
     * are not reused.
     */
    private val stateViews = SparseArray<View>()
    private var stateView: View? = null

    override fun setLoadingAdapter(adapter: LoadingStateView) {
        // Stop first, so the current state view, which belongs to the old adapter, is hidden and
        // removed before the cache is dropped.
        stop()
        stateViews.clear()
        this.adapter = adapter
    }

    override fun setFailViewEventListener(listener: (View, Int, Any?) -> Unit) {
        failListener = listener
    }

    override fun showLoading(retryEnabled: Boolean) {
        this.retryEnabled = retryEnabled
        show(STATE_LOADING)
    }

    override fun showError(retryEnabled: Boolean) {
        this.retryEnabled = retryEnabled
        show(STATE_ERROR)
    }

    override fun showEmpty() = show(STATE_EMPTY)

    override fun stop() {
        // With no state view showing there is nothing to undo, and the children keep their
        // visibility.
        val old = stateView ?: return
        adapter?.hideView(old)
        removeView(old)
        stateView = null
        setBackground(null)
        for (i in 0 until childCount) getChildAt(i).visibility = View.VISIBLE
    }

    private fun show(state: Int) {
        val adapter = adapter ?: return
        val view = stateViews[state] ?: when (state) {
            STATE_LOADING -> adapter.getLoadingView()
            STATE_EMPTY -> adapter.getEmptyView()
            else -> adapter.getErrorView()
        }.also { stateViews.put(state, it) }
        visibility = View.VISIBLE
        val old = stateView
        if (old !== view) {
            if (old != null) {
                adapter.replaceView(old, view)
                removeView(old)
            }
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            stateView = view
        }
        setBackground(com.jalnedor.widget.loading.background)
        // Every child except the state view becomes INVISIBLE, so it keeps its layout space, and
        // stop later sets them all back to VISIBLE.
        for (i in 0 until childCount) getChildAt(i).visibility = if (getChildAt(i) === view) View.VISIBLE else View.INVISIBLE
        if (state == STATE_LOADING) {
            adapter.showView(view)
        } else {
            adapter.showWithState(view, state, null, if (retryEnabled) failListener else null)
        }
    }
}
