/*
 * Callback whose execute defaults to a no-op, so implementers override it only when needed.
 */
package com.jalnedor.app.arc.utils.ext

interface ActionCallback {

    fun execute() {}
}
