/*
 * Fills a history row from a task record: order number, income, remark, appointment time, address,
 * a status button and an order-type label. bindStatusAndType maps the numeric status through
 * fromCode to button text and fill colour, and getOrderTypeName turns the type code into a label.
 */
package com.telvelia.install.task.adapter

import com.chuangmi.service.install.R
import com.telvelia.common.utils.isNotEmpty
import com.telvelia.common.utils.TimeUtils
import com.telvelia.install.databinding.ItemTaskHistoryBinding
import com.telvelia.install.task.TaskKind
import com.telvelia.install.task.TaskState
import com.telvelia.install.task.fromCode
import com.telvelia.install.task.data.res.TaskItemRes
import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder

class TaskHistoryAdapter : BindingAdapter<ItemTaskHistoryBinding,TaskItemRes>() {

    override fun convert(holder: BindingViewHolder<ItemTaskHistoryBinding>, item: TaskItemRes) {
        with(holder.binding){
            tvOrderNumber.text = "订单号：${item.orderNo}"
            tvOrderPrice.text = "¥ ${item.orderIncome}"
            // A remark that is empty or the literal text null is shown as the empty placeholder.
            tvRemarkInfo.text = if (item.remark.isNotEmpty() && "null" != item.remark) item.remark else "空"
            // appointmentDate must be a numeric string because toLong throws on anything else; an
            // empty value leaves the time blank.
            tvOrderTime.text = if (item.appointmentDate.isNotEmpty()) TimeUtils.formatTime(item.appointmentDate.toLong(),"yyyy-MM-dd HH:mm:ss") else ""
            // City, district and address are joined with no separator.
            tvOrderAddress.text = "${item.city}${item.district}${item.address}"
            bindStatusAndType(this,item)
        }
    }

    private fun bindStatusAndType(binding: ItemTaskHistoryBinding, res: TaskItemRes) {
        val shapeHelper = binding.btnTaskAction.shapeDrawableHelper
        val orderState =
            fromCode(res.orderStatus)

        // ACCOUNTED has its own colour, NOT_CALCULATE and UNDONE share one, and the four remaining
        // listed states share a third. Any other state sets nothing, so a reused row keeps the
        // text and colour it last showed.
        when (orderState) {
            TaskState.ACCOUNTED -> {
                binding.btnTaskAction.text = "已核算"
                shapeHelper.setColorRes(R.color.color_E24C4C)
            }

            TaskState.NOT_CALCULATE -> {
                binding.btnTaskAction.text = "未核算"
                shapeHelper.setColorRes(R.color.color_4A70A5)
            }

            TaskState.UNDONE -> {
                binding.btnTaskAction.text = "未完成"
                shapeHelper.setColorRes(R.color.color_4A70A5)
            }

            TaskState.UN_RECEIVED -> {
                binding.btnTaskAction.text = "未接受"
                shapeHelper.setColorRes(R.color.color_B2B2B2)
            }

            TaskState.WAIT_RECEIVED -> {
                binding.btnTaskAction.text = "待接单"
                shapeHelper.setColorRes(R.color.color_B2B2B2)
            }

            TaskState.REFUSE -> {
                binding.btnTaskAction.text = "已拒绝"
                shapeHelper.setColorRes(R.color.color_B2B2B2)
            }

            TaskState.CANCEL -> {
                binding.btnTaskAction.text = "已取消"
                shapeHelper.setColorRes(R.color.color_B2B2B2)
            }

            else -> {}
        }
        binding.tvOrderState.text = getOrderTypeName(res.orderType)
    }

    private fun getOrderTypeName(orderType: Int): String {
        // Matches against each TaskKind's code, so a new kind needs its own branch here; unknown
        // codes give an empty label.
        return when (orderType) {
            TaskKind.MEASURE.code -> {
                "测量单"
            }

            TaskKind.INSTALL.code -> {
                "安装单"
            }

            TaskKind.REPAIR.code -> {
                "维修单"
            }

            else -> {
                ""
            }
        }
    }
}
