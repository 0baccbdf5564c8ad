/*
 * Confirm dialog configured through mutable properties that the caller sets before showing it.
 * onShown copies them into the views on every show, and each button closes the dialog and then
 * runs its optional action.
 */
package com.telvelia.common.ui.dialog

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import com.telvelia.basearch.dialog.ArchDialog
import com.telvelia.common.ui.ColorIds
import com.telvelia.common.ui.databinding.UiDialogConfirmBinding
import com.telvelia.common.utils.getColor
import com.telvelia.common.utils.setTextSizePx
import com.telvelia.common.utils.toScreenPx

class SimpleTwoBtnDialog(activity: ComponentActivity) : ArchDialog<UiDialogConfirmBinding>(activity) {

    var title: String = ""
    /**
     * The size is converted by toScreenPx and truncated to Int when applied in onShown; titleColor
     * is likewise read once, at construction.
     */
    private var titleSize = 20f.toScreenPx()
    private var titleColor = getColor(ColorIds.colorFirst)
    var content: String = ""
    var cancelText = "取消"
    var confirmText = "确认"
    var onCancelAction: (() -> Unit)? = null
    var onConfirmAction: (() -> Unit)? = null

    override fun onDialogCreated() {}

    override fun onShown() {
        super.onShown()
        binding.titleView.text = title
        // An empty string hides the matching view, so an empty cancelText leaves only the confirm
        // button and an empty title removes the title row.
        binding.titleView.isVisible = title.isNotEmpty()
        binding.messageView.text = content
        binding.messageView.isVisible = content.isNotEmpty()
        binding.cancelButton.text = cancelText
        binding.cancelButton.isVisible = cancelText.isNotEmpty()
        binding.confirmButton.text = confirmText
        binding.confirmButton.isVisible = confirmText.isNotEmpty()
        binding.titleView.setTextColor(titleColor)
        binding.titleView.setTextSizePx(titleSize.toInt())
    }

    override fun onBindingCreated(binding: UiDialogConfirmBinding) {
        // Taps outside the dialog do not close it; the buttons are the way out.
        setCanceledOnTouchOutside(false)
        binding.confirmButton.setOnClickListener {
            handleConfirm(it)
        }
        binding.cancelButton.setOnClickListener {
            handleCancel(it)
        }
    }

    /**
     * dismiss runs before the action, so the dialog is already closing when onCancelAction or
     * onConfirmAction runs, and a null action just closes it.
     */
    private fun handleCancel(view: View) {
        dismiss()
        onCancelAction?.invoke()
    }

    private fun handleConfirm(view: View) {
        dismiss()
        onConfirmAction?.invoke()
    }
}
