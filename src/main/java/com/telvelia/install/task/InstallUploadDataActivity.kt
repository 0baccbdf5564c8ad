/*
 * Collects an installation checklist and site photos for one order, then submits them as an
 * install-completion request. initView shows a fixed twelve-item checklist from createTypeItems in
 * InstallUploadTypeAdapter and wires the picture view to a media picker. Each picked file is
 * uploaded through UploadFileViewModel, and every uploadResult appends the returned URL to
 * imageList, which is kept in the same order as the picture view. On commit, the photos and each
 * item's 1-based selected indexes are built into a JsonObject, converted to InstallCompleteReq and
 * passed to TaskDetailViewModel. The installOrderComplete observer then reports success and opens
 * the completed-task page.
 */
package com.telvelia.install.task

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.ui.dialog.ProgressLoadingStateDialog
import com.telvelia.common.ui.media.ItemActionListener
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.common.utils.preview.ImagePreviewer
import com.telvelia.common.utils.preview.PreviewImage
import com.telvelia.install.databinding.UiActivityInstallUploadDataBinding
import com.telvelia.install.main.data.UploadFileType
import com.telvelia.install.main.data.res.PreUploadFileRes
import com.telvelia.install.main.viewmodel.UploadFileViewModel
import com.telvelia.install.task.adapter.InstallUploadTypeAdapter
import com.telvelia.install.task.data.InstallUploadChoiceItemInfo
import com.telvelia.install.task.data.InstallUploadTypeItemInfo
import com.telvelia.install.task.data.req.InstallCompleteReq
import com.telvelia.install.task.viewmodel.TaskDetailViewModel
import com.telvelia.basearch.constant.TaskEvents
import com.telvelia.basearch.router.PageRouter
import app.net.json.JsonUtils
import app.ui.bundle.BundleKey
import app.activityresult.SelectResultCallback
import app.activityresult.ResultLauncher
import app.activityresult.ResultOptions
import app.toast.ToastUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 *  安装 上传数据
 */
class InstallUploadDataActivity : TitleAndLoadingActivity() {
    /**
     * Inflated on first access; createContentBinding hands the same instance to the base activity.
     */
    private val binding by lazyPublication { UiActivityInstallUploadDataBinding.inflate(layoutInflater) }
    override fun createContentBinding(): ViewBinding = binding

    /**
     * Owns the completion submit and emits installOrderComplete when it finishes.
     */
    private val installViewModel by ViewModelDelegate(TaskDetailViewModel::class) { viewModelProvider }
    /**
     * Performs one upload per picked file and emits each result on uploadResult.
     */
    private val uploadViewModel by ViewModelDelegate(UploadFileViewModel::class) { viewModelProvider }
    /**
     * The commit handler reads answers back from adapter.data rather than from typeItems.
     */
    private val adapter = InstallUploadTypeAdapter()

    /**
     * Built while the activity is constructed, so the list exists before initView passes it to the
     * adapter.
     */
    private val typeItems: List<InstallUploadTypeItemInfo> = createTypeItems()

