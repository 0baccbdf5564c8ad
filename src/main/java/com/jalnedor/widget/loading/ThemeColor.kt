/*
 * Holds one shared color, white until set. Only the first setColor call changes it, and every
 * later call is ignored.
 */
package com.jalnedor.widget.loading

import android.graphics.Color
import java.util.concurrent.atomic.AtomicBoolean

object ThemeColor {
    private var color = Color.WHITE
    private val initialized = AtomicBoolean(false)

    fun getColor() = color

    fun setColor(newColor: Int) {
        if (!initialized.get()) {
            initialized.set(true)
            color = newColor
        }
    }
}
