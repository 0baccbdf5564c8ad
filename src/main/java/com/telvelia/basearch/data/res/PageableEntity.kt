/*
 * Holds a page number, a page size and sort keys, defaulting to zero or empty.
 */
package com.telvelia.basearch.data.res

data class PageableEntity(
    val pageNumber: Int = 0,
    val pageSize: Int = 0,
    val pageSort: List<String> = ArrayList(),

    )
