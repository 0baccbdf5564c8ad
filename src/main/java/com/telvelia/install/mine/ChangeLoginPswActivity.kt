/*
 * Lets a user change the login password with a phone number, an SMS captcha and a new password.
 * LoginViewModel does the requests. initAfterViews observes its loading status, captcha countdown
 * and change result, so the screen reacts only after those observers are attached. Text watchers
 * on the captcha and password fields enable the confirm button when all three fields are
 * non-empty. The confirm click then checks formats before calling changePassword. A result clears
 * stored user data, logs out of Miot and routes back to the prepare page.
 */
package com.telvelia.install.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.viewbinding.ViewBinding
import app.lib.miot.auth.MiotAuthorize
import app.toast.ToastUtils
import com.chuangmi.service.install.R
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.ui.dialog.ProgressLoadingStateDialog
import androidx.core.content.ContextCompat
import com.telvelia.common.utils.InputValidator
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiActivityChangeLoginPswBinding
import com.telvelia.install.login.vm.LoginViewModel

/**
 * 修改登录密码页面
 */
class ChangeLoginPswActivity :
    TitleAndLoadingActivity() {

    private val binding by lazyPublication(ChangeLoginPswBindingInflater(this))

    /**
     * The view model comes from this activity's own viewModelProvider, supplied lazily by
     * ChangeLoginPswViewModelProvider.
     */
    private val viewModel: LoginViewModel by ViewModelDelegate(LoginViewModel::class, ChangeLoginPswViewModelProvider(this))

    /**
     * Starts true to match the plain-text transformation set in initView. Each toggle click flips
     * it together with the transformation and icon.
     */
    private var passwordVisible: Boolean = true

    //加载提示
    private val loadingDialog by lazy { ProgressLoadingStateDialog.create(this) }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.visibility = View.VISIBLE
        titleBar.setTitleText("修改登录密码")

        // 设置手机号
        binding.edtPhoneNumber.setText(AppPrefKeys.UserInfoKeys.phoneNumber.get())

        //密码默认明文显示
        binding.edtPsw.transformationMethod = HideReturnsTransformationMethod.getInstance()

        binding.imgShowPsw.setOnShakeLessClickListener {
            if (passwordVisible) {
                //不可见
                binding.edtPsw.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.imgShowPsw.setImageResource(R.drawable.icon_invisible)
            } else {
                //可见
                binding.edtPsw.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.imgShowPsw.setImageResource(R.drawable.icon_visible)
            }
            passwordVisible = !passwordVisible
            // Swapping the transformation method can move the caret, so the selection is set back
            // to the end of the current text.
            binding.edtPsw.postInvalidate()
            val text = binding.edtPsw.text
            binding.edtPsw.setSelection(text.length)
        }

        // 处理发送验证码点击事件
        binding.tvSendCaptcha.setOnClickListener {
            onSendCaptchaClick(it)
        }

        // 添加输入监听
        binding.edtCaptcha.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        // The phone field has no watcher, so the button state is recomputed only when the captcha
        // or password text changes.
        binding.edtPsw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        //提交
        binding.btnConfirm.setOnShakeLessClickListener {
            // The button can be enabled while the formats are still wrong, so each click validates
            // again and sends no request on failure.
            if (!validateInputs()) return@setOnShakeLessClickListener

            viewModel.changePassword(
                binding.edtPhoneNumber.text.toString(),
                binding.edtCaptcha.text.toString(),
                binding.edtPsw.text.toString()
            )
        }
    }

    override fun createContentBinding(): ViewBinding = binding

    override fun initAfterViews() {
        //监听loading状态
        loadingDialog.observeCommit(this, viewModel.statusHolder)

        //监听验证码倒计时
        viewModel.getCountdown().observe(this, ::onCountdownChanged)

        //监听密码修改
        viewModel.getChangePswResult().observe(this, ::onPasswordChanged)
    }

    /**
     * Maps countdown values onto the send-captcha label. 0 re-enables it with its original text.
     * -1 disables it and shows an ellipsis. Any other value, null included, shows grey seconds,
     * such as "42s", and leaves the enabled flag as it was last set.
     */
    private fun onCountdownChanged(remaining: Int?) {
        when (remaining) {
            0 -> {
                binding.tvSendCaptcha.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_496EE0
                    )
                )
                binding.tvSendCaptcha.isEnabled = true
                binding.tvSendCaptcha.text = "获取验证码"
            }

            -1 -> {
                binding.tvSendCaptcha.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_999999
                    )
                )
                binding.tvSendCaptcha.isEnabled = false
                binding.tvSendCaptcha.text = "..."
            }

            else -> {
                // Only the value 59 triggers the code-sent toast, so later ticks just update the
                // label.
                if (remaining == 59) {
                    ToastUtils.show("验证码已发送", false)
                }
                binding.tvSendCaptcha.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_999999
                    )
                )
                binding.tvSendCaptcha.text = "${remaining}s"
            }
        }
    }

    /**
     * Checks the phone format locally before asking the view model for a code with the
     * "updatePassword" purpose.
     */
    private fun onSendCaptchaClick(view: View) {
        if (!InputValidator.isPhoneNumber(binding.edtPhoneNumber.text.toString())) {
            ToastUtils.show("请输入正确的手机号", false)
            return
        }
        viewModel.getVerifyCode(
            "updatePassword",
            binding.edtPhoneNumber.text.toString()
        )
    }

    /**
     * The emitted value is ignored, so any emission on the change result leads to logout. Stored
     * user data is cleared first, then Miot is logged out, then the user is routed to "prepare/".
     */
    private fun onPasswordChanged(result: Any?) {
        ToastUtils.show("密码成功，请重新登录！")
        //清除数据
        AppPrefKeys.clearUserData()
        //登出miot
        MiotAuthorize.logout()

        // 返回准备页面重新登录
        val router = PageRouter.factory.create(this)
        router.withPath("prepare/")
        router.navigate()
    }

    /**
     * Checks run in order: phone, then password strength, then captcha. The first failure shows
     * its own toast and returns false, so a click shows at most one message.
     */
    private fun validateInputs(): Boolean {
        val phone = binding.edtPhoneNumber.text.toString()

        return when {
            !InputValidator.isPhoneNumber(phone) -> {
                ToastUtils.show("手机号格式有误")
                false
            }

            !InputValidator.isStrongPassword(binding.edtPsw.text.toString()) -> {
                ToastUtils.show("密码格式有误，请重新输入")
                false
            }

            // The captcha is checked with InputValidator.isPostalCode.
            !InputValidator.isPostalCode(binding.edtCaptcha.text.toString()) -> {
                ToastUtils.show("验证码格式有误")
                false
            }
            else -> true
        }

    }

    private fun updateSubmitButton() {
        val allFilled = areFieldsFilled()
        binding.btnConfirm.isEnabled = allFilled
    }

    /**
     * Only emptiness is tested here: a one-character captcha still enables the button, and
     * validateInputs catches it later.
     */
    private fun areFieldsFilled(): Boolean {
        return (binding.edtPhoneNumber.text.toString().isNotEmpty() &&
                binding.edtCaptcha.text.toString().isNotEmpty() &&
                binding.edtPsw.text.toString().isNotEmpty()
                )
    }
}
