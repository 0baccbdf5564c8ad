package com.telvelia.install.route

object PhoneUtils {

    /**
     * Hides the middle four digits of an 11-digit number (138****1234); other text is returned as
     * it is.
     */
    fun mask(phone: String): String =
        if (phone.length == 11) phone.replaceRange(3, 7, "****") else phone
}
