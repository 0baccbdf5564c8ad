/*
 * Wraps a single order number string in one value-compared object.
 */
package com.telvelia.install.task.data.req

data class SignInReq (
    val orderNo: String,// 工单单号
)
