/*
 * Binds each goods entry's content and record text to its row and shows the divider only when the
 * entry asks for one; nothing is bound if the holder's binding is null.
 */
package com.telvelia.install.task.adapter

import android.view.View
import com.telvelia.install.databinding.ItemGoodsInfoBinding
import com.telvelia.install.task.data.GoodsItemInfo
import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder

class GoodsInfoAdapter: BindingAdapter<ItemGoodsInfoBinding,GoodsItemInfo>() {
    override fun convert(holder: BindingViewHolder<ItemGoodsInfoBinding>, item: GoodsItemInfo) {
        holder.binding?.apply {
            goodsContentText.text = item.content
            recordButton.text = item.record
            divider.visibility = if (item.hasDivider) View.VISIBLE else View.GONE
        }
    }
}
