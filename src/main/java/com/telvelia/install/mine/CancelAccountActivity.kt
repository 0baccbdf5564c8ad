/*
 * Account cancellation page. "Give up" closes the page, and "confirm" routes to
 * reconfirm_cancel_account/. An agreement toggle starts unselected, and each tap keeps the confirm
 * button's enabled state equal to the toggle's selection.
 */
package com.telvelia.install.mine

import android.os.Bundle
import android.view.LayoutInflater
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiActivityCancelAccountBinding

class CancelAccountActivity:TitleAndLoadingActivity() {
    private val binding: UiActivityCancelAccountBinding by lazyPublication {
        UiActivityCancelAccountBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as UiActivityCancelAccountBinding
    }
    override  fun createContentBinding():UiActivityCancelAccountBinding{
        return binding
    }
    override fun initAfterViews() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.setTitleText("账号注销")
        binding.tvGiveUp.setOnShakeLessClickListener {
            finish()
        }
        binding.tvConfirmCancel.setOnShakeLessClickListener {
            PageRouter.factory.create(this@CancelAccountActivity).apply { withPath("reconfirm_cancel_account/") }.navigate()
        }

        // Confirm's enabled state is set only inside the toggle handlers, so until the first tap
        // it keeps whatever the layout defines.
        binding.btnAgreement.isSelected = false
        binding.btnAgreement.setOnClickListener {
            binding.btnAgreement.isSelected = !binding.btnAgreement.isSelected
            binding.tvConfirmCancel.isEnabled = binding.btnAgreement.isSelected
        }
        // Tapping the agreement text toggles just like the button itself, so both handlers must
        // stay identical for the enabled state to stay in step.
        binding.tvAgreement.setOnClickListener {
            binding.btnAgreement.isSelected = !binding.btnAgreement.isSelected
            binding.tvConfirmCancel.isEnabled = binding.btnAgreement.isSelected
        }
    }
}
