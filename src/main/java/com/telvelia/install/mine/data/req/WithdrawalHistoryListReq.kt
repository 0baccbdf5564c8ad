/*
 * Paging input for withdrawal history: page number plus page size.
 */
package com.telvelia.install.mine.data.req

data class WithdrawalHistoryListReq(val currentPage : Int,val pageSize : Int)
