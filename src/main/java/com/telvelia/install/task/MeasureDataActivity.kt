/*
 * Collects door-measurement data for one order and submits it. addMeasureFields fills an
 * insertion-ordered map of text-input and spinner field views, and setupViews stacks them in the
 * container and wires the picture picker and the submit button. Each picked image is uploaded
 * through UploadFileViewModel, and each returned URL is added to imageList. On submit, the image
 * URLs and every field's value are packed into a JsonObject, converted to MeasureCompleteReq and
 * sent through TaskDetailViewModel. Its success result shows a toast, sends the task-completed
 * event and opens the completed page.
 */
package com.telvelia.install.task

import android.os.Bundle
import android.text.InputType
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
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
import com.telvelia.install.databinding.UiActivityMeasureDataBinding
import com.telvelia.install.main.data.UploadFileType
import com.telvelia.install.main.data.res.PreUploadFileRes
import com.telvelia.install.main.viewmodel.UploadFileViewModel
import com.telvelia.install.task.data.req.MeasureCompleteReq
import com.telvelia.install.task.viewmodel.TaskDetailViewModel
import app.activityresult.SelectResultCallback
import app.activityresult.ResultLauncher
import app.activityresult.ResultOptions
import app.net.json.JsonUtils
import app.toast.ToastUtils
import app.ui.bundle.BundleKey

class MeasureDataActivity : TitleAndLoadingActivity() {

    /**
     * The base class gets the same lazily inflated binding that setupViews fills with field views.
     */
    override fun createContentBinding(): ViewBinding = binding

    private val binding by lazyPublication {
        UiActivityMeasureDataBinding.inflate(layoutInflater)
    }

    private val taskViewModel by ViewModelDelegate(TaskDetailViewModel::class) {
        viewModelProvider
    }

    private val uploadViewModel by ViewModelDelegate(UploadFileViewModel::class) {
        viewModelProvider
    }

    /**
     * Created on first use, when initAfterViews binds it to both view models' status.
     */
    private val loadingDialog by lazy {
        ProgressLoadingStateDialog.create(this)
    }

    /**
     * Sent as orderNo in the submit request and forwarded to the completed page.
     */
    @BundleKey("orderNo")
    private val orderNo: String = ""

    /**
     * The map keeps insertion order, so the order in addMeasureFields is both the on-screen order
     * and the order in which submit checks fields. Each key is also the JSON property name sent
     * for that field.
     */
    private var fieldViews = mutableMapOf<String, MeasureDataViewFrameLayout>()

