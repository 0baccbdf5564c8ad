/*
 * Routes events by string key through LiveEventBus. find wraps the key's Observable in
 * LiveEventObservable and then in ReadOnlyObservable, and send posts a value on the same key, so a
 * find and a send with equal keys reach each other. In debug builds both calls first log the key
 * and the current time.
 */
package com.telvelia.basearch.bus

import com.telvelia.basearch.AppContext
import com.telvelia.basearch.log
import com.jeremyliao.liveeventbus.LiveEventBus

object MessageBus {

    private val TAG: String = MessageBus::class.java.simpleName

    fun <T> find(key: String): EventObservable<T> {
        if (AppContext.isDebug) {
            "${MessageBus::class.java.simpleName} find $key :${System.currentTimeMillis()}".log(
                    TAG)
        }
        return ReadOnlyObservable(LiveEventObservable(LiveEventBus.get(key)))
    }

    fun <T> send(key: String, value: T, delay: Long = 0) {
        if (AppContext.isDebug) {
            "${MessageBus::class.java.simpleName} send $key with $value :${System.currentTimeMillis()}".log(
                    TAG)
        }
        // A delay of 0, the default, posts at once; any other value goes to postDelay.
        if (delay != 0L) {
            LiveEventBus.get<T>(key).postDelay(value, delay)
        } else {
            LiveEventBus.get<T>(key).post(value)
        }
    }

}
