/*
 * Request body carrying one code string, named for unbinding a card.
 */
package com.telvelia.install.verified.data.req

data class UnBindBankCardReq(
    val code: String
)
