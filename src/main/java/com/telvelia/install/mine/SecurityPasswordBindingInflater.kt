/*
 * Inflates UiActivitySecurityPasswordBinding for SecurityPasswordActivity by finding the static
 * inflate(LayoutInflater) method through reflection and calling it with a null receiver and the
 * activity's layout inflater.
 */
package com.telvelia.install.mine

import android.app.Activity
import android.view.LayoutInflater
import com.telvelia.install.databinding.UiActivitySecurityPasswordBinding

class SecurityPasswordBindingInflater(
    private val activity: Activity
) : () -> UiActivitySecurityPasswordBinding {

    override fun invoke(): UiActivitySecurityPasswordBinding {
        return UiActivitySecurityPasswordBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(
            null, activity.layoutInflater
        ) as UiActivitySecurityPasswordBinding
    }
}
