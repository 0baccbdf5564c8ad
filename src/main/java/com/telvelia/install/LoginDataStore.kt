package com.telvelia.install

import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.install.login.data.res.LoginAuthRes

object LoginDataStore {
    fun saveLoginData(data: LoginAuthRes) {
        AppPrefKeys.UserInfoKeys.apply {
            uid.put(data.uid)
            name.put(data.name)
            phoneNumber.put(data.phoneNumber)
            token.put(data.token)
            // Stamped with the device clock at save time, so the stored time follows the local
            // clock rather than the server.
            tokenGenerateTime.put(System.currentTimeMillis())
            verifyStatus.put(data.verifyStatus)
        }
    }
}
