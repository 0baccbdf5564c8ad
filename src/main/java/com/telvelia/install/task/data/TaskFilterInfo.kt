/*
 * Filter group with a replaceable, mutable list of selectable items.
 */
package com.telvelia.install.task.data

/**
 * 任务筛选信息
 */
data class TaskFilterInfo(
    val filterName: String = "",
    val filterType: String = "",
    var taskFilterInfoList: MutableList<TaskFilterItemInfo>
) {
    /**
     * Filter entry whose isSelect flag starts false and can change.
     */
    data class TaskFilterItemInfo(
        val filterName: String, val filterType: String, var isSelect: Boolean = false
    )

}
