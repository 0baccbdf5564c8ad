/*
 * Key-bound channel with a typed payload, sent and observed through MessageBus.
 */
package com.telvelia.basearch.bus

open class TypedBusKey<T>(private val key: String) {

    fun getEvent(): EventObservable<T> = MessageBus.find(key)
    fun send(value: T) {
        MessageBus.send(key, value)
    }

}
