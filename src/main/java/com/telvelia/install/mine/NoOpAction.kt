/*
 * Function0 whose invoke does nothing, passed where a callback is required.
 */
package com.telvelia.install.mine

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
