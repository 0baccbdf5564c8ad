/*
 * Lets subclasses opt into drawing behind the status bar by overriding isTranslucentTheme, and
 * offers helpers that set a view's top padding to the status bar height or clear it to zero.
 */
package com.telvelia.common.ui.activity

import android.os.Bundle
import android.view.View
import com.telvelia.basearch.activity.ArchActivity
import com.chuangmi.service.install.R
import com.telvelia.common.utils.StatusBarUtils
import com.telvelia.common.utils.setPaddings

/**
 * Base activity that can lay out its content behind the status bar.
 */
abstract class TranslucentActivity : ArchActivity() {

    protected open fun isTranslucentTheme(): Boolean = false

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // When translucent, a theme is set and the decor view is laid out fullscreen with stable
        // insets and fitsSystemWindows turned on.
        if (isTranslucentTheme()) {
            setTheme(R.style.TextStyle)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.decorView.fitsSystemWindows = true
        }
    }

    protected fun resetPadding(view: View) {
        view.setPaddings(top = 0)
    }

    protected fun applyStatusBarPadding(view: View) {
        view.setPaddings(top = StatusBarUtils.getStatusBarHeight())
    }
}
