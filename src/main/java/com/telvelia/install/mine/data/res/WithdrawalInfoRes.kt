package com.telvelia.install.mine.data.res

/**
 * One withdrawal record.
 */
data class WithdrawalInfoRes(
        //提现时间
        val createdAt: String,
        //提现金额
        val amount: String
)
