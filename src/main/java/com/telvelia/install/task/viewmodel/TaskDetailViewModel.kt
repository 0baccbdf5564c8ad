/*
 * Runs the task-detail screen's server actions: measuring info, sign-in, accepting and refusing an
 * order, setting the appointment, the three kinds of completion, and uploading an evaluation
 * image. Each public method posts a loading message to statusHolder, starts a request through
 * launch with an ArchNetStateHandler and a string tag, and fetches the result with requestData
 * from the TaskOrderApi service that ApiProvider supplies. On success it dismisses the loading
 * message and posts the result to that action's own private MutableLiveData, which is exposed
 * read-only. Every action except loadMeasureInfo overrides handleError so that business code
 * -10003 posts null to its LiveData instead of reaching the base handler.
 */
package com.telvelia.install.task.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvelia.basearch.net.ArchNetStateHandler
import com.telvelia.basearch.net.NetBusinessException
import com.telvelia.basearch.loading.LoadingActionMessage
import com.telvelia.basearch.viewmodel.BaseViewModel
import com.telvelia.install.task.api.TaskOrderApi
import com.telvelia.install.task.data.req.AcceptOrRefusedReq
import com.telvelia.install.task.data.req.InstallCompleteReq
import com.telvelia.install.task.data.req.MeasureCompleteReq
import com.telvelia.install.task.data.req.RepairCompleteReq
import com.telvelia.install.task.data.req.SignInReq
import com.telvelia.install.task.data.req.UpdateAppointmentDateReq
import com.telvelia.install.task.data.req.UploadEvaluationImgReq
import com.telvelia.install.task.data.res.MeasureInfoRes
import net.garrobex.ApiProvider

class TaskDetailViewModel : BaseViewModel() {
    /**
     * Only this result has a concrete type; the other actions publish Any?, so their observers can
     * only react to a value arriving and check it for null.
     */
    private val measureInfoData = MutableLiveData<MeasureInfoRes?>()
    /**
     * Only this class posts to the mutable holder. Because postValue is used, several posts made
     * before the main thread runs collapse into the last one, so a fast repeat call can hide an
     * earlier result.
     */
    val measureInfo: LiveData<MeasureInfoRes?> = measureInfoData

    private val signInData = MutableLiveData<Any?>()
    val signIn: LiveData<Any?> = signInData

    private val uploadEvaluationImgData = MutableLiveData<Any?>()
    val uploadEvaluationImg: LiveData<Any?> = uploadEvaluationImgData

    private val refusedTaskData = MutableLiveData<Any?>()
    val refusedTask: LiveData<Any?> = refusedTaskData

    private val acceptTaskData = MutableLiveData<Any?>()
    val acceptTask: LiveData<Any?> = acceptTaskData

    private val updateAppointmentDateData = MutableLiveData<Any?>()
    val updateAppointmentDate: LiveData<Any?> = updateAppointmentDateData

    private val installOrderCompleteData = MutableLiveData<Any?>()
    val installOrderComplete: LiveData<Any?> = installOrderCompleteData

    private val measureOrderCompleteData = MutableLiveData<Any?>()
    val measureOrderComplete: LiveData<Any?> = measureOrderCompleteData

    private val repairOrderCompleteData = MutableLiveData<Any?>()
    val repairOrderComplete: LiveData<Any?> = repairOrderCompleteData

