/*
 * Renders each upload question as a title over a nested list of choices. Every bind builds a fresh
 * InstallUploadChoiceAdapter for the row, routes its item clicks to onChoiceClick together with
 * that row's item, and fills it from choiceList. Selection lives in the choice objects themselves,
 * so rebinding redraws whatever was last chosen.
 */
package com.telvelia.install.task.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvelia.install.databinding.ItemInstallUploadTypeBinding
import com.telvelia.install.task.data.InstallUploadTypeItemInfo
import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder

class InstallUploadTypeAdapter : BindingAdapter<ItemInstallUploadTypeBinding,InstallUploadTypeItemInfo>() {

    override fun convert(holder: BindingViewHolder<ItemInstallUploadTypeBinding>, item: InstallUploadTypeItemInfo) {
        val adapter = InstallUploadChoiceAdapter().apply {
            setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                onChoiceClick(item, adapter, view, position)
            }
        }
        with(holder.binding) {
            // Multiple-choice questions get a suffix marking them as multi-select.
            titleText.text = item.text + if (item.multipleChoice) "  (多选*)" else ""
            choiceList.adapter = adapter
            adapter.setList(item.choiceList)
        }
    }

    /**
     * 多选时切换点击项，单选时只选中点击项
     */
    private fun onChoiceClick(item: InstallUploadTypeItemInfo, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (item.multipleChoice) {
            item.choiceList[position].isSelect = !item.choiceList[position].isSelect
            adapter.notifyDataSetChanged()
        } else {
            // Setting the tapped entry and clearing all others keeps exactly one selected; for
            // example, tapping position 2 of four leaves false, false, true, false, and tapping
            // the selected entry again keeps it selected.
            for (i in 0 until item.choiceList.size) {
                item.choiceList[i].isSelect = i == position
            }
            adapter.notifyDataSetChanged()
        }
    }
}
