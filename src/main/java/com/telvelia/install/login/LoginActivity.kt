/*
 * Runs one screen that either logs in, by SMS captcha or by account and password, or registers a
 * new account, with the mode fixed by isLogin when initView runs. Text watchers and the agreement
 * toggle call updateSubmitEnabled, which enables the submit button once the current mode's fields
 * are non-empty and the agreement is selected. A submit click then runs validateInput, which
 * checks formats and shows a toast on failure, before handing the values to LoginViewModel.
 * initAfterViews observes the view model's countdown, login result and register result to drive
 * the send-code label, the routing after login and closing after registration. isLogin,
 * passwordLogin and passwordVisible are the shared state that every listener reads.
 */
package com.telvelia.install.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.chuangmi.service.install.R
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.net.ApiUrls
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.ui.dialog.ProgressLoadingStateDialog
import com.telvelia.common.ui.dialog.SelectTwoDialog
import com.telvelia.common.utils.InputValidator
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiActivityLoginBinding
import com.telvelia.install.login.data.res.LoginAuthRes
import com.telvelia.install.login.vm.LoginViewModel
import com.telvelia.install.route.auth.AuthHelper
import app.ui.bundle.BundleKey
import app.toast.ToastUtils.show as showToast
import lib.core.ui.activity.ActivityStack.finishAll as finishAllActivities

/**
 * @description 登录注册页面
 */
class LoginActivity : TitleAndLoadingActivity() {

    /**
     * Selects login (true) or registration (false) and defaults to login. initView reads it once
     * to choose which views and listeners to set up, so changing it later doesn't rebuild the
     * screen.
     */
    @BundleKey("isLogin")
    private var isLogin = true

    /**
     * Built only in login mode and stays null during registration, which is why the mode-switch
     * click calls it with ?.
     */
    private var authHelper: AuthHelper? = null

    /**
     * Shared by both modes, but each mode wires only its own eye icon. Registration sets it to
     * true at start because that field begins unmasked.
     */
    private var passwordVisible = false
    private val loginViewModel by ViewModelDelegate(LoginViewModel::class) { viewModelProvider }

    // the binding is created through the generated static inflate(LayoutInflater)
    private val binding by lazyPublication {
        // The generated inflate is static, so invoke gets a null receiver. If the method were
        // absent, getMethod would throw NoSuchMethodException on first access of binding.
        UiActivityLoginBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as UiActivityLoginBinding
    }
    private val progressDialog by lazy { ProgressLoadingStateDialog.create(this) }
    /**
     * false means captcha login, and it starts that way. Only the tvLoginType click flips it, and
     * registration ignores it.
     */
    private var passwordLogin = false

    /**
     * Picks the emptiness check for the current mode and writes its result to the submit button.
     * For example, with login mode and passwordLogin false, the button is enabled only when the
     * phone and captcha are non-empty and the agreement is selected.
     */
    private fun updateSubmitEnabled() {
        binding.btnConfirm.isEnabled = if (isLogin) {
            if (passwordLogin) {
                isPasswordFilled()
            } else {
                isPhoneCaptchaFilled()
            }
        } else {
            isRegisterFilled()
        }
    }

    /**
     * Checks presence only, not format. The button can therefore be enabled with a malformed
     * phone, and validateInput reports it on click.
     */
    private fun isPhoneCaptchaFilled(): Boolean {
        val phone = binding.edtPhoneNumber.text.toString()
        val captcha = binding.edtCaptcha.text.toString()
        if (phone.isEmpty()) {
            return false
        }
        if (captcha.isEmpty()) {
            return false
        }
        if (!binding.btnAgreement.isSelected) {
            return false
        }
        return true
    }

    /**
     * Registration needs the phone, the captcha and the registration password field, plus the
     * agreement. The login account and password fields play no part.
     */
    private fun isRegisterFilled(): Boolean {
        val phone = binding.edtPhoneNumber.text.toString()
        val password = binding.edtRegisterPsw.text.toString()
        val captcha = binding.edtCaptcha.text.toString()
        if (phone.isEmpty()) {
            return false
        }
        if (captcha.isEmpty()) {
            return false
        }
        if (password.isEmpty()) {
            return false
        }
        if (!binding.btnAgreement.isSelected) {
            return false
        }
        return true
    }

