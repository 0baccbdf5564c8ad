/*
 * Entry of a security password on a custom keyboard, in one or two phases: keypresses are appended
 * to pwdInput, and each time the field fills, status decides what the entry means. When the stored
 * flag says a password exists, the first full entry is kept as the old password and the second
 * triggers changePassword; otherwise one entry triggers setPassword with the BundleKey-annotated
 * name and ID. MineVM answers through resultCode, which finishes, resets to the starting phase or
 * routes to identity authentication.
 */
package com.telvelia.install.mine

import android.os.Bundle
import android.view.View
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.CustomerKeyboard
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.ui.dialog.ProgressLoadingStateDialog
import com.telvelia.install.databinding.UiActivitySecurityPasswordBinding
import com.telvelia.install.mine.data.SecurityPasswordStatus
import com.telvelia.install.mine.data.req.ChangePasswordReq
import com.telvelia.install.mine.data.req.SetPasswordReq
import com.telvelia.install.mine.vm.MineVM
import app.ui.bundle.BundleKey
import app.toast.ToastUtils

class SecurityPasswordActivity : TitleAndLoadingActivity() {

    private val binding: UiActivitySecurityPasswordBinding by lazyPublication(
        SecurityPasswordBindingInflater(this)
    )

    private val viewModel: MineVM by ViewModelDelegate(
        MineVM::class,
        SecurityPasswordViewModelProviderSupplier(this)
    )

    /**
     * Created lazily; first touched in initAfterViews, where it is passed this activity and the
     * view model's statusHolder.
     */
    private val progressDialog by lazy {
        ProgressLoadingStateDialog.create(this)
    }

    /**
     * Meaning of the next full entry; initView and resetPasswordState set it from the stored flag
     * before any input is handled.
     */
    private var status = SecurityPasswordStatus.SET_NEW_PASSWORD
    /**
     * Held between the two phases of a change; oldPassword is never filled when a first password
     * is being set.
     */
    private var oldPassword = ""
    private var newPassword = ""

    /**
     * 用户名
     */
    @BundleKey("name")
    private val userName: String = ""

    /**
     * 身份证
     */
    @BundleKey("id")
    private val idCardCode: String = ""

    /**
     * Returns to the starting phase after a rejected submission: both held values and the input
     * are wiped and status is recomputed from the stored flag, so with the flag set the user
     * enters the old password again first.
     */
    private fun resetPasswordState() {
        oldPassword = ""
        newPassword = ""
        binding.pwdInput.clear()
        if (AppPrefKeys.UserInfoKeys.isSetSecurityPassword.get() == true) {
            binding.topHint.text = "修改交易密码"
            binding.modifyPswHint.visibility = View.VISIBLE
            status = SecurityPasswordStatus.VERIFY_OLD_PASSWORD
        } else {
            binding.topHint.text = "设置交易密码"
            status = SecurityPasswordStatus.SET_NEW_PASSWORD
        }
    }

    override fun initAfterViews() {
        progressDialog.observeCommit(this, viewModel.statusHolder)
        // Codes other than these four produce no reaction and leave status at SET_NEW_PASSWORD, so
        // the next full entry submits again with the same oldPassword.
        viewModel.resultCode.observe(this) { code ->
            when (code) {
                0 -> {
                    ToastUtils.show("安全密码设置成功!", false)
                    // The flag is set only on code 0, so a later visit starts in the change flow.
                    AppPrefKeys.UserInfoKeys.isSetSecurityPassword.set(true)
                    finish()
                }
                4001 -> {
                    ToastUtils.show("暂未通过实名认证，无法设置", false)
                    resetPasswordState()
                }
                4002 -> {
                    ToastUtils.show("原密码有误,请重新输入", false)
                    resetPasswordState()
                }
                4003 -> {
                    ToastUtils.show("用户信息不存在，请重新验证", false)
                    // Code 4003 leaves status and the held values untouched and routes to identity
                    // authentication, passing true to navigate.
                    PageRouter.factory.create(this)
                        .run {
                            withPath("mine/id_authenticate")
                            this
                        }.navigate(true)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        titleBar.setTitleText("安全密码")

        // Same branch as resetPasswordState without the clearing, because nothing has been entered
        // yet.
        if (AppPrefKeys.UserInfoKeys.isSetSecurityPassword.get() == true) {
            binding.topHint.text = "修改交易密码"
            binding.modifyPswHint.visibility = View.VISIBLE
            status = SecurityPasswordStatus.VERIFY_OLD_PASSWORD
        } else {
            binding.topHint.text = "设置交易密码"
            status = SecurityPasswordStatus.SET_NEW_PASSWORD
        }

        // Example with the flag set: first full entry A becomes oldPassword and status switches;
        // second full entry B sends ChangePasswordReq(A, B). Without the flag, a first full entry
        // B sends SetPasswordReq(userName, idCardCode, B).
        binding.pwdInput.setOnPasswordFullListener {
            when (status) {
                SecurityPasswordStatus.VERIFY_OLD_PASSWORD -> {
                    oldPassword = it
                    binding.topHint.text = "设置新密码"
                    binding.modifyPswHint.visibility = View.GONE
                    status = SecurityPasswordStatus.SET_NEW_PASSWORD
                    // Clearing lets the same field collect the new password.
                    binding.pwdInput.clear()
                }
                SecurityPasswordStatus.SET_NEW_PASSWORD -> {
                    newPassword = it
                    // The flag is read again here instead of being inferred from the phase taken.
                    if (AppPrefKeys.UserInfoKeys.isSetSecurityPassword.get() == true) {
                        viewModel.changePassword(ChangePasswordReq(oldPassword, newPassword))
                    } else {
                        viewModel.setPassword(SetPasswordReq(userName, idCardCode, newPassword))
                    }
                }
                else -> {

                }
            }

        }

        binding.keyboard.setOnCustomerKeyboardClickListener(
            object : CustomerKeyboard.OnKeyboardActionListener {
                override fun onInput(input: String?) {
                    // Null or empty keypresses are dropped; any other input is appended as it is.
                    input?.takeIf { it.isNotEmpty() }?.run {
                        binding.pwdInput.append(this)
                    }
                }
                override fun onDelete() {
                    binding.pwdInput.removeLast()
                }
            }
        )

    }

    override fun createContentBinding(): UiActivitySecurityPasswordBinding {
        return binding
    }
}
