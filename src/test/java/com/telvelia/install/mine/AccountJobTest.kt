/*
 * Covers the account rows of the mine tab: the about and legal pages, account cancellation,
 * logging out, dialling customer service and the update dialog. Each test signs in, walks the
 * screens by tapping labels or views, and then checks started intents, dialogs, the stored token
 * and StandInServer's account records.
 */
package com.telvelia.install.mine

import android.content.Intent
import android.view.View
import com.chuangmi.service.install.R
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.basearch.net.ApiUrls
import com.telvelia.install.AppTest
import com.telvelia.install.CommonWebViewActivity
import com.telvelia.install.login.PrepareEnterActivity
import com.telvelia.install.upgrade.UpdateAppDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

class AccountJobTest : AppTest() {

    /**
     * Robolectric queues started intents in order, so the two nextStartedActivity reads pair with
     * the two taps: license first, privacy second. Each carries its document address in the url
     * extra.
     */
    @Test
    fun aboutShowsTheVersionAndLegalInfoOpensBothDocuments() {
        signedIn()
        openMineTab()
        tapRow("关于")
        val about = started()
        assertTrue("V 1.9.0" in screenTexts())
        tap(about.findViewById<View>(R.id.lawMessageContainer)!!)
        val legal = started()
        tap(legal.findViewById<View>(R.id.agreementContainer)!!)
        val license = shadowOf(app).nextStartedActivity
        tap(legal.findViewById<View>(R.id.policyContainer)!!)
        val privacy = shadowOf(app).nextStartedActivity

        assertEquals(CommonWebViewActivity::class.java.name, license.component!!.className)
        assertEquals(ApiUrls.licenseUrl, license.getStringExtra("url"))
        assertEquals(ApiUrls.privacyUrl, privacy.getStringExtra("url"))
    }

    /**
     * Confirm stays disabled until the agreement tick is tapped. After the second confirmation,
     * the server drops the account, the token becomes empty and the landing screen starts.
     */
    @Test
    fun cancellingTheAccountNeedsTheTickAndTwoConfirmationsThenSignsOut() {
        val me = signedIn()
        launch(RawMessageActivity::class.java)
        tap("注销账号")
        val notice = started()
        val confirm = notice.findViewById<View>(R.id.tvConfirmCancel)!!
        assertFalse(confirm.isEnabled)
        tap(notice.findViewById<View>(R.id.btnAgreement)!!)
        tap(confirm)
        assertEquals(ReconfirmCancelAccountActivity::class.java, started().javaClass)
        tap("确认注销")

        idleUntil { toast() == "账号注销成功" }
        assertNull(StandInServer.account(me.phone))
        assertEquals("", UserInfoKeys.token.get())
        assertEquals(PrepareEnterActivity::class.java.name, nextStartedName())
    }

    /**
     * Cancelling the prompt leaves the token set; confirming empties it and starts the landing
     * screen.
     */
    @Test
    fun logOutFromTheMenuAsksFirstThenReturnsToLanding() {
        signedIn()
        openMineTab()
        tapRow("退出登录")
        tap("取消选择")
        assertNotEquals("", UserInfoKeys.token.get())

        tapRow("退出登录")
        assertTrue("确认选择退出登录吗？" in screenTexts())
        tap("确认退出")
        assertEquals("", UserInfoKeys.token.get())
        assertEquals(PrepareEnterActivity::class.java.name, nextStartedName())
    }

    @Test
    fun customerServiceDialsTheFetchedPhoneAndLatestVersionOffersTheUpdate() {
        signedIn()
        openMineTab()
        // Emptying the queue of started intents makes the next read the dial intent, not the
        // activities opened on the way here.
        shadowOf(app).clearNextStartedActivities()
        tapRow("联系客服")
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + StandInServer.SERVICE_PHONE, dial.dataString)

        // Keeping the previous dialog lets the identity check prove that a new UpdateAppDialog
        // opened, not an old one still showing.
        val before = latestDialog()
        tapRow("最新版本")
        val update = latestDialog()
        assertTrue(update !== before && update is UpdateAppDialog && update.isShowing)
        assertTrue("发现新版本 V" + StandInServer.LATEST_VERSION in screenTexts())
    }
}