    /**
     * Used only for account-and-password login. The phone and captcha fields are ignored here.
     */
    private fun isPasswordFilled(): Boolean {
        val account = binding.edtAccount.text.toString()
        val password = binding.edtPassword.text.toString()
        if (account.isEmpty()) {
            return false
        }
        if (password.isEmpty()) {
            return false
        }
        if (!binding.btnAgreement.isSelected) {
            return false
        }
        return true
    }

    /**
     * Each `return false` inside the if-expression leaves the whole function. The order of checks
     * therefore decides which single toast the user sees, starting with phone format and then
     * captcha format, plus the strong-password check in registration.
     */
    private fun validateInput(): Boolean {
        return if (isLogin) {
            if (passwordLogin) {
                val account = binding.edtAccount.text.toString()
                val password = binding.edtPassword.text.toString()
                if (account.isEmpty() || password.isEmpty()) {
                    showToast("账号密码不可为空")
                    return false
                }
                if (!binding.btnAgreement.isSelected) {
                    showToast("请先同意服务协议及隐私政策")
                    return false
                }
                true
            } else {
                val phone = binding.edtPhoneNumber.text.toString()
                if (!InputValidator.isPhoneNumber(phone)) {
                    showToast("手机号格式有误")
                    return false
                }
                val captcha = binding.edtCaptcha.text.toString()
                // The captcha's format is judged by InputValidator.isPostalCode, in both login and
                // registration.
                if (!InputValidator.isPostalCode(captcha)) {
                    showToast("验证码格式有误")
                    return false
                }
                if (!binding.btnAgreement.isSelected) {
                    showToast("请先同意服务协议及隐私政策")
                    return false
                }
                true
            }
        } else {
            val phone = binding.edtPhoneNumber.text.toString()
            if (!InputValidator.isPhoneNumber(phone)) {
                showToast("手机号格式有误")
                return false
            }
            val password = binding.edtRegisterPsw.text.toString()
            if (!InputValidator.isStrongPassword(password)) {
                showToast("密码格式有误，请重新输入")
                return false
            }
            val captcha = binding.edtCaptcha.text.toString()
            if (!InputValidator.isPostalCode(captcha)) {
                showToast("验证码格式有误")
                return false
            }
            // Returns false without a toast. updateSubmitEnabled already keeps the button disabled
            // while the agreement is unselected.
            if (!binding.btnAgreement.isSelected) {
                return false
            }
            true
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout supplies its own title (tvTitle) and back button (imgBack), so the base class
        // title bar is hidden.
        titleBar.visibility = View.GONE
        binding.tvTitle.text = if (isLogin) "登录" else "注册"
        binding.btnConfirm.text = if (isLogin) "立即登录" else "立即注册"
        binding.imgBack.setOnShakeLessClickListener { finish() }
        if (isLogin) {
            binding.tvRegisterPsw.visibility = View.GONE
            binding.registerPswContainer.visibility = View.GONE
            binding.tvRegisterTip.visibility = View.GONE
            // AuthHelper gets the parent, captcha and password containers. Its switchMode is
            // called together with flipping passwordLogin, so the helper's mode and this flag must
            // change in step.
            authHelper = AuthHelper.Builder(this).apply {
                setParentContainer(binding.parentContainer)
                setCaptchaContainer(binding.captchaContainer)
                setPasswordContainer(binding.passwordContainer)
            }.build()
            binding.tvLoginType.visibility = View.VISIBLE
            binding.tvLoginType.setOnShakeLessClickListener {
                authHelper?.switchMode()
                // Flipped before updateSubmitEnabled so the button is rechecked against the other
                // set of fields. The label then names the mode the next tap would switch to.
                passwordLogin = !passwordLogin
                updateSubmitEnabled()
                if (passwordLogin) {
                    binding.tvLoginType.text = "短信验证码登录"
                } else {
                    binding.tvLoginType.text = "账号密码登录"
                }
            }
            binding.imgShowPsw.setOnShakeLessClickListener {
                if (!passwordVisible) {
                    // HideReturnsTransformationMethod shows the text in plain form, and
                    // PasswordTransformationMethod masks it. The flag is flipped after the branch,
                    // so the branch reads the state before the tap.
                    binding.edtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.imgShowPsw.setImageResource(R.drawable.icon_visible)
                } else {
                    binding.edtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    binding.imgShowPsw.setImageResource(R.drawable.icon_invisible)
                }
                passwordVisible = !passwordVisible
                binding.edtPassword.postInvalidate()
                val password = binding.edtPassword.text
                // Moves the cursor back to the end after the transformation is swapped.
                binding.edtPassword.setSelection(password.length)
            }
            // The account and password watchers are registered only in login mode. In registration
            // those fields take no part in the enable check.
            binding.edtAccount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitEnabled()
                }
            })
            binding.edtPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitEnabled()
                }
            })
        } else {
            // Registration starts unmasked with the visible icon, so the first tap on the eye
            // masks the field.
            passwordVisible = true
            binding.edtRegisterPsw.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.imgShowRegisterPsw.setImageResource(R.drawable.icon_visible)
            binding.imgShowRegisterPsw.setOnShakeLessClickListener {
                if (!passwordVisible) {
                    binding.edtRegisterPsw.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.imgShowRegisterPsw.setImageResource(R.drawable.icon_visible)
                } else {
                    binding.edtRegisterPsw.transformationMethod = PasswordTransformationMethod.getInstance()
                    binding.imgShowRegisterPsw.setImageResource(R.drawable.icon_invisible)
                }
                passwordVisible = !passwordVisible
                binding.edtRegisterPsw.postInvalidate()
                val password = binding.edtRegisterPsw.text
                binding.edtRegisterPsw.setSelection(password.length)
            }
            binding.edtRegisterPsw.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitEnabled()
                }
            })
            binding.tvLoginType.visibility = View.GONE
            binding.tvRegisterPsw.visibility = View.VISIBLE
            binding.registerPswContainer.visibility = View.VISIBLE
            binding.tvRegisterTip.visibility = View.VISIBLE
        }
        // A phone number that passes the validator triggers a code request, with purpose "login"
        // or "signUp" depending on mode. Otherwise only a toast is shown and nothing is sent.
        binding.tvSendCaptcha.setOnClickListener {
            if (InputValidator.isPhoneNumber(binding.edtPhoneNumber.text.toString())) {
                loginViewModel.getVerifyCode(if (isLogin) "login" else "signUp",
                        binding.edtPhoneNumber.text.toString())
            } else {
                showToast("请输入正确的手机号", false)
            }
        }
        // The phone and captcha watchers apply in both modes, because both login by captcha and
        // registration use these fields.
        binding.edtPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })
        binding.edtCaptcha.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })
        // Starts unselected, so the submit button stays disabled until the user ticks the
        // agreement.
        binding.btnAgreement.isSelected = false
        binding.btnAgreement.setOnClickListener {
            binding.btnAgreement.isSelected = !binding.btnAgreement.isSelected
            updateSubmitEnabled()
        }
        // validateInput runs first. Only a fully valid form reaches the view model call that
        // matches the mode and login type.
        binding.btnConfirm.setOnShakeLessClickListener {
            if (!validateInput()) {
                return@setOnShakeLessClickListener
            }
            if (isLogin) {
                if (passwordLogin) {
                    loginViewModel.loginWithPassword(binding.edtAccount.text.toString(),
                            binding.edtPassword.text.toString())
                } else {
                    loginViewModel.loginWithCaptcha(binding.edtPhoneNumber.text.toString(),
                            binding.edtCaptcha.text.toString())
                }
            } else {
                loginViewModel.register(binding.edtPhoneNumber.text.toString(),
                        binding.edtCaptcha.text.toString(),
                        binding.edtRegisterPsw.text.toString())
            }
        }
        // Both agreement links open the shared web view route, passing the page URL and title as
        // params.
        binding.tvPlatformProtocol.setOnShakeLessClickListener {
            val router = PageRouter.factory.create(this)
            router.withPath("common_webview_page/")
            router.addParams {
                putString("url", ApiUrls.licenseUrl)
                putString("title", "软件许可及服务协议")
            }
            router.navigate()
        }
        binding.tvAgreementContent.setOnShakeLessClickListener {
            val router = PageRouter.factory.create(this)
            router.withPath("common_webview_page/")
            router.addParams {
                putString("url", ApiUrls.privacyUrl)
                putString("title", "隐私政策")
            }
            router.navigate()
        }
    }

    /**
     * Runs after initView. It connects the loading dialog and the three view model streams to the
     * views built there.
     */
    override fun initAfterViews() {
        // The dialog follows the view model's statusHolder, so request progress shows without code
        // here.
        progressDialog.observeCommit(this, loginViewModel.statusHolder)
        // The countdown value drives the send-code label. 0 means idle and clickable. -1 means a
        // code was just sent, so the label is disabled and shows "...". Any other value is the
        // seconds left.
        loginViewModel.getCountdown().observe(this, Observer {
            if (it == 0) {
                //获取验证码
                binding.tvSendCaptcha.setTextColor(getColor(
                        R.color.color_496EE0))
                binding.tvSendCaptcha.isEnabled = true
                binding.tvSendCaptcha.text = "获取验证码"
            } else if (it == -1) {
                binding.tvSendCaptcha.setTextColor(getColor(
                        R.color.color_999999))
                binding.tvSendCaptcha.isEnabled = false
                binding.tvSendCaptcha.text = "..."
            } else {
                // The toast fires only on the tick whose value is 59, so it appears once per
                // countdown rather than on every second.
                if (it == 59) {
                    showToast("验证码已发送", false)
                }
                binding.tvSendCaptcha.setTextColor(getColor(
                        R.color.color_999999))
                // isEnabled isn't set in this branch, so the label keeps the state it was last
                // given, normally disabled by the -1 step.
                binding.tvSendCaptcha.text = "${it}s"
            }
        })
        // The emitted LoginAuthRes itself is not read. Routing depends on verifyStatus as stored
        // in user preferences. For example, 3 clears the activity stack and opens main, while any
        // value other than 1, 2 or 3 leaves the user on this screen.
        loginViewModel.getLoginResult().observe(this, Observer<LoginAuthRes> {
            when (UserInfoKeys.verifyStatus.get()) {
                1 -> {
                    //跳转实名认证页面
                    val router = PageRouter.factory.create(this)
                    router.withPath("verified/")
                    router.addParams { putBoolean("showTip", true) }
                    // Opens verification with showTip set to true, and passes true to navigate.
                    router.navigate(true)
                }
                2 -> {
                    // Shows the stored service phone number and offers two choices, re-upload or
                    // log out. The dialog can't be dismissed by a tap outside or by back, so the
                    // user must pick one.
                    val selectTwoDialog = SelectTwoDialog(this,
                            "您的身份信息目前还在审核中，如有疑问请联系客服\n${UserInfoKeys.getServicePhone()}",
                            "重新上传", "退出登录", {
                        // Finishes every activity before opening verification, so that page
                        // becomes the only screen left.
                        finishAllActivities()
                        val router = PageRouter.factory.create(this@LoginActivity)
                        router.withPath("verified/")
                        router.navigate()
                    }, {
                        // Logging out clears the stored user data, then closes every activity.
                        AppPrefKeys.clearUserData()
                        finishAllActivities()
                    })
                    selectTwoDialog.setCanceledOnTouchOutside(false)
                    selectTwoDialog.setCancelable(false)
                    selectTwoDialog.show()
                }
                3 -> {
                    finishAllActivities()
                    val router = PageRouter.factory.create(this)
                    router.withPath("main/")
                    router.navigate()
                }
            }
        })
        // After registration succeeds, the screen shows a toast and finishes, returning to the
        // screen that launched it so the user can log in.
        loginViewModel.getRegisterResult().observe(this, Observer {
            showToast("注册成功，请进行登录！", true)
            finish()
        })
    }

    /**
     * Hands the lazily built binding to the base class; whichever of this or initView touches
     * binding first triggers the inflation.
     */
    override fun createContentBinding(): ViewBinding = binding
}
