package com.jalnedor.app.arc.utils.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Drops the value the LiveData already held when it was wrapped, so only later values reach
 * observer. Equal to the observer it wraps, so removeObserver(observer) also removes the wrapper.
 */
internal class ObserverWrapper<T>(liveData: LiveData<T>, private val observer: Observer<in T>) : Observer<T> {
    private var stale: Any? = liveData.value

    override fun onChanged(t: T) {
        val skip = stale != null && stale === t
        stale = null
        if (!skip) observer.onChanged(t)
    }

    override fun equals(other: Any?): Boolean =
        other === this || other === observer || (other is ObserverWrapper<*> && other.observer == observer)

    override fun hashCode(): Int = observer.hashCode()
}
