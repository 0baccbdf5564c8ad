package com.telvelia.install.mine.data.res

/**
 * Whether the worker has set a security password and bound a bank card.
 */
data class WorkerCheckInfoRes(
        //是否已设置安全密码
        val password: Boolean,
        //是否已绑定银行卡
        val bindBankCard: Boolean
)
