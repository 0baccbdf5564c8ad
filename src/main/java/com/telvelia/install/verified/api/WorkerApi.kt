/*
 * Declares the Retrofit endpoints for worker identity authentication, binding and unbinding a bank
 * card, and requesting a mobile verification code. Each one yields a Response that wraps a
 * RootResponseDataEntity with an untyped payload; the three POST calls send their request object
 * as a JSON body.
 */
package com.telvelia.install.verified.api

import com.telvelia.basearch.data.res.RootResponseDataEntity
import com.telvelia.install.verified.data.req.BindBankCardReq
import com.telvelia.install.verified.data.req.UnBindBankCardReq
import com.telvelia.install.verified.data.req.WorkerAuthenticationReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * These are suspend functions, so they must be called from a coroutine. The paths are relative and
 * resolve against the base URL of the Retrofit instance that builds the service.
 */
interface WorkerApi {
    /**
     *提交认证信息
     */
    @POST("api/work_order/worker/authentication")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun authenticateWorker(@Body req: WorkerAuthenticationReq): Response<RootResponseDataEntity<Any>>

    /**
     *提交银行卡信息
     */
    @POST("api/work_order/worker/bank_card")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun bindBankCard(@Body req: BindBankCardReq): Response<RootResponseDataEntity<Any>>

    /**
     *解绑银行卡
     */
    @POST("api/work_order/worker/bank_card/unbind")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun unbindBankCard(@Body req: UnBindBankCardReq): Response<RootResponseDataEntity<Any>>

    /**
     *获取手机验证码
     */
    @GET("api/work_order/worker/mobile_code")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun getMobileCode(): Response<RootResponseDataEntity<Any>>
}
