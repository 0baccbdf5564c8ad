/*
 * Starts request coroutines in a scope the caller supplies, using the immediate main dispatcher.
 * Each coroutine checks connectivity first and sends any uncaught failure through
 * NetExceptionHandler to the callback's onError on the main thread. onStart runs before the
 * network check. onComplete runs only when block returns normally, so a thrown error skips it.
 * withIO moves work onto the IO dispatcher. withResponse unwraps a successful Retrofit Response or
 * throws a responseError NetException.
 */
package net.garrobex

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.garrobex.util.NetUtils
import retrofit2.Response
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

public object NetCoroutines {

    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main.immediate
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    public class NetExceptionHandler(public val callback: NetCallback?) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        public override fun handleException(context: CoroutineContext, exception: Throwable) {
            val ctxName = context.get(CoroutineName)?.name

            NetUtils.log("$exception ,ctxName:$ctxName ,thread:${Thread.currentThread().name}", "NetRC")
            // The raw exception is logged first, but the callback receives the converted form.
            val converted = NetUtils.convertException(exception)
            // Off the main thread, the error is posted to the main looper, so onError always runs
            // on the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(ErrorDispatch(converted, this))
            } else {
                callback?.onError(converted)
            }
        }

        private class ErrorDispatch(private val exception: Throwable, private val handler: NetExceptionHandler) : Runnable {
            public override fun run() {
                handler.callback?.onError(exception)
            }
        }
    }

    public fun launch(callback: NetCallback?, tag: String?, scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job {
        return launchInternal(block, callback, tag, scope, mainDispatcher)
    }

    private fun launchInternal(
        block: suspend CoroutineScope.() -> Unit,
        callback: NetCallback?,
        tag: String?,
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher
    ): Job {
        // The handler is always in the context. A non-null, non-empty tag also adds a
        // CoroutineName, which handleException puts into its log line.
        var context: CoroutineContext = NetExceptionHandler(callback)

        tag?.let {
            if (it.isNotEmpty())
                context += CoroutineName(it)
        }

        return scope.launch(context + dispatcher) {
            callback?.onStart()
            if (NetUtils.isNetworkAvailable(ApiProvider.app)) {
                block.invoke(this)
            } else {
                // Thrown inside the coroutine, so it takes the same handler path as a failure in
                // block and skips onComplete.
                throw NetException.networkOff("网络链接不可用")
            }
            callback?.onComplete()
        }
    }

    public suspend fun <T> withIO(block: suspend () -> T): T {
        return withContext(ioDispatcher) {
            block()
        }
    }

    public suspend fun <T> withResponse(block: suspend () -> Response<T>): T {
        val res = withIO(block)
        // isSuccessful means a status in 200..299. Any other status, such as 500, becomes a
        // NetException that carries that status and its message.
        if (res.isSuccessful) {
            return res.body() as T
        } else {
            throw NetException.responseError(res)
        }
    }
}
