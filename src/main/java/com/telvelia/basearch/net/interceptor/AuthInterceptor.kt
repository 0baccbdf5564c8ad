package com.telvelia.basearch.net.interceptor

import com.telvelia.basearch.constant.AppPrefKeys
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the stored login token on each request, in the header "token".
 */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = AppPrefKeys.UserInfoKeys.token.get()
        if (token.isNullOrEmpty()) {
            return chain.proceed(chain.request())
        }
        return chain.proceed(chain.request().newBuilder().header("token", token).build())
    }
}
