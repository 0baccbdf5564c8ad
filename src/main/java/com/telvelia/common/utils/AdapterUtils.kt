/*
 * Click helpers for BaseQuickAdapter. bindHolderClick tags a child view with its holder and a
 * string, then forwards its debounced taps to the adapter's item-child listener. The
 * setOnItemChildClickListener overload reads those tags back, so the two go together.
 */
package com.telvelia.common.utils

import android.view.View
import app.ui.adapter.BindingViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

fun BaseQuickAdapter<*, *>.bindHolderClick(view: View, holder: BindingViewHolder<*>, tag: String) {
    view.setTag(ViewTags.holder, holder)
    view.setTag(ViewTags.tag, tag)
    view.setOnShakeLessClickListener {
        getOnItemChildClickListener()?.onItemChildClick(
            this,
            view,
            holder.getListPosition()
        )
    }
}

fun BaseQuickAdapter<*, *>.setOnItemChildClickListener(listener: (v: View, holder: BindingViewHolder<*>, tag: String) -> Unit) {
    setOnItemChildClickListener { _, view, _ ->
        val holder = view.getTag(ViewTags.holder) as BindingViewHolder<*>
        val tag = view.getTag(ViewTags.tag) as String
        listener(view, holder, tag)
    }
}

fun BaseQuickAdapter<*, *>.setOnItemDebouncedClick(
    interval: Long = 300L,
    block: (view: View, position: Int) -> Unit
) {
    var lastClickTimestamp = System.currentTimeMillis()

    setOnItemClickListener { _, view, position ->
        val currentTimestamp = System.currentTimeMillis()
        val consumeTime = currentTimestamp - lastClickTimestamp
        if (consumeTime >= interval) {
            block.invoke(view, position)
        }
        // The timer resets on dropped clicks too. If it is registered at 0 ms, taps at 200 and 450
        // ms are dropped and a tap at 800 ms passes.
        lastClickTimestamp = System.currentTimeMillis()
    }
}
