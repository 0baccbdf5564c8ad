/*
 * A LinearLayout that keeps one RadioButton checked among all buttons in its children, including
 * buttons nested in plain ViewGroups but not inside another MjRadioGroup or RadioGroup. Buttons
 * are gathered in child order into radioButtonList, and checkedPosition indexes that list, with -1
 * meaning none. One InternalListener instance receives hierarchy changes and every button's check
 * events. On a check it unchecks the previous button and records the new position, and on a
 * removal it drops the button and shifts the position. Appending a view adds its buttons, and
 * inserting one elsewhere rebuilds the whole list.
 */
package com.jalnedor.widget.rg

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.chuangmi.service.install.R

class MjRadioGroup @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    private val tag: String = MjRadioGroup::class.java.simpleName
    private val listener: InternalListener = InternalListener()
    /**
     * Order matches a depth-first walk of the children, so list index equals selection position.
     */
    val radioButtonList: ArrayList<RadioButton> = ArrayList()
    var checkedPosition: Int = 0
        private set

    protected inner class InternalListener : android.view.ViewGroup.OnHierarchyChangeListener,
        android.view.View.OnClickListener,
        android.widget.CompoundButton.OnCheckedChangeListener {

        /**
         * The caller's own hierarchy listener, which is called after the group's own handling.
         */
        private var hierarchyListener: android.view.ViewGroup.OnHierarchyChangeListener? = null
        var checkedChangeListener: ((RadioButton, Int) -> Unit)? = null
        var clickListener: ((RadioButton, Int) -> Unit)? = null

        fun setHierarchyListener(listener: android.view.ViewGroup.OnHierarchyChangeListener?) {
            hierarchyListener = listener
        }

        /**
         * Buttons are registered in addView, so an added child only needs forwarding here.
         */
        override fun onChildViewAdded(parent: View, child: View) {
            hierarchyListener?.onChildViewAdded(parent, child)
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            removeRadioButtons(child)
            hierarchyListener?.onChildViewRemoved(parent, child)
        }

        /**
         * Unchecking the old button re-enters this method with it unchecked, so the callback fires
         * for the old button and then for the new one. For example, going from 0 to 2 reports
         * (button0, 0) and then (button2, 2). The position is -1 for a button not in the list.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            buttonView as RadioButton
            val position = indexOfButton(buttonView)
            if (buttonView.isChecked) {
                if (checkedPosition != position && checkedPosition < radioButtonList.size && checkedPosition >= 0) {
                    radioButtonList[checkedPosition].isChecked = false
                }
                checkedPosition = position
            }
            checkedChangeListener?.invoke(buttonView, position)
        }

        /**
         * Reports the checked button rather than v. A RadioButton toggles before its click
         * listener runs, so after a click this is the button that was just checked.
         */
        override fun onClick(v: View) {
            clickListener?.invoke(radioButtonList[checkedPosition], checkedPosition)
        }
    }

    init {
        // Goes to super because the override below only stores the caller's listener, and the
        // internal listener must stay installed.
        super.setOnHierarchyChangeListener(listener)
        if (attributeSet != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MjRadioGroup)
            // This position is applied as buttons are added, and onFinishInflate checks the first
            // button instead if no button has that index.
            checkedPosition = typedArray.getInteger(R.styleable.MjRadioGroup_mrg_check_position, 0)
            typedArray.recycle()
        }
    }

    /**
     * In range, checking the button lets onCheckedChanged update checkedPosition and uncheck the
     * old button. Out of range, for example -1 or 5 with 3 buttons, it clears the selection to -1.
     */
    fun setCheckedPosition(newPosition: Int) {
        if (newPosition in radioButtonList.indices) {
            if (newPosition != checkedPosition) {
                radioButtonList[newPosition].isChecked = true
            } else {
                Log.i(tag, "setChecked: 已是选中状态")
            }
        } else {
            if (checkedPosition in radioButtonList.indices) {
                radioButtonList[checkedPosition].isChecked = false
            }
            checkedPosition = -1
        }
    }

    /**
     * Picks the first button whose view id matches and does nothing besides logging if none
     * matches.
     */
    fun setCheckedId(id: Int) {
        for ((index, radioButton) in radioButtonList.withIndex()) {
            if (radioButton.id == id) {
                setCheckedPosition(index)
                return
            }
        }
        Log.e(tag, "setCheckedId: 没有找到包对应id的RadioButton")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // For example, if the attribute is 5 but only 3 buttons were inflated, the first button
        // ends up checked.
        if (checkedPosition >= radioButtonList.size) {
            checkedPosition = -1
            // Checking it fires onCheckedChanged, which sets checkedPosition to 0.
            radioButtonList.firstOrNull()?.isChecked = true
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // childCount is read after super.addView, so an index of -1 or the last slot means the
        // view was appended and its buttons can simply go at the end of the list.
        if (index < 0 || index == childCount - 1) {
            addRadioButtons(child)
        } else {
            refreshRadioButtons()
        }
    }

    private fun addRadioButtons(view: View) {
        if (view is RadioButton) {
            // 只有位于 checkedPosition 的按钮设为选中
            view.setOnCheckedChangeListener(null)
            // Set while detached so the starting state neither unchecks another button nor fires
            // the callback. For example, with checkedPosition 1, only the second button collected
            // starts checked.
            view.isChecked = radioButtonList.size == checkedPosition
            view.setOnCheckedChangeListener(listener)
            // The click listener is attached only if one is set, and setOnItemClickListener
            // rebuilds the list to reach buttons that already exist.
            if (listener.clickListener != null) {
                view.setOnClickListener(listener)
            }
            radioButtonList.add(view)
        } else if (view is ViewGroup && view !is MjRadioGroup && view !is RadioGroup) {
            // Recursion stops at nested MjRadioGroup or RadioGroup views, whose buttons are left
            // out.
            for (i in 0 until view.childCount) {
                addRadioButtons(view.getChildAt(i))
            }
        }
    }

    /**
     * Uses identity, so two distinct buttons that compare equal still get separate positions.
     */
    private fun indexOfButton(radioButton: RadioButton): Int {
        for ((index, button) in radioButtonList.withIndex()) {
            if (button === radioButton) {
                return index
            }
        }
        return -1
    }

    fun refreshRadioButtons() {
        val checkedButton = radioButtonList.getOrNull(checkedPosition)
        if (listener.checkedChangeListener != null || listener.clickListener != null) {
            radioButtonList.forEach {
                if (listener.checkedChangeListener != null) {
                    it.setOnCheckedChangeListener(null)
                }
                if (listener.clickListener != null) {
                    it.setOnClickListener(null)
                }
            }
        }
        radioButtonList.clear()
        // The checked button keeps its check at its new index, e.g. after a button is inserted
        // before it.
        if (checkedButton != null) checkedPosition = -1
        for (i in 0 until childCount) {
            addRadioButtons(getChildAt(i))
        }
        // For example, if button 0 is checked and a new button is inserted at 0, every button is
        // collected unchecked because checkedPosition is -1. The old button is then re-checked
        // here at index 1.
        if (checkedButton != null && checkedButton in radioButtonList) {
            checkedPosition = indexOfButton(checkedButton)
            // Checked again without its listener, so no change is reported.
            checkedButton.setOnCheckedChangeListener(null)
            checkedButton.isChecked = true
            checkedButton.setOnCheckedChangeListener(listener)
        } else if (radioButtonList.size == 0) {
            checkedPosition = -1
        } else if (checkedPosition >= radioButtonList.size) {
            // Reached only when no valid button was checked before, for example a leftover
            // attribute position past the end. Checking goes through the listener, which sets
            // checkedPosition to 0.
            radioButtonList[0].isChecked = true
        }
    }

    private fun removeRadioButtons(view: View) {
        if (view is RadioButton) {
            // Listeners come off first, so the removed button no longer changes this group's
            // state.
            view.setOnCheckedChangeListener(null)
            view.setOnClickListener(null)
            val position = indexOfButton(view)
            if (position >= 0) {
                radioButtonList.removeAt(position)
                // A checked button after the removed one shifts down; for example, with 3 checked,
                // removing 1 leaves 2.
                if (checkedPosition > position) {
                    checkedPosition -= 1
                } else if (checkedPosition == position && radioButtonList.size > 0) {
                    // 设置为选中状态, 会触发onCheckedChanged方法
                    radioButtonList[0].isChecked = true
                }
            }
        } else if (view is ViewGroup && view !is MjRadioGroup && view !is RadioGroup) {
            for (i in 0 until view.childCount) {
                removeRadioButtons(view.getChildAt(i))
            }
        }
    }

    /**
     * Stores the caller's listener as a delegate instead of replacing the internal one.
     */
    override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener?) {
        this.listener.setHierarchyListener(listener)
    }

    /**
     * Read on every check event, so no rebuild is needed.
     */
    fun setOnItemCheckChangedListener(listener: ((RadioButton, Int) -> Unit)?) {
        this.listener.checkedChangeListener = listener
    }

    fun setOnItemClickListener(listener: ((RadioButton, Int) -> Unit)?) {
        this.listener.clickListener = listener
        refreshRadioButtons()
    }
}
