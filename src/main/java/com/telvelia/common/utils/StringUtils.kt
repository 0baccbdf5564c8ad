package com.telvelia.common.utils

import android.os.Looper
import app.toast.ToastUtils

/**
 * @param defaultStr 字符串为空或者null时需要返回的字串
 * @return 当字符串为null或空时返回默认字符串, 否则返回原字串
 */
fun <T : String?> T.defaultIfEmpty(defaultStr: T): T {
    return if (isNullOrEmpty()) defaultStr else this
}

/**
 * @return 当字符串不为空时返回true , 否则返回false
 */
fun CharSequence?.isNotEmpty(): Boolean {
    return !isNullOrEmpty()
}

fun CharSequence?.toInt(): Int {
    // Values outside Int range wrap: 3000000000 becomes -1294967296.
    return toLong().toInt()
}

fun CharSequence?.toLong(): Long {
    // Null, empty, and the text null in these three casings all give 0.
    if (this != null && (this != "null" && this != "Null" && this != "NULL" && this != "")) {
        try {
            // Everything after the first dot is dropped, so 12.9 gives 12; text that still fails,
            // such as 12a, gives 0.
            val split = this.split(".")
            return java.lang.Long.parseLong(split[0])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return 0
}

/**
 * Compares dotted versions part by part as numbers, so "1.9.0" is lower than "1.10.0"; a missing
 * or non-numeric part counts as 0.
 */
fun String.compareVersionTo(other: String): Int {
    val parts = split(".")
    val otherParts = other.split(".")
    for (i in 0 until maxOf(parts.size, otherParts.size)) {
        val diff = parts.getOrNull(i).toLong().compareTo(otherParts.getOrNull(i).toLong())
        if (diff != 0) return diff
    }
    return 0
}

fun String.showToast(isLong: Boolean = false) {
    // Shown directly on the main thread, otherwise posted there.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        ToastUtils.show(this, isLong)
    } else {
        runOnMain {
            ToastUtils.show(this, isLong)
        }
    }
}
