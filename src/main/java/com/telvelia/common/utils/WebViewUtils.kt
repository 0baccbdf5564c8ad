/*
 * Falls back to defTitle when url is null, or when the title is empty or contained in url.
 */
package com.telvelia.common.utils

import android.webkit.WebView

/**
 * 页面标题不为空且不包含在url中时返回页面标题，否则返回默认标题
 */
fun WebView.getPageTitle(url: String?, defTitle: String): String {
    var resultTitle = defTitle
    if (url != null) {
        val title = this.title
        if (!title.isNullOrEmpty() && !url.contains(title)) {
            resultTitle = title
        }
    }
    return resultTitle
}
