/*
 * Adapts a LiveEventBus Observable to EventObservable by forwarding each call unchanged to the
 * wrapped instance. MessageBus.find builds this adapter and wraps it in ReadOnlyObservable.
 */
package com.telvelia.basearch.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.core.Observable

class LiveEventObservable<T>(private val observable: Observable<T>) : EventObservable<T> {
    override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        observable.observe(owner, observer)
    }

    /**
     * Observers added here are not tied to a lifecycle, so they stay until removeObserver is
     * called with the same instance.
     */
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
