/*
 * Loads the user's profile and verification data, and runs account actions against WorkOrderApi
 * obtained from ApiProvider: logout, setting or changing the password, and replacing the avatar.
 * Each public method starts one request through the base class's launchers and writes the outcome
 * into a private MutableLiveData, which the page observes only through a read-only LiveData
 * getter. The four action methods follow one sequence: post a loading message to statusHolder,
 * build an ArchNetStateHandler that clears it in onError and turns business errors into LiveData
 * values, then launch the request, and on success clear the message and post the result. Every
 * write uses postValue, so it may come from a background coroutine, and several posts made before
 * the main thread runs collapse to the last one.
 */
package com.telvelia.install.mine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.net.ArchNetStateHandler
import com.telvelia.basearch.net.NetBusinessException
import com.telvelia.basearch.loading.LoadType
import com.telvelia.basearch.loading.LoadingActionMessage
import com.telvelia.basearch.viewmodel.BaseViewModel
import com.telvelia.common.utils.isNotEmpty
import com.telvelia.install.mine.api.WorkOrderApi
import com.telvelia.install.mine.data.req.ChangePasswordReq
import com.telvelia.install.mine.data.req.SetPasswordReq
import com.telvelia.install.mine.data.res.UserInfoRes
import com.telvelia.install.mine.data.res.WorkerCheckInfoRes
import net.garrobex.ApiProvider

class MineVM : BaseViewModel() {
    /**
     * Each private holder is paired with a public getter that returns the same object typed as
     * LiveData, so observers cannot write and only this class posts values.
     */
    private val userInfoLive: MutableLiveData<UserInfoRes> = MutableLiveData()
    val userInfo: LiveData<UserInfoRes>
        get() = userInfoLive

    private val workerCheckInfoLive: MutableLiveData<WorkerCheckInfoRes> = MutableLiveData()
    val workerCheckInfo: LiveData<WorkerCheckInfoRes>
        get() = workerCheckInfoLive

    /**
     * Shared by setPassword and changePassword, so an observer cannot tell from the value alone
     * which call produced it.
     */
    private val resultCodeLive: MutableLiveData<Int> = MutableLiveData()
    val resultCode: LiveData<Int>
        get() = resultCodeLive

    /**
     * Holds the uploadAvatar response on success, or null when the error code is -10003.
     */
    private val avatarUpdateLive: MutableLiveData<Any?> = MutableLiveData()
    val avatarUpdateResult: LiveData<Any?>
        get() = avatarUpdateLive

    /**
     * Written only by setPageLoadingTrigger and exposed through no getter.
     */
    private val pageLoadingTrigger: MutableLiveData<LoadType> = MutableLiveData()

    /**
     * Receives the logout response on success, or null for error code -10003, so observers must
     * accept both.
     */
    private val logoutLive: MutableLiveData<Any?> = MutableLiveData()
    val logoutResult: LiveData<Any?>
        get() = logoutLive

    /**
     * Filled only by the logoutAccount error handler.
     */
    private val toastMessageLive: MutableLiveData<String> = MutableLiveData()
    val toastMessage: LiveData<String>
        get() = toastMessageLive

    /**
     * The caller picks the LoadType that createRequest turns into the request launchBlockFirst
     * runs with, whereas fetchWorkerCheckInfo always uses initRequest().
     */
    fun fetchUserInfo(pageLoadingTriggerAction: LoadType) {
        launchBlockFirst({
            val res = requestData { ApiProvider.getService(WorkOrderApi::class.java).fetchUserInfo() }
            userInfoLive.postValue(res)
        }, createRequest(pageLoadingTriggerAction), "获取个人信息")
    }

    fun fetchWorkerCheckInfo() {
        launchBlockFirst({
            val res = requestData { ApiProvider.getService(WorkOrderApi::class.java).fetchWorkerCheckInfo() }
            workerCheckInfoLive.postValue(res)
        }, initRequest(), "是否实名认证")
    }

    fun logoutAccount() {
        // Posted before launch, and cleared both in onError and after a successful request.
        statusHolder.postValue(LoadingActionMessage.loading("账号注销中..."))
        val stateHandler = object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                // Clearing comes after super.onError, so the base handling finishes first.
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }

