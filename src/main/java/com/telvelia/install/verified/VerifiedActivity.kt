/*
 * Collects a name, a number and three single photos (front, back, hold), uploads each photo as
 * soon as it is picked, and then submits the uploaded URLs for verification. Tapping an empty
 * photo slot asks for storage permission, opens a single-image picker and passes the chosen path
 * to preUploadViewModel.uploadFile with a tag of 1, 2 or 3. The upload observer uses that tag to
 * put the returned URL back into the matching slot. Each text change and each upload result
 * re-runs isInputValid to enable or disable the submit button. A successful submit stores a
 * status, sends an event and shows a dialog that can't be dismissed without choosing one of its
 * two buttons.
 */
package com.telvelia.install.verified

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.AppContext
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.constant.UserEvents
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.ui.dialog.ProgressLoadingStateDialog
import com.telvelia.common.ui.dialog.SelectTwoDialog
import com.telvelia.common.ui.dialog.WarningTipDialog
import com.telvelia.common.ui.media.ItemActionListener
import com.telvelia.common.utils.preview.ImagePreviewer
import com.telvelia.common.utils.preview.PreviewImage
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiActivityVerifiedBinding
import com.telvelia.install.main.data.UploadFileType
import com.telvelia.install.main.data.res.PreUploadFileRes
import com.telvelia.install.main.viewmodel.UploadFileViewModel
import com.telvelia.install.route.BitmapCompressor
import com.telvelia.install.verified.viewmodel.VerifiedViewModel
import lib.core.ui.activity.ActivityStack.finishAll as finishAllActivities
import app.ui.bundle.BundleKey
import permission.PermissionRequester
import app.activityresult.SelectResultCallback
import app.activityresult.ResultLauncher
import app.activityresult.ResultOptions
import app.toast.ToastUtils
import java.io.File

class VerifiedActivity : TitleAndLoadingActivity() {

    /**
     * Checked once in initView; when true, the real-name tip dialog opens as soon as the page is
     * set up.
     */
    @BundleKey("showTip")
    private var showTip = false

    /**
     * Created on first use; initAfterViews ties this one dialog to both view models' status
     * holders, so it reflects the photo uploads and the final submit alike.
     */
    private val progressDialog by lazy {
        ProgressLoadingStateDialog.create(this@VerifiedActivity)
    }

    /**
     * Handles the final submit; its authenticationResultLive drives the success dialog in
     * initAfterViews.
     */
    private val verifiedViewModel by ViewModelDelegate(VerifiedViewModel::class) { viewModelProvider }

    /**
     * Handles each photo upload and reports the result with the image tag that was passed in,
     * which decides which slot is updated.
     */
    private val preUploadViewModel by ViewModelDelegate(UploadFileViewModel::class) { viewModelProvider }

    // 通过反射调用 inflate 创建绑定
    private val binding by lazyPublication {
        // Looks up the binding class's static inflate(LayoutInflater) and invokes it with a null
        // receiver; the cast result is also what createContentBinding returns.
        UiActivityVerifiedBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as UiActivityVerifiedBinding
    }

    // 校验输入是否完整
    private fun isInputValid(): Boolean {
        // Returns false at the first failed check: empty name, a number whose length is not
        // exactly 18, or any photo slot with an empty image list. Example: name "A" with a
        // 17-character number returns false before any photo slot is looked at.
        val nameText: CharSequence = binding.edtVerifiedName.text.toString()
        val number = binding.edtVerifiedNumber.text.toString()
        if (nameText.isEmpty()) return false
        if (number.length != 18) return false
        val frontSize = binding.picFront.imageList.size
        if (frontSize <= 0) return false
        val backSize = binding.picBack.imageList.size
        if (backSize <= 0) return false
        val holdSize = binding.picHold.imageList.size
        if (holdSize <= 0) return false
        return true
    }

    private fun requestStoragePermission(onGranted: () -> Unit) {
        // Asks for both read and write external storage; onGranted is passed only as
        // allGrantedCallback, while the general result callback shows the confirm dialog that
        // leads to settings.
        PermissionRequester.builderFor(this)
            .request(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                onResultCallback = { _, _ ->
                    showConfirmDialog(
                        ("读取内存卡权限被拒绝，前去获取权限"),
                        "取消",
                        "去设置"
                    ) {
                        // Builds a "package" URI from AppContext.packageName, so the system
                        // details page opens for this app.
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts(
                            "package",
                            AppContext.packageName,
                            null
                        )
                        startActivity(intent)
                    }
                },
                allGrantedCallback = onGranted
            )
    }

