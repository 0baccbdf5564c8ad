/*
 * Lists filter groups, each with a name and a nested chip list built by TaskFilterSelectAdapter. A
 * TaskFilterTypeHandler bound to the group receives chip taps, updates that group's selection and
 * refreshes this outer list, which rebinds every group with new inner adapters.
 */
package com.telvelia.install.task.adapter

import com.telvelia.install.databinding.ItemTaskFilterBinding
import com.telvelia.install.task.data.TaskFilterInfo
import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder

class TaskFilterAdapter : BindingAdapter<ItemTaskFilterBinding,TaskFilterInfo>() {

    override fun bindItem(
        holder: BindingViewHolder<ItemTaskFilterBinding>,
        vb: ItemTaskFilterBinding,
        item: TaskFilterInfo
    ) {
        val filterTypeAdapter = TaskFilterSelectAdapter()
        with(holder.binding) {
            tvFilterType.text = item.filterName
            filterTypeAdapter.setCallback(TaskFilterTypeHandler(item, this@TaskFilterAdapter))
            rvType.adapter = filterTypeAdapter
            filterTypeAdapter.setList(item.taskFilterInfoList)
        }
    }

    class TaskFilterTypeHandler(private val filter: TaskFilterInfo, private val owner: TaskFilterAdapter) :
        TaskFilterSelectAdapter.FilterTypeCallback {
        override fun onFilterTypeSelected(type: String) {
            filter.taskFilterInfoList.forEach {
                // Tapping a chip toggles it and clears the rest of its group, so at most one chip
                // per group is selected and a second tap on the same chip deselects it.
                if (it.filterType == type) it.isSelect = !it.isSelect else it.isSelect = false
            }
            owner.notifyDataSetChanged()
        }
    }
}
