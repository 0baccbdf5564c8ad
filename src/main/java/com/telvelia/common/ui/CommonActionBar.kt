/*
 * Shows a page title bar made from an inflated layout plus a right-hand text button built in code.
 * The right button stays hidden until setRightText shows it, and setOnRightClick sets its action.
 * By default the left view closes the hosting Activity, and callers can replace that through
 * leftView.
 */
package com.telvelia.common.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.telvelia.common.ui.databinding.UiCommActionBarBinding

/**
 * Description:页面标题栏: 左侧返回, 居中标题, 可选的右侧文字按钮.
 */
class CommonActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before rightView because that initializer adds its view to binding.root; if the two
     * were swapped, it would read a binding not yet set.
     */
    private val binding = UiCommActionBarBinding.inflate(LayoutInflater.from(context), this, true)

    private val rightView = TextView(context).also {
        it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // Only the right padding is set, to 16dp in pixels; at density 3.0 that is 48px.
        it.setPadding(it.paddingLeft, 0, (16 * resources.displayMetrics.density).toInt(), 0)
        it.gravity = Gravity.CENTER_VERTICAL
        it.visibility = View.GONE
        // Full height and end gravity pin the text to the right edge, and CENTER_VERTICAL then
        // centers it in the bar's height.
        binding.root.addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
    }

    /** 返回按钮, 默认关闭当前页面 */
    val leftView: View
        get() = binding.image

    init {
        // When the context is not an Activity, the cast yields null and a click does nothing.
        leftView.setOnClickListener { (context as? Activity)?.finish() }
    }

    fun setTitleText(title: String) {
        binding.title.text = title
    }

    fun setRightText(text: String, color: Int) {
        rightView.text = text
        rightView.setTextColor(color)
        // No method hides the view again once it is shown.
        rightView.visibility = View.VISIBLE
    }

    fun setOnRightClick(action: () -> Unit) {
        rightView.setOnClickListener { action() }
    }
}
