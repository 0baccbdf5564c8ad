/*
 * Binds and unbinds a worker's bank card through the mine tab's withdrawal entry. The account
 * object returned by signedIn is changed directly before the screens load. Afterwards the same
 * object is read back, along with the local bind flag and the screen started next.
 */
package com.telvelia.install.mine

import android.view.View
import android.widget.EditText
import com.chuangmi.service.install.R
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.install.AppTest
import com.telvelia.install.main.MainActivity
import com.telvelia.install.verified.VerifiedBankCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInServer

class BankCardJobTest : AppTest() {

    @Test
    fun verifiedWorkerBindsACardFromTheWithdrawalGate() {
        // With the name and ID set on the account, the form must already show both before the card
        // number and reserved phone are typed.
        val me = signedIn().apply { name = "李师傅"; idCardCode = "11010519491231002X" }
        val main = openMineTab()
        tap(main.findViewById<View>(R.id.tvWithdrawal)!!)
        tap(started().findViewById<View>(R.id.addAccountContainer)!!)
        val form = started()
        assertEquals(VerifiedBankCardActivity::class.java, form.javaClass)
        assertTrue(screenTexts().containsAll(listOf("李师傅", "11010519491231002X")))
        form.findViewById<EditText>(R.id.edtBankCardNumber)!!.setText("6222021234567890")
        form.findViewById<EditText>(R.id.edtBankPreMobile)!!.setText("13900139000")
        tap("绑定银行卡")

        idleUntil { toast() == "银行卡绑定成功" }
        assertEquals("6222021234567890", me.accountNo)
        assertEquals("13900139000", me.bankPreMobile)
        assertEquals(WithdrawalActivity::class.java.name, nextStartedName())
    }

    @Test
    fun changingTheCardUnbindsItOnlyWithTheRightSmsCode() {
        val me = signedIn().apply { accountNo = "6222021234567890"; tradePassword = "135790" }
        val main = openMineTab()
        tap(main.findViewById<View>(R.id.tvWithdrawal)!!)
        tap(started().findViewById<View>(R.id.bankCardContainer)!!)
        assertEquals(ChangeBindBankCardActivity::class.java, started().javaClass)
        // The card shows only its first and last four digits, with eight stars between them.
        assertTrue("6222********7890" in screenTexts())
        tap("更换银行卡")
        val unbind = started()
        // Comparing against the code held before the tap makes the wait end on a newly sent code,
        // not a leftover.
        val before = StandInServer.lastSmsCode(me.phone)
        tap("获取验证码")
        idleUntil { StandInServer.lastSmsCode(me.phone) != before }
        val code = StandInServer.lastSmsCode(me.phone)!!

        // The wrong code is chosen so it can never equal the real one: 111111 if the real one is
        // 000000, else 000000.
        unbind.findViewById<EditText>(R.id.edtCaptcha)!!.setText(if (code == "000000") "111111" else "000000")
        tap("解除绑定")
        idleUntil { toast() == "验证码错误" }
        assertEquals("6222021234567890", me.accountNo)

        unbind.findViewById<EditText>(R.id.edtCaptcha)!!.setText(code)
        tap("解除绑定")
        idleUntil { toast() == "解绑成功" }
        assertEquals("", me.accountNo)
        assertFalse(UserInfoKeys.isBindBankCard.get())
        assertEquals(MainActivity::class.java.name, nextStartedName())
    }
}
