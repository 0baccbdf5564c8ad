/*
 * Fills a router Bundle with ApiUrls.privacyUrl under "url" and a fixed page title under "title".
 */
package com.telvelia.install.mine

import android.os.Bundle
import com.telvelia.basearch.net.ApiUrls

object PrivacyPolicyArgs : Function1<Bundle, Unit> {
    override fun invoke(params: Bundle) {
        params.putString("url", ApiUrls.privacyUrl)
        params.putString("title", "隐私政策")
    }
}
