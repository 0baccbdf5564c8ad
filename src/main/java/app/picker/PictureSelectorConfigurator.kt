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
     * With openCamera, only compress and the defaults are applied. Otherwise each numeric option
     * is applied only when it is nonzero, so 0 keeps the selector's own value.
     */
    override fun loadOptions(options: ResultOptions) {
        pictureSelector = PictureSelector.create(options.activity)
        if (options.openCamera) {
            // Any mediaType other than TYPE_IMAGE or TYPE_ALL is built the same way as
            // TYPE_IMAGE.
            selectionModel = when (options.mediaType) {
                ResultOptions.TYPE_IMAGE -> PictureSelectionModel(pictureSelector, PictureMimeType.ofImage(), true)

                ResultOptions.TYPE_ALL -> PictureSelectionModel(pictureSelector, PictureMimeType.ofAll(), true)

                else -> PictureSelectionModel(pictureSelector, PictureMimeType.ofImage(), true)
            }
            selectionModel.isCompress(options.compress)
            selectionModel.imageEngine(PictureDefaults.create())
        } else {
            selectionModel = when (options.mediaType) {
                ResultOptions.TYPE_IMAGE -> PictureSelectionModel(pictureSelector, PictureMimeType.ofImage())
                ResultOptions.TYPE_ALL -> PictureSelectionModel(pictureSelector, PictureMimeType.ofAll())
                else -> PictureSelectionModel(pictureSelector, PictureMimeType.ofImage())
            }
            selectionModel.imageEngine(PictureDefaults.create())
            if (options.maxCount != 0) {
                selectionModel.maxSelectNum(options.maxCount)
            }
            if (options.minCount != 0) {
                selectionModel.minSelectNum(options.minCount)
            }
            if (options.maxVideoCount != 0) {
                selectionModel.maxVideoSelectNum(options.maxVideoCount)
            }
            if (options.minVideoCount != 0) {
                selectionModel.minVideoSelectNum(options.minVideoCount)
            }
            selectionModel.isEnableCrop(options.crop)
            selectionModel.isCamera(options.showCamera)
            selectionModel.isCompress(options.compress)
            if (options.selectionMode != 0) {
                selectionModel.selectionMode(options.selectionMode)
            }
        }

        // Starts the selection; the picked media or a cancel arrive later in SelectCallback.
        selectionModel.forResult(SelectCallback(options))
    }

    /**
     * Turns the picked media into plain path strings for options.callback.
     */
    class SelectCallback(private val options: ResultOptions) : OnResultCallbackListener<LocalMedia> {

        override fun onResult(result: List<LocalMedia>) {
            val list = mutableListOf<String>()
            // Each item adds at most one path: compressPath if compress is set and it is
            // non-empty, else realPath, else path. Items with none are skipped, so the list can be
            // shorter than result.
            for (media in result) {
                //获取图片的路径

                //判断图片是否开启压缩并且压缩路径是否存在
                if (options.compress && !media.compressPath.isNullOrEmpty()) {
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
            // Nothing is delivered when options.callback is null.
            options.callback?.onResult(list)
        }

        override fun onCancel() {
            options.callback?.onCancel()
        }

    }

}
