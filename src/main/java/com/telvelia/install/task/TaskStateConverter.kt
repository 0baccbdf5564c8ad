/*
 * Maps a numeric status code to a TaskState, and several codes share one state.
 */
package com.telvelia.install.task

/**
 * 将状态码转换为任务状态
 */
internal fun fromCode(code: Int): TaskState {
    // Codes 0, 1 and 4 all give CANCEL, and 40 and 60 both give NOT_CALCULATE. Any unlisted code,
    // such as 30, falls through to UNDONE, the same result as 20.
    when (code) {
        0, 1 -> {
            return TaskState.CANCEL
        }
        2 -> {
            return TaskState.REFUSE
        }
        3 -> {
            return TaskState.UN_RECEIVED
        }
        4 -> {
            return TaskState.CANCEL
        }
        10 -> {
            return TaskState.WAIT_RECEIVED
        }
        20 -> {
            return TaskState.UNDONE
        }
        40 -> {
            return TaskState.NOT_CALCULATE
        }
        60 -> {
            return TaskState.NOT_CALCULATE
        }
        61, 62 -> {
            return TaskState.ACCOUNTED
        }
        else -> {
            return TaskState.UNDONE
        }
    }

}
