/*
 * Base popup that inflates its content at construction, binds it lazily on the first show, and
 * places it relative to a target view by a numbered position code. Showing registers the popup
 * with the activity lifecycle, so it is dismissed and released on destroy. An optional mask view,
 * chosen by mode, is added to the target's root view while the popup is open. The dismiss listener
 * removes it whenever the PopupWindow closes. Property order matters: width and height are read
 * when popWindow is built, and the init block runs only after the listener exists.
 */
package com.jalnedor.app.basepopupwindow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * 描述 : 增强的自定义弹窗类
 */
abstract class BasePopupWindow(val activity: ComponentActivity) : LifecycleObserver {
    /**
     * mode values: 0, the default, adds no mask; MODE_DIM covers the whole root view; MODE_MODAL
     * covers it from the popup window's y position down.
     */
    companion object {
        //背景蒙版
        const val MODE_DIM = 1

        //模态窗口
        const val MODE_MODAL = 2
        private const val MASK_COLOR = -0x78000000
    }

    private var outsideTouchable = true
    private var focusable = true
    /**
     * Root view the mask was last added to; kept so the mask can be removed on dismiss and
     * re-added when the mode changes.
     */
    private var parentView: ViewGroup? = null

    /**
     * 背景色，默认为透明色
     */
    private var backgroundDrawable: ColorDrawable = ColorDrawable(Color.TRANSPARENT)

    /**
     * 弹窗宽度
     */
    private var width = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * 弹窗高度
     */
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Built during construction, before any subclass property is initialized, so createContentView
     * and layoutId must not rely on subclass state.
     */
    private val contentView: View = createContentView()
    private val popWindow: PopupWindow = PopupWindow(contentView, width, height)
    private var mode = 0
    private val maskView: View = View(activity).apply { setBackgroundColor(MASK_COLOR) }
    /**
     * Runs on every PopupWindow dismissal, outside touches included, so the mask is always
     * removed; callback is only read here.
     */
    private val dismissListener =
        object : PopupWindow.OnDismissListener {
            private var callback: ((window: BasePopupWindow) -> Unit)? = null
            override fun onDismiss() {
                removeMaskView()
                callback?.invoke(this@BasePopupWindow)
            }
        }
    /**
     * Guards initContentView so that onBindContentView runs once, on the first show, not at
     * construction.
     */
    private var initialized = false

    init {
        setOutsideTouchable(outsideTouchable)
        setFocusable(focusable)
        setBackgroundDrawable(backgroundDrawable)
        popWindow.setOnDismissListener(dismissListener)
    }

    private fun removeMaskView() {
        parentView?.removeView(maskView)
    }

    private fun showAsDropDown(view: View?, xoff: Int = 0, yoff: Int = 0, gravity: Int = Gravity.TOP) {
        popWindow.showAsDropDown(view, xoff, yoff, gravity)
        attachMaskView(view)
    }

    private fun showAtLocation(view: View?, gravity: Int, x: Int, y: Int) {
        popWindow.showAtLocation(view, gravity, x, y)
        attachMaskView(view)
    }

