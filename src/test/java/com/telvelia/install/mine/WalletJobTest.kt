/*
 * Checks the bill list and one bill's detail, built from two finished orders: one evaluated and
 * one not.
 */
package com.telvelia.install.mine

import com.telvelia.install.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WalletJobTest : AppTest() {

    /**
     * The evaluated order's bill is listed as 已到账 and the other's as 未到账. The 85.00 bill splits
     * into 60.00 service fee plus 25.00 parts.
     */
    @Test
    fun billsListTheWorkersOrdersAndABillOpensWithItsFeeLines() {
        signedIn()
        earn("WO202500106")
        earn("WO202500103", evaluated = false)
        openMineTab()
        tapRow("账单")
        assertEquals(WalletActivity::class.java, started().javaClass)
        idleUntil { "￥85.00" in screenTexts() }
        assertTrue(screenTexts().containsAll(listOf("￥80.00", "已到账", "未到账")))

        tapRow("￥85.00")
        assertEquals(BillDetailActivity::class.java, started().javaClass)
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("维修单", "订单号：WO202500106", "当前状态：已到账", "维修服务费", "￥60.00", "配件费", "￥25.00")))
    }
}
