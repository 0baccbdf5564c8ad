/*
 * Covers what SplashActivity does at start: the consent dialog on first launch, routing a stored
 * login by the worker's verify status and token age, the agreement's two links, and the web page's
 * reload offer after a load error. Tests launch SplashActivity directly and use started to follow
 * the activity it opens. The StandInServer account that signedIn returns is edited between
 * launches to change the route the splash takes.
 */
package com.telvelia.install

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.chuangmi.service.install.R
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.basearch.net.ApiUrls
import com.telvelia.install.login.PrepareEnterActivity
import com.telvelia.install.main.MainActivity
import com.telvelia.install.verified.VerifiedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartJobTest : AccountSteps() {

    @Test
    fun firstLaunchShowsAgreementAndAgreeingReachesLanding() {
        val splash = launch(SplashActivity::class.java)
        assertTrue(screenTexts().contains("用户协议及隐私政策"))

        clickText("同意")

        assertTrue(AppPrefKeys.agreementKey.get())
        assertEquals(PrepareEnterActivity::class.java, started().javaClass)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun disagreeingClosesWithoutStoringConsent() {
        val splash = launch(SplashActivity::class.java)

        clickText("不同意")
        // settle gives any delayed start time to happen before nextStartedName confirms that none
        // did.
        settle()

        assertFalse(AppPrefKeys.agreementKey.get())
        assertTrue(splash.isFinishing)
        assertNull(nextStartedName())
    }

    @Test
    fun validTokenRoutesByVerifyStatusAndStaleTokenGoesToLanding() {
        AppPrefKeys.agreementKey.set(true)
        val worker = signedIn(verifyStatus = 1)

        launch(SplashActivity::class.java)
        assertEquals(VerifiedActivity::class.java, started().javaClass)
        assertTrue(screenTexts().any { it.startsWith("请先完成师傅信息审核！") })

        worker.verifyStatus = 2
        worker.reviewDueAt = Long.MAX_VALUE
        // Status 2 with reviewDueAt at Long.MAX_VALUE keeps the splash open under the review
        // dialog instead of starting a screen.
        val splash = launch(SplashActivity::class.java)
        idleUntil { screenTexts().any { it.startsWith("您的身份信息目前还在审核中") } }
        assertNull(nextStartedName())
        assertFalse(splash.isFinishing)

        worker.verifyStatus = 3
        launch(SplashActivity::class.java)
        assertEquals(MainActivity::class.java, started().javaClass)

        // A token generated 21 hours ago counts as stale, so the splash sends the worker to
        // landing even though the status is 3.
        UserInfoKeys.tokenGenerateTime.set(System.currentTimeMillis() - 21 * 3600_000L)
        launch(SplashActivity::class.java)
        assertEquals(PrepareEnterActivity::class.java, started().javaClass)
    }

    @Test
    fun agreementLinksOpenLicenceAndPrivacyPagesWithTheirTitles() {
        launch(SplashActivity::class.java)
        val content = latestDialog()!!.requireViewById<TextView>(R.id.tvContent)
        val text = content.text as Spanned
        // Spans are sorted by start offset so they pair in order with the expected pages.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        val pages = listOf(
            Triple("《星河智居服务端软件许可及服务协议》", ApiUrls.licenseUrl, "软件许可及服务协议"),
            Triple("《星河智居服务端隐私政策》", ApiUrls.privacyUrl, "隐私政策"),
        )
        assertEquals(2, links.size)

        // For each link, the span covers exactly the bracketed name, and clicking it opens
        // CommonWebViewActivity loading the matching URL. A title callback with null then makes
        // the page show its fixed title.
        links.zip(pages).forEach { (link, page) ->
            assertEquals(page.first, text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
            link.onClick(content)
            val web = started()
            assertEquals(CommonWebViewActivity::class.java, web.javaClass)
            val webView = web.requireViewById<WebView>(R.id.webView)
            assertEquals(page.second, shadowOf(webView).lastLoadedUrl)
            shadowOf(webView).webChromeClient.onReceivedTitle(webView, null)
            assertTrue(web.texts().contains(page.third))
        }
    }

    @Test
    fun aLegalPageThatFailsToLoadOffersToLoadItAgain() {
        val url = ApiUrls.licenseUrl
        val web = launch(CommonWebViewActivity::class.java, Intent(app, CommonWebViewActivity::class.java).putExtra("url", url))
        val webView = web.requireViewById<WebView>(R.id.webView)
        val client = shadowOf(webView).webViewClient
        // A main-frame GET request, so the error counts as a failure of the page itself and not of
        // a subresource.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The callbacks are replayed in the order a WebView sends them (page start, host-lookup
        // error, page finish), after which the reload text must be visible.
        client.onPageStarted(webView, url, null)
        client.onReceivedError(webView, request, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        client.onPageFinished(webView, url)
        settle()
        assertTrue(web.texts().toString(), "重新加载" in web.texts())
    }
}
