package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Stand-in for Android-PickerView's WheelView (com.contrarywind), which the Maven registry does not
 * serve: a scrolling column of text items built on Android's NumberPicker, with only the members
 * the task list's appointment time picker calls.
 */
public class WheelView extends NumberPicker {

    /** Told the index of the item the user scrolled to. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows these items; the current index is kept when it still fits, else the last item. */
    public void setItems(List<String> items) {
        int index = Math.min(getValue(), items.size() - 1);
        // The old labels are dropped first: NumberPicker checks them against the new range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        setValue(index);
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }
}
