/*
 * Shows one web page in a WebView, taking its address and fallback title from the launch bundle.
 * WebViewClient callbacks post LOADING, FAILURE or SUCCESS for the main page into a LiveData that
 * the base class binds to the loading view, and a retry reloads the same address. The title bar
 * follows the page title. Back presses walk the WebView history before finishing the activity.
 */
package com.telvelia.install

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.loading.PageLoadingStateMessage
import com.telvelia.basearch.loading.PageLoadingStatus
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.utils.getPageTitle
import com.telvelia.install.databinding.UiActivityCommonWebviewBinding
import com.telvelia.install.route.FullscreenChromeClient
import com.telvelia.install.route.WebViewConfigurer
import app.ui.bundle.BundleKey

open class CommonWebViewActivity : TitleAndLoadingActivity() {

    /**
     * The binding is made through the generated static inflate(LayoutInflater), called by
     * reflection on first access.
     */
    private val binding: UiActivityCommonWebviewBinding
            by lazyPublication {
                UiActivityCommonWebviewBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater) as UiActivityCommonWebviewBinding
            }

    private val state: MutableLiveData<PageLoadingStateMessage> = MutableLiveData()

    /** Set when the page itself fails to load, so its finish is not shown as loaded. */
    private var loadFailed = false

    /**
     * The agreement dialog opens this page with "url" and "title" params, which match these keys.
     */
    @BundleKey("url")
    private var url = ""

    @BundleKey("title")
    private val title = ""

    override fun initAfterViews() {
        bindInitLoadingEvent(state, loadingView, onRetry = {
            binding.webView.loadUrl(url)
        })
        binding.webView.loadUrl(url)
    }

    override fun initView(bundle: Bundle?) {
        WebViewConfigurer.configureWebView(binding.webView)
        titleBar.leftView.setOnClickListener {
            goBackOrFinish()
        }
        binding.webView.webChromeClient = object : FullscreenChromeClient(this, binding.webView) {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                view?.let {
                    // getPageTitle receives the current URL and the launch title. A null result
                    // leaves the shown title unchanged.
                    val pageTitle = it.getPageTitle(it.url, this@CommonWebViewActivity.title)
                    pageTitle?.let {
                        titleBar.setTitleText(it)
                    }
                }
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // The default result leaves each link loading inside this WebView.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Subresource errors are ignored. Only a main-frame failure marks the page as
                // failed.
                if (request?.isForMainFrame == true) {
                    loadFailed = true
                    state.postValue(PageLoadingStateMessage(PageLoadingStatus.FAILURE))
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // postValue hands values to the main thread. If several are posted before it runs,
                // only the latest reaches observers, so a fast LOADING may be skipped.
                if (!loadFailed) state.postValue(PageLoadingStateMessage(PageLoadingStatus.SUCCESS))
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The flag is cleared for each load, so a retry after a failure can report
                // SUCCESS.
                loadFailed = false
                state.postValue(PageLoadingStateMessage(PageLoadingStatus.LOADING))
            }
        }
    }

    override fun createContentBinding(): ViewBinding {
        return binding
    }

    private fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            val pageTitle = binding.webView.getPageTitle(binding.webView.url, title)
            titleBar.setTitleText(pageTitle)
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from clearing or destroying the WebView is swallowed, so teardown
        // continues.
        runCatching {
            WebViewConfigurer.clearWebView(binding.webView)
            binding.webView.destroy()
        }
    }

}