    /**
     * Each type string becomes a JSON property name in the commit request, so it has to match what
     * InstallCompleteReq parsing reads. Each isSelect sets the initial answer, and the trailing
     * boolean is true for the multi-option items and false for the two-option ones.
     */
    private fun createTypeItems(): List<InstallUploadTypeItemInfo> {
        val result = ArrayList<InstallUploadTypeItemInfo>()
        result.add(
            InstallUploadTypeItemInfo(
                text = "1.检查外包装和智慧门外观",
                type = "packageAppearance",
                choiceList = ArrayList<InstallUploadChoiceItemInfo>().apply {
                    add(InstallUploadChoiceItemInfo(text = "包装破损", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "包装完好", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "有划痕", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "无划痕", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "门框有变形", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "门框无变形", isSelect = true))
                }, true
            )
        )

        result.add(
            InstallUploadTypeItemInfo(
                text = "2.拆旧门",
                type = "removeOldDoor",
                choiceList = ArrayList<InstallUploadChoiceItemInfo>().apply {
                    // With the first choice preselected, this item submits "1" unless it is
                    // changed.
                    add(InstallUploadChoiceItemInfo(text = "是", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "否", isSelect = false))
                }, false
            )
        )

        result.add(
            InstallUploadTypeItemInfo(
                text = "3.安装智慧门并检查安装效果",
                type = "installEffect",
                choiceList = ArrayList<InstallUploadChoiceItemInfo>().apply {
                    add(InstallUploadChoiceItemInfo(text = "开关门顺畅无摩擦", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "门框四周和墙体无缝隙", isSelect = true))
                },
                true
            )
        )

        result.add(
            InstallUploadTypeItemInfo(
                text = "4.打发泡剂后刮平",
                type = "foamingAgent",
                choiceList = ArrayList<InstallUploadChoiceItemInfo>().apply {
                    add(InstallUploadChoiceItemInfo(text = "是", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "否", isSelect = false))
                },
                false
            )
        )

        result.add(
            InstallUploadTypeItemInfo(
                text = "5.安装入户系统+安装可视系统+安装86盒子",
                type = "installSystem",
                choiceList = ArrayList<InstallUploadChoiceItemInfo>().apply {
                    add(InstallUploadChoiceItemInfo(text = "已装入户系统", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "已装可视系统", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "已装86盒", isSelect = true))
                },
                true
            )
        )

        result.add(
            InstallUploadTypeItemInfo(
                text = "6.手机App连接入户系统",
                type = "appLinkEnterSystem",
                choiceList = ArrayList<InstallUploadChoiceItemInfo>().apply {
                    add(InstallUploadChoiceItemInfo(text = "正常连接", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "录入指纹", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "设置密码", isSelect = true))
                },
                true
            )
        )

        result.add(
            InstallUploadTypeItemInfo(
                text = "7.手机App绑定可视系统",
                type = "appBindVisualSystem",
                choiceList = ArrayList<InstallUploadChoiceItemInfo>().apply {
                    // The first choice is preselected, so the default value is "1".
                    add(InstallUploadChoiceItemInfo(text = "WIFI连接", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "热点连接", isSelect = false))
                },
                false
            )
        )

        result.add(
            InstallUploadTypeItemInfo(
                text = "8.检查后面板把手",
                type = "rearPanelHandle",
                choiceList = ArrayList<InstallUploadChoiceItemInfo>().apply {
                    add(InstallUploadChoiceItemInfo(text = "上锁正常", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "开锁正常", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "把手与侧墙无碰撞", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "告知客户后期装门需要预留把手活动位置", isSelect = true))
                },
                true
            )
        )

        result.add(
            InstallUploadTypeItemInfo(
                text = "9.检查反锁旋钮",
                type = "lockKnob",
                choiceList = ArrayList<InstallUploadChoiceItemInfo>().apply {
                    add(InstallUploadChoiceItemInfo(text = "正常反锁", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "复位", isSelect = true))
                },
                true
            )
        )

        result.add(
            InstallUploadTypeItemInfo(
                text = "10.检查开门方式",
                type = "openDoorWay",
                choiceList = ArrayList<InstallUploadChoiceItemInfo>().apply {
                    add(InstallUploadChoiceItemInfo(text = "钥匙开门", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "指纹开门", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "密码开门", isSelect = true))
                },
                true
            )
        )

        result.add(
            InstallUploadTypeItemInfo(
                text = "11.检查可视系统屏幕",
                type = "visualSystemScreen",
                choiceList = ArrayList<InstallUploadChoiceItemInfo>().apply {
                    add(InstallUploadChoiceItemInfo(text = "Home键正常熄屏亮屏", isSelect = true))
                    add(InstallUploadChoiceItemInfo(text = "屏幕能看到门外场景", isSelect = true))
                },
                true
            )
        )

        result.add(
            InstallUploadTypeItemInfo(
                text = "12.清理现场/丢旧门",
                type = "cleanScene",
                choiceList = ArrayList<InstallUploadChoiceItemInfo>().apply {
                    // The second choice is preselected here, so the default value is "2".
                    add(InstallUploadChoiceItemInfo(text = "是", isSelect = false))
                    add(InstallUploadChoiceItemInfo(text = "否", isSelect = true))
                },
                false
            )
        )
        return result
    }

    /**
     * Holds server URLs of finished uploads; removal is by position, so this list must stay
     * index-aligned with the picture view.
     */
    private val imageList = ArrayList<PreviewImage>()

    @BundleKey("orderNo")
    private val orderNo: String = ""

    override fun initAfterViews() {
        // Both status holders drive the same dialog, so it covers uploads as well as the final
        // submit.
        loadingDialog.observeCommit(this, installViewModel.statusHolder)
        loadingDialog.observeCommit(this, uploadViewModel.statusHolder)

        // Fires once per finished upload, so several picked files arrive as several separate
        // events.
        uploadViewModel.uploadResult.observe(this) {
            handleUploadedFile(it)
        }

        installViewModel.installOrderComplete.observe(this) {
            onUploadSuccess(it)
        }
    }

    private fun handleUploadedFile(res: PreUploadFileRes) {
        // The list grows in the order the uploads finish, and the whole list is pushed back to the
        // view each time.
        val previewImage = PreviewImage.createImage(res.fileUrl)
        imageList.add(previewImage)
        binding.selectPicView.setImgList(imageList)
    }

