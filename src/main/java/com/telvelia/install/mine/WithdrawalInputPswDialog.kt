/*
 * Shows an amount and collects a password typed on an on-screen keyboard. Key presses are appended
 * to the password input, and delete removes its last character. Once the input reports it is full,
 * the dialog dismisses itself and hands the password to the callback.
 */
package com.telvelia.install.mine

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jalnedor.app.basedialog.BaseViewBindingDialog
import com.telvelia.common.ui.CustomerKeyboard
import com.telvelia.install.databinding.UiDialogWithDrawalInputPswBinding
import java.text.DecimalFormat

class WithdrawalInputPswDialog(
    activity: FragmentActivity,
    private var amount: String,
    val callback: (pwd: String) -> Unit,
) : BaseViewBindingDialog<UiDialogWithDrawalInputPswBinding>(activity) {
    override fun onBindingCreated(binding: UiDialogWithDrawalInputPswBinding) = binding.run {
        tvWithdrawalAmount.text = "￥${formatAmount(amount)}"
        imgCancel.setOnClickListener(::dismissOnClick)
        passwordInput.setOnPasswordFullListener(::handlePasswordFull)
        keyboard.setOnCustomerKeyboardClickListener(object :
            CustomerKeyboard.OnKeyboardActionListener {
            override fun onInput(key: String?) {
                // Null or empty keys are dropped, so only real characters reach the input.
                if (!key.isNullOrEmpty()) passwordInput.append(key)
            }

            override fun onDelete() {
                passwordInput.removeLast()
            }
        })
    }

    private fun formatAmount(value: String) = DecimalFormat("0.00").format(value.toDouble())

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    override fun onDialogCreated() {
    }

    override fun onReleaseResources() {
    }

    override fun onShown() {
    }

    override fun onDismissed() {
    }

    private fun handlePasswordFull(password: String) {
        // dismiss is called before the callback runs, so the callback never sees this dialog still
        // accepting input.
        dismiss()
        callback.invoke(password)
    }

}
