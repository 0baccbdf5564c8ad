/*
 * Serves as the permission-denied callback: it ignores both lists and asks for file read and write
 * access with a toast.
 */
package com.telvelia.install.upgrade

import com.telvelia.common.utils.showToast
import lib.core.ui.activity.ActivityStack
import permission.PermissionBean

/**
 * 读写权限申请失败后的处理
 */
object PermissionDeniedHandler : (List<PermissionBean>, List<PermissionBean>) -> Unit {
    override fun invoke(acceptList: List<PermissionBean>, rejectList: List<PermissionBean>) {
        // Nothing is shown when no activity is current.
        ActivityStack.currentActivity()?.runOnUiThread {
            showPermissionToast()
        }
    }

    private fun showPermissionToast() {
        "请同意文件读写权限".showToast()
    }
}
