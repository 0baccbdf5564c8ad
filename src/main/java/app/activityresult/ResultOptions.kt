package app.activityresult

import androidx.fragment.app.FragmentActivity

class ResultOptions(val activity: FragmentActivity) {
    var mediaType = 0
        private set
    var maxCount = 1
        private set
    var minCount = 1
        private set
    var maxVideoCount = 1
        private set
    var minVideoCount = 1
        private set
    var crop = true
        private set
    var showCamera = false
        private set
    var compress = false
        private set
    var selectionMode = 0
        private set
    var callback: SelectResultCallback? = null
        private set
    var openCamera = false
        private set

    /**
     * Creating options attaches the request fragment to the activity as a side effect.
     */
    init {
        // 添加请求Fragment ResultRequestFragment
        ActivityResultHelper(activity)
    }

    fun setMaxCount(maxCount: Int): ResultOptions {
        this.maxCount = maxCount
        return this
    }

    fun setMinCount(minCount: Int): ResultOptions {
        this.minCount = minCount
        return this
    }

    fun setCrop(crop: Boolean): ResultOptions {
        this.crop = crop
        return this
    }

    fun setShowCamera(showCamera: Boolean): ResultOptions {
        this.showCamera = showCamera
        return this
    }

    fun setCompress(compress: Boolean): ResultOptions {
        this.compress = compress
        return this
    }

    /**
     * 指定mediaType
     */
    fun setMediaType(mediaType: Int): ResultOptions {
        this.mediaType = mediaType
        return this
    }

    /**
     * 指定mediaType，并标记openCamera
     */
    fun setCameraMediaType(mediaType: Int): ResultOptions {
        // openCamera is never reset. A later setMediaType changes only the type.
        openCamera = true
        return setMediaType(mediaType)
    }

    /**
     * 提交所有内容
     *
     * @param callback 结果返回接口
     */
    fun submit(callback: SelectResultCallback) {
        // The callback is stored before dispatch so the loader can read it from callback. If no
        // loader is set, nothing happens.
        this.callback = callback
        ResultLauncher.dispatch(this)
    }

    companion object {
        val TYPE_IMAGE = 1
        val TYPE_ALL = 2
    }
}
