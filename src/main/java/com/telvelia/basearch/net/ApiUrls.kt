/*
 * Privacy and license page URLs, built on the CDN base URL.
 */
package com.telvelia.basearch.net

object ApiUrls {
    /**
     * This value is read once, on first use of ApiUrls, so later host changes are not seen.
     */
    private val baseUrl =ServerUrlSelector.getCdnUrl()
    /**
     * 用户协议，软件许可
     */
    val privacyUrl = "${baseUrl}/example-cdn/work-order/privacy/privacy.html"

    val licenseUrl = "${baseUrl}/example-cdn/work-order/privacy/software_license0714.html"

}
