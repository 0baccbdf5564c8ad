/*
 * Formats a float with exactly two decimals, rounding half up from its printed decimal text.
 */
package com.telvelia.common.utils

import java.math.BigDecimal

fun formatTwoDecimals(value: Float): String {
    val bigDecimal = BigDecimal(value.toString())
    return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
}
