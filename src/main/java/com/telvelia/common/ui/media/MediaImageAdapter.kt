package com.telvelia.common.ui.media

import android.view.View
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.telvelia.common.ui.databinding.UiItemMediaImageBinding
import com.telvelia.common.utils.loadUrl
import com.telvelia.common.utils.preview.PreviewImage
import com.telvelia.common.utils.setOnShakeLessClickListener
import app.ui.adapter.a

/**
 * Binds each PreviewImage as an image loaded from its url with the given corner radius, plus an
 * optional close button.
 */
class MediaImageAdapter(private val cornerRadius: Int) :
    a<UiItemMediaImageBinding, PreviewImage>() {

    private var clickListener: ((position: Int) -> Unit)? = null
    /**
     * Changing this rebinds every item, so existing rows show or hide the close button at once.
     */
    var showCloseButton = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun Q(holder: ViewBindingViewHolder<UiItemMediaImageBinding>, item: PreviewImage) {
        val binding = holder.V()
        binding.imgPic.setCornerRadius(cornerRadius)
        binding.imgPic.loadUrl(item.url)
        if (showCloseButton) {
            binding.imageView.visibility = View.VISIBLE
            // The holder is queried when tapped, not at bind time, and v0 runs before the external
            // listener.
            binding.imageView.setOnShakeLessClickListener {
                v0(holder.U())
                clickListener?.invoke(holder.U())
            }
        } else {
            binding.imageView.visibility = View.GONE
        }
    }

    fun setClickListener(listener: ((position: Int) -> Unit)?) {
        clickListener = listener
    }
}
