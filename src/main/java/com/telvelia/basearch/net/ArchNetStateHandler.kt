/*
 * Maps any request error to a NetBusinessException and decides whether the user sees it. onError
 * turns transport errors and unknown throwables into business codes. reportError first asks the
 * overridable handleError, and only unhandled errors are printed and toasted. Code 20015 is the
 * login-expired path: it clears user data and fires the session-expired event.
 */
package com.telvelia.basearch.net

import com.telvelia.basearch.log
import com.telvelia.basearch.bus.SessionExpiredHelper
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.common.utils.showToast
import net.garrobex.NetCallback
import net.garrobex.NetException

open class ArchNetStateHandler(private val showToast: Boolean = true) : NetCallback {
    private val TAG: String = ArchNetStateHandler::class.java.simpleName

    override fun onStart() {

    }

    private fun reportError(throwable: NetBusinessException) {
        if (!handleError(throwable)) {
            //未被处理的才弹出提示
            throwable.printStackTrace()
            // Code -10004 marks an empty list rather than a failure, so it is never toasted, even
            // when unhandled.
            if (throwable.code != -10004) {
                showToast(throwable.msg)
            }
        }
    }

    private fun showToast(msg: String) {
        // With showToast false, unhandled errors are still printed but not shown to the user.
        if (!showToast) {
            return
        }
        //所有信息提示均使用toast
        if (msg.isNotBlank()) {
            msg.showToast()
        }
    }

    override fun onError(e: Throwable) {
        if (e is NetException) {
            "ArchNetStateHandler-NetException:$e".log(TAG)
            // A transport 403 reuses code 20015, so handleLoginExpired treats it as a login expiry
            // and no toast follows.
            if (e.code == 403) {
                reportError(NetBusinessException(20015, "身份信息失效，请重新登录"))
            } else {
                // Other transport errors become -10001, with text like 500-<netMsg>.
                reportError(NetBusinessException(-10001, "${e.code}-${e.netMsg}"))
            }
        } else if (e is NetBusinessException) {
            "ArchNetStateHandler-NetBusinessResponseException:$e".log(TAG)
            reportError(e)
        } else {
            "ArchNetStateHandler-other:$e".log(TAG)
            reportError(NetBusinessException(-10000, "未知网络层错误"))
        }
    }

    open fun handleError(e: NetBusinessException): Boolean {
        //对于特定的错误码，这里无需继续处理，如login_expired
        return handleLoginExpired(e)
    }

    override fun onComplete() {

    }

    fun handleLoginExpired(e: NetBusinessException): Boolean {
        if (e.code == 20015) {
            //清理本地数据
            AppPrefKeys.clearUserData()
            //通知login_expired
            SessionExpiredHelper.notifyError(e.msg)
            return true
        }
        return false
    }

}
