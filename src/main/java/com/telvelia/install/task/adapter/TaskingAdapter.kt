/*
 * Fills one row of the in-progress task list from a TaskItemRes. Plain fields are set first.
 * applyStatusStyle then sets the state label and the action-button colour from the order status,
 * the type and updateTimeNum. Last, the same geocode-and-distance step as the wait-to-accept list
 * runs when a current position is stored, with the order number in the view's tag so a late
 * callback only writes into a row still showing that order. Two tagged clicks, on the content area
 * and on the action button, finish the binding.
 */
package com.telvelia.install.task.adapter

import android.view.View
import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import com.amap.api.maps2d.AMapUtils
import com.amap.api.maps2d.model.LatLng
import com.chuangmi.service.install.R
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.common.utils.bindHolderClick
import com.telvelia.common.utils.formatTwoDecimals
import com.telvelia.common.utils.isNotEmpty
import com.telvelia.common.utils.TimeUtils
import com.telvelia.install.databinding.ItemTaskingBinding
import com.telvelia.install.route.MapNavigator
import com.telvelia.install.task.TaskKind
import com.telvelia.install.task.TaskState
import com.telvelia.install.task.fromCode
import com.telvelia.install.task.data.res.TaskItemRes

class TaskingAdapter : BindingAdapter<ItemTaskingBinding, TaskItemRes>() {

    override fun convert(holder: BindingViewHolder<ItemTaskingBinding>, item: TaskItemRes) {
        with(holder.binding) {
            // 填充基础数据
            tvOrderNumber.text = "订单号：${item.orderNo}"
            tvOrderPrice.text = "¥ ${item.orderIncome}"
            // A blank remark and the literal text "null" both show 空, so the string "null" is
            // never displayed as a remark.
            tvRemarkInfo.text = if (item.remark.isNotEmpty() && "null" != item.remark) item.remark else "空"
            // An empty or non-numeric appointmentDate shows no time.
            tvOrderTime.text = item.appointmentDate.toLongOrNull()?.let { TimeUtils.formatTime(it, "yyyy-MM-dd HH:mm:ss") } ?: ""
            tvOrderAddress.text = "${item.city}${item.district}${item.address}"

            applyStatusStyle(binding = this, item)
            // 距离计算
            if (UserInfoKeys.currentLat.get().isNotEmpty() && UserInfoKeys.currentLng.get().isNotEmpty()) {
                tvOrderDistance.visibility = View.VISIBLE
                val destName = "${item.city}${item.district}${item.address}"
                // A reused row drops the last order's distance, and a late answer for that order
                // is not written into it.
                tvOrderDistance.text = ""
                tvOrderDistance.tag = item.orderNo
                MapNavigator.geocodeAddress(context, destName) {
                    if (tvOrderDistance.tag != item.orderNo) return@geocodeAddress
                    // Distance uses the position stored when the answer comes back; for example,
                    // 800 m becomes 0.8 before it is formatted as kilometres.
                    val distanceInMeters = AMapUtils.calculateLineDistance(it, LatLng(UserInfoKeys.currentLat.get()!!.toDouble(), UserInfoKeys.currentLng.get()!!.toDouble()))
                    tvOrderDistance.text = "该地址距离您" + formatTwoDecimals(distanceInMeters / 1000).toString() + "公里"
                }
            } else {
                tvOrderDistance.visibility = View.GONE
            }

            // 绑定点击事件
            bindHolderClick(contentLayout, holder, "tag_tasking_detail")
            // The detail tag is bound to contentLayout, the row body, while the action tag belongs
            // to the button alone.
            bindHolderClick(btnTaskAction, holder, "tag_tasking_action")
        }
    }

    /** 根据订单状态动态设置UI样式 */
    private fun applyStatusStyle(binding: ItemTaskingBinding, res: TaskItemRes) {
        // Only UNDONE shows a state label and picks the button colour; every other state clears the
        // label and takes the layout's colour, so a reused view keeps nothing of its last order.
        when (fromCode(res.orderStatus)) {
            TaskState.UNDONE -> {
                binding.tvOrderState.text = getTaskTypeLabel(res.orderType)
                // Only an UNDONE order gets a state label, and it comes from the order type; for
                // example, an install order shows 待安装.
                val shapeHelper = binding.btnTaskAction.shapeDrawableHelper
                // 根据 updateTimeNum 切换按钮颜色
                if (res.updateTimeNum == 0) {
                    // An updateTimeNum of exactly 0 picks color_4A70A5; any other value, negatives
                    // included, picks color_C8D4E4.
                    shapeHelper.setColorRes(R.color.color_4A70A5)
                } else {
                    shapeHelper.setColorRes(R.color.color_C8D4E4)
                }
            }
            else -> {
                binding.tvOrderState.text = ""
                binding.btnTaskAction.shapeDrawableHelper.setColorRes(R.color.color_496EE0)
            }
        }
    }

    /** 获取任务类型显示文字 */
    private fun getTaskTypeLabel(orderType: Int): String {
        // Unknown type codes give an empty label, so the state text stays blank even for an UNDONE
        // order.
        return when (orderType) {
            TaskKind.MEASURE.code   -> "待测量"
            TaskKind.INSTALL.code   -> "待安装"
            TaskKind.REPAIR.code    -> "待维修"
            else              -> ""
        }
    }
}
