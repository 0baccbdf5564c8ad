/*
 * Base dialog that wraps a subclass's content view in a full-window FrameLayout, so that taps on
 * the container outside the content can dismiss it. The first show makes Dialog run onCreate. That
 * registers the dialog with the activity lifecycle, builds the content and calls onDialogCreated.
 * show then sizes and places the window from the content's layout params. When the activity is
 * destroyed, the dialog dismisses itself and calls onReleaseResources.
 */
package com.jalnedor.app.basedialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * 描述 : 基础对话框
 */
abstract class BaseDialog(val activity: ComponentActivity, themeResId: Int) :
    Dialog(activity, themeResId), LifecycleObserver {
    /**
     * Kept here because the container's click listener reads it; the setter below also passes it
     * on to Dialog.
     */
    private var canceledOnTouchOutside = true
    private val containerLayout =
        FrameLayout(activity).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }

    /**
     * 对话框的内容布局 View
     */
    lateinit var dialogView: View

    private fun setupContent() {
        dialogView = inflateDialogView(containerLayout)
        // Makes the content consume its own taps so they never reach the container's dismiss
        // listener set below.
        dialogView.isClickable = true
        containerLayout.addView(dialogView)
        containerLayout.setOnClickListener { if (canceledOnTouchOutside) dismiss() }
        onDialogViewReady(dialogView)
        window?.setContentView(containerLayout)
        if (getAnimationStyle() != 0) window?.setWindowAnimations(getAnimationStyle())
    }

    override fun dismiss() {
        // onDismissed follows every call of this method, including the one made from onDestroy.
        super.dismiss()
        onDismissed()
    }

    /** 窗口动画样式，为 0 时不设置 */
    open fun getAnimationStyle(): Int = DialogStyles.WINDOW_ANIMATION
    protected open fun inflateDialogView(rootLayout: FrameLayout): View {
        return LayoutInflater.from(activity).inflate(getLayoutId(), rootLayout, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity.lifecycle.addObserver(this)
        setupContent()
        onDialogCreated()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (isShowing) dismiss()
        onReleaseResources()
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        this.canceledOnTouchOutside = cancel
        super.setCanceledOnTouchOutside(cancel)
    }

    override fun show() {
        // On the first show Dialog calls onCreate from here, so dialogView is set before it is
        // read below.
        super.show()
        onShown()
        window!!.let {
            val layoutAttrs = it.attributes
            layoutAttrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Window height follows the content's own layout height, such as WRAP_CONTENT or a
            // fixed pixel size; the cast below needs the content's params to be
            // FrameLayout.LayoutParams.
            layoutAttrs.height = dialogView.layoutParams.height
            val gravity = (dialogView.layoutParams as FrameLayout.LayoutParams).gravity
            layoutAttrs.gravity = gravity
            // A gravity that is purely horizontal gets TOP added, so Gravity.START becomes
            // START|TOP and the window is pinned to the top edge.
            if (gravity == Gravity.LEFT || gravity == Gravity.START
                || gravity == Gravity.RIGHT || gravity == Gravity.END
            ) {
                layoutAttrs.gravity = layoutAttrs.gravity or Gravity.TOP
            }

            window?.let {
                it.attributes = layoutAttrs
                it.setDimAmount(getDimAmount())
            }
        }
    }

    /**
     * 初始化对话框
     */
    abstract fun onDialogCreated()

    /** 在此初始化对话框视图内容 */
    abstract fun onDialogViewReady(view: View)

    /** 内容布局[dialogView]的布局 id */
    abstract fun getLayoutId(): Int

    /** 应该在这里释放所有相关的视图资源 */
    abstract fun onReleaseResources()

    /** 对话框被关闭时调用 */
    abstract fun onDismissed()

    /** 对话框显示时调用 */
    abstract fun onShown()

    /** 获取背景蒙层的透明度 */
    open fun getDimAmount() = 0.4f
}
