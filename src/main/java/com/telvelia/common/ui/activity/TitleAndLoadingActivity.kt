/*
 * Puts a subclass's content binding inside a shared root layout with an action bar, a page loading
 * view and a content frame. getViewBinding is final: it hides the loading view, hides the action
 * bar for translucent themes, adds the content from createContentBinding to the frame and returns
 * the root binding, while loadingView and titleBar give subclasses access to the shared parts.
 */
package com.telvelia.common.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.jalnedor.widget.loading.PageLoadingView
import com.telvelia.common.ui.CommonActionBar
import com.telvelia.common.ui.databinding.UiTitleLoadingBinding
import com.telvelia.common.ui.dialog.SimpleTwoBtnDialog

/**
 * Description:带有标题、loading的页面.
 *
 */
abstract class TitleAndLoadingActivity :TranslucentActivity(){
    /**
     * The root binding is created on first access by calling the binding class's static
     * inflate(LayoutInflater) through reflection.
     */
    private val rootBinding by lazyPublication<UiTitleLoadingBinding> {
        UiTitleLoadingBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null,layoutInflater) as UiTitleLoadingBinding
    }

    abstract fun createContentBinding():ViewBinding

    final override fun getViewBinding(): ViewBinding {
        rootBinding.loadingView.visibility = View.GONE
        if (isTranslucentTheme()) {
            rootBinding.actionBar.visibility = View.GONE
        }
        val contentBinding = createContentBinding()
        // MATCH_PARENT for width and height, so the content fills its container.
        rootBinding.flContent.addView(contentBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return rootBinding
    }

    protected val loadingView: PageLoadingView
        get() = rootBinding.loadingView

    protected val titleBar: CommonActionBar
        get() = rootBinding.actionBar


    /**
     * 显示确认dialog.
     */
    fun showConfirmDialog(
        content:String,
        cancelText:String,
        confirmText:String,
        confirmAction: (() -> Unit)?
    ) {
        // The title is fixed, and a null confirmAction is passed through unchanged.
        val dialog = SimpleTwoBtnDialog(this)
        dialog.title = "提示"
        dialog.content = content
        dialog.cancelText = cancelText
        dialog.confirmText = confirmText
        dialog.onConfirmAction = confirmAction
        dialog.show()
    }
}
