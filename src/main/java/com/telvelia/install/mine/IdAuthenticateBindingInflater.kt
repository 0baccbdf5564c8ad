/*
 * Inflates UiActivityIdAuthenticateBinding by calling its static inflate(LayoutInflater) through
 * reflection with the activity's inflater. It is used as IdAuthenticateActivity's lazy binding
 * initializer.
 */
package com.telvelia.install.mine

import android.app.Activity
import android.view.LayoutInflater
import com.telvelia.install.databinding.UiActivityIdAuthenticateBinding

// 自定义 inflater
class IdAuthenticateBindingInflater(private val activity: Activity) :
    () -> UiActivityIdAuthenticateBinding {
    override fun invoke(): UiActivityIdAuthenticateBinding {
        return UiActivityIdAuthenticateBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as UiActivityIdAuthenticateBinding
    }
}
