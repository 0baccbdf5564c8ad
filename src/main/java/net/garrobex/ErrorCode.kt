/*
 * Fixed negative codes that NetException uses when no HTTP status applies.
 */
package net.garrobex

/**
 * @Description 网络状态码
 */
public enum class ErrorCode(public val code: Int) {

    CODE_NORMAL(-9000), //常规错误
    CODE_NETWORK_OFF(-9001),
    CODE_CONNECT_ERROR(-9002),
    CODE_RESPONSE_ERROR(-9003); //服务端错误

}
