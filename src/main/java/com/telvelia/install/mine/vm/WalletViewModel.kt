/*
 * Backs the wallet screens by fetching income records, withdrawal history, balance and single
 * income details from WorkOrderApi and publishing each result through read-only LiveData. Every
 * request runs in a coroutine started by a BaseViewModel helper, gets its service from
 * ApiProvider, and posts the unwrapped result with postValue so it can be set off the main thread.
 * The list and balance loads let launchBlockFirst drive the loading state from a LoadType.
 * Withdraw and loadIncomeDetail instead post their own loading and dismiss messages to
 * statusHolder. Withdrawal outcomes reach the UI only as integer codes in withdrawalResult.
 */
package com.telvelia.install.mine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvelia.basearch.net.ArchNetStateHandler
import com.telvelia.basearch.net.NetBusinessException
import com.telvelia.basearch.loading.LoadType
import com.telvelia.basearch.loading.LoadingActionMessage
import com.telvelia.basearch.viewmodel.BaseViewModel
import com.telvelia.common.utils.toInt
import com.telvelia.install.mine.api.WorkOrderApi
import com.telvelia.install.mine.data.req.IncomeDetailReq
import com.telvelia.install.mine.data.req.IncomeListReq
import com.telvelia.install.mine.data.req.WithdrawalHistoryListReq
import com.telvelia.install.mine.data.req.WithdrawalReq
import com.telvelia.install.mine.data.res.IncomeBalanceRes
import com.telvelia.install.mine.data.res.IncomeDetailInfoRes
import com.telvelia.install.mine.data.res.IncomeItemInfoRes
import com.telvelia.install.mine.data.res.WithdrawalInfoRes
import net.garrobex.ApiProvider

class WalletViewModel : BaseViewModel() {

    /**
     * 收入记录列表
     */
    private val mutableIncomeItems = MutableLiveData<List<IncomeItemInfoRes>>()

    /**
     * Exposes the backing MutableLiveData as read-only so only this view model can change it; the
     * properties below follow the same pattern.
     */
    val incomeItems: LiveData<List<IncomeItemInfoRes>>
        get() = mutableIncomeItems

    /**
     * 收入明细
     */

    private val mutableIncomeDetail = MutableLiveData<IncomeDetailInfoRes>()
    val incomeDetail: LiveData<IncomeDetailInfoRes>
        get() = mutableIncomeDetail
    /**
     * 师傅提现记录列表
     */
    private val mutableWithdrawalHistory = MutableLiveData<List<WithdrawalInfoRes>>()
    val withdrawalHistory: LiveData<List<WithdrawalInfoRes>>
        get() = mutableWithdrawalHistory
    /**
     * 提现结果
     */
    private val mutableWithdrawalResult = MutableLiveData<Int>()
    /**
     * Holds 3003, 3004 or 3005, all set by withdraw; postValue keeps only the latest code if
     * several arrive before the main thread reads it.
     */
    val withdrawalResult: LiveData<Int>
        get() = mutableWithdrawalResult

    /**
     * 师傅钱包余额
     */
    private val mutableIncomeBalance = MutableLiveData<IncomeBalanceRes>()
    val incomeBalance: LiveData<IncomeBalanceRes>
        get() = mutableIncomeBalance

    /**
     * 加载收入记录
     * @param action [LoadType]
     * @param page Int
     */
    fun loadIncomeItems(action: LoadType, page: Int) {
        // createRequest turns the LoadType into the loading behaviour for this call, and the
        // string labels the request.
        launchBlockFirst(
            {
                // requestPageList unwraps the paged response, and posting replaces the held list
                // with this page's items.
                mutableIncomeItems.postValue(
                    requestPageList {
                        // Each call asks for the given page with a page size fixed at 10.
                        ApiProvider
                            .getService(WorkOrderApi::class.java)
                            .fetchIncomeList(IncomeListReq(page, 10))
                    }
                )
            },
            createRequest(action),
            "师傅查看钱包",
        )
    }

    /**
     * 加载提现记录
     * @param action [LoadType]
     * @param page Int
     */
    fun loadWithdrawalHistory(action: LoadType, page: Int) {
        // Same flow as loadIncomeItems, again with a page size of 10.
        launchBlockFirst(
            {
                mutableWithdrawalHistory.postValue(
                    requestPageList {
                        ApiProvider
                            .getService(WorkOrderApi::class.java)
                            .fetchWithdrawalHistory(WithdrawalHistoryListReq(page, 10))
                    }
                )
            },
            createRequest(action),
            "获取师傅提现记录",
        )
    }

    /**
     * 发起提现请求
     * @param withdrawalReq WithdrawalReq
     */
    fun withdraw(withdrawalReq: WithdrawalReq) {
        // Shown before the coroutine starts; the success block and onError each post
        // immediateDismiss to close it.
        statusHolder.postValue(LoadingActionMessage.loading("提现中..."))
        launch(
            object : ArchNetStateHandler() {
                // Keeps the base error handling, then closes the loading message opened above.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    statusHolder.postValue(LoadingActionMessage.immediateDismiss())
                }

                // 业务错误码映射为提现结果
                override fun handleError(e: NetBusinessException): Boolean {
                    // Example: code 10001 posts 3004 and returns true, skipping the base handler;
                    // -10003 posts 3003 the same way.
                    when (e.code) {
                        -10_003 -> {
                            mutableWithdrawalResult.postValue(3003)
                            return true
                        }

                        10_001 -> {
                            mutableWithdrawalResult.postValue(3004)
                            return true
                        }

                        else -> {
                            // Any other code posts 3005 and then still falls through to the base
                            // handler, whose return value is used.
                            mutableWithdrawalResult.postValue(3005)
                        }
                    }
                    return super.handleError(e)
                }

            },
            "withdrawal"
        ) {
            // The unwrapped value is not used; only reaching the lines below without an exception
            // matters.
            requestData {
                ApiProvider
                    .getService(WorkOrderApi::class.java)
                    .requestWithdrawal(withdrawalReq)
            }
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            // Reached only after requestData returns normally, so the dialog is dismissed before
            // the result code is published.
            mutableWithdrawalResult.postValue(3003)
        }
    }

    /**
     * 获取师傅钱包余额
     * @param pageLoadingTriggerAction [LoadType]
     */
    fun loadIncomeBalance(pageLoadingTriggerAction: LoadType) {
        // Uses requestData rather than requestPageList because the balance is a single object, not
        // a paged list.
        launchBlockFirst(
            {
                mutableIncomeBalance.postValue(requestData {
                    ApiProvider
                        .getService(WorkOrderApi::class.java)
                        .fetchIncomeBalance()
                })
            },
            createRequest(pageLoadingTriggerAction),
            "获取师傅钱包余额"
        )
    }

    /**
     * 获取收入明细
     * @param id String
     */
    fun loadIncomeDetail(id: String) {
        // Same loading and dismiss pairing as withdraw, but business errors are not mapped and go
        // only to the base handler.
        statusHolder.postValue(LoadingActionMessage.loading("获取明细中..."))
        launch(object : ArchNetStateHandler() {
            override fun onError(e: Throwable) {
                super.onError(e)
                statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            }
        }, "withdrawal") {
            val result = requestData {
                ApiProvider.getService(WorkOrderApi::class.java)
                    .fetchIncomeDetail(IncomeDetailReq(id.toInt()))
            }
            statusHolder.postValue(LoadingActionMessage.immediateDismiss())
            // Posted after the dismiss, so the dialog closes before observers get the detail.
            mutableIncomeDetail.postValue(result)
        }
    }

}
