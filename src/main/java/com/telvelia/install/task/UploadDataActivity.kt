/*
 * Lets the user pick one image, upload it as a file, and then submit its URL with the order
 * number. Picking an image calls uploadViewModel.uploadFile. Its uploadResult observer puts the
 * returned URL into selectPicView. The button then sends the first image URL through
 * taskViewModel.uploadEvaluation, and the uploadEvaluationImg event shows a success toast and
 * closes the screen. The title and texts follow taskType, and the status holders of both view
 * models drive a single loading dialog.
 */
package com.telvelia.install.task

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.activityresult.SelectResultCallback
import app.activityresult.ResultLauncher
import app.activityresult.ResultOptions
import app.toast.ToastUtils
import app.ui.bundle.BundleKey
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.ui.dialog.ProgressLoadingStateDialog
import com.telvelia.common.ui.media.ItemActionListener
import com.telvelia.common.utils.isNotEmpty
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.common.utils.preview.ImagePreviewer
import com.telvelia.common.utils.preview.PreviewImage
import com.telvelia.install.databinding.UiActivityEvaluationBinding
import com.telvelia.install.main.data.UploadFileType
import com.telvelia.install.main.viewmodel.UploadFileViewModel
import com.telvelia.install.task.viewmodel.TaskDetailViewModel

class UploadDataActivity : TitleAndLoadingActivity() {

    private val binding: UiActivityEvaluationBinding by lazyPublication{
        UiActivityEvaluationBinding.inflate(layoutInflater)
    }



    private val taskViewModel by ViewModelDelegate(TaskDetailViewModel::class){
        viewModelProvider
    }

    private val uploadViewModel by ViewModelDelegate(UploadFileViewModel::class){
        viewModelProvider
    }

    private val loadingDialog by lazy { ProgressLoadingStateDialog.create(this) }

    /**
     * orderNo is read only when the button submits, and it is passed unchanged to
     * uploadEvaluation.
     */
    @BundleKey("orderNo")
    private val orderNo : String = ""

    @BundleKey("taskType")
    private val taskType : Int = -1

    override fun createContentBinding(): ViewBinding = binding

    override fun initAfterViews() {
        // Both status holders feed the same dialog, so it reflects the file upload and the final
        // submission alike.
        loadingDialog.observeCommit(this,taskViewModel.statusHolder)
        loadingDialog.observeCommit(this,uploadViewModel.statusHolder)

        // Each upload result replaces the whole image list with a one-item list, so a second pick
        // overwrites the first instead of adding to it.
        uploadViewModel.uploadResult.observe(this){
            val imageList = arrayListOf<PreviewImage>()
            val image = PreviewImage.createImage(it.fileUrl)
            imageList.add(image)
            binding.selectPicView.setImgList(imageList)
        }

        // Any emission counts as success; the emitted value itself is never read.
        taskViewModel.uploadEvaluationImg.observe(this){
            ToastUtils.show("上传数据成功", false)
            finish()
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.visibility = View.VISIBLE
        // When taskType matches none of the MEASURE, INSTALL or REPAIR codes, the title, tip and
        // button keep their layout texts.
        if (taskType == TaskKind.MEASURE.code){
            titleBar.setTitleText("上传测量数据信息")
            binding.tvUploadTip.text = "上传测量数据图片（最多一张）"
            binding.btnUploadData.text = "上传测量数据"
        }else if(taskType == TaskKind.INSTALL.code){
            titleBar.setTitleText("上传安装数据信息")
            binding.tvUploadTip.text = "上传安装数据图片（最多一张）"
            binding.btnUploadData.text = "上传安装数据"
        } else if (taskType == TaskKind.REPAIR.code){
            titleBar.setTitleText("上传维修数据信息")
            binding.tvUploadTip.text = "上传维修数据图片（最多一张）"
            binding.btnUploadData.text = "上传维修数据"
        }

        binding.selectPicView.setImageCallBack(object : ItemActionListener{
            override fun onClicked(remaining: Int) {
                val options = ResultLauncher.createOptions(this@UploadDataActivity)
                options.setMediaType(ResultOptions.TYPE_IMAGE)
                // With both the maximum and minimum count set to 1, exactly one image is picked.
                options.setMaxCount(1)
                options.setMinCount(1)
                options.setShowCamera(true)
                options.setCompress(true)
                options.setCrop(true)
                options.submit(object : SelectResultCallback{
                        override fun onResult(data: MutableList<String>) {
                            // Only the first path is uploaded, and it is tagged with the
                            // EVALUATION upload type whatever taskType is.
                            if (data.isNotEmpty){
                                uploadViewModel.uploadFile(data[0],UploadFileType.EVALUATION.type)
                            }
                        }

                        override fun onCancel() {
                            ToastUtils.show("取消选择", false)
                        }
                    })
            }

            // Tapping an existing image opens a preview of the whole list, starting at that
            // position.
            override fun onSelected(position: Int) {
                val previewer = ImagePreviewer.create(this@UploadDataActivity)
                previewer.setImages(binding.selectPicView.imageList)
                previewer.setPosition(position)
                previewer.show()
            }
        })

        binding.btnUploadData.setOnShakeLessClickListener {
            // Only the first image's url is sent with orderNo. With no image, the user is
            // prompted instead.
            if (binding.selectPicView.imageList.isNotEmpty){
                taskViewModel.uploadEvaluation(binding.selectPicView.imageList[0].url,orderNo)
            }else{
                ToastUtils.show("请上传用户评价图片")
            }
        }
    }
}
