/*
 * Shows a titled text field with the given hint and input type, and returns the field's text as
 * its value.
 */
package com.telvelia.install.task

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.telvelia.install.databinding.UiViewInputMeasureDataBinding

class MeasureDataInputView(
    val activity: FragmentActivity, title: String, hint: String, inputType: Int
) : MeasureDataViewFrameLayout(activity) {
    private val binding = UiViewInputMeasureDataBinding.inflate(
        LayoutInflater.from(activity), this, true
    ).apply {
        tvTitle.text = title
        edtContent.hint = hint
        edtContent.inputType = inputType
    }

    /**
     * Text is returned as typed, so a value of only spaces is not empty and passes the submit
     * check.
     */
    override fun getContentValue(): String {
        return binding.edtContent.text.toString()
    }
}
