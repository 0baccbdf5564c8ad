/*
 * Fills one row of the wait-to-accept order list from a TaskWaitAcceptedItemRes. Order number,
 * type label, income, appointment time and address come straight from the item. When a current
 * latitude and longitude are stored, the row asks MapNavigator to geocode the order's address and
 * then shows the straight-line distance. The answer arrives in a callback, so the distance view's
 * tag holds the order number, which matches each answer to the row still showing that order.
 */
package com.telvelia.install.task.adapter

import android.view.View
import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import com.amap.api.maps2d.AMapUtils
import com.amap.api.maps2d.model.LatLng
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.common.utils.bindHolderClick
import com.telvelia.common.utils.formatTwoDecimals
import com.telvelia.common.utils.isNotEmpty
import com.telvelia.common.utils.TimeUtils
import com.telvelia.install.databinding.ItemTaskWaitAcceptBinding
import com.telvelia.install.route.MapNavigator
import com.telvelia.install.task.TaskKind
import com.telvelia.install.task.data.res.TaskWaitAcceptedItemRes

class TaskWaitAcceptAdapter : BindingAdapter<ItemTaskWaitAcceptBinding, TaskWaitAcceptedItemRes>() {

    override fun convert(holder: BindingViewHolder<ItemTaskWaitAcceptBinding>, item: TaskWaitAcceptedItemRes) {
        with(holder.binding) {
            // 填充基础信息
            tvOrderNumber.text = "订单号：${item.orderNo}"
            tvOrderState.text = getOrderTypeLabel(item.orderType)
            tvOrderPrice.text = "¥ ${item.orderIncome}"

            // 时间格式化
            // An empty or non-numeric appointmentDate shows no time.
            tvOrderTime.text = item.appointmentDate.toLongOrNull()?.let { TimeUtils.formatTime(it, "yyyy-MM-dd HH:mm:ss") } ?: ""

            // 地址
            tvOrderAddress.text = "${item.city}${item.district}${item.address}"

            // 距离计算
            if (UserInfoKeys.currentLat.get().isNotEmpty() && UserInfoKeys.currentLng.get().isNotEmpty()) {
                tvOrderDistance.visibility = View.VISIBLE
                // City, district and address are joined with no separator, the same text as the
                // address line, and the whole string is sent to the geocoder.
                val destName = "${item.city}${item.district}${item.address}"
                // A reused row drops the last order's distance, and a late answer for that order
                // is not written into it.
                tvOrderDistance.text = ""
                tvOrderDistance.tag = item.orderNo
                MapNavigator.geocodeAddress(context, destName) {
                    if (tvOrderDistance.tag != item.orderNo) return@geocodeAddress
                    // The current position is read when the answer arrives, not when the request
                    // was sent.
                    val distanceInMeters = AMapUtils.calculateLineDistance(it, LatLng(UserInfoKeys.currentLat.get()!!.toDouble(), UserInfoKeys.currentLng.get()!!.toDouble()))
                    // AMap gives the distance in metres, so 2500 m becomes 2.5 before it is
                    // formatted as kilometres.
                    tvOrderDistance.text = "该地址距离您" + formatTwoDecimals(distanceInMeters / 1000).toString() + "公里"
                }
            } else {
                tvOrderDistance.visibility = View.GONE
            }

            // Each tappable view is bound with its own tag string, so anything reacting to these
            // clicks must match these exact values.
            bindHolderClick(tvTaskDetail, holder, "tag_task_wait_detail")
            bindHolderClick(btnDeny, holder, "tag_task_wait_refuse")
            bindHolderClick(btnAccept, holder, "tag_task_wait_accept")
        }
    }

    /** 获取订单类型显示文字 */
    private fun getOrderTypeLabel(orderType: Int): String {
        // Any code other than the three TaskKind codes shows an empty label rather than failing.
        return when (orderType) {
            TaskKind.MEASURE.code   -> "测量单"
            TaskKind.INSTALL.code   -> "安装单"
            TaskKind.REPAIR.code    -> "维修单"
            else              -> ""
        }
    }
}
