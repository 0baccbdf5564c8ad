/*
 * Inflates the keyboard layout into itself, makes itself the click listener of every leaf view in
 * it, then turns clicks into listener calls by view id. Number and dot keys pass their text, the
 * delete and confirm views call their own methods, and any other id is ignored; with no listener
 * set, clicks do nothing.
 */
package com.telvelia.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chuangmi.service.install.R

/**
 * Description:自定义提现键盘布局.
 *
 */
class WithdrawalKeyboard @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {


    init {
        inflate(context, R.layout.ui_withdrawal_keyboard, this)
        setItemClickListener(this)
    }

    /**
     * 设置监听事件.
     */
    private fun setItemClickListener(rootView: View) {
        // Only views that are not ViewGroups get the listener; groups are walked recursively, so
        // nested rows of keys are reached.
        if (rootView is ViewGroup) {
            val childCount: Int = rootView.getChildCount()
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val child = rootView.getChildAt(i)
                    setItemClickListener(child)
                }
            }
        } else {
            rootView.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_key_dot,
            R.id.tv_key_0,
            R.id.tv_key_1,
            R.id.tv_key_2,
            R.id.tv_key_3,
            R.id.tv_key_4,
            R.id.tv_key_5,
            R.id.tv_key_6,
            R.id.tv_key_7,
            R.id.tv_key_8,
            R.id.tv_key_9 -> {
                // The key's displayed text is forwarded as it is, so the layout text defines the
                // values the listener receives.
                val tv = v as TextView
                listener?.onKeyClick(tv.text.toString())
            }

            R.id.iv_delete -> {
                listener?.onDeleteClick()
            }

            R.id.tv_key_confirm -> {
                listener?.onConfirmClick()
            }
        }
    }

    private var listener: KeyboardListener? = null

    fun setOnWithdrawalKeyboardClickListener(listener: KeyboardListener?) {
        this.listener = listener
    }


    interface KeyboardListener {
        fun onKeyClick(keyValue: String)

        fun onDeleteClick()

        fun onConfirmClick()
    }
}
