/*
 * Supplies the views that a LoadingStateAdapter switches between for a page. The content view is a
 * plain view with a background drawable. The empty and network-error layouts are inflated from
 * bindings, and their refresh buttons call retryListener. The loading view is a
 * StreamerConstraintLayout wrapping an image. replaceView and hideView act only on that streamer
 * layout, stopping or clearing it. When retryListener is null, the refresh buttons only log.
 */
package com.telvelia.basearch.loading

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jalnedor.widget.loading.LoadingStateAdapter
import com.jalnedor.widget.loading.StreamerConstraintLayout
import com.chuangmi.service.install.R
import com.telvelia.basearch.log
import com.telvelia.basearch.databinding.ArchLayoutPageLoadingEmptyBinding
import com.telvelia.basearch.databinding.ArchLayoutPageLoadingNetErrorBinding
import com.telvelia.common.utils.toScreenPx
import com.telvelia.common.utils.toScreenPxFloat

class PageLoadingAdapter(private val context: Context, private val retryListener: (() -> Unit)?) :
    LoadingStateAdapter() {

    override fun getContentView(): View {
        val view = View(context)
        view.setBackgroundResource(R.drawable.arch_img_loading_no_net)
        return view
    }

    override fun getEmptyView(): View {
        return ArchLayoutPageLoadingEmptyBinding.inflate(LayoutInflater.from(context)).also {
            it.tvRefresh.setOnClickListener(::onEmptyViewClick)
        }.root
    }

    override fun getErrorView(): View {
        return ArchLayoutPageLoadingNetErrorBinding.inflate(LayoutInflater.from(context)).also {
            it.tvRefresh.setOnClickListener(::onLoadingFailViewClick)
        }.root
    }

    /**
     * The type check lets any other loading view pass through untouched.
     */
    override fun replaceView(loadingView: View?, contentView: View?) {
        if (loadingView is StreamerConstraintLayout)
            loadingView.stop()
    }

    override fun hideView(loadingView: View) {
        if (loadingView is StreamerConstraintLayout)
            loadingView.clear()
    }

    /**
     * Builds a fresh layout on each call, with a 750 ms animation and a streamer band 45 units
     * wide via toScreenPxFloat. The streamer colour is translucent black (ARGB alpha 0x26, about
     * 15%). It holds one square image 187 units per side via toScreenPx.
     */
    override fun getLoadingView(): View {
        val streamerLayout = StreamerConstraintLayout(context)
        val imageWidth = 187.toScreenPx()
        val streamerWidth = 45.toScreenPxFloat()
        streamerLayout.apply {
            setAnimDuration(750L)
            setStreamerWidth(streamerWidth)
            setStreamerColor(Color.parseColor("#26000000"))
            addView(ImageView(context).also {
                it.layoutParams = ViewGroup.LayoutParams(imageWidth, imageWidth)
                it.setImageResource(R.mipmap.arch_img_empty)
            })
        }
        return streamerLayout
    }

    private fun onLoadingFailViewClick(v: View) {
        "getLoadingFailView OnClick".log("ArchLoadingAdapter")
        retryListener?.invoke()
    }

    private fun onEmptyViewClick(v: View) {
        "getEmptyView OnClick".log("ArchLoadingAdapter")
        retryListener?.invoke()
    }
}
