/*
 * Binds each bill-detail entry to one row: detailName becomes the type text, and money is shown
 * after a yuan sign without any number formatting.
 */
package com.telvelia.install.mine.adapter

import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import com.telvelia.install.databinding.ItemBillDetailBinding
import com.telvelia.install.mine.data.res.IncomeItemDetailInfoRes

class BillDetailAdapter : BindingAdapter<ItemBillDetailBinding, IncomeItemDetailInfoRes>() {
    override fun convert(
        holder: BindingViewHolder<ItemBillDetailBinding>,
        item: IncomeItemDetailInfoRes
    ) {
        with(holder.binding) {
            typeText.text = item.detailName
            feeText.text = "￥${item.money}"
        }
    }
}
