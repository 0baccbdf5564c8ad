/*
 * Lets the user attach one evaluation picture to an install order and submit it. Tapping the
 * picker opens a one-image selector whose result goes through ImagePickCallback to
 * uploadViewModel.uploadFile. The uploaded file's fileUrl comes back on uploadResult and becomes
 * the only image in selectPicView. The submit button then sends that image's url with orderNo
 * through evaluationViewModel, and any value on uploadEvaluationImg shows a toast and closes the
 * screen. Both observers use this activity as their lifecycle owner.
 */
package com.telvelia.install.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.activityresult.ResultLauncher
import app.activityresult.ResultOptions
import app.toast.ToastUtils
import app.ui.bundle.BundleKey
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.ui.media.ItemActionListener
import com.telvelia.common.utils.isNotEmpty
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.common.utils.preview.ImagePreviewer
import com.telvelia.common.utils.preview.PreviewImage
import com.telvelia.install.databinding.UiActivityEvaluationBinding
import com.telvelia.install.main.data.res.PreUploadFileRes
import com.telvelia.install.main.viewmodel.UploadFileViewModel
import com.telvelia.install.task.viewmodel.TaskDetailViewModel

class EvaluationActivity : TitleAndLoadingActivity() {
    /**
     * Created on first access by calling the generated binding's static inflate(LayoutInflater)
     * through reflection, hence the null receiver; createContentBinding returns this same
     * instance.
     */
    private val vb by lazyPublication {
        UiActivityEvaluationBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as UiActivityEvaluationBinding
    }

    //安装任务的orderNum
    @BundleKey("orderNo")
    private val orderNo: String = ""
    private val evaluationViewModel by ViewModelDelegate(TaskDetailViewModel::class) {
        viewModelProvider
    }
    /**
     * Internal rather than private because ImagePickCallback calls uploadFile on it directly.
     */
    internal val uploadViewModel by ViewModelDelegate(UploadFileViewModel::class) {
        viewModelProvider
    }

    override fun createContentBinding(): ViewBinding = vb

    override fun initAfterViews() {
        uploadViewModel.uploadResult.observe(this) {
            onPreUploadFileLoaded(it)
        }
        evaluationViewModel.uploadEvaluationImg.observe(this) {
            onUploadSucceeded(it)
        }
    }

    private fun onUploadSucceeded(result: Any?) {
        // The result value is never inspected; any emission counts as success.
        ToastUtils.show("上传评价成功", false)
        finish()
    }

    /**
     * Builds a fresh one-element list, so each finished upload replaces what was shown instead of
     * being appended, in line with the picker's count of exactly one.
     */
    private fun onPreUploadFileLoaded(uploadFileRes: PreUploadFileRes) {
        val previewImages: MutableList<PreviewImage> = mutableListOf()
        val previewImage = PreviewImage.createImage(uploadFileRes.fileUrl)
        previewImages.add(previewImage)
        vb.selectPicView.setImgList(previewImages)
    }


    override fun initView(bundle: Bundle?) {
        titleBar.setVisibility(View.VISIBLE)
        titleBar.setTitleText("上传评价信息")
        vb.selectPicView.setImageCallBack(object : ItemActionListener {
            // Opens a full-screen preview of the current images, starting at the tapped position.
            override fun onSelected(position: Int) {
                val previewer = ImagePreviewer.create(this@EvaluationActivity)
                previewer.setImages(vb.selectPicView.imageList)
                previewer.setPosition(position)
                previewer.show()
            }

            // The remaining count is ignored; min and max are both 1, so each pick yields a single
            // cropped, compressed image, with a camera option offered.
            override fun onClicked(remaining: Int) {
                val optionsItem = ResultLauncher.createOptions(this@EvaluationActivity)
                optionsItem.setMediaType(ResultOptions.TYPE_IMAGE)
                optionsItem.setMaxCount(1)
                optionsItem.setMinCount(1)
                optionsItem.setCrop(true)
                optionsItem.setCompress(true)
                optionsItem.setShowCamera(true)
                optionsItem.submit(ImagePickCallback(this@EvaluationActivity))
            }
        })

        vb.btnUploadData.setOnShakeLessClickListener {
            // Only the first image's url is submitted, with orderNo; when the list is empty,
            // a prompt is shown and nothing is sent.
            if (vb.selectPicView.imageList.isNotEmpty) {
                evaluationViewModel.uploadEvaluation(
                    vb.selectPicView.imageList[0].url,
                    orderNo
                )
            } else {
                ToastUtils.show("请上传用户评价图片")
            }
        }
    }
}