            override fun handleError(e: NetBusinessException): Boolean {
                // Code -10003 is treated as a finished logout, and observers receive null instead
                // of a response.
                if (e.code == -10003) {
                    logoutLive.postValue(null)
                    return true
                }
                // Both branches return true, so the base handler never sees a business error here;
                // the toast is the server message, or, when that is empty, fixed text followed by
                // the service phone from AppPrefKeys.
                if (e.msg.isNotEmpty()) {
                    toastMessageLive.postValue(e.msg)
                } else {
                    toastMessageLive.postValue("账号注销失败，详情请咨询客服\n" + AppPrefKeys.UserInfoKeys.getServicePhone())
                }
                return true
            }
        }
        launch(stateHandler, "logoutAccount") {
            val result = requestData { ApiProvider.getService(WorkOrderApi::class.java).logout() }
            // Reached only when requestData returns normally.
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            logoutLive.postValue(result)
        }
    }

    fun setPageLoadingTrigger(pageLoadingTriggerAction: LoadType) {
        // Because this uses postValue, repeated calls before the main thread runs deliver only the
        // last LoadType.
        pageLoadingTrigger.postValue(pageLoadingTriggerAction)
    }

    fun setPassword(setPswReq: SetPasswordReq) {
        statusHolder.postValue(LoadingActionMessage.loading("设置密码中..."))
        val stateHandler = object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }

            // Known server messages are mapped to result codes for the page
            override fun handleError(e: NetBusinessException): Boolean {
                if (e.code == -10003) {
                    // Code -10003 posts 0, the same value as the success path.
                    resultCodeLive.postValue(0)
                    return true
                }
                // The checks run in order and match substrings of e.msg, so the first matching
                // phrase wins, for example a message containing "oldPassword error" yields 4002,
                // and anything unmatched goes to super.handleError.
                if (e.msg.contains("No real-name authentication")) {
                    resultCodeLive.postValue(4001)
                    return true
                }
                if (e.msg.contains("oldPassword error")) {
                    resultCodeLive.postValue(4002)
                    return true
                }
                if (e.msg.contains("The user information is inconsistent")) {
                    resultCodeLive.postValue(4003)
                    return true
                }
                return super.handleError(e)
            }
        }
        launch(stateHandler, "setPassword") {
            // The response is discarded, and success is reported only as 0.
            requestData { ApiProvider.getService(WorkOrderApi::class.java).setPassword(setPswReq) }
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            resultCodeLive.postValue(0)
        }
    }

    fun updateAvatar(url: String) {
        statusHolder.postValue(LoadingActionMessage.loading("更换头像中..."))
        val stateHandler = object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }

            override fun handleError(e: NetBusinessException): Boolean {
                if (e.code == -10003) {
                    // For code -10003 the avatar update is treated as finished without a response
                    // body.
                    avatarUpdateLive.postValue(null)
                    return true
                }
                return super.handleError(e)
            }
        }
        launch(stateHandler, "updateAvatar") {
            // The url string is forwarded unchanged to uploadAvatar.
            val result = requestData { ApiProvider.getService(WorkOrderApi::class.java).uploadAvatar(url) }
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            avatarUpdateLive.postValue(result)
        }
    }

    /**
     * Follows setPassword step for step, with the same error-to-code mapping, so the two mappings
     * must be edited together to stay consistent.
     */
    fun changePassword(changePswReq: ChangePasswordReq) {
        statusHolder.postValue(LoadingActionMessage.loading("修改密码中..."))
        val stateHandler = object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }

            // Known server messages are mapped to result codes for the page
            override fun handleError(e: NetBusinessException): Boolean {
                if (e.code == -10003) {
                    resultCodeLive.postValue(0)
                    return true
                }
                if (e.msg.contains("No real-name authentication")) {
                    resultCodeLive.postValue(4001)
                    return true
                }
                if (e.msg.contains("oldPassword error")) {
                    resultCodeLive.postValue(4002)
                    return true
                }
                if (e.msg.contains("The user information is inconsistent")) {
                    resultCodeLive.postValue(4003)
                    return true
                }
                return super.handleError(e)
            }
        }
        launch(stateHandler, "changePassword") {
            // As in setPassword, only completion matters, and the returned body is ignored.
            requestData { ApiProvider.getService(WorkOrderApi::class.java).changePassword(changePswReq) }
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            resultCodeLive.postValue(0)
        }
    }
}
