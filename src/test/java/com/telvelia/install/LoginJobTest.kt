/*
 * Walks a worker through the login screen opened from the landing screen's two buttons:
 * registering with an SMS code, logging in by code or by password, and the messages shown for bad
 * input. Each test opens PrepareEnterActivity, taps a button and takes the LoginActivity that
 * started. The helpers type into fields by id, read codes the StandInServer records, and submit
 * after ticking the agreement. signedIn prepares an existing account where a test needs one, and
 * results are read from toasts, the stored user keys and the next activity started.
 */
package com.telvelia.install

import android.view.View
import com.chuangmi.service.install.R
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.install.login.LoginActivity
import com.telvelia.install.login.PrepareEnterActivity
import com.telvelia.install.main.MainActivity
import com.telvelia.install.verified.VerifiedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInServer

class LoginJobTest : AccountSteps() {

    private val phone = "13912345678"

    /**
     * started waits for the intent the tap produced and builds the activity from it, so the screen
     * returned is the one the chosen button opened.
     */
    private fun openLogin(button: String): LoginActivity {
        launch(PrepareEnterActivity::class.java)
        tap(button)
        return started() as LoginActivity
    }

    private fun LoginActivity.requestCode(): String {
        // Keeping the previous code lets the wait below tell a freshly sent code from one left by
        // signedIn or an earlier request.
        val before = StandInServer.lastSmsCode(phone)
        tap(label(R.id.tvSendCaptcha))
        idleUntil { StandInServer.lastSmsCode(phone).let { it != null && it != before } }
        return StandInServer.lastSmsCode(phone)!!
    }

    private fun LoginActivity.submit(button: String) {
        // Ticking the agreement enables the confirm button, as the assertion checks, even when the
        // password breaks the format rule, as in the mistakes test.
        tap(label(R.id.btnAgreement))
        assertTrue(label(R.id.btnConfirm).isEnabled)
        tap(button)
    }

    @Test
    fun landingButtonsOpenLoginInTheirModes() {
        val login = openLogin("登录")
        assertTrue(login.texts().containsAll(listOf("立即登录", "账号密码登录")))
        assertFalse("设置密码" in login.texts())

        tap("注册")
        val register = started() as LoginActivity
        assertTrue(register.texts().containsAll(listOf("注册", "立即注册", "设置密码")))
        assertFalse("账号密码登录" in register.texts())
    }

    @Test
    fun registerWithSmsCodeCountdownCreatesTheAccount() {
        val page = openLogin("注册")
        page.type(R.id.edtPhoneNumber, phone)
        val code = page.requestCode()
        val send = page.label(R.id.tvSendCaptcha)
        // The label reading 59s shows that the countdown has started ticking, and the send label
        // stays disabled while it runs.
        idleUntil { send.text == "59s" }
        assertEquals("验证码已发送", toast())
        assertFalse(send.isEnabled)

        page.type(R.id.edtCaptcha, code)
        page.type(R.id.edtRegisterPsw, "Abc12345")
        page.submit("立即注册")

        idleUntil { page.isFinishing }
        assertEquals("注册成功，请进行登录！", toast())
        // The account the server keeps holds exactly the typed password, so the register request
        // carried it.
        assertEquals("Abc12345", StandInServer.account(phone)!!.password)
    }

    @Test
    fun registerMistakesShowTheCodesMessages() {
        val page = openLogin("注册")
        // A seven-digit number fails the local phone check, so no request is sent and the server
        // holds no code for the test's phone.
        page.type(R.id.edtPhoneNumber, "1391234")
        tap(page.label(R.id.tvSendCaptcha))
        assertEquals("请输入正确的手机号", toast())
        assertNull(StandInServer.lastSmsCode(phone))

        page.type(R.id.edtPhoneNumber, phone)
        val code = page.requestCode()
        page.type(R.id.edtCaptcha, code)
        page.type(R.id.edtRegisterPsw, "abc12345")
        // The button is disabled here because the agreement is not yet ticked. submit ticks it,
        // and the lowercase-only password is then rejected only by a toast when tapped.
        assertFalse(page.label(R.id.btnConfirm).isEnabled)
        page.submit("立即注册")
        assertEquals("密码格式有误，请重新输入", toast())

        page.type(R.id.edtRegisterPsw, "Abc12345")
        // Chooses a code that is sure to differ from the real one, whatever the server sent.
        page.type(R.id.edtCaptcha, if (code == "000000") "111111" else "000000")
        tap("立即注册")
        idleUntil { toast() == "验证码错误或已过期" }
        assertNull(StandInServer.account(phone))
        assertFalse(page.isFinishing)
    }

    @Test
    fun passwordLoginStoresTokenAndOpensMain() {
        signedIn(phone)
        val page = openLogin("登录")
        tap("账号密码登录")
        // Password mode hides the captcha fields and relabels the switch so it offers SMS login
        // back.
        assertEquals(View.GONE, page.requireViewById<View>(R.id.captchaContainer).visibility)
        assertTrue("短信验证码登录" in page.texts())

        page.type(R.id.edtAccount, phone)
        page.type(R.id.edtPassword, "Abc12345")
        page.submit("立即登录")

        assertEquals(MainActivity::class.java, started().javaClass)
        assertTrue(UserInfoKeys.isTokenValid())
        assertEquals(phone, UserInfoKeys.phoneNumber.get())
    }

    @Test
    fun codeLoginRoutesByVerifyStatusAndReviewLogoutClearsUser() {
        // Status 1 sends a code login to VerifiedActivity. Status 2 with reviewDueAt at
        // Long.MAX_VALUE keeps the worker on the login screen under the review dialog, whose
        // logout clears the token and uid and finishes the page.
        val worker = signedIn(phone, verifyStatus = 1)
        var page = openLogin("登录")
        page.type(R.id.edtPhoneNumber, phone)
        page.type(R.id.edtCaptcha, page.requestCode())
        page.submit("立即登录")
        assertEquals(VerifiedActivity::class.java, started().javaClass)
        assertEquals(1, UserInfoKeys.verifyStatus.get())

        worker.verifyStatus = 2
        worker.reviewDueAt = Long.MAX_VALUE
        page = openLogin("登录")
        tap("账号密码登录")
        page.type(R.id.edtAccount, phone)
        page.type(R.id.edtPassword, "Abc12345")
        page.submit("立即登录")
        idleUntil { screenTexts().any { it.startsWith("您的身份信息目前还在审核中") } }
        assertTrue(UserInfoKeys.isTokenValid())

        tap("退出登录")
        assertEquals("", UserInfoKeys.token.get())
        assertEquals("", UserInfoKeys.uid.get())
        assertTrue(page.isFinishing)
    }

    @Test
    fun loginMistakesShowTheCodesMessages() {
        signedIn(phone)
        val page = openLogin("登录")
        page.type(R.id.edtPhoneNumber, phone)
        val code = page.requestCode()
        page.type(R.id.edtCaptcha, if (code == "000000") "111111" else "000000")
        page.submit("立即登录")
        idleUntil { toast() == "验证码错误或已过期" }

        tap("账号密码登录")
        page.type(R.id.edtAccount, phone)
        page.type(R.id.edtPassword, "Wrong123")
        tap("立即登录")
        idleUntil { toast() == "账号或密码错误" }
        // A failed password login stores no token and leaves the page open.
        assertEquals("", UserInfoKeys.token.get())
        assertFalse(page.isFinishing)
    }
}
