/*
 * Renders each step of an AMap bus route as one row. The arrow icon is hidden only on the first
 * row, and the label is the step's bus line name cut at its first opening parenthesis.
 */
package com.telvelia.install.task.adapter

import android.view.View
import com.telvelia.install.databinding.ItemBusRouteOverlayBinding
import com.amap.api.services.route.BusStep
import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder

class BusRouteAdapter : BindingAdapter<ItemBusRouteOverlayBinding, BusStep>() {

    override fun bindItem(
        holder: BindingViewHolder<ItemBusRouteOverlayBinding>,
        vb: ItemBusRouteOverlayBinding,
        item: BusStep
    ) {
        with(holder.binding) {
            arrowImage.visibility = if (holder.getBindingPosition() == 0) View.GONE else View.VISIBLE
            val busLine = item.busLine
            // A step with no bus line is a walking leg, so it shows the walking label instead.
            val lineName = busLine?.busLineName ?: "步行"
            // 只显示括号前的线路名
            busText.text = if (lineName.contains("(")) lineName.substring(0, lineName.indexOf("(")) else lineName
        }
    }
}
