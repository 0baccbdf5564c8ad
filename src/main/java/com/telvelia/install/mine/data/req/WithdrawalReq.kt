package com.telvelia.install.mine.data.req

/**
 * 提现
 */
data class WithdrawalReq(
        //安全密码
        val password : String
)
