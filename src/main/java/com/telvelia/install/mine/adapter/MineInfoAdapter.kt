/*
 * Renders each MineMenuItem row with its title and hides the right-hand text and red dot by
 * default. Only the verification row and the version row show right-hand text. The verification
 * row reads the stored verifyStatus from preferences. The version row shows the effective version
 * from UpdateKeys and lights the red dot when the installed versionName compares lower.
 */
package com.telvelia.install.mine.adapter

import android.view.View
import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import com.telvelia.basearch.AppContext
import com.telvelia.basearch.constant.AppPrefKeys.UpdateKeys
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.common.utils.compareVersionTo
import com.telvelia.install.databinding.ItemMineInfoBinding
import com.telvelia.install.mine.MineMenuItem

class MineInfoAdapter : BindingAdapter<ItemMineInfoBinding, MineMenuItem>() {

    override fun convert(holder: BindingViewHolder<ItemMineInfoBinding>, item: MineMenuItem) {
        holder.binding.run {
            tvMenu.text = item.title
            // Rows are matched by their index values.
            if (item.index == MineMenuItem.VERIFIED.index) {
                tvRight.visibility = View.VISIBLE
                tvRight.text = getVerifyStatusText(UserInfoKeys.verifyStatus.get())
                svRedView.visibility = View.GONE
            } else if (item.index == MineMenuItem.APP_VERSION.index) {
                tvRight.visibility = View.VISIBLE
                tvRight.text = "V${UpdateKeys.getEffectiveVersion()}"
                val currentVersion = AppContext.versionName
                // Only a negative comparison result shows the dot; equal or higher installed
                // versions hide it.
                svRedView.visibility =
                    if (currentVersion.compareVersionTo(UpdateKeys.getEffectiveVersion()) < 0) View.VISIBLE else View.GONE
            } else {
                tvRight.visibility = View.GONE
                svRedView.visibility = View.GONE
            }
        }

    }


    /**
     * Status 1 and any unlisted value, such as 0, both show the unverified label; 2 means pending
     * and 3 means verified.
     */
    private fun getVerifyStatusText(status: Int): String {
        return when (status) {
            1 -> "未认证"
            2 -> "待认证"
            3 -> "已认证"
            else -> "未认证"
        }
    }
}
