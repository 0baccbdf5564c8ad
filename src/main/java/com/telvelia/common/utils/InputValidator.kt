/*
 * Checks strings against fixed regular expressions for a six-digit postal code, a mobile number
 * and a password rule. Each check compiles its pattern on every call and must match the whole
 * string. Any exception is printed and the result stays false.
 */
package com.telvelia.common.utils

object InputValidator {
    /**
     *验证邮政编码
     * @param str 待验证的邮政编码
     * @return true验证通过, false验证失败
     */
    fun isPostalCode(
        str: String
    ): Boolean {
        var isPostalCode = false
        try {
            val regex = "^\\d{6}$"
            isPostalCode = str.matches(Regex(regex))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isPostalCode
    }

    /**
     * 验证手机号码
     * @param str 待验证的手机号码
     * @return true验证通过, false验证失败
     */
    fun isPhoneNumber(
        str: String
    ): Boolean {
        var isPhoneNumber = false
        try {
            // The pattern is a 1, then one digit from 3 to 9, then nine more digits, eleven in
            // all: 13812345678 passes, 12812345678 fails.
            val regex = "^1[3456789]\\d{9}$"
            isPhoneNumber = str.matches(Regex(regex))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isPhoneNumber
    }

    /**     * 验证密码格式（8-20位，至少含数字和大小写字母）     * @param str 待验证的密码     * @return true 验证通过, false 验证失败     */
    fun isStrongPassword(
        str: String
    ): Boolean {
        var isStrongPwd = false
        try {
            // Each lookahead scans the whole input for one required character class. The length of
            // 8 to 20 counts any character except line breaks, because dot does not match them.
            val regex = "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,20}$"
            isStrongPwd = str.matches(Regex(regex))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isStrongPwd
    }

}
