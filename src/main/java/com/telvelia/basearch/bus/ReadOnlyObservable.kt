/*
 * Forwards each observation call unchanged to the wrapped LiveEventObservable; MessageBus.find
 * returns this outermost layer as its EventObservable.
 */
package com.telvelia.basearch.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * The parameter is typed on the concrete LiveEventObservable, so only that adapter can be wrapped.
 */
class ReadOnlyObservable<T>(private val observable: LiveEventObservable<T>) : EventObservable<T> {
    override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        observable.observe(owner, observer)
    }

    override fun observeForever(observer: Observer<T>) {
        observable.observeForever(observer)
    }

    override fun observeSticky(owner: LifecycleOwner, observer: Observer<T>) {
        observable.observeSticky(owner, observer)
    }

    override fun removeObserver(observer: Observer<T>) {
        observable.removeObserver(observer)
    }
}
