/*
 * Shows a paged list of bills and gates the withdraw action in the title bar. Every load goes
 * through loadData, which records the requested page before calling the view model; the
 * incomeItems observer then marks that page as loaded and either replaces the list (page 1) or
 * appends rows. Tapping a bill asks the view model for its detail, and the incomeDetail observer
 * opens the detail page with it. The title bar action checks stored user flags in order: verify
 * status, bound bank card, then security password.
 */
package com.telvelia.install.mine

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.chuangmi.service.install.R
import com.jalnedor.app.arc.activity.BaseVMVBActivity
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.basearch.loading.LoadType
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.ui.dialog.NormalTipDialog
import com.telvelia.common.ui.dialog.ProgressLoadingStateDialog
import androidx.core.content.ContextCompat
import com.telvelia.install.databinding.UiActivityWalletBinding
import com.telvelia.install.mine.adapter.BillInfoAdapter
import com.telvelia.install.mine.data.res.IncomeDetailInfoRes
import com.telvelia.install.mine.vm.WalletViewModel

/**
 * 钱包
 */
class WalletActivity : TitleAndLoadingActivity() {

    /**
     * Built by WalletBindingInflater through the lazyPublication delegate; createContentBinding
     * returns this same instance to the base class.
     */
    private val binding by lazyPublication(WalletBindingInflater(this))

    private val viewModel by ViewModelDelegate(
        WalletViewModel::class,
        WalletViewModelProviderSupplier(this)
    )
    /**
     * The page last loaded. The incomeItems observer uses it to decide between replacing and
     * appending rows.
     */
    private var page = 1
    /** The page last requested; page takes it when its bills arrive. */
    private var requestedPage = 1
    private val loadingDialog by lazy { ProgressLoadingStateDialog.create(this) }
    /**
     * Each row tap reaches loadIncomeDetail; the answer comes back through the incomeDetail
     * observer set up in initAfterViews, not through this lambda.
     */
    private val adapter = BillInfoAdapter {
        viewModel.loadIncomeDetail(it)
    }


    override fun initAfterViews() {
        loadingDialog.observeCommit(this, viewModel.statusHolder)
        viewModel.incomeItems.observe(this) {
            page = requestedPage
            if (page == 1) {
                // Example: after pages 1 to 3 were loaded, a pull-to-refresh sets requestedPage to
                // 1, so the next delivery replaces all rows instead of appending them.
                adapter.setList(it)
            } else {
                adapter.addData(it)
            }
        }
        viewModel.incomeDetail.observe(this){
            openBillDetail(it)
        }
        // The lambda reloads page 1 as LoadType.INIT whenever the base class invokes it; the first
        // load is also started directly on the next statement.
        bindInitAndRefresh(
            viewModel,
            binding.pageLoadingView,
            binding.refreshLayout
        ) {
            loadData(LoadType.INIT, 1)
        }
        loadData(LoadType.INIT, 1)
        bindLoadMoreResult(viewModel, binding.refreshLayout)
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.apply {
            this.visibility = View.VISIBLE
            this.setTitleText("账单")
            this.setRightText("提现", ContextCompat.getColor(this@WalletActivity,R.color.color_4A70A5))
            this.setOnRightClick {
                val userVerifyStatus = UserInfoKeys.verifyStatus.get()

                // Only verify status 3 lets the user go on; any other value, null included, shows
                // a tip dialog.
                if(userVerifyStatus == 3){
                    // An unbound card sends the user to bind one; a bound card without a security
                    // password shows a tip instead of opening the withdrawal page.
                    if (UserInfoKeys.isBindBankCard.get() == true) {
                        if (UserInfoKeys.isSetSecurityPassword.get() == true) {
                            PageRouter.factory.create(this@WalletActivity).apply {
                                withPath("mine/withdrawal")
                            }.navigate()
                        } else {
                            NormalTipDialog(
                                this@WalletActivity, "银行卡提现", "您还未设置安全密码，请设置后再进行提现",
                                btnContent = "我知道了",
                                btnClick = {

                                }).show()
                        }
                    } else {
                        PageRouter.factory.create(this@WalletActivity).apply {
                            withPath("mine/bind_bank_card")
                        }.navigate()
                    }
                }else{
                    NormalTipDialog(
                        this@WalletActivity, "银行卡提现", "您还未进行实名认证，请认证后再进行提现",
                        btnContent = "我知道了",
                        btnClick = {

                        }).show()
                }
            }
        }

        binding.rvList.adapter = adapter
        binding.refreshLayout.apply {
            setOnRefreshListener {
                loadData(LoadType.REFRESH, 1)
            }
            setOnLoadMoreListener {
                // Asks for the page after the last loaded one.
                loadData(LoadType.LOAD_MORE, page + 1)
            }
        }
    }


    private fun loadData(type: LoadType, page: Int) {
        // Recorded before the request; page takes it only when this page's bills arrive, so a
        // failed load-more asks for the same page again.
        requestedPage = page
        viewModel.loadIncomeItems(type, page)
    }

    private fun openBillDetail(incomeDetailInfo: IncomeDetailInfoRes) {
        // The bill detail travels to the route as a Parcelable under the key incomeDetailInfo.
        PageRouter.factory.create(this).apply {
            withPath("mine/bill_detail")
            addParams{
                putParcelable("incomeDetailInfo",incomeDetailInfo)
            }
        }.navigate()
    }

    /**
     * Hands ViewModelDelegate this activity's viewModelProvider each time it is invoked.
     */
    private class WalletViewModelProviderSupplier(
        private val activity: BaseVMVBActivity
    ) : () -> androidx.lifecycle.ViewModelProvider {
        override fun invoke(): androidx.lifecycle.ViewModelProvider {
            return activity.viewModelProvider
        }
    }

    override fun createContentBinding(): ViewBinding {
        return binding
    }

    private class WalletBindingInflater(private val activity: Activity) :
        () -> UiActivityWalletBinding {
        override fun invoke(): UiActivityWalletBinding {
            return UiActivityWalletBinding.inflate(activity.layoutInflater)
        }
    }

}
