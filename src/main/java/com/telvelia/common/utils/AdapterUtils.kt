package com.telvelia.common.utils

import android.view.View
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import d.d.a.c.a.a

/**
 * Stores holder and tag on the view so setOnItemChildClickListener can read them back.
 */
fun a<*, *>.bindHolderClick(view: View, holder: ViewBindingViewHolder<*>, tag: String) {
    view.setTag(ViewTags.holder, holder)
    view.setTag(ViewTags.tag, tag)
    view.setOnShakeLessClickListener {
        h0()?.a(
            holder.l() as? a<*, *>,
            view,
            holder.U()
        )
    }
}

fun a<*, *>.setOnItemChildClickListener(listener: (v: View, holder: ViewBindingViewHolder<*>, tag: String) -> Unit) {
    // Hard casts: a clicked view not prepared by bindHolderClick makes these throw.
    E0 { _, view, _ ->
        val holder = view.getTag(ViewTags.holder) as ViewBindingViewHolder<*>
        val tag = view.getTag(ViewTags.tag) as String
        listener(view, holder, tag)
    }
}

fun a<*, *>.setOnItemDebouncedClick(
    interval: Long = 300L,
    block: (view: View, position: Int) -> Unit
) {
    // One timestamp serves the whole adapter, so a click on any item suppresses clicks on other
    // items for interval ms.
    var lastClickTimestamp = System.currentTimeMillis()

    F0 { _, view, position ->
        val currentTimestamp = System.currentTimeMillis()
        val consumeTime = currentTimestamp - lastClickTimestamp
        if (consumeTime >= interval) {
            block.invoke(view, position)
        }
        lastClickTimestamp = System.currentTimeMillis()
    }
}
