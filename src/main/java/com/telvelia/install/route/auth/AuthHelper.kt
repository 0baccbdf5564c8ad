/*
 * Shows either the code part or the password part of a login form. The Builder collects up to
 * three views, and building runs showMode at once. Each switchMode call flips the mode and shows
 * the other part.
 */
package com.telvelia.install.route.auth

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * Switches a login form between its SMS-code part and its password part. The form starts on the
 * code part.
 */
class AuthHelper private constructor(
    private val parentContainer: ViewGroup?,
    private val captchaContainer: View?,
    private val passwordContainer: View?
) {
    private var passwordMode = false

    init {
        showMode()
    }

    fun switchMode() {
        passwordMode = !passwordMode
        showMode()
    }

    private fun showMode() {
        captchaContainer?.visibility = if (passwordMode) View.GONE else View.VISIBLE
        passwordContainer?.visibility = if (passwordMode) View.VISIBLE else View.GONE
        // Asks the parent, if one was set, to lay out again after the two visibility changes.
        parentContainer?.requestLayout()
    }

    class Builder(@Suppress("UNUSED_PARAMETER") activity: Activity) {
        private var parentContainer: ViewGroup? = null
        private var captchaContainer: View? = null
        private var passwordContainer: View? = null

        fun setParentContainer(view: ViewGroup) = apply { parentContainer = view }
        fun setCaptchaContainer(view: View) = apply { captchaContainer = view }
        fun setPasswordContainer(view: View) = apply { passwordContainer = view }

        /**
         * Views that were never set stay null, and showMode then skips them.
         */
        fun build(): AuthHelper = AuthHelper(parentContainer, captchaContainer, passwordContainer)
    }
}
