/*
 * Base for BaseQuickAdapter lists whose rows come from a ViewBinding. Each holder inflates VB
 * through ViewBindingFactory, and convert passes that binding to bindItem, which subclasses
 * override.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.viewbinding.ViewBindingFactory
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A layout id of 0 is passed because onCreateDefViewHolder builds rows from the binding, not from
 * a layout resource.
 */
abstract class BindingAdapter<VB : ViewBinding, T> : BaseQuickAdapter<T, BindingViewHolder<VB>>(0) {

    protected override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        val binding = ViewBindingFactory.inflateFor<VB>(this, LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    protected override fun convert(holder: BindingViewHolder<VB>, item: T) {
        bindItem(holder, holder.binding, item)
    }

    protected open fun bindItem(holder: BindingViewHolder<VB>, binding: VB, item: T) {

    }

}
