/*
 * Inflates UiActivityChangeLoginPswBinding by reflectively calling its static
 * inflate(LayoutInflater) with the activity's inflater. It is used as ChangeLoginPswActivity's
 * lazy binding initializer.
 */
package com.telvelia.install.mine

import android.app.Activity
import android.view.LayoutInflater
import com.telvelia.install.databinding.UiActivityChangeLoginPswBinding

// 自定义 inflater
class ChangeLoginPswBindingInflater(private val activity: Activity) :
    () -> UiActivityChangeLoginPswBinding {
    override fun invoke(): UiActivityChangeLoginPswBinding {
        return UiActivityChangeLoginPswBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as UiActivityChangeLoginPswBinding
    }
}
