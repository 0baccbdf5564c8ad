/*
 * Collects repair photos for an order and submits them as a repair-completion request. Each image
 * the user picks is uploaded on its own through uploadViewModel, and every upload result is
 * appended to imageList and pushed back into the picker view. That list is shared by the picker
 * callbacks, the upload observer and the submit handler. Submitting needs at least four entries:
 * it builds a JSON object of the order number and image URLs, turns it into a RepairCompleteReq
 * and passes it to TaskDetailViewModel. When repairOrderComplete emits, the screen shows a toast,
 * broadcasts taskCompleted and routes to the completion page with the repair kind code.
 */
package com.telvelia.install.task

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.activityresult.SelectResultCallback
import app.activityresult.ResultLauncher
import app.activityresult.ResultOptions
import app.net.json.JsonUtils
import app.toast.ToastUtils
import app.ui.bundle.BundleKey
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telvelia.basearch.constant.TaskEvents
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.ui.dialog.ProgressLoadingStateDialog
import com.telvelia.common.ui.media.ItemActionListener
import com.telvelia.common.utils.preview.ImagePreviewer
import com.telvelia.common.utils.preview.PreviewImage
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiActivityRepairDataBinding
import com.telvelia.install.main.data.UploadFileType
import com.telvelia.install.main.viewmodel.UploadFileViewModel
import com.telvelia.install.task.data.req.RepairCompleteReq
import com.telvelia.install.task.viewmodel.TaskDetailViewModel

class RepairDataActivity : TitleAndLoadingActivity() {

    // The binding is inflated through the generated static inflate(LayoutInflater) method
    private val binding: UiActivityRepairDataBinding by lazyPublication {
        UiActivityRepairDataBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as UiActivityRepairDataBinding
    }
    /**
     * Supplies the submit call, the loading state watched by progressDialog and the completion
     * event that triggers navigation.
     */
    private val viewModel by ViewModelDelegate(TaskDetailViewModel::class) {
        viewModelProvider
    }
    /**
     * Uploads one file per call; its uploadResult is the only place images enter imageList.
     */
    private val uploadViewModel by ViewModelDelegate(UploadFileViewModel::class) {
        viewModelProvider
    }

    /**
     * Uploaded images in the order their results arrive; this list, not the view's, is what gets
     * submitted.
     */
    private val imageList = mutableListOf<PreviewImage>()

    /**
     * Tagged with the bundle key orderNo; the value is sent in the request and forwarded to the
     * completion page.
     */
    @BundleKey("orderNo")
    private val orderNo: String = ""

    /**
     * Created lazily, so the dialog is first built when initAfterViews attaches it to the status
     * holder.
     */
    private val progressDialog by lazy {
        ProgressLoadingStateDialog.create(this)
    }

    override fun createContentBinding(): ViewBinding {
        return binding
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.isVisible = true
        titleBar.setTitleText("上传维修数据")
        setupListeners()
    }

    private fun setupListeners() {
        binding.selectPicView.setImageCallBack(object : ItemActionListener {
            override fun onClicked(remaining: Int) {
                ResultLauncher.createOptions(this@RepairDataActivity).apply {
                    setMediaType(ResultOptions.TYPE_IMAGE)
                    // The cap shrinks as uploads land: with 2 images already uploaded, the picker
                    // allows at most 4 more, and at least 1.
                    setMaxCount(6 - imageList.size)
                    setMinCount(1)
                    setCrop(true)
                    setCompress(true)
                    setShowCamera(true)
                    submit(object : SelectResultCallback {
                        override fun onCancel() {
                            ToastUtils.show("取消选择", false)
                        }

                        // Paths are uploaded separately, so images show up only once each upload
                        // result is delivered, not at selection time.
                        override fun onResult(data: MutableList<String>) {
                            for (path in data) {
                                uploadViewModel.uploadFile(path, UploadFileType.REPAIR.type)
                            }
                        }
                    })
                }
            }

            // The close button already dropped it from the view; the submitted list follows.
            override fun onRemoved(position: Int) {
                imageList.removeAt(position)
            }

            // The preview takes the view's own list and the tapped position, so it shows exactly
            // what the grid displays.
            override fun onSelected(position: Int) {
                // 预览
                ImagePreviewer.create(this@RepairDataActivity).apply {
                    setImages(
                        binding.selectPicView.imageList
                    )
                    setPosition(position)
                    show()
                }
            }
        })

        binding.submit.setOnShakeLessClickListener {
            // With 3 uploaded images, for example, only a toast asking for at least 4 appears and
            // no request is sent.
            if (this.imageList.size < 4) {
                ToastUtils.show("至少上传4张图片")
                return@setOnShakeLessClickListener
            }
            // The request is assembled as JSON and then converted to the typed request; if the
            // conversion yields null, nothing is submitted.
            val jsonObj = JsonObject()
            val imageArray = JsonArray()
            this.imageList.forEach {
                imageArray.add(it.url)
            }
            jsonObj.addProperty("orderNo", orderNo)
            jsonObj.add("imageList", imageArray)
            JsonUtils.fromJson(
                jsonObj.toString(),
                RepairCompleteReq::class.java
            )?.let {
                viewModel.submitRepairComplete(
                    it
                )
            }
        }
    }

    override fun initAfterViews() {
        // The dialog follows only the task view model's loading state. Uploads through
        // uploadViewModel do not drive it.
        progressDialog.observeCommit(
            this,
            viewModel.statusHolder
        )


        // Each upload result is wrapped as a preview image and appended, and the whole list is
        // handed back so the view mirrors imageList.
        uploadViewModel.uploadResult.observe(this) {
            val image = PreviewImage.createImage(it.fileUrl)
            imageList.add(image)
            binding.selectPicView.setImgList(imageList)
        }

        viewModel.repairOrderComplete.observe(this) {
            ToastUtils.show("上传成功", false)
            TaskEvents.taskCompleted.send()
            PageRouter.factory.create(this).let { router ->
                router.withPath("task//completed")
                router.addParams {
                    putString("orderNo", orderNo)
                    // The repair kind code tells the completion page which result text and image
                    // to show.
                    putInt("orderType", TaskKind.REPAIR.code)
                }
                router.navigate(true)
            }
        }
    }


}
