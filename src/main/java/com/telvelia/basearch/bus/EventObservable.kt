/*
 * Observation-only view of one bus channel: lifecycle-bound, permanent or sticky observers, plus
 * removal of a registered observer.
 */
package com.telvelia.basearch.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

interface EventObservable<T> {
    fun observe(owner: LifecycleOwner, observer: Observer<T>)
    fun observeForever(observer: Observer<T>)
    fun observeSticky(owner: LifecycleOwner, observer: Observer<T>)
    fun removeObserver(observer: Observer<T>)
}
