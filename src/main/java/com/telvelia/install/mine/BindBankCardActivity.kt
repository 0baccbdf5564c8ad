/*
 * Entry page for withdrawing to a bank card, gated on real-name verification. initView reads the
 * stored verifyStatus once. A verified user gets a click handler that routes to
 * verified/bind_bank_card. Any other user sees a blocking tip dialog whose button closes the page.
 */
package com.telvelia.install.mine

import android.os.Bundle
import android.view.LayoutInflater
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.ui.dialog.NormalTipDialog
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiActivityBindBankCardBinding

class BindBankCardActivity:TitleAndLoadingActivity() {
    private val binding: UiActivityBindBankCardBinding by lazyPublication {
        UiActivityBindBankCardBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as UiActivityBindBankCardBinding
    }
    override  fun createContentBinding():UiActivityBindBankCardBinding{
        return binding
    }
    override fun initAfterViews() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.setTitleText("提现")
        // The status is read only here, so a verification change made while this page is open is
        // not picked up.
        val verifyStatus = AppPrefKeys.UserInfoKeys.verifyStatus.get()
        // 3: real-name verification passed
        if(verifyStatus == 3) {
            binding.addAccountContainer.setOnShakeLessClickListener {
                PageRouter.factory.create(this@BindBankCardActivity).apply { withPath("verified/bind_bank_card") }
                    .navigate(true)
            }
        }else{
            // The dialog's callback finishes this activity, so dismissing it through its button
            // leaves the page.
            val halfScreenDialog = NormalTipDialog(this,"银行卡提现","您还未进行实名认证，请认证后再进行提现","我知道了"){
                finish()
            }
            // Taps outside the dialog do not dismiss it, so it stays up until its button or the
            // system dismisses it.
            halfScreenDialog.setCanceledOnTouchOutside(false)
            halfScreenDialog.show()
        }
    }
}
