/*
 * Draws one filter chip per option, with the highlight fill and white text when selected and a
 * white fill with other text otherwise. A tap reports the option's filterType to the callback set
 * through setCallback, then redraws this list so the colours follow whatever the callback changed
 * in isSelect.
 */
package com.telvelia.install.task.adapter

import androidx.core.content.ContextCompat
import com.chuangmi.service.install.R
import com.telvelia.install.databinding.ItemTaskFilterSelectBinding
import com.telvelia.install.task.data.TaskFilterInfo
import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder

class TaskFilterSelectAdapter : BindingAdapter<ItemTaskFilterSelectBinding,TaskFilterInfo.TaskFilterItemInfo>() {

    /**
     * Null until setCallback runs; a tap before then only redraws.
     */
    private var callback: FilterTypeCallback? = null

    override fun convert(holder: BindingViewHolder<ItemTaskFilterSelectBinding>, item: TaskFilterInfo.TaskFilterItemInfo) {
        with(holder.binding){
            filterText.text = item.filterName
            val shapeDrawableHelper = filterText.shapeDrawableHelper
            if (item.isSelect){
                shapeDrawableHelper.setColorRes(R.color.color_496EE0)
                filterText.setTextColor(ContextCompat.getColor(context, R.color.color_white))
            }else{
                shapeDrawableHelper.setColorRes(R.color.color_white)
                filterText.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            }
            // The listener is replaced on every bind, so it captures the item currently shown in
            // this row.
            filterText.setOnClickListener {
                callback?.onFilterTypeSelected(item.filterType)
                notifyDataSetChanged()
            }
        }
    }

    fun setCallback(callback: FilterTypeCallback) {
        this.callback = callback
    }

    interface FilterTypeCallback {
        fun onFilterTypeSelected(type: String)
    }
}
