/*
 * Fills one bill row for each IncomeItemInfoRes with its order-type label, check time, amount,
 * joined address and an arrival badge. The badge's colour and text follow orderStatus. Tapping the
 * row passes the item's id to the callback supplied at construction, so the caller decides what
 * happens next.
 */
package com.telvelia.install.mine.adapter

import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import com.chuangmi.service.install.R
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.ItemBillInfoBinding
import com.telvelia.install.mine.data.res.IncomeItemInfoRes
import com.telvelia.install.task.TaskKind

class BillInfoAdapter(val callback: (id: String) -> Unit) :
        BindingAdapter<ItemBillInfoBinding, IncomeItemInfoRes>() {
    override fun convert(
        holder: BindingViewHolder<ItemBillInfoBinding>,
        item: IncomeItemInfoRes
    ) {
        with(holder.binding) {
            taskTypeText.text = getOrderTypeText(item.orderType)
            dateText.text = item.checkTime
            rightText.text = "￥${item.money}"
            // The four address parts are joined with no separator, so "A", "B", "C" and "D"
            // display as "ABCD".
            addressText.text = with(item){"$province$city$district${address}"}
            layout.setOnShakeLessClickListener {
                callback.invoke(item.id)
            }
            val builder = arrivalButton.shapeDrawableHelper
            // 订单状态 61 表示已到账
            if (item.orderStatus == 61) {
                builder.setColorRes(R.color.color_B2B2B2)
                arrivalButton.text = "已到账"

            } else {
                builder.setColorRes(R.color.color_4A70A5)
                arrivalButton.text = "未到账"
            }
        }
    }

    /**
     * Only the three TaskKind codes have labels; any other code leaves the type text empty.
     */
    private fun getOrderTypeText(type:Int):String{
        return when(type){
            TaskKind.MEASURE.code -> "测量单"
            TaskKind.INSTALL.code -> "安装单"
            TaskKind.REPAIR.code -> "维修单"
            else -> ""
        }
    }
}
