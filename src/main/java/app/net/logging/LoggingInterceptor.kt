/*
 * When enabled, times each call and then writes one debug-log record with the URL, method, status,
 * request body, duration, request headers and response body before handing the response back. The
 * call runs first and any exception it throws is held, so failed calls are logged too, and that
 * exception is rethrown only after logging. A failure while logging is caught and never replaces
 * the call's outcome.
 */
package app.net.logging

import android.text.TextUtils
import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.nio.charset.StandardCharsets

class LoggingInterceptor(private val enabled: Boolean) : Interceptor {

    private val TAG = "OkHttpDataLog"

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!enabled) return chain.proceed(chain.request())
        val startTime = System.currentTimeMillis()
        var response: Response? = null
        var exception: Exception? = null
        try {
            response = chain.proceed(chain.request())
        } catch (e: Exception) {
            exception = e
        }
        val logStr = StringBuilder()
        try {
            val request = chain.request()
            // endTime is taken after proceed, so the duration covers the whole downstream chain.
            val endTime = System.currentTimeMillis()
            // 打印连接和参数
            logStr.append("\nStart===============")
                .append("\n链接：")
                .append(request.url)
                .append("，方式：")
                .append(request.method)
                .append("，状态码：")
                .append(response?.code)
            request.body?.let {
                val buffer = Buffer()
                it.writeTo(buffer)
                val param = buffer.readString(StandardCharsets.UTF_8)
                // A blank request body is logged as a placeholder note.
                val paramStr = if (TextUtils.isEmpty(param)) "无参（可能在链接上）" else param
                logStr.append("，入参：").append(paramStr)
            }
            logStr.append("，耗时：").append(endTime - startTime).append("ms")
            val headers = request.headers
            logStr.append("\nheaders：")
            for (i in 0 until headers.size) {
                logStr.append("[")
                    .append(headers.name(i))
                    .append(":")
                    .append(headers.value(i))
                    .append("]\n")
            }
            logStr.append("\n返回：")
            response?.body?.let {
                val source = it.source()
                // Requesting Long.MAX_VALUE buffers the whole response body. Reading a clone
                // leaves the original buffer untouched, so the caller still receives the full
                // body.
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer.clone()
                logStr.append(buffer.readString(StandardCharsets.UTF_8))
            }
            logStr.append("\n===============End")
            var index = 0
            // Splits the text into Log.d calls of at most 3300 chars. Offsets 0, 3300, 6600 and
            // 9900 are printed, the later ones with a prefix; at 13200 a truncation note is logged
            // instead. So an 8000-char record prints in three parts.
            while (index < logStr.length) {
                when (index) {
                    0 -> {
                        // 第一段不加前缀
                        log(logStr.substring(index, Math.min(index + 3300, logStr.length)))
                    }
                    in 1..9900 -> {
                        log("《《《《《" + logStr.substring(index, Math.min(index + 3300, logStr.length)))
                    }
                    else -> {
                        // 太长也不行，夹断
                        log("《《《《数据太长请自行debug查看")
                        break
                    }
                }
                index += 3300
            }
        } catch (e: Exception) {
            // On failure, the partial text collected so far is logged in a single call.
            logStr.append("\n\n后续打印出错，请看下方日志")
            log(logStr.toString())
            e.printStackTrace()
        }
        if (response != null) {
            return response
        } else {
            // The fallback covers the case where neither a response nor an exception was recorded.
            throw exception ?: kotlin.RuntimeException("response和exception都null的未知错误")
        }
    }

    private fun log(msg: String) {
        Log.d(TAG, msg)
    }

}
