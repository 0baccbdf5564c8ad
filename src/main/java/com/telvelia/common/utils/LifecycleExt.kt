/*
 * Wraps a lambda as a lifecycle observer, registers it and returns it so it can be removed later.
 * The callback also gets the observer, so it can remove itself.
 */
package com.telvelia.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * @param skipFirst 回调时是否要跳过第一次回调对应的事件
 * @param callback 生命周期事件回调
 */
fun Lifecycle.addCallbackObserver(
    skipFirst: Boolean = false,
    callback: (observer: LifecycleEventObserver, source: LifecycleOwner, event: Lifecycle.Event) -> Unit
): LifecycleEventObserver {
    return if (skipFirst) {
        var isReady = false
        //将事件监听转化为LifecycleEventObserver对象
        object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (!isReady) {
                    //isReady还没准备好之前，不回调callback方法
                    return
                }
                callback.invoke(this, source, event)
            }
        }.apply {
            //跳过第一次回调，等到绑定该观察者的事件才回调callback
            addObserver(this)
            // addObserver replays events up to the current state synchronously while isReady is
            // false, so every replayed event is dropped. On a RESUMED owner, ON_CREATE, ON_START
            // and ON_RESUME are skipped, and ON_PAUSE is the first event delivered.
            isReady = true
        }
    } else {
        object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                callback.invoke(this, source, event)
            }
        }.apply {
            //第一次回调就执行callback
            addObserver(this)
        }
    }
}
