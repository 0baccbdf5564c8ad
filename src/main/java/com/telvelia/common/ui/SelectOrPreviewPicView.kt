/*
 * Shows a grid of preview images in either select mode, where items carry a close button and a
 * trailing add entry offers room for more, or preview mode without them. Attributes set the column
 * count, item limit, header space and spacing once in init, where the adapter, a grid layout
 * manager and an even-spacing decoration are wired up. Every list or mode change goes through
 * updateAddPlaceholder, so the add entry matches the current count and mode. Clicks on the add
 * entry and on items, and the adapter's click listener, are forwarded to the callback set through
 * setImageCallBack.
 */
package com.telvelia.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chuangmi.service.install.R
import com.telvelia.common.ui.databinding.UiItemMediaImageBinding
import com.telvelia.common.ui.databinding.UiViewItemSelectPicBinding
import com.telvelia.common.ui.media.ItemActionListener
import com.telvelia.common.ui.media.MediaImageAdapter
import com.telvelia.common.utils.preview.PreviewImage
import com.telvelia.common.utils.setOnItemDebouncedClick
import com.telvelia.common.utils.setOnShakeLessClickListener

class SelectOrPreviewPicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val adapter: MediaImageAdapter

    private val selectBinding = UiViewItemSelectPicBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * The add entry reuses the item layout with a fixed picture; a click reports how many more
     * images fit, so maxCount 5 with 3 images passes 2.
     */
    private val addEntryBinding = UiItemMediaImageBinding.inflate(LayoutInflater.from(context), this, false).apply {
        ivMediaImage.setImageResource(R.drawable.ui_ic_select_picture)
        root.setOnShakeLessClickListener {
            imageCallback?.onClicked(maxCount - adapter.data.size)
        }
    }

    /**
     * Upper bound on images while the add entry is shown; 5 unless the maxCount attribute
     * overrides it in init.
     */
    private var maxCount = 5

    init {
        val showCloseButton: Boolean
        val headerSpace: Int
        val spanCount: Int
        val spacing: Int
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectOrPreviewPicView)
            showCloseButton = typedArray.getBoolean(R.styleable.SelectOrPreviewPicView_showCloseButton, true)
            spanCount = typedArray.getInt(R.styleable.SelectOrPreviewPicView_spanCount, 4)
            maxCount = typedArray.getInt(R.styleable.SelectOrPreviewPicView_maxCount, 5)
            headerSpace = typedArray.getDimensionPixelOffset(R.styleable.SelectOrPreviewPicView_headerSpace, 0)
            spacing = typedArray.getDimensionPixelOffset(R.styleable.SelectOrPreviewPicView_itemSpacing, 8)
            typedArray.recycle()
        } else {
            // Without attributes the defaults are four columns, no header space, no spacing and
            // select mode.
            headerSpace = 0
            spanCount = 4
            spacing = 0
            showCloseButton = true
        }
        adapter = MediaImageAdapter(headerSpace)
        adapter.headerViewAsFlow = true
        adapter.footerViewAsFlow = true
        adapter.addFooterView(addEntryBinding.root)
        adapter.setClickListener {
            updateAddPlaceholder()
            imageCallback?.onRemoved(it)
        }
        adapter.setOnItemDebouncedClick { _, position ->
            imageCallback?.onSelected(position)
        }
        // The same spacing value is used both for the gap between columns and above every row
        // after the first.
        selectBinding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                spanCount,
                spacing,
                spacing
            )
        )
        selectBinding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        selectBinding.recyclerView.adapter = adapter
        // The add entry was added as a footer above, so applying the mode here removes it again
        // for preview mode or a zero limit.
        setSelectOrPreviewImg(showCloseButton)
    }

    /**
     * 选择模式下且未达到上限时显示添加入口, 否则移除.
     */
    private fun updateAddPlaceholder() {
        // Shown only in select mode below the limit: with maxCount 5, four images keep it and a
        // fifth removes it; the footer count check keeps the entry from being added twice.
        if (adapter.showCloseButton && adapter.data.size < maxCount) {
            if (adapter.footerLayoutCount == 0) {
                adapter.addFooterView(addEntryBinding.root)
            }
        } else {
            adapter.removeAllFooterView()
        }
    }

    val imageList: MutableList<PreviewImage>
        get() = adapter.data

    fun setImageList(imageList: List<PreviewImage>) {
        adapter.setList(imageList)
        updateAddPlaceholder()
    }

    fun setHeaderView(view: View?) {
        if (null == view) {
            adapter.removeAllHeaderView()
        } else {
            adapter.addHeaderView(view)
        }
    }

    private var imageCallback: ItemActionListener? = null

    fun setImageCallBack(imageCallback: ItemActionListener?) {
        this.imageCallback = imageCallback
    }

    fun setImgList(imageList: List<PreviewImage>) {
        adapter.setList(imageList)
        updateAddPlaceholder()
    }

    fun setImgListString(imgList: MutableList<String>) {
        setImgList(PreviewImage.createImageList(imgList))
    }

    /**
     * 设置为选择模式(true)或预览模式(false).
     */
    fun setSelectOrPreviewImg(showCloseButton: Boolean) {
        adapter.showCloseButton = showCloseButton
        updateAddPlaceholder()
    }
}
