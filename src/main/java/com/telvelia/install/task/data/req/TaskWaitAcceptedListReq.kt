/*
 * Holds only paging values: the current page and the page size.
 */
package com.telvelia.install.task.data.req

data class TaskWaitAcceptedListReq (
    val currentPage : Int,
    val pageSize : Int,
)