    /**
     * @param view 其根视图作为蒙版的父控件
     */
    private fun attachMaskView(view: View?) {
        // With no view there is no root to host the mask, so nothing is added.
        if (null == view) return

        val parent = view.rootView as ViewGroup
        // Removing first keeps a repeated call from adding maskView a second time, which
        // ViewGroup.addView would reject because the view already has a parent.
        removeMaskView()
        if (parentView != parent) {
            parentView = parent
        }

        removeMaskView()

        val popupContentView = popWindow.contentView
        // For a shown popup, the content's root carries the popup window's
        // WindowManager.LayoutParams; their y becomes the mask's top margin in MODE_MODAL.
        val layoutParams = popupContentView?.rootView?.layoutParams
        when (mode) {
            MODE_DIM -> parentView?.addView(maskView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            MODE_MODAL -> {
                // The modal mask is added only when both type checks hold; otherwise no mask is
                // shown.
                if (parentView is FrameLayout && layoutParams is WindowManager.LayoutParams) {
                    val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    params.topMargin = layoutParams.y
                    parentView?.addView(maskView, params)
                }
            }
        }
    }

    open fun createContentView(): View {
        return LayoutInflater.from(activity).inflate(layoutId, null)
    }

    /**
     * onDismissed runs only when this method closes an open popup; a dismissal by outside touch
     * reaches dismissListener but not onDismissed.
     */
    fun dismiss() {
        if (popWindow.isShowing) {
            popWindow.dismiss()
            onDismissed()
        }
    }

    fun isShowing() = popWindow.isShowing

    protected open fun initContentView() {
        onBindContentView(contentView)
    }

    fun setBackgroundDrawable(backgroundDrawable: ColorDrawable) {
        this.backgroundDrawable = backgroundDrawable
        popWindow.setBackgroundDrawable(backgroundDrawable)
    }

    /**
     * Re-attaches at once when open; passing parentView works because a root view's rootView is
     * itself, and an unknown mode leaves the mask removed.
     */
    fun setMode(mode: Int) {
        this.mode = mode
        if (isShowing()) {
            attachMaskView(parentView)
        }
    }

    fun setFocusable(focusable: Boolean) {
        this.focusable = focusable
        popWindow.isFocusable = focusable
    }

    fun setOutsideTouchable(outsideTouchable: Boolean) {
        this.outsideTouchable = outsideTouchable
        popWindow.isOutsideTouchable = outsideTouchable
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dismiss()
        onReleaseResources()
    }

    fun setWidth(width: Int) {
        this.width = width
        popWindow.width = width
    }

    /**
     * 显示弹窗
     * @param target 目标控件（附着于此控件上）
     * @param subIndex 弹窗的附着位置（可附于[target]的上左右下四个区域）
     * @param xOffset 水平X轴偏移
     * @param yOffset 垂直Y轴偏移
     */
    open fun show(target: View, subIndex: Int, xOffset: Int = 0, yOffset: Int = 0) {
        // Called on every show; the lifecycle registry ignores an observer that is already added.
        activity.lifecycle.addObserver(this)

        if (!initialized) {
            initContentView()
            initialized = true
        }
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        val clickViewX = location[0]
        val clickViewY = location[1]
        // Measured with UNSPECIFIED specs to get the content's natural size before it is shown,
        // since the placements below need it.
        popWindow.contentView.measure(
            View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED
            )
        )
        val contentViewWidth = popWindow.contentView.measuredWidth
        val contentViewHeight = popWindow.contentView.measuredHeight
        val width = target.width
        val height = target.height
        // Example for the cases below: a target at screen (100, 500), 200x50, with content 80x40.
        // 0 gives (20, 460), above and left; 1 gives (160, 460), centered above; 2 gives (300,
        // 460), above and right; 3 gives (100, 500), on the target's top-left corner; 4 gives
        // (220, 500), right-aligned on its top; 5 gives (100, 550), below and left-aligned; 6
        // gives (220, 550), below and right-aligned; 7 gives (160, 505), centered on it. Any other
        // value shows nothing, though the observer is registered and the content is bound.
        when (subIndex) {
            0 -> {
                showAtLocation(
                    target, Gravity.NO_GRAVITY,
                    clickViewX - contentViewWidth + xOffset,
                    clickViewY - contentViewHeight + yOffset
                )
            }
            1 -> {
                showAtLocation(
                    target, Gravity.NO_GRAVITY,
                    clickViewX + (width - contentViewWidth) / 2 + xOffset,
                    clickViewY - contentViewHeight + yOffset
                )
            }
            2 -> {
                showAtLocation(
                    target, Gravity.NO_GRAVITY,
                    clickViewX + width + xOffset,
                    clickViewY - contentViewHeight + yOffset
                )
            }
            3 -> {
                showAtLocation(
                    target, Gravity.NO_GRAVITY, clickViewX + xOffset,
                    clickViewY + yOffset
                )
            }
            4 -> {
                showAtLocation(
                    target, Gravity.NO_GRAVITY,
                    clickViewX + (width - contentViewWidth) + xOffset,
                    clickViewY + yOffset
                )
            }
            5 -> {
                showAtLocation(
                    target, Gravity.NO_GRAVITY,
                    clickViewX + xOffset,
                    clickViewY + height + yOffset
                )
            }
            6 -> {
                showAtLocation(
                    target, Gravity.NO_GRAVITY,
                    clickViewX + (width - contentViewWidth) + xOffset,
                    clickViewY + height + yOffset
                )
            }
            7 -> {
                showAtLocation(
                    target, Gravity.NO_GRAVITY,
                    clickViewX + (width - contentViewWidth) / 2 + xOffset,
                    clickViewY + (height - contentViewHeight) / 2 + yOffset
                )
            }
            // In the same example, 8 gives (20, 550), below and left; 10 gives (300, 550), below
            // and right; 13 gives (100, 460) and 14 gives (220, 460), above and left- or
            // right-aligned.
            8 -> {
                showAtLocation(
                    target, Gravity.NO_GRAVITY,
                    clickViewX - contentViewWidth + xOffset,
                    clickViewY + height + yOffset
                )
            }
            // Offsets here are relative to the target, not the screen: xoff 60 in the example
            // centers the content under it.
            9 -> {
                showAsDropDown(
                    target, (width - contentViewWidth) / 2 + xOffset,
                    yOffset
                )
            }
            10 -> {
                showAtLocation(
                    target, Gravity.NO_GRAVITY,
                    clickViewX + width + xOffset,
                    clickViewY + height + yOffset
                )
            }
            11 -> {
                // Only a width of 0 set through setWidth turns the popup full-width; the default
                // WRAP_CONTENT is kept, and xOffset and yOffset are applied from the gravity edge.
                if (this.width == 0) {
                    popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                showAtLocation(target, Gravity.BOTTOM, xOffset, yOffset)
            }
            12 -> {
                if (this.width == 0) {
                    popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                showAtLocation(target, Gravity.TOP, xOffset, yOffset)
            }
            13 -> {
                showAtLocation(
                    target, Gravity.NO_GRAVITY, clickViewX + xOffset,
                    clickViewY - contentViewHeight + yOffset
                )
            }
            14 -> {
                showAtLocation(
                    target, Gravity.NO_GRAVITY,
                    clickViewX + (width - contentViewWidth) + xOffset,
                    clickViewY - contentViewHeight + yOffset
                )
            }
        }
    }

    /**
     * 初始化配置好入参[contentView]的相关属性
     * @param contentView popupWindow 的内容视图
     */
    abstract fun onBindContentView(contentView: View)

    /**
     * 返回布局文件id，也可通过[createContentView]直接提供视图
     */
    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * 应该在这里释放所有相关的视图资源
     */
    abstract fun onReleaseResources()

    /**
     * 弹窗被关闭时调用
     */
    abstract fun onDismissed()
}
