/*
 * Sleeps the calling thread before forwarding each request, but only when the interceptor is
 * enabled and the delay shared by every instance is positive.
 */
package app.net.logging

import okhttp3.Interceptor
import okhttp3.Response

class DelayInterceptor(private val enabled: Boolean) : Interceptor {

    companion object {
        private var delayMillis = 0L
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (enabled && delayMillis > 0) Thread.sleep(delayMillis)
        return chain.proceed(chain.request())
    }

}
