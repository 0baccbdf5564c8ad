/*
 * Sets the value at once on the main thread, and otherwise posts it to the main thread.
 */
package com.telvelia.common.utils

import android.os.Looper
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.setValueSafely(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        this.value = value
    } else {
        postValue(value)
    }
}
