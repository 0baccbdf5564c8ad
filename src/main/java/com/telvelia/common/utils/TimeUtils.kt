/*
 * Formats epoch milliseconds by pattern in the default locale, with a fresh formatter on each
 * call.
 */
package com.telvelia.common.utils

import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtils {

    fun formatTime(time: Long, format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(time)
    }
 }
