/*
 * API base URL, chosen once when ServerBaseUrl is first accessed.
 */
package com.telvelia.basearch.net

object ServerBaseUrl {
    val baseUrl = ServerUrlSelector.getApiUrl()
}
