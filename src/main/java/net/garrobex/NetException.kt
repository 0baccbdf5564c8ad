/*
 * Error type for network failures. It pairs an ErrorCode with a message and, for server errors,
 * details from the HTTP response. Instances come only from the companion factories. code starts as
 * the ErrorCode value and is replaced by the HTTP status when a Response is given, so
 * responseError for a 404 gives code 404, not -9003.
 */
package net.garrobex

import okhttp3.Request
import retrofit2.Response

public class NetException private constructor(private val errorCode: ErrorCode, res: Response<*>? = null, cause: Throwable? = null) : Throwable(cause) {
    public var code: Int = 0
        private set
    public var netMsg: String = ""
    private var request: Request? = null

    init {
        this.code = errorCode.code
        // netMsg takes the HTTP reason phrase, and request keeps the raw OkHttp request so that
        // toString can print it.
        res?.let {
            this.netMsg = it.message()
            this.code = it.code()

            request = it.raw().request
        }
    }

    public override fun toString(): String {
        return "netCode:$code netMsg:$netMsg request:$request e:${cause?.toString()}"
    }

    public companion object {

        /**
         * 网络不通或链接错误
         * @param msg
         */
        internal fun networkOff(msg: String): NetException {
            // No cause is attached here, so toString ends with e:null.
            return NetException(ErrorCode.CODE_NETWORK_OFF, null).apply { netMsg = msg }
        }

        /**
         * 常规错误
         */
        public fun normalError(msg: String, cause: Throwable): NetException {
            return NetException(ErrorCode.CODE_NORMAL, null, cause).apply { netMsg = msg }
        }

        /**
         * 连接错误
         */
        public fun connectError(msg: String, cause: Throwable): NetException {
            return NetException(ErrorCode.CODE_CONNECT_ERROR, null, cause).apply { netMsg = msg }
        }

        /**
         * 服务端错误
         */
        public fun responseError(res: Response<*>): NetException {
            return NetException(ErrorCode.CODE_RESPONSE_ERROR, res)
        }
    }
}
