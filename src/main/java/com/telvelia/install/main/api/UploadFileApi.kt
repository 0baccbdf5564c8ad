/*
 * Declares the Retrofit calls for a two-step upload. A JSON POST asks the server for upload
 * details, then a PUT sends the raw bytes to an absolute URL.
 */
package com.telvelia.install.main.api

import com.telvelia.basearch.data.res.RootResponseDataEntity
import com.telvelia.basearch.data.res.RootResponseEntity
import com.telvelia.install.main.data.req.UploadFileReq
import com.telvelia.install.main.data.res.PreUploadFileRes
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface UploadFileApi {

    /**
     * Sends the file name and type as JSON. The wrapped response carries the presigned URL that
     * uploadFileToUrl later targets.
     */
    @Headers("Content-Type: application/json")
    @POST("api/work_order/upload/file")
    suspend fun preUploadFile(
        @Body req: UploadFileReq,
    ): Response<RootResponseDataEntity<PreUploadFileRes>>

    @PUT
    suspend fun uploadFileToUrl(
        @Url url: String,
        @Body body: RequestBody,
    ): Response<RootResponseEntity>
}
