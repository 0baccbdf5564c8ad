/*
 * Holds one order number in a data class compared by value.
 */
package com.telvelia.install.task.data.req

data class AcceptOrRefusedReq(
    val orderNo: String,
)
