package com.telvelia.basearch.constant

import com.telvelia.basearch.bus.BusKey
import com.telvelia.basearch.bus.TaskFilterEvent
import com.telvelia.basearch.bus.TypedBusKey

/**
 * 任务相关事件
 */
object TaskEvents {

    /** 任务列表筛选变更 */
    val filterChange = TypedBusKey<TaskFilterEvent>("filter_change")

    /** 接受任务 */
    val taskAccept = BusKey("task_accept")

    /** 拒绝 */
    val taskRefused = BusKey("task_refused")

    /** 任务完成 */
    val taskCompleted = BusKey("task_completed")
}
