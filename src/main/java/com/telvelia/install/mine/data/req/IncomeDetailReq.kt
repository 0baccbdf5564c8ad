/*
 * Wraps one integer id selecting which income record is requested.
 */
package com.telvelia.install.mine.data.req

data class IncomeDetailReq(val id : Int)
