package com.telvelia.install.task.data

/**
 * 작업 필터링 정보
 */
data class TaskFilterInfo(
    val filterName: String = "",
    val filterType: String = "",
    var taskFilterInfoList: MutableList<TaskFilterItemInfo>
) {
    /**
     * isSelect is mutable and counted in equals, so toggling changes equality.
     */
    data class TaskFilterItemInfo(
        val filterName: String, val filterType: String, var isSelect: Boolean = false
    )

}
