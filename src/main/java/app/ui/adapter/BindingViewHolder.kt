/*
 * A ViewHolder that keeps the ViewBinding whose root it wraps, and computes row positions with
 * BaseQuickAdapter header rows removed.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BindingViewHolder<T : ViewBinding> constructor(val binding: T) : BaseViewHolder(binding.root) {

    /**
     * layoutPosition 无效时使用 adapterPosition
     */
    fun getBindingPosition(): Int {
        return if (layoutPosition < 0) {
            adapterPosition
        } else {
            layoutPosition
        }
    }

    /**
     * 去掉头部布局数量后的列表位置，非 BaseQuickAdapter 时返回 -1
     */
    fun getListPosition(adapter: RecyclerView.Adapter<*>? = bindingAdapter): Int {
        if (adapter is BaseQuickAdapter<*, *>) {
            val position = getBindingPosition()
            // For example, position 5 with 2 headers gives list index 3. The header rows
            // themselves, at positions 0 and 1, give -2 and -1.
            return position - adapter.headerLayoutCount
        }
        return -1
    }

}
