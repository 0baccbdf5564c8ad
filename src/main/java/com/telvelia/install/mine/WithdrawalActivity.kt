/*
 * Lets the user withdraw their balance after entering a security password. The screen first fills
 * from stored user values (balance and masked account number), then asks the view model for the
 * current balance, whose result is written back to storage and redisplayed. Submitting checks the
 * amount, opens a password dialog and sends a withdrawal request with the entered password; the
 * numeric result code decides between a success page and an error toast. A bank card update event
 * re-masks the stored account number.
 */
package com.telvelia.install.mine

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.chuangmi.service.install.R
import com.jalnedor.app.arc.activity.BaseVMVBActivity
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.basearch.constant.UserEvents
import com.telvelia.basearch.loading.LoadType
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.ui.dialog.ProgressLoadingStateDialog
import androidx.core.content.ContextCompat
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiActivityWithDrawalBinding
import com.telvelia.install.mine.data.req.WithdrawalReq
import com.telvelia.install.mine.data.res.IncomeBalanceRes
import com.telvelia.install.mine.vm.WalletViewModel
import app.toast.ToastUtils
import java.util.regex.Pattern

/**
 * 提现
 */
class WithdrawalActivity: TitleAndLoadingActivity() {

    private val binding by lazyPublication(WithdrawalBindingInflater(this))

    private val viewModel by ViewModelDelegate(
        WalletViewModel::class,
        WithdrawalViewModelProviderSupplier(this)
    )

    private val loadingDialog by lazy { ProgressLoadingStateDialog.create(this) }
    /**
     * Holds the last password entered in the withdrawal dialog; it starts empty and is overwritten
     * on each submit.
     */
    private var password = ""


    private fun setupViews() {
        binding.tvWalletBalanceContent.text = "￥${UserInfoKeys.balance.get()}"
        // The amount field starts with the full stored balance.
        binding.edtWithdrawAmount.setText(UserInfoKeys.balance.get())
        binding.btnCommit.setOnShakeLessClickListener {
            submitWithdrawal(binding.edtWithdrawAmount.text.toString())
        }
        binding.bankCardContainer.setOnShakeLessClickListener {
            PageRouter.factory.create(this).apply {
                withPath("mine/change_bind_bank_card")
            }.navigate()
        }
        binding.tvBankCardNumber.text = maskCardNumber(UserInfoKeys.accountNo.get().orEmpty())
    }

    override fun initAfterViews() {
        loadingDialog.observeCommit(this, viewModel.statusHolder)
        viewModel.withdrawalResult.observe(this){
            onWithdrawResult(it)
        }
        viewModel.incomeBalance.observe(this){
            onBalanceLoaded(it)
        }
        // Each delivery reads the account number from storage again rather than from the event.
        UserEvents.bankCardUpdate.getEvent().observeSticky(this){ refreshCardNumber() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both the bank card flag and the security password flag must be exactly true; null or
        // false calls finish().
        if (UserInfoKeys.isBindBankCard.get() != true || UserInfoKeys.isSetSecurityPassword.get() != true) {
            finish()
        }
        titleBar.apply {
            this.visibility = View.VISIBLE
            this.setTitleText("提现")
            this.setRightText("提现记录", ContextCompat.getColor(this@WithdrawalActivity,R.color.color_496EE0))
            this.setOnRightClick {
                PageRouter.factory.create(this@WithdrawalActivity).apply {
                    withPath("mine/withdrawal/record")
                }.navigate()
            }
        }
        setupViews()
        viewModel.loadIncomeBalance(LoadType.INIT)
    }

    private class WithdrawalViewModelProviderSupplier(
        private val activity: BaseVMVBActivity
    ): () -> ViewModelProvider {
        override fun invoke(): ViewModelProvider {
            return activity.viewModelProvider
        }
    }

         /**
          * Example: 6222021234567890 keeps its first four and last four characters and stars the
          * eight between, giving 6222********7890; a match needs a run of four word characters at
          * each end.
          */
         private fun maskCardNumber(cardNumber: String): String{
            val pattern = Pattern.compile("(\\w{4})(.*)(\\w{4})")
            val matcher = pattern.matcher(cardNumber)
            if (matcher.find()) {
                val target = matcher.group(2)
                val star = StringBuilder()
                for (i in 0 until target.count()) {
                    star.append("*")
                }
                // Only the matched middle is starred, wherever else its digits occur.
                return StringBuilder(cardNumber).replace(matcher.start(2), matcher.end(2), star.toString()).toString()
            }
             // Reached when the first pattern finds nothing, e.g. a number shorter than eight
             // characters; this pattern keeps the first character and an @ tail with four stars
             // between, and input without an @ comes back unchanged.
             return cardNumber.replace("(^\\w)[^@]*(@.*$)".toRegex(), "$1****$2")
         }

     private fun refreshCardNumber(){
            binding.tvBankCardNumber.text = maskCardNumber(UserInfoKeys.accountNo.get().orEmpty())
         }

     private fun submitWithdrawal(amount: String){
             // Empty input and a lone dot are rejected before toFloat runs; values of zero or
             // less, such as 0.00, are rejected too.
             if (amount.isNullOrEmpty() || amount == "." || amount.toFloat() <= 0) {
                 ToastUtils.show("提现金额不能为空或零", false)
                 return
             }
             // The callback stores the password typed in the dialog and sends a WithdrawalReq
             // built from it; touches outside do not cancel the dialog.
             WithdrawalInputPswDialog(
                 this, amount
             ){
                 password = it
                 viewModel.withdraw(WithdrawalReq(password))
             }.apply {
                 this.setCanceledOnTouchOutside(false)
                 this.show()
             }
         }

     private fun onWithdrawResult(code: Int?){
            // Only 3003 counts as success: it toasts, sends the withdrawalSuccess event and opens
            // the success page; 3004 reports a wrong password, and every other code, null
            // included, reports failure.
            when(code){
                3003 -> { ToastUtils.show("提现成功", false)
                            UserEvents.withdrawalSuccess.send()
                    PageRouter.factory.create(this).apply {
                            withPath("mine/withdrawal_success")
                        }.navigate(true)
                        }
                3004 -> ToastUtils.show("密码错误", false)
                3005 ->
                    ToastUtils.show("提现失败", false)
                else -> {
                    ToastUtils.show("提现失败", false)
                }
            }
         }

     private fun onBalanceLoaded(incomeBalanceRes: IncomeBalanceRes){
            // Stored first, then read back from storage for the label, the same source setupViews
            // uses.
            UserInfoKeys.balance.set(incomeBalanceRes.balance)
            binding.tvWalletBalanceContent.text = "￥${UserInfoKeys.balance.get()}"
         }

    override fun createContentBinding(): ViewBinding {
        return binding
    }


    private class WithdrawalBindingInflater(private val activity: Activity): () -> UiActivityWithDrawalBinding {
        override fun invoke(): UiActivityWithDrawalBinding {
            return UiActivityWithDrawalBinding.inflate(activity.layoutInflater)
        }

    }
}
