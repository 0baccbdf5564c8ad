/*
 * Tests withdrawing the balance: the payout itself, paging of the record list, refused passwords
 * and amounts, and the gates checked before the withdrawal page opens. ready gives an account with
 * a bound card and a trade password, and earn puts one 80.00 order into the balance.
 */
package com.telvelia.install.mine

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chuangmi.service.install.R
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.telvelia.install.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class WithdrawJobTest : AppTest() {

    private fun ready() = signedIn().apply { accountNo = "6222021234567890"; tradePassword = "135790" }

    @Test
    fun withdrawingWithTheTradePasswordPaysOutTheBalanceAndListsTheRecord() {
        val me = ready()
        earn("WO202500103")
        val main = openMineTab()
        tap(main.findViewById<View>(R.id.tvWithdrawal)!!)
        assertEquals(WithdrawalActivity::class.java, started().javaClass)
        assertTrue(screenTexts().containsAll(listOf("￥80.00", "6222********7890")))
        tap("确认提现")
        keyIn("135790")
        idleUntil { toast() == "提现成功" }
        assertEquals(WithdrawalSuccessActivity::class.java, started().javaClass)
        // BigDecimal.equals compares scale too, so the server balance must be exactly 0.00, not 0.
        assertEquals(BigDecimal("0.00"), me.balance)
        idleUntil { UserInfoKeys.balance.get() == "0.00" }

        tap(main.findViewById<View>(R.id.tvWithdrawal)!!)
        started()
        tap("提现记录")
        assertEquals(WithdrawalRecordActivity::class.java, started().javaClass)
        idleUntil { "￥80.00" in screenTexts() }
    }

    @Test
    fun recordsFailingToLoadMoreLoadThatPageOnTheNextTry() {
        val me = ready()
        // Twelve records against a first page of 10 leave 2 for the next page.
        repeat(12) { me.withdrawals.add(mapOf("createdAt" to "2026-12-01 10:00:00", "amount" to "${it + 1}.00", "accountNo" to me.accountNo)) }
        val page = launch(WithdrawalRecordActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.rvList)!!
        // Walks up the parents to the nearest SmartRefreshLayout, which drives loading more.
        val more = generateSequence(list.parent) { it.parent }.filterIsInstance<SmartRefreshLayout>().first()
        idleUntil { list.adapter!!.itemCount == 10 }
        // Offline, loading more must fail with the network toast and return to RefreshState.None.
        // The retry then brings the count to 12.
        offline {
            more.autoLoadMore()
            waitFor { toast() == "-9001-网络链接不可用" && more.state == RefreshState.None }
        }
        more.autoLoadMore()
        waitFor { list.adapter!!.itemCount == 12 }
    }

    /**
     * A wrong trade password leaves the 80.00 balance untouched; an amount of 0 is refused at
     * once, with no wait.
     */
    @Test
    fun wrongTradePasswordOrNoAmountWithdrawsNothing() {
        val me = ready()
        earn("WO202500103")
        openMineTab()
        tap("提现")
        val page = started() as WithdrawalActivity
        tap("确认提现")
        keyIn("111111")
        idleUntil { toast() != null }
        assertEquals("密码错误", toast())
        assertEquals(BigDecimal("80.00"), me.balance)

        page.findViewById<EditText>(R.id.edtWithdrawAmount)!!.setText("0")
        tap("确认提现")
        assertEquals("提现金额不能为空或零", toast())
    }

    /**
     * Each gate is passed in turn by changing the account and reopening the mine tab, which
     * deletes the cached balance and waits for a fresh profile. Status 1 gets the verification
     * notice. Status 3 without a card opens BindBankCardActivity. A card without a trade password
     * gets the password notice.
     */
    @Test
    fun withdrawalGatesVerificationThenCardThenTradePassword() {
        val me = signedIn(verifyStatus = 1)
        openMineTab()
        tap("提现")
        assertTrue("您还未进行实名认证，请认证后再进行提现" in screenTexts())
        tap("我知道了")

        me.verifyStatus = 3
        openMineTab()
        tap("提现")
        assertEquals(BindBankCardActivity::class.java.name, nextStartedName())

        me.accountNo = "6222021234567890"
        openMineTab()
        tap("提现")
        assertTrue("您还未设置安全密码，请设置后再进行提现" in screenTexts())
    }
}