    /**
     * Unlike the other actions, it has no handleError override. The base handler deals with every
     * business error, and measureInfo gets no new value when the request fails.
     */
    fun loadMeasureInfo(goodsNo: String) {
        // The loading message is posted before launch, so the indicator is queued before the
        // request starts. postValue lets this run on any thread.
        statusHolder.postValue(LoadingActionMessage.loading("获取测量信息..."))
        launch(object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                // If requestData throws, the immediateDismiss after it is never reached, so the loading
                // message has to be hidden here as well.
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }
        }, "getMeasureInfo") {
            val res = requestData {
                ApiProvider.getService(TaskOrderApi::class.java).getMeasureInfo(goodsNo)
            }
            // Dismissal happens only after requestData returns normally. The failure path
            // dismisses in onError above.
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            measureInfoData.postValue(res)
        }
    }

    /**安装完成*/
    fun submitInstallComplete(req: InstallCompleteReq) {
        statusHolder.postValue(LoadingActionMessage.loading("处理中"))
        launch(object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }

            // Example: a NetBusinessException with code -10003 makes installOrderComplete receive
            // null and returns true without calling the base handler. Any other code, say -1, is
            // passed to super.handleError, and its Boolean result is returned unchanged.
            override fun handleError(e: NetBusinessException): Boolean {
                return if (e.code == -10003) {
                    // Null is how observers tell this case apart from a success, which posts
                    // whatever requestData returned. Nothing here dismisses the loading message on
                    // this path.
                    installOrderCompleteData.postValue(null)
                    true
                } else {
                    super.handleError(e)
                }
            }
        }, "installOrderComplete") {
            // The service is looked up again on every call. Nothing here stops two overlapping
            // submissions of the same request.
            val data = requestData {
                ApiProvider.getService(TaskOrderApi::class.java).completeInstall(req)
            }
            // Dismissal is posted before the result, so statusHolder and installOrderComplete each
            // get their own queued update on the main thread.
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            installOrderCompleteData.postValue(data)
        }
    }

    /**测量完成*/
    fun submitMeasureComplete(req: MeasureCompleteReq) {
        statusHolder.postValue(LoadingActionMessage.loading("处理中"))
        launch(object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }

            override fun handleError(e: NetBusinessException): Boolean {
                // The same rule applies as for installation: -10003 gives measureOrderComplete a
                // null value, and every other code goes to the base handler.
                return if (e.code == -10003) {
                    measureOrderCompleteData.postValue(null)
                    true
                } else {
                    super.handleError(e)
                }
            }
        }, "measureOrderComplete") {
            // The caller's MeasureCompleteReq is sent as given. Nothing here validates or copies
            // it.
            val data = requestData {
                ApiProvider.getService(TaskOrderApi::class.java).completeMeasure(req)
            }
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            measureOrderCompleteData.postValue(data)
        }
    }

    /**拒绝抢单*/
    fun refuseTask(orderNo: String) {
        statusHolder.postValue(LoadingActionMessage.loading("处理中"))
        launch(object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }

            override fun handleError(e: NetBusinessException): Boolean {
                // For a refusal, code -10003 makes refusedTask emit null rather than a server
                // response.
                return if (e.code == -10003) {
                    refusedTaskData.postValue(null)
                    true
                } else {
                    super.handleError(e)
                }
            }
        }, "refusedTask") {
            val data = requestData {
                // Refusal wraps the bare order number in AcceptOrRefusedReq, the same request type
                // acceptOrder sends to acceptOrder.
                ApiProvider.getService(TaskOrderApi::class.java).refuseOrder(AcceptOrRefusedReq(orderNo))
            }
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            refusedTaskData.postValue(data)
        }
    }

    /**维修完成*/
    fun submitRepairComplete(req: RepairCompleteReq) {
        statusHolder.postValue(LoadingActionMessage.loading("处理中"))
        launch(object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }

            override fun handleError(e: NetBusinessException): Boolean {
                // As with the other completions, code -10003 sets repairOrderComplete to null and
                // returns true.
                return if (e.code == -10003) {
                    repairOrderCompleteData.postValue(null)
                    true
                } else {
                    super.handleError(e)
                }
            }
        }, "repairOrderComplete") {
            // The caller's RepairCompleteReq is sent as given, through completeRepair.
            val data = requestData {
                ApiProvider.getService(TaskOrderApi::class.java).completeRepair(req)
            }
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            repairOrderCompleteData.postValue(data)
        }
    }

    /**签到*/
    fun submitSignIn(orderNo: String) {
        // The loading text differs from the generic one, but the life cycle is the same: shown
        // here, hidden on success or in onError.
        statusHolder.postValue(LoadingActionMessage.loading("签到中..."))
        launch(object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }

            override fun handleError(e: NetBusinessException): Boolean {
                // Code -10003 on sign-in posts null to signIn. Other codes leave signIn unchanged
                // unless the base handler acts.
                return if (e.code == -10003) {
                    signInData.postValue(null)
                    true
                } else {
                    super.handleError(e)
                }
            }
        }, "signIn") {
            val data = requestData {
                // Only the order number is sent, wrapped in SignInReq.
                ApiProvider.getService(TaskOrderApi::class.java).signIn(SignInReq(orderNo))
            }
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            signInData.postValue(data)
        }
    }

    /**预约*/
    fun updateAppointment(orderNo: String, appointmentDate: String) {
        // Both values go to the server as the caller passed them. appointmentDate is neither
        // parsed nor checked here, so its format is whatever the caller supplies.
        statusHolder.postValue(LoadingActionMessage.loading("处理中"))
        launch(object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }

            override fun handleError(e: NetBusinessException): Boolean {
                // Code -10003 posts null to updateAppointmentDate, so the observer fires even
                // though the request did not return data.
                return if (e.code == -10003) {
                    updateAppointmentDateData.postValue(null)
                    true
                } else {
                    super.handleError(e)
                }
            }
        }, "updateAppointmentDate") {
            val data = requestData {
                // UpdateAppointmentDateReq receives orderNo first and then appointmentDate, the
                // same order as this method's parameters.
                ApiProvider.getService(TaskOrderApi::class.java).updateAppointmentDate(UpdateAppointmentDateReq(orderNo, appointmentDate))
            }
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            updateAppointmentDateData.postValue(data)
        }
    }

    /**上传评价*/
    fun uploadEvaluation(evaluationImg: String, orderNo: String) {
        // This method takes the image value before the order number, the reverse of
        // updateAppointment's parameter order. Callers must keep that order.
        statusHolder.postValue(LoadingActionMessage.loading("上传评价中..."))
        launch(object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }

            override fun handleError(e: NetBusinessException): Boolean {
                // Code -10003 during the upload posts null to uploadEvaluationImg and skips the
                // base handler.
                return if (e.code == -10003) {
                    uploadEvaluationImgData.postValue(null)
                    true
                } else {
                    super.handleError(e)
                }
            }
        }, "uploadEvaluationImg") {
            val data = requestData {
                // The arguments are passed to UploadEvaluationImgReq in the same order they
                // arrive, image first and order number second.
                ApiProvider.getService(TaskOrderApi::class.java).uploadEvaluationImg(UploadEvaluationImgReq(evaluationImg, orderNo))
            }
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            uploadEvaluationImgData.postValue(data)
        }
    }

    /**抢单*/
    fun acceptOrder(orderNo: String) {
        // Accepting uses the same request type as refusing, and only the endpoint called differs.
        statusHolder.postValue(LoadingActionMessage.loading("处理中"))
        launch(object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }

            override fun handleError(e: NetBusinessException): Boolean {
                // Code -10003 posts null to acceptTask and returns true. Every other code is left
                // to the base handler's result.
                return if (e.code == -10003) {
                    acceptTaskData.postValue(null)
                    true
                } else {
                    super.handleError(e)
                }
            }
        }, "acceptTask") {
            val data = requestData {
                ApiProvider.getService(TaskOrderApi::class.java).acceptOrder(AcceptOrRefusedReq(orderNo))
            }
            // As in every action, the dismissal and the result are posted only when requestData
            // returns without throwing.
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            acceptTaskData.postValue(data)
        }
    }


}
