/*
 * Binds each withdrawal record to a row that shows its createdAt time and its amount after a yuan
 * sign, without reformatting either value.
 */
package com.telvelia.install.mine.adapter

import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import com.telvelia.install.databinding.ItemWithdrawalRecordInfoBinding
import com.telvelia.install.mine.data.res.WithdrawalInfoRes

class WithdrawalRecordAdapter :
        BindingAdapter<ItemWithdrawalRecordInfoBinding, WithdrawalInfoRes>() {
    override fun convert(
        holder: BindingViewHolder<ItemWithdrawalRecordInfoBinding>,
        item: WithdrawalInfoRes
    ) {
        with(holder.binding) {
            tvTime.text = item.createdAt
            tvPrice.text = "￥${item.amount}"
        }
    }
}
