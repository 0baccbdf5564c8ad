/*
 * Shows images full screen. Call create, then setImages and setPosition in any order, then show.
 * show builds a new full-screen Dialog holding a ViewPager2; its adapter makes one ImageView page
 * per image and loads that image's url. A tap on any page dismisses the dialog, and each show call
 * starts from the current list and position.
 */
package com.telvelia.common.utils.preview

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telvelia.common.utils.loadUrl

/**
 * Full-screen viewer of images: swipe between them, a tap closes it.
 */
class ImagePreviewer private constructor(private val activity: Activity) {

    private var images: List<PreviewImage> = emptyList()
    private var position = 0

    fun setImages(images: List<PreviewImage>): ImagePreviewer {
        // Copied, so later changes to the caller's list do not reach an adapter that is already
        // shown.
        this.images = ArrayList(images)
        return this
    }

    fun setPosition(position: Int): ImagePreviewer {
        this.position = position
        return this
    }

    fun show() {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val pager = ViewPager2(activity)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = PageAdapter(images) { dialog.dismiss() }
        // Runs after the adapter is set, so the pager has pages to jump to; false skips the scroll
        // animation.
        pager.setCurrentItem(position, false)
        dialog.setContentView(pager)
        dialog.show()
    }

    private class PageAdapter(private val images: List<PreviewImage>, private val onTap: () -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context)
            // ViewPager2 requires each page to fill it, so both sizes must be MATCH_PARENT.
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.setOnClickListener { onTap() }
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).loadUrl(images[position].url)
        }

        override fun getItemCount(): Int = images.size
    }

    companion object {
        fun create(activity: Activity): ImagePreviewer = ImagePreviewer(activity)
    }
}
