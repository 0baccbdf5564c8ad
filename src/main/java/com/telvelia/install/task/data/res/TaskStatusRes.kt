package com.telvelia.install.task.data.res

/**
 * One tab of the task list: status is the TaskStatus code, statusName the tab's title.
 */
data class TaskStatusRes(
    val status: Int = -1,
    val statusName: String = ""
)
