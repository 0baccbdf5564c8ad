/*
 * Drives the login screens: captcha requests, login by captcha or password, registration and
 * password change. Each public action posts a loading message to statusHolder, then runs its
 * request through the base class launch with an ArchNetStateHandler. On success it dismisses the
 * loading message and posts the response to a LiveData for the UI to observe. Every handler's
 * onError also dismisses the loading message, so it does not stay on screen after a failure. A
 * captcha response, and also error code -10003, starts a 60-second resend countdown shared through
 * getCountdown.
 */
package com.telvelia.install.login.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.garrobex.ApiProvider
import net.garrobex.NetCoroutines
import com.telvelia.basearch.loading.LoadingActionMessage
import com.telvelia.basearch.net.ArchNetStateHandler
import com.telvelia.basearch.net.NetBusinessException
import com.telvelia.basearch.viewmodel.BaseViewModel
import com.telvelia.install.login.api.LoginApi
import com.telvelia.install.login.data.req.ChangeLoginPswReq
import com.telvelia.install.login.data.req.GetCaptchaReq
import com.telvelia.install.login.data.req.LoginCaptchaReq
import com.telvelia.install.login.data.req.LoginPasswordReq
import com.telvelia.install.login.data.req.RegisterReq
import com.telvelia.install.login.data.res.LoginAuthRes
import com.telvelia.install.LoginDataStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {
    /**
     * Holds the captcha response, or null when the request fails with code -10003; no getter
     * exposes it.
     */
    private val verifyCodeResult = MutableLiveData<Any?>()
    /**
     * Carries -1 while the countdown is starting, then the seconds from 60 down to 0.
     */
    private val countdownSeconds = MutableLiveData<Int>()
    private val countdown: LiveData<Int> = countdownSeconds

    /**
     * Posts -1 at once (the send label stays disabled), then 60 down to 0, one value per second,
     * while the launching scope stays active.
     */
    private fun startTimer() {
        countdownSeconds.postValue(-1)
        // Each call launches its own loop on viewModelScope, so clearing the ViewModel cancels the
        // loop.
        viewModelScope.launch {
            NetCoroutines.withIO {
                for (i in 60 downTo 0) {
                    // Ends the loop early once the coroutine is cancelled, instead of posting
                    // values nobody observes.
                    if (!isActive) return@withIO
                    // The delay comes before the post, so 60 arrives one second after -1, and 0
                    // arrives about 61 seconds after the call.
                    delay(1000)
                    countdownSeconds.postValue(i)
                }
            }
        }
    }

    private val loginResult = MutableLiveData<LoginAuthRes>()
    private val loginResultLive: LiveData<LoginAuthRes> = loginResult

    private val registerResult = MutableLiveData<Any?>()
    private val registerResultLive: LiveData<Any?> = registerResult

    private val changePswResult = MutableLiveData<Any?>()
    private val changePswResultLive: LiveData<Any?> = changePswResult

    fun getRegisterResult(): LiveData<Any?> = registerResultLive
    fun getLoginResult(): LiveData<LoginAuthRes> = loginResultLive

    fun getChangePswResult(): LiveData<Any?> = changePswResultLive

    fun getCountdown(): LiveData<Int> = countdown

    /**
     * typeStr and mobile go unchanged into GetCaptchaReq; the tag "getVerifyCode" is passed to
     * launch with the handler.
     */
    fun getVerifyCode(typeStr: String, mobile: String) {
        statusHolder.postValue(LoadingActionMessage.loading("获取验证码中..."))
        launch(object : ArchNetStateHandler() {
            override fun handleError(e: NetBusinessException): Boolean {
                // Code -10003 is handled here instead of by super.handleError: the result becomes
                // null and the countdown still starts. Returning true marks the error as handled.
                if (e.code == -10003) {
                    verifyCodeResult.postValue(null)
                    startTimer()
                    return true
                }
                return super.handleError(e)
            }
            override fun onError(e: Throwable) {
                // The base handling runs first, then the loading message is dismissed.
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }
        }, "getVerifyCode") {
            val data = requestData {
                ApiProvider.getService(LoginApi::class.java)
                    .getCaptcha(GetCaptchaReq(mobile, typeStr))
            }
            // The loading message is dismissed before the result is posted and the countdown
            // begins.
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            verifyCodeResult.postValue(data)
            startTimer()
        }
    }

    /**
     * Both login methods share the tag "login" and differ only in the request they send.
     */
    fun loginWithCaptcha(phone: String, captcha: String) {
        statusHolder.postValue(LoadingActionMessage.loading("登录中..."))
        launch(object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }
        }, "login") {
            val data = requestData {
                ApiProvider.getService(LoginApi::class.java)
                    .loginByCaptcha(LoginCaptchaReq(phone, captcha))
            }
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())

            // The response is stored before it is posted, so observers of loginResult can already
            // read the saved login data.
            LoginDataStore.saveLoginData(data)
            loginResult.postValue(data)
        }
    }

    /**
     * Follows the same steps as loginWithCaptcha, but sends account and password in a
     * LoginPasswordReq.
     */
    fun loginWithPassword(account: String, password: String) {
        statusHolder.postValue(LoadingActionMessage.loading("登录中..."))
        launch(object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }
        }, "login") {
            val data = requestData {
                ApiProvider.getService(LoginApi::class.java)
                    .loginByPassword(LoginPasswordReq(account, password))
            }
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())

            LoginDataStore.saveLoginData(data)
            loginResult.postValue(data)
        }
    }

    fun register(phone: String, captcha: String, loginPassword: String) {
        statusHolder.postValue(LoadingActionMessage.loading("注册中..."))
        launch(object : ArchNetStateHandler() {
            override fun handleError(e: NetBusinessException): Boolean {

                // For code -10003, null is posted to registerResult and the error counts as
                // handled. Observers then see null instead of a response, and no base error
                // handling runs for that code.
                return if (e.code == -10003) {
                    registerResult.postValue(null)
                    true
                } else {
                    super.handleError(e)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }
        }, "register") {
            val data = requestData {
                ApiProvider.getService(LoginApi::class.java)
                    .register(RegisterReq(phone, captcha, loginPassword))
            }
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            // Observers receive the raw response from register, typed only as Any?.
            registerResult.postValue(data)
        }
    }

    /**
     * Mirrors register, but sends ChangeLoginPswReq and publishes to changePswResult under the tag
     * "changePsw".
     */
    fun changePassword(phone: String, captcha: String, loginPassword: String) {
        statusHolder.postValue(LoadingActionMessage.loading("修改密码中..."))
        launch(object : ArchNetStateHandler() {
            override fun handleError(e: NetBusinessException): Boolean {

                // As in register, code -10003 yields a null result and is not passed on to
                // super.handleError.
                return if (e.code == -10003) {
                    changePswResult.postValue(null)
                    true
                } else {
                    super.handleError(e)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }
        }, "changePsw") {
            val data = requestData {
                ApiProvider.getService(LoginApi::class.java)
                    .changeLoginPassword(ChangeLoginPswReq(phone, captcha, loginPassword))
            }
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            // Observers of getChangePswResult receive the response after the loading message is
            // dismissed.
            changePswResult.postValue(data)
        }
    }

}
