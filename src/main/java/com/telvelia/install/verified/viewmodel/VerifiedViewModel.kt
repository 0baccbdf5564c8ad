/*
 * Runs the worker verification flows: identity authentication, bank card binding, unbinding with a
 * mobile code, and fetching that code, each reported to the UI through LiveData. Every action
 * posts a loading message to statusHolder and starts a request through the base class's launch,
 * using an ArchNetStateHandler. The loading message is hidden after a successful requestData or
 * when an error reaches onError. Each handler treats business code -10003 as an expected outcome
 * and posts a result instead of delegating to the default handling. Fetching the code also starts
 * the countdown behind countdownLive.
 */
package com.telvelia.install.verified.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvelia.basearch.loading.LoadingActionMessage
import com.telvelia.basearch.net.ArchNetStateHandler
import com.telvelia.basearch.net.NetBusinessException
import com.telvelia.basearch.viewmodel.BaseViewModel
import com.telvelia.install.verified.api.WorkerApi
import com.telvelia.install.verified.data.req.BindBankCardReq
import com.telvelia.install.verified.data.req.UnBindBankCardReq
import com.telvelia.install.verified.data.req.WorkerAuthenticationReq
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.garrobex.ApiProvider
import net.garrobex.NetCoroutines

class VerifiedViewModel : BaseViewModel() {

    private val bindBankCardResult = MutableLiveData<Any>()
    /**
     * Carries only unboundCode or alreadyBoundCode, never the raw response.
     */
    private val unbindResult = MutableLiveData<Int>()
    private val phoneVerifyResult = MutableLiveData<Any>()
    /**
     * Holds -1 while a countdown starts, then 60 down to 0, one value per second.
     */
    private val countdown = MutableLiveData<Int>()
    val countdownLive: LiveData<Int> = countdown
    /**
     * Gets the requestData result on success and null on a -10003 error, so observers must treat
     * null as a completed bind too.
     */
    val bindBankCardResultLive: LiveData<Any> = bindBankCardResult
    val unbindResultLive: LiveData<Int> = unbindResult
    private val authenticationResult = MutableLiveData<Any>()
    val authenticationResultLive: LiveData<Any> = authenticationResult

    /**
     * 开始倒计时
     */
    private fun startTimer() {
        // -1 first, so the send label stays disabled until the countdown reaches 0.
        countdown.postValue(-1)
        // The loop lives in viewModelScope, so clearing the ViewModel cancels it and isActive then
        // stops further ticks.
        viewModelScope.launch {
            NetCoroutines.withIO {
                var time = 60
                while (isActive) {
                    delay(1000)
                    // Posts, then decrements: the first tick, after 1s, shows 60, and after 0 is
                    // posted time becomes -1 and the loop breaks, giving 61 values over about 61
                    // seconds. postValue works from any thread, but if two posts arrive before the
                    // main thread runs, observers see only the latest.
                    countdown.postValue(time--)
                    if (time < 0) {
                        break
                    }
                }
            }
        }
    }

    /**
     * 绑定银行卡
     */
    fun bindBankCard(bankCardNumber: String, bankPreMobile: String) {
        statusHolder.postValue(LoadingActionMessage.loading("绑定中..."))
        launch(object : ArchNetStateHandler() {
            // Keeps the base error handling and adds hiding the loading message, which the success
            // path does on its own after requestData.
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }

            override fun handleError(e: NetBusinessException): Boolean {
                // Returning true marks -10003 as handled, so super.handleError is skipped and the
                // result is reported as null.
                if (e.code == -10003) {
                    bindBankCardResult.postValue(null)
                    return true
                }
                return super.handleError(e)
            }
        }, "bindBankCard") {
            val result = requestData {
                ApiProvider.getService(WorkerApi::class.java)
                    .bindBankCard(BindBankCardReq(bankCardNumber, bankPreMobile))
            }
            //隐藏弹窗
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            bindBankCardResult.postValue(result)
        }
    }

    fun getPhoneVerifyCode() {
        statusHolder.postValue(LoadingActionMessage.loading("获取验证码中..."))
        launch(object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }

            override fun handleError(e: NetBusinessException): Boolean {
                if (e.code == -10003) {
                    phoneVerifyResult.postValue(null)
                    // The countdown also starts on the -10003 path, so it runs whenever the code
                    // request counts as done; other errors leave the countdown untouched.
                    startTimer()
                    return true
                }
                return super.handleError(e)
            }
        }, "getPhoneVerifyCode") {
            val result = requestData {
                ApiProvider.getService(WorkerApi::class.java)
                    .getMobileCode()
            }
            //隐藏弹窗
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            phoneVerifyResult.postValue(result)
            startTimer()
        }
    }

    /**
     * 解绑银行卡
     */
    fun unbindBankCard(captcha: String) {
        statusHolder.postValue(LoadingActionMessage.loading("解绑中..."))
        launch(object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }

            override fun handleError(e: NetBusinessException): Boolean {
                // Both -10003 and alreadyBoundCode (10002) are handled here and mapped onto
                // unbindResult, so the UI gets 10000 or 10002 instead of an error.
                return when (e.code) {
                    -10003 -> {
                        unbindResult.postValue(unboundCode)
                        true
                    }
                    alreadyBoundCode -> {
                        unbindResult.postValue(alreadyBoundCode)
                        true
                    }
                    else -> super.handleError(e)
                }
            }
        }, "unbound") {
            // The response payload is discarded, and a request that completes is always reported
            // as unboundCode.
            requestData {
                ApiProvider.getService(WorkerApi::class.java)
                    .unbindBankCard(UnBindBankCardReq(captcha))
            }
            //隐藏弹窗
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            unbindResult.postValue(unboundCode)
        }
    }


    /**
     * 用户认证
     */
    fun authentication(
        name: String,
        idCardCode: String,
        idCardPhotoFront: String,
        idCardPhotoBack: String,
        userIdCardPhoto: String,
    ) {
        statusHolder.postValue(LoadingActionMessage.loading("认证中..."))
        launch(object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }

            override fun handleError(e: NetBusinessException): Boolean {
                // Same pattern as bindBankCard: -10003 is handled here and shows up as a null
                // result on authenticationResultLive.
                if (e.code == -10003) {
                    authenticationResult.postValue(null)
                    return true
                }
                return super.handleError(e)
            }
        }, "authentication") {
            val result = requestData {
                ApiProvider.getService(WorkerApi::class.java)
                    .authenticateWorker(
                        WorkerAuthenticationReq(
                            name,
                            idCardCode,
                            idCardPhotoFront,
                            idCardPhotoBack,
                            userIdCardPhoto
                        )
                    )
            }
            //隐藏弹窗
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            authenticationResult.postValue(result)
        }
    }

    companion object {
        /**
         * These are the codes posted on unbindResultLive. alreadyBoundCode is also compared with
         * the business error code, so it must match the value the server returns.
         */
        val unboundCode = 10000
        val alreadyBoundCode = 10002
    }
}
