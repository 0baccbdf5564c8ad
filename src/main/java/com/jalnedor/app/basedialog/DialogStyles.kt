/*
 * Style resource ids that dialogs use for their theme and window animation.
 */
package com.jalnedor.app.basedialog

import com.chuangmi.service.install.R

/**
 * 对话框默认样式: 无标题、透明背景的主题与窗口动画
 */
object DialogStyles {
    val THEME = R.style.BaseDialogTheme
    val WINDOW_ANIMATION = R.style.BaseDialogAnimation
}
