/*
 * Groups persisted key-value properties for the signed-in user, server domains, app update data
 * and the user-agreement flag. Each is a typed property from app.storage bound to a fixed string
 * key, and callers read and write the fields directly through get, set and delete. clearUserData
 * wipes the user fields through clearUserInfo and only then posts the logout event on UserEvents,
 * so listeners already see the cleared state. Domain, update and agreement values are untouched by
 * that wipe and survive a logout.
 */
package com.telvelia.basearch.constant

import app.storage.BoolProperty
import app.storage.IntProperty
import app.storage.ListProperty
import app.storage.LongProperty
import app.storage.StringProperty
import com.telvelia.basearch.AppContext
import com.telvelia.common.utils.compareVersionTo
import com.telvelia.common.utils.isNotEmpty

object AppPrefKeys {

    object UserInfoKeys {
        val uid = StringProperty("userInfo.uid")
        val name = StringProperty("userInfo.name")
        val idCardCode = StringProperty("userInfo.idCardCode")
        val avatar = StringProperty("userInfo.avatar")
        val phoneNumber = StringProperty("userInfo.phoneNumber")
        val token = StringProperty("userInfo.token")
        val verifyStatus = IntProperty("userInfo.verifyStatus")
        val isSetSecurityPassword = BoolProperty("userInfo.isSetSecurityPassword")
        val isBindBankCard = BoolProperty("userInfo.isBindBankCard")
        val accountNo = StringProperty("userInfo.accountNo")
        val overAllRating = StringProperty("userInfo.overAllRating")
        val orderNum = IntProperty("userInfo.orderNum")
        val balance = StringProperty("userInfo.balance")

        val tokenGenerateTime = LongProperty("userInfo.token_generate_time")
        val customerServicePhone = StringProperty("userInfo.customer_service_phone")

        val currentLat = StringProperty("userInfo.current_lat")
        val currentLng = StringProperty("userInfo.current_lng")

        fun clearUserInfo() {
            uid.delete()
            name.delete()
            idCardCode.delete()
            avatar.delete()
            phoneNumber.delete()
            token.delete()
            // verifyStatus and orderNum are overwritten with -1 instead of deleted, so a later get
            // yields -1 rather than the property's default for a missing key.
            verifyStatus.set(-1)
            isSetSecurityPassword.delete()
            isBindBankCard.delete()
            accountNo.delete()
            overAllRating.delete()
            orderNum.set(-1)
            balance.delete()
            tokenGenerateTime.delete()
            customerServicePhone.delete()
            currentLat.delete()
            currentLng.delete()
        }

        /** token存在且生成未满20小时 */
        fun isTokenValid(): Boolean {
            // The window is 20 * 3600 * 1000 = 72,000,000 ms; a token stored 19 hours ago
            // (68,400,000 ms) passes, while one at exactly 20 hours fails because the comparison
            // is strict.
            return token.get().isNotEmpty() &&
                    (System.currentTimeMillis() - tokenGenerateTime.get()) < 20 * 3600 * 1000
        }

        fun getServicePhone(): String {
            // Falls back to a fixed number whenever nothing is stored, so callers always get a
            // usable string.
            return if (customerServicePhone.get().isNotEmpty()) customerServicePhone.get() else "400-000-0000"
        }
    }

    object DomainKeys {
        val baseUrlHistory = ListProperty("domain.baseUrlHistory", String::class.java)
        val baseUrl = StringProperty("domain.baseUrl")
        val baseH5 = StringProperty("domain.baseH5")
        val requestSign = StringProperty("domain.requestSign")
    }

    object UpdateKeys {
        val newestAppVersion = StringProperty("newest_app_version")
        val apkPath = StringProperty("apkPath")

        /** 返回当前版本与记录的最新版本中较新的一个 */
        fun getEffectiveVersion(): String {
            return if (newestAppVersion.get().isNotEmpty()) {
                // A negative compareVersionTo result selects the stored value; zero or positive
                // keeps the running versionName.
                if (AppContext.versionName.compareVersionTo(newestAppVersion.get()) < 0) {
                    newestAppVersion.get()
                } else {
                    AppContext.versionName
                }
            } else {
                AppContext.versionName
            }
        }
    }

    fun clearUserData() {
        UserInfoKeys.clearUserInfo()
        UserEvents.userAlreadyLoginOut.send()
    }

    val agreementKey = BoolProperty("agreeFirstAppUserAgreementSecondVersion")
}
