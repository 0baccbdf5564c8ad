package com.telvelia.install.mine.data.req

/**
 * 设置安全密码
 */
data class SetPasswordReq(
        //真实姓名
        val name : String,
        //身份证
        val idCardCode : String,
        //安全密码
        val password : String
)