    /**
     * Holds only images whose upload has returned a URL. It sets the picker limit, the submit
     * minimum and the picture view's contents.
     */
    private val imageList = mutableListOf<PreviewImage>()

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.isVisible = true
        titleBar.setTitleText("上传测量数据")
        // Fields must be in the map before setupViews adds them to the container, or the container
        // stays empty.
        addMeasureFields()
        setupViews()
    }

    private fun setupViews() {
        // Vertical orientation stacks the field views top to bottom in map order.
        binding.viewContainer.orientation = LinearLayout.VERTICAL
        fieldViews.forEach { entry ->
            val value = entry.value
            binding.viewContainer.addView(value)
        }

        // The picture view reports three kinds of tap: add, remove and tap on an image. Only the
        // add tap opens the picker.
        binding.selectPicView.setImageCallBack(object : ItemActionListener {
            override fun onClicked(remaining: Int) {
                ResultLauncher
                    .createOptions(this@MeasureDataActivity)
                    .apply {
                        setMediaType(ResultOptions.TYPE_IMAGE)
                        // The limit counts only finished uploads. With 2 images already uploaded,
                        // up to 4 more can be picked.
                        setMaxCount(6 - imageList.size)
                        setMinCount(1)
                        setShowCamera(true)
                    }.submit(object : SelectResultCallback {

                        // Cancelling leaves imageList and the picture view unchanged.
                        override fun onCancel() {
                            ToastUtils.show("取消选择", false)
                        }

                        override fun onResult(data: List<String>) {
                            // Each returned path is uploaded as a MEASURE file. The uploaded URL
                            // comes back through uploadResult to onImageUploaded.
                            data.forEach {
                                uploadViewModel.uploadFile(it, UploadFileType.MEASURE.type)
                            }
                        }
                    })
            }

            // The close button already dropped it from the view; the submitted list follows.
            override fun onRemoved(position: Int) {
                imageList.removeAt(position)
            }

            // The preview reads the picture view's own list, so the position matches the image the
            // user tapped.
            override fun onSelected(position: Int) {
                ImagePreviewer
                    .create(this@MeasureDataActivity)
                    .setImages(binding.selectPicView.imageList)
                    .setPosition(position)
                    .show()
            }
        })
        binding.tvSubmit.setOnShakeLessClickListener {
            // Images are checked before fields. With 3 images, the image toast shows even if
            // fields are also blank.
            if (imageList.size < 4) {
                ToastUtils.show("至少上传4张图片")
                return@setOnShakeLessClickListener
            }
            // The JSON imageList array follows imageList order, one URL string per image.
            val param = JsonObject()
            val imageArray = JsonArray()
            imageList.forEach {
                imageArray.add(it.url)
            }
            param.addProperty("orderNo", orderNo)
            param.add("imageList", imageArray)
            param.addProperty("images", "images")
            // Fields are checked in map order, and the first empty value stops the submit. Select
            // views always have one option flagged from the start, so in practice only the text
            // inputs can be empty, remark included.
            fieldViews.forEach {
                val key = it.key
                val field = it.value.getContentValue()
                if (field.isEmpty()) {
                    ToastUtils.show("请先确认完所有测量项")
                    return@setOnShakeLessClickListener
                }
                // The keys listed here send the option label, for example 左开 for doorOrientation.
                // Other select keys send "1" for the first option and "0" for the second, and
                // inputs send their typed text.
                when (key) {
                    "installType", "orientation", "doorOrientation", "doorOpenWay" -> {
                        param.addProperty(key, it.value.getSelectValue())
                    }
                    "model" -> {
                        param.addProperty("model", it.value.getSelectValue())
                        // field is "1" for the first option (常电版) and "0" for 电池版.
                        param.addProperty("isBattery", if (field == "0") "1" else "0")
                    }
                    else -> {
                        param.addProperty(key, field)
                    }
                }
            }

            // If the conversion yields null, nothing is sent and no message is shown.
            val req = JsonUtils.fromJson(param.toString(), MeasureCompleteReq::class.java)
            // The success result comes back through measureOrderComplete, which initAfterViews
            // observes.
            req?.run(taskViewModel::submitMeasureComplete)
        }
    }

    /**
     * Each finished upload appends one image and re-sets the whole list on the picture view, so
     * several uploads arrive as several refreshes.
     */
    private fun onImageUploaded(res: PreUploadFileRes) {
        imageList.add(PreviewImage.createImage(res.fileUrl))
        binding.selectPicView.setImgList(imageList)
    }

    /**
     * The status of both view models drives the one loading dialog. All observers are bound to
     * this activity's lifecycle.
     */
    override fun initAfterViews() {
        loadingDialog.observeCommit(this, taskViewModel.statusHolder)
        loadingDialog.observeCommit(this, uploadViewModel.statusHolder)
        uploadViewModel.uploadResult.observe(this, ::onImageUploaded)
        taskViewModel.measureOrderComplete.observe(this, ::onUploadSuccess)
    }

    /**
     * The result value is not read; the arrival of measureOrderComplete alone is treated as
     * success.
     */
    private fun onUploadSuccess(result: Any?) {
        ToastUtils.show("上传成功", false)
        // Screens listening on taskCompleted are told of the finished task.
        TaskEvents.taskCompleted.send()
        PageRouter.factory.create(this).apply {
            withPath("task//completed")
            addParams {
                putString("orderNo", orderNo)
                // TaskKind.MEASURE.code marks the order as a measure order for the completed page.
                putInt("orderType", TaskKind.MEASURE.code)
            }
            navigate(true)
        }
    }

    /**
     * Input fields are numeric except remark, which takes text. Every select field starts on its
     * first option, so a form submitted without changes sends "1" for each coded select field, for
     * example measureResult 安装.
     */
    private fun addMeasureFields() {
        fieldViews["openingTail"] =
            MeasureDataInputView(
                this,
                "门洞高（CM）",
                "单行输入",
                InputType.TYPE_CLASS_NUMBER,
            )
        fieldViews["openingWide"] =
            MeasureDataInputView(
                this,
                "门洞宽（CM）",
                "单行输入",
                InputType.TYPE_CLASS_NUMBER,
            )
        fieldViews["wallThick"] =
            MeasureDataInputView(
                this,
                "墙厚度（CM）",
                "单行输入",
                InputType.TYPE_CLASS_NUMBER,
            )
        fieldViews["doorOrientation"] =
            MeasureDataSelectView(
                this,
                "旧门开向",
                arrayOf(
                    MeasureDataSelectItem(0, "左开", true),
                    MeasureDataSelectItem(1, "右开", false),
                ),
            )
        fieldViews["doorOpenWay"] =
            MeasureDataSelectView(
                this,
                "旧门内/外开",
                arrayOf(
                    MeasureDataSelectItem(0, "内开", true),
                    MeasureDataSelectItem(1, "外开", false),
                ),
            )
        fieldViews["hasPower"] =
            MeasureDataSelectView(
                this,
                "旧门是否有电源",
                arrayOf(
                    MeasureDataSelectItem(0, "是", true),
                    MeasureDataSelectItem(1, "否", false),
                ),
            )
        fieldViews["installType"] =
            MeasureDataSelectView(
                this,
                "安装类型",
                arrayOf(
                    MeasureDataSelectItem(0, "前装", true),
                    MeasureDataSelectItem(1, "后装", false),
                ),
            )
        fieldViews["model"] =
            MeasureDataSelectView(
                this,
                "购买型号",
                arrayOf(
                    MeasureDataSelectItem(0, "常电版", true),
                    MeasureDataSelectItem(1, "电池版", false),
                ),
            )
        fieldViews["orientation"] =
            MeasureDataSelectView(
                this,
                "安装朝向",
                arrayOf(
                    MeasureDataSelectItem(0, "左外开", true),
                    MeasureDataSelectItem(1, "右外开", false),
                ),
            )
        fieldViews["hasElevator"] =
            MeasureDataSelectView(
                this,
                "是否有电梯",
                arrayOf(
                    MeasureDataSelectItem(0, "是", true),
                    MeasureDataSelectItem(1, "否", false),
                ),
            )
        fieldViews["extra"] =
            MeasureDataSelectView(
                this,
                "需要额外搬运费",
                arrayOf(
                    MeasureDataSelectItem(0, "是", true),
                    MeasureDataSelectItem(1, "否", false),
                ),
            )
        fieldViews["floor"] =
            MeasureDataInputView(
                this,
                "楼层",
                "单行输入",
                InputType.TYPE_CLASS_NUMBER,
            )
        fieldViews["hasSocket"] =
            MeasureDataSelectView(
                this,
                "合页同侧已预留插座",
                arrayOf(
                    MeasureDataSelectItem(0, "是", true),
                    MeasureDataSelectItem(1, "否", false),
                ),
            )
        fieldViews["hole"] =
            MeasureDataSelectView(
                this,
                "已和客户确定留86盒洞位",
                arrayOf(
                    MeasureDataSelectItem(0, "是", true),
                    MeasureDataSelectItem(1, "否", false),
                ),
            )
        fieldViews["pvc"] =
            MeasureDataSelectView(
                this,
                "已和客户确定预留走线槽/管",
                arrayOf(
                    MeasureDataSelectItem(0, "是", true),
                    MeasureDataSelectItem(1, "否", false),
                ),
            )
        fieldViews["needTear"] =
            MeasureDataSelectView(
                this,
                "是否需要拆旧门",
                arrayOf(
                    MeasureDataSelectItem(0, "是", true),
                    MeasureDataSelectItem(1, "否", false),
                ),
            )
        fieldViews["hasCover"] =
            MeasureDataSelectView(
                this,
                "有无门套",
                arrayOf(
                    MeasureDataSelectItem(0, "有", true),
                    MeasureDataSelectItem(1, "无", false),
                ),
            )
        fieldViews["needCut"] =
            MeasureDataSelectView(
                this,
                "是否接受自费切边",
                arrayOf(
                    MeasureDataSelectItem(0, "是", true),
                    MeasureDataSelectItem(1, "否", false),
                ),
            )
        fieldViews["needBeatWall"] =
            MeasureDataSelectView(
                this,
                "是否接受自费敲墙",
                arrayOf(
                    MeasureDataSelectItem(0, "是", true),
                    MeasureDataSelectItem(1, "否", false),
                ),
            )
        fieldViews["needRendering"] =
            MeasureDataSelectView(
                this,
                "是否需要自费刷墙",
                arrayOf(
                    MeasureDataSelectItem(0, "是", true),
                    MeasureDataSelectItem(1, "否", false),
                ),
            )
        fieldViews["needCustomizationCover"] =
            MeasureDataSelectView(
                this,
                "是否需要定制门套",
                arrayOf(
                    MeasureDataSelectItem(0, "需要", true),
                    MeasureDataSelectItem(1, "不需要", false),
                ),
            )
        fieldViews["isOpenLine"] =
            MeasureDataSelectView(
                this,
                "明线/暗线？",
                arrayOf(
                    MeasureDataSelectItem(0, "明线", true),
                    MeasureDataSelectItem(1, "暗线", false),
                ),
            )
        fieldViews["remark"] =
            MeasureDataInputView(
                this,
                "备注",
                "单行输入",
                InputType.TYPE_CLASS_TEXT,
            )
        fieldViews["measureResult"] =
            MeasureDataSelectView(
                this,
                "测量结果",
                arrayOf(
                    MeasureDataSelectItem(0, "安装", true),
                    MeasureDataSelectItem(1, "不安装", false),
                ),
            )
    }

}
