/*
 * Shows a custom keyboard in a dialog and turns its key events into two caller-supplied callbacks:
 * each non-empty key press goes to onConfirm with that key, and the delete action goes to
 * onCancel.
 */
package com.telvelia.common.ui.dialog

import androidx.activity.ComponentActivity
import com.jalnedor.app.basedialog.BaseViewBindingDialog
import com.telvelia.common.ui.CustomerKeyboard
import com.telvelia.common.ui.databinding.UiDialogInputPasswordBinding

class InputPasswordDialog(activity: ComponentActivity) :
    BaseViewBindingDialog<UiDialogInputPasswordBinding>(activity) {

    /**
     * Both callbacks do nothing until assigned.
     */
    var onConfirm: (String) -> Unit = {}
    var onCancel: () -> Unit = {}

    override fun onBindingCreated(binding: UiDialogInputPasswordBinding) {
        binding.keyboard.setOnCustomerKeyboardClickListener(object :
            CustomerKeyboard.OnKeyboardActionListener {
            override fun onInput(key: String?) {
                // A null or empty key is dropped here, so onConfirm only receives non-empty
                // strings, and each call carries one key rather than an accumulated value.
                if (key.isNullOrEmpty()) return
                onConfirm.invoke(key)
            }

            override fun onDelete() {
                onCancel.invoke()
            }
        })
    }

    override fun onDialogCreated() {}

    override fun onReleaseResources() {

    }

    override fun onDismissed() {
    }

    override fun onShown() {
    }
}
