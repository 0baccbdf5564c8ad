/*
 * Shows a read-only summary of a measurement record passed in under the bundle key measureInfo:
 * labelled values in rvGoodsInfo and the record's photos in selectPicView. initView wires the
 * adapter and the preview callback, then fills both views only when measureInfo is non-null; with
 * no record the screen stays empty. buildGoodsItems turns the record into label/value rows in a
 * fixed display order. The images field arrives as one bracketed, comma-separated string that is
 * split into separate URLs.
 */
package com.telvelia.install.task

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.ui.bundle.BundleKey
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.ui.media.ItemActionListener
import com.telvelia.common.utils.preview.ImagePreviewer
import com.telvelia.common.utils.preview.PreviewImage
import com.telvelia.install.databinding.UiActivityGoodsDetailBinding
import com.telvelia.install.task.adapter.GoodsInfoAdapter
import com.telvelia.install.task.data.GoodsItemInfo
import com.telvelia.install.task.data.res.MeasureInfoRes

class GoodsDetailActivity : TitleAndLoadingActivity() {
    @BundleKey("measureInfo")
    private var measureInfo: MeasureInfoRes? = null
    private val binding by lazyPublication {
        UiActivityGoodsDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as UiActivityGoodsDetailBinding
    }

    /**
     * Created with the activity and attached to rvGoodsInfo in initView, where setList hands it
     * the rows from buildGoodsItems.
     */
    private val goodsAdapter = GoodsInfoAdapter()

    override fun createContentBinding(): ViewBinding = binding

    override fun initAfterViews() {
    }

    override fun initView(bundle: Bundle?) {
        titleBar.setTitleText("商品型号")
        binding.rvGoodsInfo.adapter = goodsAdapter
        binding.selectPicView.setImageCallBack(object : ItemActionListener {
            override fun onSelected(position: Int) {
                val previewer =
                    ImagePreviewer.create(this@GoodsDetailActivity)
                // Previews whatever selectPicView currently holds, which is the list built from
                // the record's images.
                previewer.setImages(binding.selectPicView.imageList)
                previewer.setPosition(position)
                previewer.show()
            }

            // Left empty, so this screen only previews photos and offers no way to add one.
            override fun onClicked(remaining: Int) {
            }

        })
        // Inside apply, images and this refer to the measurement record, not the activity.
        this.measureInfo?.apply {

            goodsAdapter.setList(buildGoodsItems(this))
            // Parses a list-style string, for example "[a.jpg, b.jpg]" loses its brackets to
            // become "a.jpg, b.jpg" and splits on comma-space into a.jpg and b.jpg, each wrapped
            // as a PreviewImage in the same order.
            val imageUrls =
                images.replace("[", "").replace("]", "").split(", ").asSequence()
            val previewImages: MutableList<PreviewImage> = mutableListOf()
            for (img in imageUrls) {
                val previewImage = PreviewImage.createImage(img)
                previewImages.add(previewImage)
            }
            binding.selectPicView.setImgList(previewImages)
        }

    }


    /**
     * Returns a new list on each call; the order of the add calls is the order the rows appear in
     * the adapter.
     */
    private fun buildGoodsItems(measureInfo: MeasureInfoRes): List<GoodsItemInfo> {
        val itemInfos = arrayListOf<GoodsItemInfo>()

        itemInfos.add(
            GoodsItemInfo(
                "门洞高（CM）",
                measureInfo.openingTail
            )
        )
        itemInfos.add(
            GoodsItemInfo(
                "门洞宽（CM）",
                measureInfo.openingWide
            )
        )
        itemInfos.add(
            GoodsItemInfo(
                "墙厚度（CM）",
                measureInfo.wallThick
            )
        )
        // floor is turned into text with toString, while the size and text fields above are passed
        // as they are.
        itemInfos.add(
            GoodsItemInfo(
                "楼层",
                measureInfo.floor.toString()
            )
        )
        itemInfos.add(
            GoodsItemInfo(
                "备注",
                measureInfo.remark
            )
        )
        itemInfos.add(
            GoodsItemInfo(
                "旧门开向",
                measureInfo.doorOrientation
            )
        )
        itemInfos.add(
            GoodsItemInfo(
                "旧门内/外开",
                measureInfo.doorOpenWay
            )
        )
        itemInfos.add(
            GoodsItemInfo(
                "安装类型",
                measureInfo.installType
            )
        )
        itemInfos.add(
            GoodsItemInfo(
                "购买型号",
                measureInfo.model
            )
        )
        itemInfos.add(
            GoodsItemInfo(
                "安装朝向",
                measureInfo.orientation
            )
        )
        // From here on each boolean flag is shown as one of two fixed labels, 有 when true and 无
        // when false.
        itemInfos.add(
            GoodsItemInfo(
                "有无电梯",
                if (measureInfo.hasElevator) "有" else "无"
            )
        )
        itemInfos.add(
            GoodsItemInfo(
                "需要额外搬运费",
                if (measureInfo.extra) "有" else "无"
            )
        )
        itemInfos.add(
            GoodsItemInfo(
                "合页同侧已预留插座",
                if (measureInfo.hasSocket) "有" else "无"
            )
        )

        itemInfos.add(
            GoodsItemInfo(
                "是否留86盒墙洞",
                if (measureInfo.hole) "有" else "无"
            )
        )

        itemInfos.add(
            GoodsItemInfo(
                "是否预留走线槽和走线管",
                if (measureInfo.pvc) "有" else "无"
            )
        )

        itemInfos.add(
            GoodsItemInfo(
                "是否需要拆旧门",
                if (measureInfo.needTear) "有" else "无"
            )
        )

        itemInfos.add(
            GoodsItemInfo(
                "有无门套",
                if (measureInfo.hasCover) "有" else "无"
            )
        )

        itemInfos.add(
            GoodsItemInfo(
                "是否接受自费切边",
                if (measureInfo.needCut) "有" else "无"
            )
        )

        itemInfos.add(
            GoodsItemInfo(
                "是否接受自费敲墙",
                if (measureInfo.needBeatWall) "有" else "无"
            )
        )

        itemInfos.add(
            GoodsItemInfo(
                "是否需要自费刷墙",
                if (measureInfo.needRendering) "有" else "无"
            )
        )

        itemInfos.add(
            GoodsItemInfo(
                "是否需要定制门套",
                if (measureInfo.needCustomizationCover) "有" else "无"
            )
        )

        itemInfos.add(
            GoodsItemInfo(
                "明线or暗线",
                if (measureInfo.isOpenLine) "有" else "无"
            )
        )

        // measureResult is the last row and uses the same two labels.
        itemInfos.add(
            GoodsItemInfo(
                "是否安装",
                if (measureInfo.measureResult) "有" else "无"
            )
        )
        return itemInfos
    }
}
