package com.telvelia.install.upgrade

import com.telvelia.common.utils.StringUtils
import lib.core.common.utils.ActivityUtils
import permission.PermissionBean

/**
 * 读写权限申请失败后的处理
 */
object PermissionDeniedHandler : (List<PermissionBean>, List<PermissionBean>) -> Unit {
    override fun invoke(p1: List<PermissionBean>, p2: List<PermissionBean>) {
        ActivityUtils.getTopActivity()?.runOnUiThread {
            showPermissionToast()
        }
    }

    private fun showPermissionToast() {
        StringUtils.showToast("请同意文件读写权限")
    }
}
