/*
 * Pairs order type and status filters with a page number and page size.
 */
package com.telvelia.install.task.data.req

data class TaskHistoryListReq(
    val orderType : String,  // 订单类型
    val orderStatus : String,
    val currentPage : Int,
    val pageSize : Int,
)