    private fun chooseBackPhoto() {
        // Same picker settings as chooseFrontPhoto; the only difference is the tag 2, which the
        // upload observer maps to picBack.
        val options: ResultOptions = ResultLauncher.createOptions(this)
        // At most one image (max count 1), which is why the callbacks read only data[0].
        options.setMediaType(ResultOptions.TYPE_IMAGE)
        options.setMaxCount(1)
        options.setMinCount(1)
        options.setCrop(true)
        options.setCompress(true)
        options.setShowCamera(true)
        options.submit(object : SelectResultCallback {
            // This callback receives the picked paths. With max count 1, data[0] is the pick, and an
            // empty list would throw here.
            override fun onResult(data: List<String>) {
                // The path starts as the picked file and is replaced only when compression returns
                // a non-empty path. Example: a reported size of 250 triggers compressImage with
                // 100, and if that returns "", the original file is still uploaded; a size of 80
                // skips compression.
                var path: String = data[0]
                val chooseFile = File(path)
                val picSize: Int = BitmapCompressor.getFileSizeKb(chooseFile)
                // 图片过大时先压缩
                if (picSize > 100) {
                    val compressPath: String = BitmapCompressor.compressImage(
                        this@VerifiedActivity, data[0], 100,
                        chooseFile.name
                    )
                    if (compressPath.isNotEmpty()) {
                        path = compressPath
                    }
                }
                // Tag 2 comes back as res.imgType and selects picBack in initAfterViews.
                preUploadViewModel.uploadFile(path, UploadFileType.WORKER.type, 2)
            }

            override fun onCancel() {
                // Cancelling only shows a toast; the slot keeps its old image and the submit state
                // is not re-checked.
                ToastUtils.show("取消选择", false)
            }
        })
    }

    private fun chooseFrontPhoto() {
        val options: ResultOptions = ResultLauncher.createOptions(this)
        options.setMediaType(ResultOptions.TYPE_IMAGE)
        options.setMaxCount(1)
        options.setMinCount(1)
        options.setCrop(true)
        options.setCompress(true)
        options.setShowCamera(true)
        options.submit(object : SelectResultCallback {
            override fun onResult(data: List<String>) {
                var path: String = data[0]
                val chooseFile = File(path)
                val picSize: Int = BitmapCompressor.getFileSizeKb(chooseFile)
                // 图片过大时先压缩
                if (picSize > 100) {
                    val compressPath: String = BitmapCompressor.compressImage(
                        this@VerifiedActivity, data[0], 100,
                        chooseFile.name
                    )
                    if (compressPath.isNotEmpty()) {
                        path = compressPath
                    }
                }
                // Tag 1 comes back as res.imgType and selects picFront.
                preUploadViewModel.uploadFile(path, UploadFileType.WORKER.type, 1)
            }

            override fun onCancel() {
                ToastUtils.show("取消选择", false)
            }
        })
    }

    private fun chooseHoldPhoto() {
        val options: ResultOptions = ResultLauncher.createOptions(this)
        options.setMediaType(ResultOptions.TYPE_IMAGE)
        options.setMaxCount(1)
        options.setMinCount(1)
        options.setCrop(true)
        options.setCompress(true)
        options.setShowCamera(true)
        options.submit(object : SelectResultCallback {
            override fun onResult(data: List<String>) {
                // Unlike the front and back photos, the hold photo is uploaded straight from the
                // picked path with no size check or compression; tag 3 routes it to picHold.
                preUploadViewModel.uploadFile(data[0], UploadFileType.WORKER.type, 3)
            }

            override fun onCancel() {
                ToastUtils.show("取消选择", false)
            }
        })
    }

    /**
     * 弹出实名提示框
     */
    private fun showRealNameTip() {
        // The confirm action passed is an empty lambda, so the tip only informs and starts nothing
        // else.
        val dialog =
            WarningTipDialog(this, "实名认证", "请先完成师傅信息审核！\n如有问题，请联系客服：400-000-0000", "我知道了") {}
        dialog.show()
    }

    private fun refreshSubmitState() {
        // Called after each text change and each upload result, so the button follows the same
        // checks that the click handler repeats before submitting.
        binding.btnUploadIdentity.isEnabled = isInputValid()
    }

