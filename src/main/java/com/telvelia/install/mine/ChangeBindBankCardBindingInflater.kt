/*
 * Inflates UiActivityChangeBindBankCardBinding by calling its static inflate(LayoutInflater)
 * through reflection with the activity's layout inflater. It serves as the lazy initializer for
 * ChangeBindBankCardActivity's binding.
 */
package com.telvelia.install.mine

import android.app.Activity
import android.view.LayoutInflater
import com.telvelia.install.databinding.UiActivityChangeBindBankCardBinding

// 自定义 inflater
class ChangeBindBankCardBindingInflater(private val activity: Activity) :
    () -> UiActivityChangeBindBankCardBinding {
    override fun invoke(): UiActivityChangeBindBankCardBinding {
        return UiActivityChangeBindBankCardBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as UiActivityChangeBindBankCardBinding
    }
}
