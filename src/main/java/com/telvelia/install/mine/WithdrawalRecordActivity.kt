package com.telvelia.install.mine

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.loading.LoadType
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.install.databinding.UiActivityWithDrawalRecordBinding
import com.telvelia.install.mine.adapter.WithdrawalRecordAdapter
import com.telvelia.install.mine.data.res.WithdrawalInfoRes
import com.telvelia.install.mine.vm.WalletViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class WithdrawalRecordActivity : TitleAndLoadingActivity() {
    private val vb by lazyPublication {
        UiActivityWithDrawalRecordBinding.inflate(layoutInflater)
    }
    private val viewModel by ViewModelDelegate(WalletViewModel::class) {
        viewModelProvider
    }
    /**
     * The page most recently loaded. onRecordsChanged reads it to decide between replacing and
     * appending the list.
     */
    private var pageIndex = 1
    /** The page last requested; pageIndex takes it when its records arrive. */
    private var requestedPage = 1
    private val adapter = WithdrawalRecordAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.run {
            visibility = View.VISIBLE
            setTitleText("提现记录")
            vb.rvList.adapter = adapter
            vb.refreshLayout.setOnRefreshListener(::onRefresh)
            vb.refreshLayout.setOnLoadMoreListener(::onLoadMore)
        }
    }

    override fun createContentBinding(): ViewBinding = vb

    override fun initAfterViews() {
        viewModel.withdrawalHistory.observe(this, ::onRecordsChanged)
        bindInitAndRefresh(viewModel, vb.pageLoadingView, vb.refreshLayout) {
            loadPage(LoadType.INIT, 1)
        }
        // Runs after the observer is registered, so the first result reaches onRecordsChanged.
        loadPage(LoadType.INIT, 1)

        bindLoadMoreResult(viewModel, vb.refreshLayout)
    }

    private fun loadPage(type: LoadType, index: Int) {
        // Recorded before the request; pageIndex takes it only when this page's records arrive,
        // so a failed load-more asks for the same page again.
        requestedPage = index
        viewModel.loadWithdrawalHistory(type, index)
    }

    // The first page replaces the list, later pages are appended.
    private fun onRecordsChanged(list: List<WithdrawalInfoRes>?) {
        pageIndex = requestedPage
        if (pageIndex == 1) {
            adapter.setList(list)
        } else {
            adapter.addData(list.orEmpty())
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadPage(LoadType.REFRESH, 1)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the page after the last one loaded, e.g. page 3 after page 2.
        loadPage(LoadType.LOAD_MORE, pageIndex + 1)
    }
}
