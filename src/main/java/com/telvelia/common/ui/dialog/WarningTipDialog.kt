package com.telvelia.common.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.jalnedor.app.basedialog.BaseViewBindingDialog
import com.telvelia.common.ui.databinding.UiDialogWarningTipBinding
import com.telvelia.common.utils.ViewUtils

class WarningTipDialog(activity: FragmentActivity, private val title: String, private val content: String, private val btnContent: String, private val btnClick: () -> Unit) :
    BaseViewBindingDialog<UiDialogWarningTipBinding>(activity) {

    override fun onBindingCreated(binding: UiDialogWarningTipBinding) {
        // title fills confirmView and btnContent fills titleView; titleView is the view wired as
        // the button below.
        binding.confirmView.text = title
        binding.messageView.text = content
        binding.titleView.text = btnContent
        ViewUtils.setOnShakeLessClickListener(binding.titleView) {
            // btnClick runs before dismiss, so the callback sees the dialog still showing.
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
