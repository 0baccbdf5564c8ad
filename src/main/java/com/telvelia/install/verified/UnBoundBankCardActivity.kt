/*
 * Lets the user unbind a bank card by requesting a phone verification code and submitting it.
 * initView wires up the send-code button, the captcha field and the unbind button, and shows the
 * stored phone number masked. initAfterViews observes the view model. Its countdown drives the
 * send-code button's look. Its unbind result either clears the stored card info and opens
 * MainActivity or shows an error toast.
 */
package com.telvelia.install.verified

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.chuangmi.service.install.R
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.ui.dialog.ProgressLoadingStateDialog
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiActivityUnboundBankCardBinding
import com.telvelia.install.main.MainActivity
import com.telvelia.install.route.PhoneUtils
import com.telvelia.install.verified.viewmodel.VerifiedViewModel
import lib.common.app.activity.startActivity
import app.toast.ToastUtils

class UnBoundBankCardActivity : TitleAndLoadingActivity() {
    private val viewModel by ViewModelDelegate(VerifiedViewModel::class) { viewModelProvider }

    // Inflates the binding through its generated static inflate(LayoutInflater)
    private val binding by lazyPublication {
        UiActivityUnboundBankCardBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as UiActivityUnboundBankCardBinding
    }
    /**
     * Created on first use; initAfterViews ties it to the view model's statusHolder through
     * observeCommit.
     */
    private val loadingDialog by lazy { ProgressLoadingStateDialog.create(this) }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.setTitleText("银行卡绑定")
        binding.tvSendCaptcha.setOnShakeLessClickListener {
            viewModel.getPhoneVerifyCode()
        }

        binding.edtCaptcha.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Re-checks the unbind button after every edit, so clearing the field disables it
            // again.
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })

        binding.btnUnBound.setOnShakeLessClickListener {
            viewModel.unbindBankCard(binding.edtCaptcha.text.toString())
        }
        // Reads the phone number saved in preferences and shows it only in masked form.
        binding.tvPhoneContent.text = PhoneUtils.mask(UserInfoKeys.phoneNumber.get())
    }

    override fun initAfterViews() {
        loadingDialog.observeCommit(this, viewModel.statusHolder)
        viewModel.countdownLive.observe(this) {
            // A value of 0 means the countdown is over and the button works again. A value of -1
            // disables the button and shows "..." while the code is requested. Any other value is
            // the seconds remaining.
            if (it == 0) {
                binding.tvSendCaptcha.setTextColor(getColor(R.color.color_496EE0))
                binding.tvSendCaptcha.isEnabled = true
                binding.tvSendCaptcha.text = "获取验证码"
            } else if (it == -1) {
                binding.tvSendCaptcha.setTextColor(getColor(R.color.color_999999))
                binding.tvSendCaptcha.isEnabled = false
                binding.tvSendCaptcha.text = "..."
            } else {
                // At 59 the button shows "59s" and the code-sent toast appears, so the toast shows
                // once per countdown. This branch leaves isEnabled unchanged.
                if (it == 59) {
                    ToastUtils.show("验证码已发送", false)
                }
                binding.tvSendCaptcha.setTextColor(getColor(R.color.color_999999))
                binding.tvSendCaptcha.text = "${it}s"
            }
        }
        viewModel.unbindResultLive.observe(this) {
            when (it) {
                // On success the card flag and account number are cleared before MainActivity
                // opens. Result codes other than these two are ignored.
                VerifiedViewModel.unboundCode -> {
                    ToastUtils.show("解绑成功", false)
                    UserInfoKeys.isBindBankCard.set(false)
                    UserInfoKeys.accountNo.set("")
                    MainActivity::class.java.startActivity()
                }
                VerifiedViewModel.alreadyBoundCode -> {
                    ToastUtils.show("验证码错误", false)
                }
            }
        }
    }

    private fun updateConfirmButton() {
        // Allows unbinding only when the captcha field has at least one character.
        binding.btnUnBound.isEnabled = binding.edtCaptcha.text.isNotEmpty()
    }

    override fun createContentBinding(): ViewBinding {
        return binding
    }
}
