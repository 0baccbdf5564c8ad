/*
 * Shows a warning with one action button: title, content and button label from the constructor
 * fill the layout's text views, and pressing the button runs btnClick before the dialog is
 * dismissed.
 */
package com.telvelia.common.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.jalnedor.app.basedialog.BaseViewBindingDialog
import com.telvelia.common.ui.databinding.UiDialogWarningTipBinding
import com.telvelia.common.utils.setOnShakeLessClickListener

class WarningTipDialog(activity: FragmentActivity, private val title: String, private val content: String, private val btnContent: String, private val btnClick: () -> Unit) :
    BaseViewBindingDialog<UiDialogWarningTipBinding>(activity) {

    override fun onBindingCreated(binding: UiDialogWarningTipBinding) {
        // title fills tvTipCancel and btnContent fills tvTipConfirm; tvTipConfirm is the view
        // wired as the button below.
        binding.tvTipCancel.text = title
        binding.tvTipContent.text = content
        binding.tvTipConfirm.text = btnContent
        // Because btnClick is called before dismiss, the caller's action runs while the warning is
        // still displayed.
        binding.tvTipConfirm.setOnShakeLessClickListener {
            btnClick()
            dismiss()
        }
    }

    override fun onDialogCreated() {}

    override fun onReleaseResources() {
    }

    override fun onDismissed() {
    }

    override fun onShown() {
    }
}
