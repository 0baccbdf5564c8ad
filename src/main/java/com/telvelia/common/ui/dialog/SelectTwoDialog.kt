/*
 * Two-choice dialog: the title and both button labels come from the constructor, option1 goes to
 * the left button and option2 to the right, and either press runs its own callback and then closes
 * the dialog.
 */
package com.telvelia.common.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.jalnedor.app.basedialog.BaseViewBindingDialog
import com.telvelia.common.ui.databinding.UiDialogSelectTwoBinding
import com.telvelia.common.utils.setOnShakeLessClickListener

class SelectTwoDialog(activity: FragmentActivity, private val title: String, private val option1: String, private val option2: String, private val option1Click: () -> Unit, private val option2Click: () -> Unit) :
    BaseViewBindingDialog<UiDialogSelectTwoBinding>(activity) {

    override fun onBindingCreated(binding: UiDialogSelectTwoBinding) {
        binding.titleView.text = title
        binding.leftButton.text = option1
        binding.rightButton.text = option2
        // Each handler calls its callback before dismiss, so the chosen action runs while the
        // dialog is still showing; which callback fires depends only on the button pressed.
        binding.leftButton.setOnShakeLessClickListener {
            option1Click()
            dismiss()
        }
        binding.rightButton.setOnShakeLessClickListener {
            option2Click()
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
