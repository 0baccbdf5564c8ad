/*
 * Pins InputValidator's rules with paired lists of inputs and expected results. Each list holds
 * accepted cases and one rejection per broken rule: a wrong prefix, one digit too few or too many,
 * or a letter. For passwords it covers lengths 7 and 21 around the 8 to 20 bounds, and a missing
 * digit, lowercase or uppercase letter.
 */
package com.telvelia.common.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class InputValidatorTest {

    @Test
    fun phoneNumberIsElevenDigitsStartingWith13To19() {
        assertEquals(
            listOf(true, true, false, false, false, false),
            listOf("13800138000", "19912345678", "12345678901", "1380013800", "138001380000", "1380013800a")
                .map { InputValidator.isPhoneNumber(it) }
        )
    }

    @Test
    fun postalCodeIsExactlySixDigits() {
        assertEquals(
            listOf(true, false, false, false),
            listOf("100080", "10008", "1000800", "10008a").map { InputValidator.isPostalCode(it) }
        )
    }

    @Test
    fun strongPasswordNeedsDigitLowerAndUpperIn8To20() {
        assertEquals(
            listOf(true, true, false, false, false, false, false),
            listOf("Abc12345", "Abcdefgh1234567890Xy", "Abc1234", "Abcdefgh1234567890Xyz", "abc12345", "ABC12345", "Abcdefgh")
                .map { InputValidator.isStrongPassword(it) }
        )
    }
}
