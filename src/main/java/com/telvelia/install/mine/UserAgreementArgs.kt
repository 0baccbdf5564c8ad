/*
 * Fills a router Bundle with ApiUrls.licenseUrl under "url" and a fixed page title under "title".
 */
package com.telvelia.install.mine

import android.os.Bundle
import com.telvelia.basearch.net.ApiUrls

object UserAgreementArgs : Function1<Bundle, Unit> {
    override fun invoke(params: Bundle) {
        params.putString("url", ApiUrls.licenseUrl)
        params.putString("title", "软件许可及服务协议")
    }
}
