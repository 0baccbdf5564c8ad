/*
 * Detaches the observer if it was registered directly, then observes with it wrapped in an
 * ObserverWrapper that also holds this LiveData, tied to owner's lifecycle.
 */
package com.jalnedor.app.arc.utils.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

internal fun <T> LiveData<T>.observerStickyLess(owner: LifecycleOwner, observer: Observer<in T>) {
    this.removeObserver(observer)
    this.observe(owner, ObserverWrapper(this, observer))
}
