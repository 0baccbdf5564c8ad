/*
 * Collects a password in a dialog: keys from the custom keyboard are appended to or removed from
 * the password field, and once that field reports itself full the dialog dismisses and hands the
 * entered text to passwordCallback. Tapping the cancel icon dismisses without calling it.
 */
package com.telvelia.install.mine

import androidx.fragment.app.FragmentActivity
import com.jalnedor.app.basedialog.BaseViewBindingDialog
import com.telvelia.common.ui.CustomerKeyboard
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiDialogVerifyPwdBinding

class VerifyPwdDialog(activity: FragmentActivity) : BaseViewBindingDialog<UiDialogVerifyPwdBinding>(activity) {

    /**
     * Must be assigned before the field fills, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var passwordCallback: ((String) -> Unit)

    override fun onDialogCreated() {
    }

    override fun onReleaseResources() {
    }

    override fun onDismissed() {
    }

    override fun onShown() {
    }

    override fun onBindingCreated(binding: UiDialogVerifyPwdBinding) {
        binding.imgCancel.setOnShakeLessClickListener {
            dismiss()
        }
        binding.passwordInput.setOnPasswordFullListener(this::dispatchPassword)
        binding.keyboard.setOnCustomerKeyboardClickListener(KeyboardInputListener(binding))
    }

    private fun dispatchPassword(password: String) {
        dismiss()
        passwordCallback(password)
    }

    private class KeyboardInputListener(
        private val binding: UiDialogVerifyPwdBinding
    ) : CustomerKeyboard.OnKeyboardActionListener {
        
        override fun onInput(key: String?) {
            // Null keys are ignored.
            key?.let { binding.passwordInput.append(it) }
        }

        override fun onDelete() {
            binding.passwordInput.removeLast()
        }
    }
}
