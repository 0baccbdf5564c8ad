/*
 * Picks the API and CDN hosts for the build type. Release builds always use the RELEASE entry.
 * Debug builds prefer a host stored in preferences and fall back to the DEBUG entry when that
 * stored value is empty.
 */
package com.telvelia.basearch.net

import com.telvelia.basearch.AppContext
import com.telvelia.basearch.constant.AppPrefKeys

object ServerUrlSelector {

    fun getApiUrl(): String {
        return if (AppContext.isDebug) {
            val apiHost = AppPrefKeys.DomainKeys.baseUrl.get()
            if (apiHost.isNotEmpty()) {
                apiHost
            } else {
                ServerEnv.DEBUG.apiHost
            }
        } else {
            ServerEnv.RELEASE.apiHost
        }
    }


    fun getCdnUrl(): String {
        return if (AppContext.isDebug) {
            val h5Host = AppPrefKeys.DomainKeys.baseH5.get()
            if (h5Host.isNotEmpty()) {
                h5Host
            } else {
                ServerEnv.DEBUG.cdnHost
            }
        } else {
            ServerEnv.RELEASE.cdnHost
        }
    }
    /**
     * Only apiHost and cdnHost are properties; desc and shareUrlHost are accepted by the
     * constructor but not stored.
     */
    enum class ServerEnv(desc: String, val apiHost: String, val cdnHost: String, shareUrlHost: String) {

        RELEASE("\u6b63\u5f0f\u670d", "https://after-sales.example", "https://cdn.cnbj2.fds.api.mi-img.com", ""),
        DEBUG("\u6d4b\u8bd5\u670d", "http://gateway-dev.example", "https://cdn.cnbj2.fds.api.mi-img.com", "")


    }
}
