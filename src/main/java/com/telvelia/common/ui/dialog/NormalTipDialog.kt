/*
 * Builds a one-button notice dialog from constructor values: the title, message and button label
 * are written into the layout once the binding exists, and pressing the button runs btnClick and
 * then closes the dialog.
 */
package com.telvelia.common.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.jalnedor.app.basedialog.BaseViewBindingDialog
import com.telvelia.common.ui.databinding.UiDialogNormalTipBinding
import com.telvelia.common.utils.setOnShakeLessClickListener

class NormalTipDialog(activity: FragmentActivity, private val title: String, private val content: String, private val btnContent: String, private val btnClick: () -> Unit) :
    BaseViewBindingDialog<UiDialogNormalTipBinding>(activity) {

    override fun onBindingCreated(binding: UiDialogNormalTipBinding) {
        // title fills titleView and btnContent fills confirmView; confirmView is the view wired as
        // the button below.
        binding.titleView.text = title
        binding.messageView.text = content
        binding.confirmView.text = btnContent
        // btnClick runs before dismiss, so the callback executes while the dialog is still open.
        binding.confirmView.setOnShakeLessClickListener {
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
