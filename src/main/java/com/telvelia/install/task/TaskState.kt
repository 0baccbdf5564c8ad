/*
 * Lists the task states that fromCode maps numeric status codes onto.
 */
package com.telvelia.install.task

import java.io.Serializable

/**
 * 任务状态
 */
internal enum class TaskState : Serializable {
    CANCEL,
    REFUSE,
    UN_RECEIVED,
    WAIT_RECEIVED,
    UNDONE,
    NOT_CALCULATE,
    ACCOUNTED /*已计费*/
}
