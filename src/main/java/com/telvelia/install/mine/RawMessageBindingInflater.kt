/*
 * Builds the screen's view binding by reflectively calling the binding class's static
 * inflate(LayoutInflater) with the activity's inflater; the null receiver marks a static call, and
 * getMethod throws NoSuchMethodException if no such method exists.
 */
package com.telvelia.install.mine

import android.app.Activity
import android.view.LayoutInflater
import com.telvelia.install.databinding.UiActivityRawMessageBinding

class RawMessageBindingInflater(
    private val activity: Activity
) : () -> UiActivityRawMessageBinding {

    override fun invoke(): UiActivityRawMessageBinding {
        return UiActivityRawMessageBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(
            null, activity.layoutInflater
        ) as UiActivityRawMessageBinding
    }
}