    /**
     * The result value is ignored; the taskCompleted event is sent before navigation so that
     * listeners are notified first.
     */
    private fun onUploadSuccess(result: Any?) {
        ToastUtils.show("上传成功", false)
        TaskEvents.taskCompleted.send()
        PageRouter.factory.create(this).run {
            withPath("task//completed")
            addParams {
                putString("orderNo", orderNo)
                // Tells the completed page that this order is an installation task.
                putInt("orderType", TaskKind.INSTALL.code)
            }
            navigate(true)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.visibility = View.VISIBLE
        titleBar.setTitleText("上传安装数据")
        binding.rvList.adapter = adapter
        adapter.setList(typeItems)

        binding.selectPicView.setImageCallBack(object : ItemActionListener {
            // The close button already dropped it from the view; the submitted list follows.
            override fun onRemoved(position: Int) {
                imageList.removeAt(position)
            }

            override fun onSelected(position: Int) {
                ImagePreviewer.create(this@InstallUploadDataActivity).apply {
                    // Previews the view's own list, so the tapped position indexes the same
                    // images.
                    setImages(binding.selectPicView.imageList)
                    setPosition(position)
                }.show()
            }

            override fun onClicked(remaining: Int) {
                ResultLauncher.createOptions(this@InstallUploadDataActivity).run {
                    setMediaType(ResultOptions.TYPE_IMAGE)
                    // Caps the total at six photos; for example, with 4 already uploaded the
                    // picker allows 2 more.
                    setMaxCount(6 - imageList.size)
                    setMinCount(1)
                    setCrop(true)
                    setCompress(true)
                    setShowCamera(true)
                    submit(object : SelectResultCallback {
                        override fun onCancel() {
                            ToastUtils.show("取消选择", false)
                        }

                        override fun onResult(success: MutableList<String>) {
                            // Uploads are started one by one, and each URL reaches imageList later
                            // through the uploadResult observer.
                            success.forEach { path ->
                                uploadViewModel.uploadFile(
                                    filePath = path,
                                    type = UploadFileType.INSTALL.type
                                )
                            }
                        }
                    })
                }
            }
        })

        binding.btnCommit.setOnShakeLessClickListener {
            // At least four finished uploads are required before anything is sent.
            if (imageList.size < 4) {
                ToastUtils.show("至少上传4张图片")
                return@setOnShakeLessClickListener
            }

            // The request carries orderNo, an imageList array of URLs, and one string property per
            // checklist type.
            val param = JsonObject()
            val images = JsonArray()
            imageList.forEach {
                images.add(it.url)
            }
            param.addProperty("orderNo", orderNo)
            param.add("imageList", images)

            // The first item with nothing selected stops the commit with a toast, so no partial
            // request is sent.
            adapter.data.forEachIndexed { index, item ->
                if (!hasAnyChoiceSelected(item.choiceList)) {
                    ToastUtils.show("请先确认完所有服务项")
                    return@setOnShakeLessClickListener
                } else {
                    val type = item.type
                    // For example, packageAppearance with all six choices selected yields
                    // "1;2;3;4;5;6".
                    val value = joinSelectedIndexes(item.choiceList, item.multipleChoice)
                    param.addProperty(type, value)
                }
            }

            // The JSON round trip maps properties onto InstallCompleteReq; if conversion yields
            // null, nothing is submitted.
            val req = JsonUtils.fromJson<InstallCompleteReq>(
                param.toString(),
                InstallCompleteReq::class.java
            )

            req?.let { installViewModel.submitInstallComplete(it) }

        }

    }

    /**
     * Created lazily; the first use is in initAfterViews.
     */
    private val loadingDialog by lazy { ProgressLoadingStateDialog.create(this) }

    /**
     * 是否有任一选项被选中
     */
    private fun hasAnyChoiceSelected(choices: List<InstallUploadChoiceItemInfo>): Boolean {
        // Returns true at the first selected choice; an empty list yields false.
        for (choice in choices) {
            if (choice.isSelect) {
                return true
            }
        }
        return false
    }

    /**
     * 拼接所有被选中选项的index，用分号分隔
     * index 从1开始
     */
    private fun joinSelectedIndexes(
        choices: List<InstallUploadChoiceItemInfo>,
        isMultipleChoice: Boolean
    ): String {
        // Multiple choice joins every selected 1-based index with ";", so selections at positions
        // 0 and 2 give "1;3". Single choice returns only the first selected index. Either mode
        // returns "" when nothing is selected.
        if (isMultipleChoice) {
            var result = ""
            for (i in choices.indices) {
                val choice = choices[i]
                val index = i + 1
                if (choice.isSelect) {
                    val separator = if (result.isEmpty()) "" else ";"
                    result += "$separator$index"
                }

            }
            return result

        } else {
            for (i in choices.indices) {
                val choice = choices[i]
                if (choice.isSelect) {
                    val index = i + 1
                    return index.toString()
                }
            }
        }
        return ""
    }

}
