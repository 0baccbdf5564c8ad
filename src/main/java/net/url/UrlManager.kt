/*
 * Holds one process-wide listener list, reached through getInstance(). addListener skips any
 * listener already in the list, comparing by equals.
 */
package net.url

/**
 * Keeps the listeners registered for base-URL changes.
 */
public class UrlManager private constructor() {
    private val listeners = ArrayList<OnUrlChangeListener>()

    public fun addListener(listener: OnUrlChangeListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    public companion object {
        private val instance = UrlManager()

        @JvmStatic
        public fun getInstance(): UrlManager = instance
    }
}
