/*
 * Shows one bill's detail from an IncomeDetailInfoRes passed in the launching bundle. initView
 * finishes the page when no detail arrived, then calls bindData. bindData fills the text views,
 * feeds the income line items to BillDetailAdapter, and maps the order type code to a label
 * through getOrderTypeText.
 */
package com.telvelia.install.mine

import android.os.Bundle
import android.view.LayoutInflater
import app.ui.bundle.BundleKey
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.install.databinding.UiActivityBillDetailBinding
import com.telvelia.install.mine.adapter.BillDetailAdapter
import com.telvelia.install.mine.data.res.IncomeDetailInfoRes
import com.telvelia.install.task.TaskKind

class BillDetailActivity: TitleAndLoadingActivity() {
    private val binding: UiActivityBillDetailBinding by lazyPublication {
        UiActivityBillDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as UiActivityBillDetailBinding
    }
    private val incomeAdapter: BillDetailAdapter = BillDetailAdapter()
    override fun initAfterViews() {

    }

    /**
     * Read from the bundle under the key "incomeDetailInfo"; it stays null when the launcher did
     * not supply it.
     */
    @BundleKey("incomeDetailInfo")
    private var incomeDetail: IncomeDetailInfoRes? = null

    override fun initView(savedInstanceState: Bundle?) {
        // finish() does not return from initView, so bindData still runs; its let block skips all
        // view binding when the detail is null.
        if (incomeDetail == null){
            finish()
        }
        bindData()
    }
    private fun bindData() {

        titleBar.setTitleText("账单明细")
        binding.apply {

            incomeDetail?.let { detail ->

                tvContactCustomerService.text = "如有问题，请联系${ AppPrefKeys.UserInfoKeys.getServicePhone()}"
                tvDate.text = getOrderTypeText(detail.orderType)
                tvCostChangeTitle.text = "￥"+detail.realMoney
                tvOrderNo.text = "原账单金额：￥"+detail.originalMoney
                tvCurrentStatus.text = "订单号："+detail.orderNo

                rvCostChange.adapter = incomeAdapter

                incomeAdapter.setList(detail.listOrderIncomeDetail)
                // Only orderStatus 61 selects the received text; every other value, including
                // unknown ones, shows not received.
                tvCurrentAmountContent.text = if(detail.orderStatus == 61){
                    "当前状态：已到账"
                }else{
                    "当前状态：未到账"
                }
                tvArrivalTime.text = "到账日期："+detail.calculateDate
                tvContacts.text = "联系人：${detail.userName} ${detail.userTel}"
                tvCurrentAmountTitle.text = "日 期："+detail.checkTime
                // The address parts are joined with no separators, so province, city, district and
                // address run together in one string.
                tvAddress.text = "地 址："+detail.province + detail.city + detail.district + detail.address
                // An empty remarks string shows an explicit empty placeholder rather than a bare
                // label.
                tvOrderType.text = if(detail.remarks.isEmpty()) "备 注：空" else "备 注："+detail.remarks
            }
        }
    }

    /**
     * Maps the measure, install and repair TaskKind codes to their labels; any other code yields
     * an empty string.
     */
    private fun getOrderTypeText(orderType: Int): String {
        return when (orderType) {
            TaskKind.MEASURE.code -> "测量单"
            TaskKind.INSTALL.code -> "安装单"
            TaskKind.REPAIR.code -> "维修单"
            else -> ""
        }
    }


    override fun createContentBinding():UiActivityBillDetailBinding{
        return binding
    }
}
