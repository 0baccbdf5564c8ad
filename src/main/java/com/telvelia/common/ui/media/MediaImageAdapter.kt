/*
 * Binds PreviewImage items into image rows with rounded corners and an optional delete button.
 * Each bind applies the corner radius, loads the url and shows or hides the button according to
 * showCloseButton. A tap on the button removes the row from the adapter and then reports to the
 * listener set by setClickListener.
 */
package com.telvelia.common.ui.media

import android.view.View
import app.ui.adapter.BindingViewHolder
import com.telvelia.common.ui.databinding.UiItemMediaImageBinding
import com.telvelia.common.utils.loadUrl
import com.telvelia.common.utils.preview.PreviewImage
import com.telvelia.common.utils.setOnShakeLessClickListener
import app.ui.adapter.BindingAdapter

class MediaImageAdapter(private val cornerRadius: Int) :
    BindingAdapter<UiItemMediaImageBinding, PreviewImage>() {

    private var clickListener: ((position: Int) -> Unit)? = null
    /**
     * Changing it rebinds every row, so rows already on screen pick up the new button visibility.
     */
    var showCloseButton = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BindingViewHolder<UiItemMediaImageBinding>, item: PreviewImage) {
        val binding = holder.binding
        binding.ivMediaImage.setCornerRadius(cornerRadius)
        binding.ivMediaImage.loadUrl(item.url)
        if (showCloseButton) {
            binding.ivMediaDelete.visibility = View.VISIBLE
            // The holder is queried when tapped, not at bind time, and removeAt runs before the external
            // listener.
            binding.ivMediaDelete.setOnShakeLessClickListener {
                removeAt(holder.getListPosition())
                clickListener?.invoke(holder.getListPosition())
            }
        } else {
            binding.ivMediaDelete.visibility = View.GONE
        }
    }

    /**
     * Passing null stops the reports, but a tap still removes the row.
     */
    fun setClickListener(listener: ((position: Int) -> Unit)?) {
        clickListener = listener
    }
}
