package com.telvelia.install.mine.data.res

/**
 * One bill row; orderType is a TaskKind code and orderStatus 61 means paid.
 */
data class IncomeItemInfoRes(
        val id: String,
        //订单类型
        val orderType: Int,
        //审核时间
        val checkTime: String,
        //金额
        val money: String,
        //省
        val province: String,
        //市
        val city: String,
        //区
        val district: String,
        //地址
        val address: String,
        //订单状态
        val orderStatus: Int
)
