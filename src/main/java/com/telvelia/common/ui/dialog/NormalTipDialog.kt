package com.telvelia.common.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.jalnedor.app.basedialog.BaseViewBindingDialog
import com.telvelia.common.ui.databinding.UiDialogNormalTipBinding
import com.telvelia.common.utils.setOnShakeLessClickListener

class NormalTipDialog(activity: FragmentActivity, private val title: String, private val content: String, private val btnContent: String, private val btnClick: () -> Unit) :
    BaseViewBindingDialog<UiDialogNormalTipBinding>(activity) {

    override fun onBindingCreated(binding: UiDialogNormalTipBinding) {
        // title fills confirmView and btnContent fills titleView; titleView is the view wired as
        // the button below.
        binding.confirmView.text = title
        binding.messageView.text = content
        binding.titleView.text = btnContent
        binding.titleView.setOnShakeLessClickListener {
            // btnClick runs before dismiss, so it runs while the dialog is still showing.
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
