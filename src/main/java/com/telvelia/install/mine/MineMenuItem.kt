/*
 * Enumerates eight menu entries, each pairing a displayed title with an index from 0 to 7 in
 * declaration order.
 */
package com.telvelia.install.mine

import java.io.Serializable

enum class MineMenuItem(val title: String, val index: Int) : Serializable {
    BILL("账单", 0),
    SECURITY_PASSWORD("安全密码", 1),
    LOGIN_PASSWORD("登录密码", 2),
    VERIFIED("实名认证", 3),
    APP_VERSION("最新版本", 4),
    CALL_CUSTOMER_SERVICE_PHONE("联系客服", 5),
    ABOUT("关于", 6),
    EXIT("退出登录", 7);
}
