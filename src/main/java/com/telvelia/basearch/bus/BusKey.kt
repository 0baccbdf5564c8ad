/*
 * Gives an event with no payload a fixed key, which is observed and sent through MessageBus.
 */
package com.telvelia.basearch.bus

class BusKey(private val key: String) {

    fun getEvent(): EventObservable<Unit> = MessageBus.find(key)

    fun send() {
        MessageBus.send(key, Unit)
    }
}
