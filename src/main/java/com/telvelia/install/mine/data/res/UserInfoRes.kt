package com.telvelia.install.mine.data.res

/**
 * 师傅个人信息. verifyStatus: 1 not verified, 2 under review, 3 verified.
 */
data class UserInfoRes(
        val name: String,
        //身份证
        val idCardCode: String,
        //头像地址
        val avatar: String,
        //综合评分
        val overAllRating: String,
        //订单数
        val orderNum: Int,
        //实名认证状态
        val verifyStatus: Int,
        //可提现金额
        val balance: String,
        //绑定的银行卡号
        val accountNo: String
)
