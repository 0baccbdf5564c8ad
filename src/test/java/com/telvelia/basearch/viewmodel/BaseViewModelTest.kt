/*
 * Checks BaseViewModel's request wrappers against the StandInServer. requestData returns the
 * payload of a good reply, and every failure surfaces as a NetBusinessException whose code codeOf
 * returns, with 0 meaning nothing was thrown. A second test checks that an empty first page of the
 * wallet's list shows the empty view and not the error view.
 */
package com.telvelia.basearch.viewmodel

import com.telvelia.basearch.data.res.RootResponseDataEntity
import com.telvelia.basearch.net.NetBusinessException
import com.telvelia.install.AppTest
import com.telvelia.install.login.api.LoginApi
import com.telvelia.install.login.data.req.LoginPasswordReq
import com.telvelia.install.mine.WalletActivity
import com.telvelia.install.mine.api.WorkOrderApi
import com.telvelia.install.mine.data.req.IncomeListReq
import kotlinx.coroutines.runBlocking
import net.garrobex.ApiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class BaseViewModelTest : AppTest() {

    /**
     * Runs the suspending block to the end on the test thread; any exception other than
     * NetBusinessException propagates and fails the test.
     */
    private fun codeOf(block: suspend () -> Any?): Int = runBlocking {
        try {
            block(); 0
        } catch (e: NetBusinessException) {
            e.code
        }
    }

    @Test
    fun requestsUnwrapDataAndTurnFailuresIntoCodes() {
        val worker = signedIn()
        val vm = BaseViewModel()
        val login = ApiProvider.getService(LoginApi::class.java)

        val auth = runBlocking { vm.requestData { login.loginByPassword(LoginPasswordReq(worker.phone, "Abc12345")) } }
        assertTrue(auth.token.isNotEmpty())
        // A wrong password comes back with the server's code 1003 as is. The negative codes below
        // come from the wrappers themselves: -10004 from requestPageList on the new account's
        // income list, -10003 from a good reply whose entity is default-constructed, and -10002
        // from a good reply with a null body.
        assertEquals(1003, codeOf { vm.requestData { login.loginByPassword(LoginPasswordReq(worker.phone, "Wrong1234")) } })
        assertEquals(-10004, codeOf {
            vm.requestPageList { ApiProvider.getService(WorkOrderApi::class.java).fetchIncomeList(IncomeListReq(1, 10)) }
        })
        assertEquals(-10003, codeOf { vm.requestData { Response.success(RootResponseDataEntity<String>()) } })
        assertEquals(-10002, codeOf { vm.requestData { Response.success<RootResponseDataEntity<String>>(null) } })
    }

    @Test
    fun emptyFirstPageShowsTheEmptyView() {
        signedIn()
        launch(WalletActivity::class.java)
        idleUntil { screenTexts().contains("暂无数据") }
        assertTrue(!screenTexts().contains("网络连接失败，请检查网络"))
    }
}
