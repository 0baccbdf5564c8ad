/*
 * Defines the task statuses with labels, numeric codes 0 to 3 and keys; the code is what the
 * fragment compares against.
 */
package com.telvelia.install.task

import java.io.Serializable

enum class TaskStatus(
    private val label: String,
    val code: Int,
    private val key: String,
) : Serializable {
    WAIT_RECEIVE("待接单", 0, "wait_receive"),
    INCOMPLETE("进行中", 1, "incomplete"),
    HISTORY("已完成", 2, "history"),
    ALL("全部", 3, "all");
}
