/*
 * Request body pairing the card number, as accountNo, with its reserved phone.
 */
package com.telvelia.install.verified.data.req

data class BindBankCardReq(
    val accountNo: String,
    val bankPreMobile: String,
)
