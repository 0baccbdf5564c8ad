/*
 * One page of items with total, page number and size. total defaults to 10.
 */
package com.telvelia.basearch.data.res

data class PageDataEntity<T>(
    val data: List<T> = ArrayList(),
    val total: Int = 10,
    val currentPage: Int = 0,
    val pageSize: Int = 0,
)
