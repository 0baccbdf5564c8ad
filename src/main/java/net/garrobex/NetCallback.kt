/*
 * Hooks that a launched request calls on start, normal completion and failure.
 */
package net.garrobex

public interface NetCallback {
    public fun onError(throwable: Throwable)
    public fun onComplete()
    public fun onStart()
}
