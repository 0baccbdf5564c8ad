/*
 * Supplies ReconfirmCancelAccountActivity's binding by looking up the generated static
 * inflate(LayoutInflater) method reflectively and invoking it with a null receiver and the
 * activity's layout inflater, then casting the result to the binding type.
 */
package com.telvelia.install.mine

import android.app.Activity
import android.view.LayoutInflater
import com.telvelia.install.databinding.UiActivityReconfirmCancelAccountBinding

class ReconfirmCancelBindingInflater(
    private val activity: Activity
) : () -> UiActivityReconfirmCancelAccountBinding {

    override fun invoke(): UiActivityReconfirmCancelAccountBinding {
        return UiActivityReconfirmCancelAccountBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(
            null, activity.layoutInflater
        ) as UiActivityReconfirmCancelAccountBinding
    }
}
