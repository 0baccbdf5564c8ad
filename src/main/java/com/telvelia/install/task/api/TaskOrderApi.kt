/*
 * Declares the Retrofit calls for task orders: lists of orders waiting to be accepted, in progress
 * and in history; accepting or refusing an order; signing in; reading measure info; changing the
 * appointment date; reporting completion; and uploading evaluation images. Every call is a suspend
 * function returning Retrofit's Response, so a non-2xx reply comes back as a Response to inspect
 * rather than as a thrown exception, while network failures still throw. List calls wrap their
 * items in RootResponsePageListDataEntity, and action calls return RootResponseDataEntity<Any>.
 */
package com.telvelia.install.task.api

import com.telvelia.basearch.data.res.RootResponseDataEntity
import com.telvelia.basearch.data.res.RootResponsePageListDataEntity
import com.telvelia.install.task.data.req.AcceptOrRefusedReq
import com.telvelia.install.task.data.req.InstallCompleteReq
import com.telvelia.install.task.data.req.MeasureCompleteReq
import com.telvelia.install.task.data.req.RepairCompleteReq
import com.telvelia.install.task.data.req.SignInReq
import com.telvelia.install.task.data.req.TaskHistoryListReq
import com.telvelia.install.task.data.req.TaskWaitAcceptedListReq
import com.telvelia.install.task.data.req.TaskingListReq
import com.telvelia.install.task.data.req.UpdateAppointmentDateReq
import com.telvelia.install.task.data.req.UploadEvaluationImgReq
import com.telvelia.install.task.data.res.MeasureInfoRes
import com.telvelia.install.task.data.res.TaskItemRes
import com.telvelia.install.task.data.res.TaskWaitAcceptedItemRes

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths have no leading slash, so they resolve against the base URL path of the Retrofit instance
 * that builds this interface. The three completion calls post to the same order/complete path with
 * the same method, so measure, repair and install can only be told apart by the request body.
 */
interface TaskOrderApi {

    // 获取待接单列表
    @Headers("Content-Type: application/json")
    @POST("api/work_order/order/to_be_accepted/list")
    suspend fun listWaitAccepted(@Body req: TaskWaitAcceptedListReq): Response<RootResponsePageListDataEntity<TaskWaitAcceptedItemRes>>

    // 接单
    @Headers("Content-Type: application/json")
    @POST("api/work_order/order/accept")
    suspend fun acceptOrder(@Body req: AcceptOrRefusedReq): Response<RootResponseDataEntity<Any>>

    // 拒绝接单
    @Headers("Content-Type: application/json")
    @POST("api/work_order/order/refused")
    suspend fun refuseOrder(@Body req: AcceptOrRefusedReq): Response<RootResponseDataEntity<Any>>

    // 正在进行中的任务列表
    @Headers("Content-Type: application/json")
    @POST("api/work_order/order/list")
    suspend fun listTasking(@Body req: TaskingListReq): Response<RootResponsePageListDataEntity<TaskItemRes>>

    // 根据商品编号获取测量信息
    @Headers("Content-Type: application/json")
    @GET("api/work_order/order/measure_info")
    suspend fun getMeasureInfo(@Query("goodsNo") goodsNo: String): Response<RootResponseDataEntity<MeasureInfoRes>>

    // 签到
    @Headers("Content-Type: application/json")
    @POST("api/work_order/order/sign_in")
    suspend fun signIn(@Body req: SignInReq): Response<RootResponseDataEntity<Any>>

    // 修改预约时间
    @Headers(
        "Content-Type: application/json",
        "hasToken:true"
    )
    /**
     * Only this call and uploadEvaluationImg use PATCH, and only these two send the extra
     * hasToken:true header alongside the JSON content type.
     */
    @PATCH("api/work_order/order/appointment_date")
    suspend fun updateAppointmentDate(@Body req: UpdateAppointmentDateReq): Response<RootResponseDataEntity<Any>>

    // 历史工单列表
    @Headers("Content-Type: application/json")
    @POST("api/work_order/order/history/list")
    suspend fun listHistory(@Body req: TaskHistoryListReq): Response<RootResponsePageListDataEntity<TaskItemRes>>

    // 测量完成
    @Headers("Content-Type: application/json")
    @POST("api/work_order/order/complete")
    suspend fun completeMeasure(@Body req: MeasureCompleteReq): Response<RootResponseDataEntity<Any>>

    // 维修完成
    @Headers("Content-Type: application/json")
    @POST("api/work_order/order/complete")
    suspend fun completeRepair(@Body req: RepairCompleteReq): Response<RootResponseDataEntity<Any>>

    // 安装完成
    @Headers("Content-Type: application/json")
    @POST("api/work_order/order/complete")
    suspend fun completeInstall(@Body req: InstallCompleteReq): Response<RootResponseDataEntity<Any>>

    // 上传评价图片
    @Headers("Content-Type: application/json",
        "hasToken:true")
    /**
     * Like updateAppointmentDate, this call sends hasToken:true as a fixed header string, not as a
     * value passed per call.
     */
    @PATCH("api/work_order/order/evaluation_img")
    suspend fun uploadEvaluationImg(@Body req: UploadEvaluationImgReq): Response<RootResponseDataEntity<Any>>

}