    override fun createContentBinding(): ViewBinding {
        return binding
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.setTitleText("实名认证")
        // 展示提示框
        if (showTip) {
            showRealNameTip()
        }

        // Each of the three slots is wired the same way: adding an image goes through the
        // permission request and then the picker, and selecting an image opens a previewer over
        // that slot's list at the tapped position. The remaining argument is ignored.
        binding.picFront.setImageCallBack(object : ItemActionListener {
            override fun onClicked(remaining: Int) {
                requestStoragePermission {
                    chooseFrontPhoto()
                }
            }

            override fun onSelected(position: Int) {
                val previewer = ImagePreviewer.create(this@VerifiedActivity)
                previewer.setImages(binding.picFront.imageList)
                previewer.setPosition(position)
                previewer.show()
            }
        })
        binding.picBack.setImageCallBack(object : ItemActionListener {
            override fun onClicked(remaining: Int) {
                requestStoragePermission {
                    chooseBackPhoto()
                }
            }

            override fun onSelected(position: Int) {
                val previewer = ImagePreviewer.create(this@VerifiedActivity)
                previewer.setImages(binding.picBack.imageList)
                previewer.setPosition(position)
                previewer.show()
            }
        })
        binding.picHold.setImageCallBack(object : ItemActionListener {
            override fun onClicked(remaining: Int) {
                requestStoragePermission {
                    chooseHoldPhoto()
                }
            }

            override fun onSelected(position: Int) {
                val previewer = ImagePreviewer.create(this@VerifiedActivity)
                previewer.setImages(binding.picHold.imageList)
                previewer.setPosition(position)
                previewer.show()
            }
        })

        binding.edtVerifiedName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only afterTextChanged does work; both fields re-check the submit button after every
            // edit.
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitState()
            }
        })

        binding.edtVerifiedNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                refreshSubmitState()
            }
        })


        binding.btnUploadIdentity.setOnShakeLessClickListener {
            // Re-validates because the button could still receive a click, and the imageList[0]
            // reads below would throw on an empty slot.
            if (!isInputValid()) return@setOnShakeLessClickListener

            val name: String = binding.edtVerifiedName.text.toString()
            val number: String = binding.edtVerifiedNumber.text.toString()

            // Each slot holds at most one image, because the upload observer replaces the list
            // with a single-item list, so index 0 is that slot's uploaded URL.
            val front: String = binding.picFront.imageList[0].url
            val back: String = binding.picBack.imageList[0].url
            val hold: String = binding.picHold.imageList[0].url

            verifiedViewModel.authentication(name, number, front, back, hold) // 提交认证
        }
    }

    override fun initAfterViews() {
        // Both status holders are observed by the same dialog, so the upload and submit states
        // share one loading UI.
        progressDialog.observeCommit(this, verifiedViewModel.statusHolder)
        progressDialog.observeCommit(this, preUploadViewModel.statusHolder)


        // Builds a fresh one-item list from res.fileUrl, replacing whatever the slot held before.
        // An imgType other than 1, 2 or 3 updates no slot but still refreshes the button.
        preUploadViewModel.uploadResult.observe(this) { res ->
            val list = mutableListOf<PreviewImage>()
            val image = PreviewImage.createImage(res.fileUrl)
            list.add(image)

            when (res.imgType) {
                1 -> {
                    binding.picFront.setImageList(list)
                }

                2 -> {
                    binding.picBack.setImageList(list)
                }

                3 -> {
                    binding.picHold.setImageList(list)
                }
            }

            refreshSubmitState()
        }

        verifiedViewModel.authenticationResultLive.observe(this) {
            ToastUtils.show("认证成功", false)
            // The status is stored before verifyDataChanged is sent, so any receiver that reads
            // the preference after the event sees 2.
            AppPrefKeys.UserInfoKeys.verifyStatus.set(2)
            // 派发信息
            UserEvents.verifyDataChanged.send()

            // The message adds the service phone from AppPrefKeys on a new line after the fixed
            // text.
            val selectTwoDialog = SelectTwoDialog(
                this@VerifiedActivity,
                "您的身份信息已提交，正在审核中，如有疑问请联系客服" + "\n" + AppPrefKeys.UserInfoKeys.getServicePhone(),
                "重新上传", "退出登录", {
                    // The first button ("重新上传") calls finishAllActivities and then routes to
                    // "verified/"; the second clears the stored user data, then calls
                    // finishAllActivities.
                    finishAllActivities()
                    val router = PageRouter.factory.create(this@VerifiedActivity)
                    router.withPath("verified/")
                    router.navigate()
                }, {
                    // User data is cleared before the activities are finished.
                    AppPrefKeys.clearUserData()
                    finishAllActivities()
                }
            )
            // Both outside-touch and back-key cancelling are turned off, so the dialog closes only
            // through one of its two button actions.
            selectTwoDialog.setCanceledOnTouchOutside(false)
            selectTwoDialog.setCancelable(false)
            selectTwoDialog.show()
        }
    }
}
