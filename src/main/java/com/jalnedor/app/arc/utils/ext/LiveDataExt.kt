/*
 * Public entry point that forwards to the internal observerStickyLess, so callers outside the
 * module can use it.
 */
package com.jalnedor.app.arc.utils.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeStickyLess(owner: LifecycleOwner, observer: Observer<in T>) =
        observerStickyLess(owner, observer)
