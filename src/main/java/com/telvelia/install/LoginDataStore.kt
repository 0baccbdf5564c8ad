/*
 * Copies a login response's uid, name, phone number, token and verify status into the user-info
 * preference keys, and stamps the token with the current epoch milliseconds.
 */
package com.telvelia.install

import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.install.login.data.res.LoginAuthRes

object LoginDataStore {
    fun saveLoginData(data: LoginAuthRes) {
        AppPrefKeys.UserInfoKeys.apply {
            uid.set(data.uid)
            name.set(data.name)
            phoneNumber.set(data.phoneNumber)
            token.set(data.token)
            tokenGenerateTime.set(System.currentTimeMillis())
            verifyStatus.set(data.verifyStatus)
        }
    }
}
