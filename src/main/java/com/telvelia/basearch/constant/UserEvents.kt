/*
 * Declares the event-bus keys for user state changes such as logout, login, profile, location,
 * avatar, bank card and withdrawal; tokenOverdue is the only typed key and carries a String
 * payload, while the rest are plain signals.
 */
package com.telvelia.basearch.constant

import com.telvelia.basearch.bus.BusKey
import com.telvelia.basearch.bus.TypedBusKey

/**
 * 用户相关事件
 */
object UserEvents {
    /** 用户退出登录 */
    val userAlreadyLoginOut = BusKey("UserInfo.user_already_login_out")

    /** token失效 */
    val tokenOverdue = TypedBusKey<String>("token_overdue")

    /** 登录 */
    val loginSuccess = BusKey("login_success")

    /** 用户信息发生变化 */
    val userDataChanged = BusKey("user_data_is_changed")

    val verifyDataChanged = BusKey("verify_data_changed")

    /** 更新位置信息 */
    val locationUpdate = BusKey("location_update")

    /** 更新头像 */
    val avatarUpdate = BusKey("avatar_update")

    /** 更新银行卡信息 */
    val bankCardUpdate = BusKey("bank_card_update")

    /** 提现成功 */
    val withdrawalSuccess = BusKey("withdrawal_success")
}
