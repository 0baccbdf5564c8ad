/*
 * Final confirmation step for deleting the account: the confirm button asks MineVM to log the
 * account out, and the activity reacts to two LiveData outputs of the view model. Any logoutResult
 * emission, whatever its value, shows a toast, clears stored user data, calls
 * ActivityStack.finishAll and opens the prepare route; a toastMessage emission shows a failure
 * dialog instead.
 */
package com.telvelia.install.mine

import android.os.Bundle
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.ui.dialog.NormalTipDialog
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiActivityReconfirmCancelAccountBinding
import com.telvelia.install.mine.vm.MineVM
import lib.core.ui.activity.ActivityStack
import app.toast.ToastUtils

class ReconfirmCancelAccountActivity : TitleAndLoadingActivity() {

    private val binding: UiActivityReconfirmCancelAccountBinding by lazyPublication(
        ReconfirmCancelBindingInflater(this)
    )

    private val viewModel: MineVM by ViewModelDelegate(
        MineVM::class,
        ReconfirmCancelViewModelProviderSupplier(this)
    )

    override fun initAfterViews() {
        viewModel.logoutResult.observe(this) {
            ToastUtils.show("账号注销成功")
            AppPrefKeys.clearUserData()
            ActivityStack.finishAll()
            PageRouter.factory.create(this@ReconfirmCancelAccountActivity)
                .run {
                    withPath("prepare/")
                    this
                }.navigate()
        }

        viewModel.toastMessage.observe(this) {
            // The failure dialog shows the view model's message with NoOpAction as its button
            // callback, and setCanceledOnTouchOutside(false) keeps a touch outside the dialog from
            // dismissing it.
            NormalTipDialog(this, "注销失败", it, "我知道了", NoOpAction)
                .apply {
                    setCanceledOnTouchOutside(false)
                }.show()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // 确认注销账户
        binding.cancelAccount.setOnShakeLessClickListener {
            viewModel.logoutAccount()
        }

        // 我再想想
        binding.thinkAgain.setOnShakeLessClickListener {
            // Backing out only closes this screen; nothing is sent to the view model.
            finish()
        }

    }

    override fun createContentBinding(): UiActivityReconfirmCancelAccountBinding {
        return binding
    }
}
