/*
 * Sets and changes the trade password on the app's digit pad, and changes the login password by
 * SMS code. With no trade password set, a name and ID check comes first, through identify, which
 * must find IdAuthenticateActivity and lead on to SecurityPasswordActivity. With one already set,
 * the page opens straight in change mode, taking the old six digits and then the new.
 */
package com.telvelia.install.mine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import android.widget.TextView
import com.chuangmi.service.install.R
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.common.ui.PwdEditText
import com.telvelia.install.AppTest
import com.telvelia.install.login.PrepareEnterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInServer

class PasswordJobTest : AppTest() {

    /**
     * A signed-in account carrying the name and ID that the identity check compares against.
     */
    private fun verified() = signedIn().apply { name = "李师傅"; idCardCode = "11010519491231002X" }

    private fun identify(name: String, id: String) {
        val page = started()
        assertEquals(IdAuthenticateActivity::class.java, page.javaClass)
        page.findViewById<EditText>(R.id.edtName)!!.setText(name)
        page.findViewById<EditText>(R.id.edtIdNumber)!!.setText(id)
        tap("下一步")
        assertEquals(SecurityPasswordActivity::class.java, started().javaClass)
    }

    @Test
    fun tradePasswordIsSetAfterTheNameAndIdCheck() {
        val me = verified()
        openMineTab()
        tapRow("安全密码")
        identify("李师傅", "11010519491231002X")
        assertTrue("设置交易密码" in screenTexts())
        keyIn("135790")

        idleUntil { toast() == "安全密码设置成功!" }
        assertEquals("135790", me.tradePassword)
        assertTrue(UserInfoKeys.isSetSecurityPassword.get())
    }

    /**
     * A unit check on PwdEditText: six digits appended one at a time, followed by two redraws,
     * must report the full entry exactly once.
     */
    @Test
    fun aFullPasswordBoxReportsItsEntryOnceHoweverOftenItRedraws() {
        val box = PwdEditText(app)
        val reported = mutableListOf<String>()
        box.setOnPasswordFullListener { reported += it }
        "135790".forEach { box.append(it.toString()) }
        repeat(2) { box.draw(Canvas(Bitmap.createBitmap(60, 10, Bitmap.Config.ARGB_8888))) }
        assertEquals(listOf("135790"), reported)
    }

    @Test
    fun identityNotMatchingTheVerifiedOneSendsTheWorkerBackToTheCheck() {
        val me = verified()
        openMineTab()
        tapRow("安全密码")
        // The last two characters differ from the account's ID number. The server refuses, the
        // trade password stays empty and the worker is sent back to the check.
        identify("李师傅", "110105194912310011")
        keyIn("135790")

        idleUntil { toast() == "用户信息不存在，请重新验证" }
        assertEquals("", me.tradePassword)
        assertEquals(IdAuthenticateActivity::class.java.name, nextStartedName())
    }

    @Test
    fun changingTheTradePasswordNeedsTheOldOne() {
        val me = verified().apply { tradePassword = "135790" }
        openMineTab()
        tapRow("安全密码")
        assertEquals(SecurityPasswordActivity::class.java, started().javaClass)
        assertTrue("修改交易密码" in screenTexts())
        // The first keyIn enters the old password and the second the new one. A wrong old password
        // leaves 135790 in place, and the page then accepts another pair.
        keyIn("111111")
        keyIn("246802")
        idleUntil { toast() == "原密码有误,请重新输入" }
        assertEquals("135790", me.tradePassword)

        keyIn("135790")
        keyIn("246802")
        idleUntil { toast() == "安全密码设置成功!" }
        assertEquals("246802", me.tradePassword)
    }

    @Test
    fun loginPasswordChangedBySmsCodeSignsOutToLanding() {
        val me = signedIn()
        openMineTab()
        tapRow("登录密码")
        val page = started()
        assertEquals("13800138000", page.findViewById<EditText>(R.id.edtPhoneNumber)!!.text.toString())
        // Waits for a code newer than the one held before the tap, then types it.
        val before = StandInServer.lastSmsCode(me.phone)
        tap("获取验证码")
        idleUntil { StandInServer.lastSmsCode(me.phone) != before }
        page.findViewById<EditText>(R.id.edtCaptcha)!!.setText(StandInServer.lastSmsCode(me.phone))
        page.findViewById<EditText>(R.id.edtPsw)!!.setText("Newpass2024")
        tap("确认修改")

        idleUntil { me.password == "Newpass2024" }
        idleUntil { UserInfoKeys.token.get().isEmpty() }
        assertEquals(PrepareEnterActivity::class.java.name, nextStartedName())
    }

    /**
     * The send button must stay disabled once a code is sent. This password differs from the one
     * accepted above only by its lowercase first letter. It is refused at once with no wait,
     * leaving the account password unchanged.
     */
    @Test
    fun weakLoginPasswordIsRefusedAndTheCodeButtonWaitsOutItsCountdown() {
        val me = signedIn()
        val page = launch(ChangeLoginPswActivity::class.java)
        val send = page.findViewById<TextView>(R.id.tvSendCaptcha)!!
        tap("获取验证码")
        idleUntil { toast() == "验证码已发送" }
        assertFalse(send.isEnabled)
        page.findViewById<EditText>(R.id.edtCaptcha)!!.setText(StandInServer.lastSmsCode(me.phone))
        page.findViewById<EditText>(R.id.edtPsw)!!.setText("newpass2024")
        tap("确认修改")

        assertEquals("密码格式有误，请重新输入", toast())
        assertEquals("Abc12345", me.password)
    }
}
