/*
 * Shows a titled spinner over a fixed option list and reports the choice in two forms. Spinner
 * selection rewrites the options' selected flags. getSelectValue returns the flagged option's
 * label and getContentValue its coded value; both are empty when no flag is set.
 */
package com.telvelia.install.task

import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.FragmentActivity
import com.telvelia.install.databinding.UiViewSelectMeasureDataBinding

/**
 * The options array is shared mutable state. Its selected flags are the only record of the
 * current choice.
 */
class MeasureDataSelectView(
    val activity: FragmentActivity, title: String, private val options: Array<MeasureDataSelectItem>
) : MeasureDataViewFrameLayout(activity) {
    private val binding = UiViewSelectMeasureDataBinding.inflate(
        LayoutInflater.from(activity), this, true
    ).apply {
        tvTitle.text = title
        val adapter = MeasureDataSpinnerAdapter(activity, options)
        spSelect.adapter = adapter
        // Setting each flag to it == position leaves exactly one option selected. For example,
        // picking position 1 clears option 0.
        spSelect.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                options.indices.forEach {
                    options[it].selected = it == position
                }
            }

            // Nothing changes here, so the last flagged option stays the value.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getSelectValue(): String {
        options.indices.forEach {
            if (options[it].selected) {
                return options[it].content
            }
        }
        return ""
    }

    /**
     * For index 2 or higher, the index itself is returned, for example "2".
     */
    override fun getContentValue(): String {
        options.indices.forEach {
            if (options[it].selected) {
                // the first option is sent as "1", the second as "0"
                return when (it) {
                    0 -> "1"
                    1 -> "0"
                    else -> "$it"
                }
            }
        }
        return ""
    }
}
