/*
 * Pairs a bank card id with a mutable flag marking it selected.
 */
package com.telvelia.install.mine.data

data class BankCardInfo(
        //银行卡编号
        val cardId : String,
        //是否选中
        var select : Boolean,
)
