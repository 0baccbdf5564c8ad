package com.telvelia.common.utils.preview

/**
 * One image of a picture grid or previewer. url is the address the image is loaded from; filePath
 * is a local file, when there is one.
 */
data class PreviewImage(val url: String, val filePath: String = "") {
    companion object {
        fun createImage(url: String): PreviewImage = PreviewImage(url)

        fun createImageList(urls: MutableList<String>): MutableList<PreviewImage> =
            urls.mapTo(ArrayList()) { createImage(it) }
    }
}
