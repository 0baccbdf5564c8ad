/*
 * Defines the task types, each with a display label, a numeric code and a string key; only the
 * code is public.
 */
package com.telvelia.install.task

import java.io.Serializable

enum class TaskKind(
    private val label: String,
    val code: Int,
    private val key: String,
) : Serializable {
    ALL("全部", 0, "all"),
    MEASURE("测量", 1, "measure"),
    INSTALL("安装", 2, "install"),
    REPAIR("维修", 3, "repair");
}
