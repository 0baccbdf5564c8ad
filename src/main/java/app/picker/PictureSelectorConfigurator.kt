package app.picker

import app.activityresult.OptionsLoader
import app.activityresult.ResultOptions
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class PictureSelectorConfigurator : OptionsLoader {
    private lateinit var pictureSelector: PictureSelector
    private lateinit var selectionModel: PictureSelectionModel

    /**
     * With hasLimit, only showLoading and the defaults are applied. Otherwise each numeric option
     * is applied only when it is nonzero, so 0 keeps the selector's own value.
     */
    override fun loadOptions(options: ResultOptions) {
        pictureSelector = PictureSelector.create(options.activity)
        val companion = ResultOptions.Companion
        if (options.hasLimit) {
            // Any requestCode other than MODE_SINGLE or MODE_MULTIPLE is built the same way as
            // MODE_SINGLE.
            selectionModel = when (options.requestCode) {
                companion.MODE_SINGLE -> PictureSelectionModel(pictureSelector, PictureMimeType.ofImage(), true)

                companion.MODE_MULTIPLE -> PictureSelectionModel(pictureSelector, PictureMimeType.ofAll(), true)

                else -> PictureSelectionModel(pictureSelector, PictureMimeType.ofImage(), true)
            }
            selectionModel.isCompress(options.showLoading)
            selectionModel.imageEngine(PictureDefaults.create())
        } else {
            selectionModel = when (options.requestCode) {
                companion.MODE_SINGLE -> PictureSelectionModel(pictureSelector, PictureMimeType.ofImage())
                companion.MODE_MULTIPLE -> PictureSelectionModel(pictureSelector, PictureMimeType.ofAll())
                else -> PictureSelectionModel(pictureSelector, PictureMimeType.ofImage())
            }
            selectionModel.imageEngine(PictureDefaults.create())
            if (options.themeRes != 0) {
                selectionModel.maxSelectNum(options.themeRes)
            }
            if (options.statusColor != 0) {
                selectionModel.minSelectNum(options.statusColor)
            }
            if (options.dividerColor != 0) {
                selectionModel.maxVideoSelectNum(options.dividerColor)
            }
            if (options.maxCount != 0) {
                selectionModel.minVideoSelectNum(options.maxCount)
            }
            selectionModel.isEnableCrop(options.cancelable)
            selectionModel.isCamera(options.hideTitle)
            selectionModel.isCompress(options.showLoading)
            if (options.resultCode != 0) {
                selectionModel.selectionMode(options.resultCode)
            }
        }

        // Starts the selection; the picked media or a cancel arrive later in SelectCallback.
        selectionModel.forResult(SelectCallback(options))
    }

    /**
     * Turns the picked media into plain path strings for options.result.
     */
    class SelectCallback(private val options: ResultOptions) : OnResultCallbackListener<LocalMedia> {

        override fun onResult(result: List<LocalMedia>) {
            val list = mutableListOf<String>()
            // Each item adds at most one path: compressPath if showLoading is set and it is
            // non-empty, else realPath, else path. Items with none are skipped, so the list can be
            // shorter than result.
            for (media in result) {
                //获取图片的路径

                //判断图片是否开启压缩并且压缩路径是否存在
                if (options.showLoading && !media.compressPath.isNullOrEmpty()) {
                    //压缩路径
                    list.add(media.compressPath)
                    continue
                }
                //判断真实路径是否存在
                val realPath = media.realPath
                if (!realPath.isNullOrEmpty()) {
                    //真实路径
                    list.add(media.realPath)
                    continue
                }
                //原始路径

                val path = media.path

                if (!path.isNullOrEmpty()) {
                    list.add(media.path)
                }
            }
            // Nothing is delivered when options.result is null.
            options.result?.onDenied(list)
        }

        override fun onCancel() {
            options.result?.onCancel()
        }

    }

}
