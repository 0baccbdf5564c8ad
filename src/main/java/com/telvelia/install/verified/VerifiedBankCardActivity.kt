/*
 * Lets the user bind a bank card. The name and ID number fields are filled from saved user info,
 * and the user types in the card number and reserved phone. After every edit to either of those
 * two fields, isFormValid recomputes whether the submit button is enabled. A click sends both
 * field texts to the view model, and its status holder drives a loading dialog. When the bind
 * result arrives, the card is saved to preferences, BindBankCardActivity is finished and the
 * withdrawal page opens.
 */
package com.telvelia.install.verified

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.router.PageRouter
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.constant.UserEvents
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.ui.dialog.ProgressLoadingStateDialog
import com.telvelia.common.utils.InputValidator
import com.telvelia.install.databinding.UiActivityVerifiedBankCardBinding
import com.telvelia.install.mine.BindBankCardActivity
import com.telvelia.install.verified.viewmodel.VerifiedViewModel
import lib.core.ui.activity.ActivityStack
import app.toast.ToastUtils

class VerifiedBankCardActivity : TitleAndLoadingActivity() {

    // 通过反射调用 inflate 创建 ViewBinding
    private val binding by lazyPublication {
        // inflate is a static method on the generated binding class, so invoke takes null as its
        // receiver and the cast restores the concrete type.
        UiActivityVerifiedBankCardBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as UiActivityVerifiedBankCardBinding
    }
    private val viewModel by ViewModelDelegate(VerifiedViewModel::class) { viewModelProvider }
    private val loadingDialog by lazy { ProgressLoadingStateDialog.create(this) }

    /**
     * 检查表单是否填写完整，控制提交按钮状态
     */
    private fun isFormValid(): Boolean {
        // 银行卡号不为空
        if (binding.edtBankCardNumber.text.toString().isEmpty()) return false
        // 预留手机号必须是有效手机号
        val preMobile = binding.edtBankPreMobile.text.toString()
        // Only the card number and reserved phone decide validity; the prefilled name and ID
        // number are never checked here.
        if (!InputValidator.isPhoneNumber(preMobile)) return false
        return true
    }

    private fun updateSubmitState() {
        binding.btnBindBankCard.isEnabled = isFormValid()
    }

    override fun createContentBinding(): ViewBinding {
        // Hands the base class the same binding instance the rest of this activity reads its views
        // from.
        return binding
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.setTitleText("银行卡绑定")
        // 填入已保存的姓名和身份证号
        binding.edtVerifiedName.setText(AppPrefKeys.UserInfoKeys.name.get())
        binding.edtVerifiedNumber.setText(AppPrefKeys.UserInfoKeys.idCardCode.get())
        // 监听输入变化，实时更新提交按钮状态
        binding.edtBankCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { updateSubmitState() }
        })
        binding.edtBankPreMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { updateSubmitState() }
        })
        binding.btnBindBankCard.setOnClickListener {
            // Sends the raw field texts without trimming; an enabled button only means they passed
            // isFormValid at the last edit.
            viewModel.bindBankCard(
                bankCardNumber = binding.edtBankCardNumber.text.toString(),
                bankPreMobile = binding.edtBankPreMobile.text.toString()
            )
        }
    }

    override fun initAfterViews() {
        // Loading state follows viewModel.statusHolder for the whole request.
        loadingDialog.observeCommit(this, viewModel.statusHolder)
        // The emitted value is ignored, so any emission is treated as a successful bind.
        viewModel.bindBankCardResultLive.observe(this) {
            ToastUtils.show("银行卡绑定成功", false)
            AppPrefKeys.UserInfoKeys.isBindBankCard.set(true)
            // Saves the card number as the field reads when the result arrives.
            AppPrefKeys.UserInfoKeys.accountNo.set(binding.edtBankCardNumber.text.toString())
            // 关闭绑卡页面
            ActivityStack.finish(BindBankCardActivity::class.java)
            // 跳转提现页
            val router = PageRouter.factory.create(this@VerifiedBankCardActivity)
            router.withPath("mine/withdrawal")
            router.navigate(true)
            // Other listeners learn of the new card only after navigation has been started.
            UserEvents.bankCardUpdate.send()
        }
    }
}
