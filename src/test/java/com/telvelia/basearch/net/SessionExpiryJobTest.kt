/*
 * Checks how the app handles a rejected request while a user is signed in. The StandInServer is
 * reset, the wallet screen's request then fails, and the stored token and uid are cleared. A
 * dialog reports that the identity is no longer valid, and confirming it starts the landing screen
 * and finishes the wallet.
 */
package com.telvelia.basearch.net

import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.install.AppTest
import com.telvelia.install.login.PrepareEnterActivity
import com.telvelia.install.mine.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInServer

class SessionExpiryJobTest : AppTest() {

    @Test
    fun forbiddenRequestClearsUserDataAndDialogReturnsToLanding() {
        signedIn()
        StandInServer.reset()
        val wallet = launch(WalletActivity::class.java)
        idleUntil { screenTexts().contains("身份信息失效，请重新登录") }

        assertEquals("", UserInfoKeys.token.get())
        assertEquals("", UserInfoKeys.uid.get())
        assertTrue(screenTexts().contains("网络连接失败，请检查网络"))

        clickText("确定")

        assertEquals(PrepareEnterActivity::class.java, started().javaClass)
        assertTrue(wallet.isFinishing)
    }
}
