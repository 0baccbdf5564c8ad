/*
 * Shows an update prompt for a newer version and moves through three states: offer, downloading
 * with progress, and install. Tapping upgrade requests storage permissions and hands this dialog
 * to ApkInstaller.download. The download then calls updateProgress and showInstall on the main
 * thread. The file path depends only on the files directory, app name and version, so a path saved
 * by an earlier finished download opens the dialog directly in the install state.
 */
package com.telvelia.install.upgrade

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jalnedor.app.basedialog.BaseViewBindingDialog
import com.telvelia.basearch.AppContext
import com.telvelia.basearch.constant.AppPrefKeys.UpdateKeys
import com.telvelia.common.utils.compareVersionTo
import com.telvelia.common.utils.showToast
import com.telvelia.common.utils.setTextOrHide
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.common.utils.dialog.DialogManager
import com.chuangmi.service.install.R
import com.telvelia.install.databinding.DialogUpgradeBinding
import com.telvelia.install.upgrade.data.UpdateAppInfoRes
import permission.PermissionRequester
import java.io.File

/**
 * 应用升级的弹框
 */
class UpdateAppDialog(fragmentActivity: FragmentActivity, updateAppInfoRes: UpdateAppInfoRes) :
    BaseViewBindingDialog<DialogUpgradeBinding>(fragmentActivity),
    DialogManager.ManagedDialog {

    companion object {
        /**
         * 构建版本检查的弹窗
         */
        fun create(
            fragmentActivity: FragmentActivity,
            updateAppInfoRes: UpdateAppInfoRes,
            needShowTipWhenLatestVersion: Boolean = false
        ): UpdateAppDialog? {

            val currentVersion = AppContext.versionName
            // Only a negative comparison builds the dialog; otherwise null is returned.
            return if (currentVersion.compareVersionTo(updateAppInfoRes.appVersion) < 0) {
                UpdateAppDialog(fragmentActivity, updateAppInfoRes)
            } else {
                //若设置了当当前没有更新进行提示，则进行提示
                if (needShowTipWhenLatestVersion) {
                    "当前已经是最新版本了".showToast()
                }
                null
            }
        }
    }

    private val hostActivity: FragmentActivity = fragmentActivity
    private val updateInfo: UpdateAppInfoRes = updateAppInfoRes

    private val apkDir = "${context.filesDir.path}/telvelia_install/"
    /**
     * A new version gets a new file name; downloading the same version again overwrites it.
     */
    private val apkFileName = context.getString(R.string.app_name) + "${updateInfo.appVersion}.apk"


    override fun onBindingCreated(binding: DialogUpgradeBinding) {
        // With neither title nor content, a heading naming the version is generated and the
        // content text is left as laid out.
        if (updateInfo.title.isEmpty() && updateInfo.content.isEmpty()) {
            binding.titleText.text = "发现新版本（${updateInfo.appVersion}）"
        } else {
            binding.titleText.setTextOrHide(updateInfo.title)
            binding.contentText.text = updateInfo.content
        }

        // A forced update hides the skip link and blocks back and outside taps, so the user cannot
        // close the dialog.
        if (updateInfo.forcedUpdated) {
            binding.skipText.visibility = View.GONE
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        } else {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            binding.skipText.visibility = View.VISIBLE
            binding.skipText.setOnShakeLessClickListener {
                dismiss()
            }
        }

        binding.upgradeButton.setOnShakeLessClickListener {
            //申请读写权限
            PermissionRequester
                .builderFor(hostActivity)
                .request(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), null, PermissionDeniedHandler, {
                    //判断文件夹是否存在
                    if (!File(apkDir).exists()) File(apkDir).mkdirs()

                    //进入下载状态
                    showDownloading()
                    // Relies on apkDir existing, since the download opens the file without
                    // creating parent folders; this dialog receives the progress and the result.
                    ApkInstaller.download(this, updateInfo.downloadPath, File(apkDir, apkFileName))
                })
        }

        //如果之前下载过，直接显示安装按钮
        if (UpdateKeys.apkPath.get() == File(apkDir, apkFileName).path) {
            // A saved path matching this version's file marks an earlier finished download, so the
            // upgrade step is skipped.
            showInstall(UpdateKeys.apkPath.get())
        }
    }

    /**
     * 更新升级进度
     */
    fun updateProgress(progress: Int) {
        // Takes 0 to 100, e.g. 42 sets the bar to 42 and shows 42%.
        binding.progress.progress = progress
        binding.currentProgressText.text = "$progress%"
    }

    /**
     * 切换到下载中的状态
     */
    fun showDownloading() {
        binding.progress.visibility = View.VISIBLE
        binding.currentProgressText.visibility = View.VISIBLE
        binding.upgradeButton.visibility = View.GONE
        binding.skipText.visibility = View.GONE
    }

    /**
     * 切换到安装的状态
     */
    fun showInstall(apkPath: String) {
        binding.progress.visibility = View.GONE
        binding.currentProgressText.visibility = View.GONE
        binding.upgradeButton.visibility = View.GONE
        binding.skipText.visibility = View.GONE

        binding.installButton.visibility = View.VISIBLE

        // Each tap relaunches the system installer for the same path.
        binding.installButton.setOnShakeLessClickListener { ApkInstaller.install(File(apkPath)) }
    }

    /**
     * These hooks are required by DialogManager.ManagedDialog, and this dialog needs no work in
     * them.
     */
    override fun onDialogCreated() {

    }

    override fun onShown() {

    }

    override fun onDismissed() {

    }

    override fun onReleaseResources() {

    }
}
