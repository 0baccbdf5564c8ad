/*
 * Shows one option as a checkbox whose label and checked state come from the item; taps are
 * handled by InstallUploadTypeAdapter, which edits isSelect and redraws.
 */
package com.telvelia.install.task.adapter

import com.telvelia.install.databinding.ItemInstallUploadChoiceBinding
import com.telvelia.install.task.data.InstallUploadChoiceItemInfo
import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder

class InstallUploadChoiceAdapter : BindingAdapter<ItemInstallUploadChoiceBinding, InstallUploadChoiceItemInfo>() {
    override fun convert(holder: BindingViewHolder<ItemInstallUploadChoiceBinding>, item: InstallUploadChoiceItemInfo) {
        holder.binding?.apply {
            checkBox.text = item.text
            checkBox.isChecked = item.isSelect
        }
    }
}
