/*
 * Paging input for income lists: page number plus page size.
 */
package com.telvelia.install.mine.data.req

data class IncomeListReq(val currentPage : Int,val pageSize : Int)
