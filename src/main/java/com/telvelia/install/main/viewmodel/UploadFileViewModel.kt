/*
 * Uploads a local file in two requests. It first asks the server for a presigned URL for the
 * file's name and type, then PUTs the file bytes to that URL. Progress is shown through
 * statusHolder loading messages. The pre-upload response, tagged with the caller's imgType, is
 * published through uploadResult only once the PUT counts as successful.
 */
package com.telvelia.install.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvelia.basearch.net.ArchNetStateHandler
import com.telvelia.basearch.net.NetBusinessException
import com.telvelia.basearch.loading.LoadingActionMessage
import com.telvelia.basearch.viewmodel.BaseViewModel
import com.telvelia.install.main.api.UploadFileApi
import com.telvelia.install.main.data.req.UploadFileReq
import com.telvelia.install.main.data.res.PreUploadFileRes
import net.garrobex.ApiProvider
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class UploadFileViewModel : BaseViewModel() {

    private val uploadResultMutable = MutableLiveData<PreUploadFileRes>()
    val uploadResult: LiveData<PreUploadFileRes> = uploadResultMutable

    //filePath:文件路径，type:上传文件类型，
    fun uploadFile(
        filePath: String,
        type: String,
        imgType: Int = -1,
    ) {
        val file = File(filePath)
        // A missing file ends the call silently, with no request, loading message or result.
        if (!file.exists()) {
            return
        }
        launchBlockFirst({
            val res = requestData {
                val req = UploadFileReq(file.name, type)
                ApiProvider.getService(UploadFileApi::class.java).preUploadFile(req)
            }
            // Copies imgType onto the response so observers can tell uploads apart. The default -1
            // is stored as given.
            res.imgType = imgType
            // Two steps: preUploadFile returns a presigned URL, the file is PUT there, and
            // uploadResult is set (on the main thread, so no result of several uploads is
            // dropped) only after that upload succeeds.
            uploadFileToUrl(filePath, res.preSignedUrl) {
                uploadResultMutable.value = res
            }
        }, initRequest(), "预上传图片")
    }

    private fun uploadFileToUrl(filePath: String, url: String, onSuccess: () -> Unit) {
        // Shows the loading message before the request is launched. The success path and onError
        // both dismiss it.
        statusHolder.postValue(LoadingActionMessage.loading("上传中..."))
        val file = File(filePath)
        // No media type is passed, so the body is built from the file as it is, without a content
        // type of its own.
        val body = file.asRequestBody()
        launch(object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }

            override fun handleError(e: NetBusinessException): Boolean {
                // -10003 is treated as a successful upload
                if (e.code == -10003) {
                    // onSuccess runs here from the error handler, so uploadResult is still set
                    // even though the request ended with a business error.
                    onSuccess()
                    return true
                }
                return super.handleError(e)
            }
        }, "uploadFile") {
            requestEntity {
                ApiProvider.getService(UploadFileApi::class.java).uploadFileToUrl(url, body)
            }
            // Runs only if requestEntity returned without throwing. The loading message is
            // dismissed before observers are notified.
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            onSuccess()
        }
    }
}
