/*
 * Two security-password steps, each with a display label and integer code.
 */
package com.telvelia.install.mine.data

/**
 * 安全密码状态
 */
enum class SecurityPasswordStatus(val aliasName: String,val type : Int) {

    VERIFY_OLD_PASSWORD("验证老密码", 0),
    SET_NEW_PASSWORD("设置新密码", 1)
}
