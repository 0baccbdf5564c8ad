/*
 * Declares the Retrofit endpoints for the worker's balance, income list and bill detail,
 * withdrawals, logout, topic info, app version, profile, avatar, review info and passwords. Each
 * method is a suspend call returning a Retrofit Response. That Response wraps a
 * RootResponseDataEntity, or a RootResponsePageListDataEntity for the paged income and
 * withdrawal-history lists. Callers therefore check the HTTP result before reading the body. Most
 * calls send a JSON Content-Type header; logout and fetchAppVersion declare none.
 */
package com.telvelia.install.mine.api

import com.telvelia.basearch.data.res.RootResponseDataEntity
import com.telvelia.basearch.data.res.RootResponsePageListDataEntity
import com.telvelia.install.main.data.res.TopicInfoRes
import com.telvelia.install.mine.data.req.ChangePasswordReq
import com.telvelia.install.mine.data.req.IncomeDetailReq
import com.telvelia.install.mine.data.req.IncomeListReq
import com.telvelia.install.mine.data.req.SetPasswordReq
import com.telvelia.install.mine.data.req.WithdrawalHistoryListReq
import com.telvelia.install.mine.data.req.WithdrawalReq
import com.telvelia.install.mine.data.res.IncomeBalanceRes
import com.telvelia.install.mine.data.res.IncomeDetailInfoRes
import com.telvelia.install.mine.data.res.IncomeItemInfoRes
import com.telvelia.install.mine.data.res.UserInfoRes
import com.telvelia.install.mine.data.res.WithdrawalInfoRes
import com.telvelia.install.mine.data.res.WorkerCheckInfoRes
import com.telvelia.install.upgrade.data.UpdateAppInfoRes
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Every path sits under api/work_order/. fetchIncomeBalance, fetchUserInfo, fetchWorkerCheckInfo
 * and logout use POST with no body or parameters. fetchTopicInfo sends topic as a query parameter
 * on a GET. setPassword and changePassword share the same POST path and differ only in body type,
 * SetPasswordReq versus ChangePasswordReq. uploadAvatar sends the avatar string as the entire PUT
 * body and is the only call adding the hasToken:true header. Calls whose envelope is typed Any,
 * such as requestWithdrawal, return no parsed model.
 */
interface WorkOrderApi {
    /**
     * 获取余额
     */
    @POST("api/work_order/income/balance")
    @Headers("Content-Type: application/json")
    suspend fun fetchIncomeBalance(): Response<RootResponseDataEntity<IncomeBalanceRes>>

    /**
     * 获取订单列表
     */
    @POST("api/work_order/income/list")
    @Headers("Content-Type: application/json")
    suspend fun fetchIncomeList(@Body req: IncomeListReq): Response<RootResponsePageListDataEntity<IncomeItemInfoRes>>

    /**
     * *账单详情
     */
    @POST("api/work_order/income/detail")
    @Headers("Content-Type: application/json")
    suspend fun fetchIncomeDetail(@Body req: IncomeDetailReq): Response<RootResponseDataEntity<IncomeDetailInfoRes>>

    /**
     * *提现历史列表
     */
    @POST("api/work_order/income/withdraw/history")
    @Headers("Content-Type: application/json")
    suspend fun fetchWithdrawalHistory(@Body req: WithdrawalHistoryListReq): Response<RootResponsePageListDataEntity<WithdrawalInfoRes>>

    /**
     * *提现
     */
    @POST("api/work_order/income/withdraw")
    @Headers("Content-Type: application/json")
    suspend fun requestWithdrawal(@Body req: WithdrawalReq): Response<RootResponseDataEntity<Any>>

    /**
     * *登出
     */
    @POST("api/work_order/worker/logout")
    suspend fun logout(): Response<RootResponseDataEntity<Any>>

    /**
     * *主题信息
     * @param topic 主题
     */
    @GET("api/work_order/baseInfo/appInfo")
    @Headers("Content-Type: application/json")
    suspend fun fetchTopicInfo(@Query("topic") topic: String): Response<RootResponseDataEntity<TopicInfoRes>>


    /**
     * 获取版本更新信息
     */
    @GET("api/work_order/baseInfo/app_version")
    suspend fun fetchAppVersion(): Response<RootResponseDataEntity<UpdateAppInfoRes>>

    /**
     * *用户资料
     */
    @POST("api/work_order/worker/user_info")
    @Headers("Content-Type: application/json")
    suspend fun fetchUserInfo(): Response<RootResponseDataEntity<UserInfoRes>>

    /**
     * 更改头像
     */
    @PUT("api/work_order/worker/avatar")
    @Headers("Content-Type: application/json", "hasToken:true")
    suspend fun uploadAvatar(@Body avatar: String): Response<RootResponseDataEntity<Any>>


    /**
     * *获取审核信息
     */
    @POST("api/work_order/worker/check_info")
    @Headers("Content-Type: application/json")
    suspend fun fetchWorkerCheckInfo(): Response<RootResponseDataEntity<WorkerCheckInfoRes>>

    /**
     * *添加或修改密码
     */
    @POST("api/work_order/worker/password")
    @Headers("Content-Type: application/json")
    suspend fun setPassword(@Body req: SetPasswordReq): Response<RootResponseDataEntity<Any>>


    /**
     * *修改密码
     */
    @POST("api/work_order/worker/password")
    @Headers("Content-Type: application/json")
    suspend fun changePassword(@Body req: ChangePasswordReq): Response<RootResponseDataEntity<Any>>


}
