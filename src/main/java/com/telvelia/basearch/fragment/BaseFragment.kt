package com.telvelia.basearch.fragment

import android.os.Bundle
import app.ui.base.LayoutFragment
import com.jalnedor.widget.loading.LoadingView
import com.telvelia.basearch.loading.PageLoadingBinder
import com.telvelia.basearch.viewmodel.BaseViewModel

/**
 * Base of the tab fragments: the layout is inflated from layoutId, then initView and
 * observeViewModels run each time the view is created.
 */
abstract class BaseFragment(layoutId: Int) : LayoutFragment(layoutId) {

    open fun initView(savedInstanceState: Bundle?) {}

    open fun observeViewModels() {}

    override fun initData(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
    }

    override fun initListeners() {
        observeViewModels()
    }

    override fun onVisible(firstLoad: Boolean) {}

    override fun onInvisible() {}

    /**
     * 绑定页面的初始化加载及重新加载
     */
    fun bindLoading(vm: BaseViewModel, loadingView: LoadingView, retry: (() -> Unit)? = null) {
        PageLoadingBinder.bindLoadingViewWithDefaultAdapter(
            owner = viewLifecycleOwner,
            context = requireContext(),
            liveData = vm.initData,
            loadingView = loadingView,
            onRetry = retry
        )
    }
}
