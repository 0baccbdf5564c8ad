/*
 * Declares the Retrofit suspend endpoints for the login flow: password login, code login,
 * requesting a code, registering and changing the login password. Each call posts a JSON body and
 * returns the raw Retrofit Response around a RootResponseDataEntity, so callers must check both
 * the HTTP status and the envelope themselves.
 */
package com.telvelia.install.login.api

import com.telvelia.basearch.data.res.RootResponseDataEntity
import com.telvelia.install.login.data.req.ChangeLoginPswReq
import com.telvelia.install.login.data.req.GetCaptchaReq
import com.telvelia.install.login.data.req.LoginCaptchaReq
import com.telvelia.install.login.data.req.LoginPasswordReq
import com.telvelia.install.login.data.req.RegisterReq
import com.telvelia.install.login.data.res.LoginAuthRes
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoginApi {

    /**
     * The JSON content type is declared on each method separately rather than shared.
     */
    @Headers("Content-Type: application/json")
    @POST("api/work_order/auth/password_login")
    suspend fun loginByPassword(@Body req: LoginPasswordReq): Response<RootResponseDataEntity<LoginAuthRes>>

    @Headers("Content-Type: application/json")
    @POST("api/work_order/worker/login_password")
    suspend fun changeLoginPassword(@Body req: ChangeLoginPswReq): Response<RootResponseDataEntity<Any>>

    @Headers("Content-Type: application/json")
    @POST("api/work_order/auth/sign_up")
    suspend fun register(@Body req: RegisterReq): Response<RootResponseDataEntity<Any>>

    /**
     * Like loginByPassword, this yields a typed LoginAuthRes; the other three calls leave the
     * payload as Any.
     */
    @Headers("Content-Type: application/json")
    @POST("api/work_order/auth/code_login")
    suspend fun loginByCaptcha(@Body req: LoginCaptchaReq): Response<RootResponseDataEntity<LoginAuthRes>>

    @Headers("Content-Type: application/json")
    @POST("api/work_order/auth/code")
    suspend fun getCaptcha(@Body req: GetCaptchaReq): Response<RootResponseDataEntity<Any>>
}
