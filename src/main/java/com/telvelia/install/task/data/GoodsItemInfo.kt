/*
 * Holds content and record text plus a divider flag, false by default.
 */
package com.telvelia.install.task.data

data class GoodsItemInfo(
    val content :String,
    val record: String,
    val hasDivider: Boolean = false,
)
