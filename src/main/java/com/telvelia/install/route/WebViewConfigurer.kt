package com.telvelia.install.route

import android.webkit.WebView

/**
 * WebView 配置助手
 */
object WebViewConfigurer {

    /**
     * 初始化 WebView
     */
    fun configureWebView(webView: WebView) {

        /** WebSettings 通过 webView.getSettings() 获取 */
        val settings = webView.settings

        /** 启用 JavaScript */
        settings.javaScriptEnabled = true

        // ------------------- 缓存策略 -------------------

        /** 启用 DOMStorage（LocalStorage/SessionStorage） */
        settings.domStorageEnabled = true

        /** 禁用 AppCache（缓存清单） */
        @Suppress("DEPRECATION") settings.setAppCacheEnabled(false)

        // ------------------- 缩放与显示 -------------------

        /**
         * 以概览模式加载页面，使页面适应屏幕宽度。
         */
        settings.loadWithOverviewMode = true

        /**
         * 不支持多窗口。
         */
        settings.setSupportMultipleWindows(false)

        // ------------------- 编码与窗口 -------------------

        /**
         * 设置默认编码为 UTF-8
         */
        settings.defaultTextEncodingName = "UTF-8"

        /** 允许 JS 通过 window.open() 自动打开新窗口 */
        settings.javaScriptCanOpenWindowsAutomatically = true

        // ------------------- 滚动条设置 -------------------

        /** 关闭水平滚动条 */
        webView.isHorizontalScrollBarEnabled = false

        /** 关闭垂直滚动条 */
        webView.isVerticalScrollBarEnabled = false
    }

    /**
     * 清理 WebView
     */
    fun clearWebView(webView: WebView) {
        // Stopped first so a load in progress cannot refill history or cache after they are
        // cleared.
        webView.stopLoading()
        webView.clearHistory()
        // true also deletes the disk cache files, not only the memory cache.
        webView.clearCache(true)
        // Loaded last, after clearHistory, so the blank page stays as the visible content.
        webView.loadUrl("about:blank")
    }
}
