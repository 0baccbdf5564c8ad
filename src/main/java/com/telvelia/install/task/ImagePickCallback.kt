/*
 * Receives the image picker's outcome for EvaluationActivity: a cancel shows a toast, and a result
 * starts an evaluation-type upload of the first path through the activity's uploadViewModel.
 */
package com.telvelia.install.task

import app.activityresult.SelectResultCallback
import app.toast.ToastUtils
import com.telvelia.common.utils.isNotEmpty
import com.telvelia.install.main.data.UploadFileType

class ImagePickCallback(val activity: EvaluationActivity) : SelectResultCallback {

    override fun onCancel() {
        ToastUtils.show("取消选择", false)
    }

    override fun onResult(data: MutableList<String>) {
        // An empty result starts no upload.
        if (data.isNotEmpty) {
            activity.uploadViewModel.uploadFile(
                data[0],
                UploadFileType.EVALUATION.type
            )
        }
    }

}
