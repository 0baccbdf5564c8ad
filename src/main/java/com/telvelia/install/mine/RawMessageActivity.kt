/*
 * Screen of legal links: two entries open the shared web view route, each with its own
 * Bundle-filling argument object, and a third opens the account cancellation route. The binding
 * comes from RawMessageBindingInflater through lazyPublication and is handed to the base class by
 * createContentBinding.
 */
package com.telvelia.install.mine

import android.os.Bundle
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiActivityRawMessageBinding

class RawMessageActivity : TitleAndLoadingActivity() {

    private val binding: UiActivityRawMessageBinding by lazyPublication(
        RawMessageBindingInflater(this)
    )

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.setTitleText("法律信息")
        binding.agreementContainer.setOnShakeLessClickListener {
            // run ends with this, so it returns the configured builder and navigate is called on
            // it.
            PageRouter.factory.create(this)
                .run {
                    withPath("common_webview_page/")
                    // UserAgreementArgs puts the agreement URL and title into the route's Bundle,
                    // as PrivacyPolicyArgs does below for the privacy page.
                    addParams(UserAgreementArgs)
                    this
                }.navigate()
        }
        binding.policyContainer.setOnShakeLessClickListener {
            PageRouter.factory.create(this)
                .run {
                    withPath("common_webview_page/")
                    addParams(PrivacyPolicyArgs)
                    this
                }.navigate()
        }

        //账户管理
        binding.tvCancelAccount.setOnShakeLessClickListener {
            PageRouter.factory.create(this)
                .run {
                    withPath("cancel_account/")
                    this
                }.navigate()
        }
    }

    override fun initAfterViews() {

    }

    /**
     * Returns the delegate's instance, so initView and the base class work on one binding.
     */
    override fun createContentBinding(): UiActivityRawMessageBinding {
        return binding
    }
}
