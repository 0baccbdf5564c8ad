/*
 * Pairs order type and urgency filters with a page number and page size.
 */
package com.telvelia.install.task.data.req

data class TaskingListReq(
    val orderType : String,  // 订单类型
    val emergencyDegree : String,  // 紧急程度
    val currentPage : Int,
    val pageSize : Int,
)
