/*
 * Turns the inflated key layout into a key pad. Every leaf view, at any depth, gets the same click
 * handler, and each click is reported to the listener set last. A TextView leaf reports its own
 * text as input, and any other leaf reports a delete. With no listener set, clicks are dropped.
 */
package com.telvelia.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.telvelia.common.ui.databinding.UiCustomerKeyboardBinding

/**
 * Description:自定义密码数字键盘. Each TextView key sends its own text; the other key (an image)
 * deletes.
 */
class CustomerKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: OnKeyboardActionListener? = null

    init {
        val binding = UiCustomerKeyboardBinding.inflate(LayoutInflater.from(context), this, true)
        setKeyClickListener(binding.root)
    }

    private fun setKeyClickListener(view: View) {
        // ViewGroups only pass the walk on to their children and get no handler themselves.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) setKeyClickListener(view.getChildAt(i))
        } else {
            view.setOnClickListener(::onKeyClick)
        }
    }

    private fun onKeyClick(v: View) {
        // Buttons and other TextView subclasses also count as input keys here.
        if (v is TextView) {
            listener?.onInput(v.text?.toString())
        } else {
            listener?.onDelete()
        }
    }

    /**
     * Passing null stops all reports.
     */
    fun setOnCustomerKeyboardClickListener(listener: OnKeyboardActionListener?) {
        this.listener = listener
    }

    interface OnKeyboardActionListener {
        fun onInput(key: String?)

        fun onDelete()
    }
}
