package com.telvelia.common.ui.activity

import android.view.LayoutInflater
import android.view.View
import c.t.a
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.jalnedor.widget.loading.ILoadingView
import com.telvelia.common.ui.CommonActionBar
import com.telvelia.common.ui.databinding.UiTitleLoadingBinding
import com.telvelia.common.ui.dialog.SimpleTwoBtnDialog

/**
 * Description:带有标题、loading的页面.
 *
 */
abstract class TitleAndLoadingActivity :TranslucentActivity(){
    private val rootBinding by lazyPublication<UiTitleLoadingBinding> {
        // Calls the generated static inflate(LayoutInflater) reflectively. The null receiver works
        // because that method is static.
        UiTitleLoadingBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null,layoutInflater) as UiTitleLoadingBinding
    }

    abstract fun createContentBinding():a

    /**
     * Final so subclasses supply content only through createContentBinding. The returned binding
     * is the title/loading wrapper, not the content.
     */
    final override fun getViewBinding(): a {
        // The loading view starts hidden. Translucent pages also drop the title bar.
        rootBinding.loadingView.visibility = View.GONE
        if (isTranslucentTheme()) {
            rootBinding.titleBar.visibility = View.GONE
        }
        val contentBinding = createContentBinding()
        // -1, -1 is MATCH_PARENT for width and height, so the content fills its container.
        rootBinding.contentLayout.addView(contentBinding.a(), -1, -1)
        return rootBinding
    }

    protected fun getLoadingView(): ILoadingView = rootBinding.loadingView

    protected fun getTitleBar(): CommonActionBar = rootBinding.titleBar


    /**
     * 显示确认dialog.
     */
    fun showConfirmDialog(
        contentSt:String,
        cancelSt:String,
        confirmSt:String,
        cancelAction: (() -> Unit)?
    ) {
        val dialog = SimpleTwoBtnDialog(this)
        dialog.setTitle("提示")
        dialog.setContent(contentSt)
        dialog.setCancelText(cancelSt)
        dialog.setConfirmText(confirmSt)
        dialog.setOnCancelAction(cancelAction)
        dialog.show()
    }
}
