/*
 * Checks that ResultLauncher's option builder configures PictureSelector and maps the picked media
 * back to paths. Each test submits options, then reads PictureSelectionConfig's shared instance
 * and the activity Robolectric recorded as started. The gallery test also feeds a result through
 * the config's static listener and checks what reaches the callback.
 */
package app.picker

import androidx.fragment.app.FragmentActivity
import app.activityresult.SelectResultCallback
import app.activityresult.ResultLauncher
import app.activityresult.ResultOptions
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start-up sets PictureSelectorConfigurator as ResultLauncher's loader. */
@RunWith(RobolectricTestRunner::class)
class PictureSelectorConfiguratorTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private var picked: List<String>? = null
    private val callback = object : SelectResultCallback {
        override fun onResult(permissions: List<String>) { picked = permissions }
        override fun onCancel() {}
    }

    // PictureSelector ignores a second open within 800 ms of real time
    @Before
    fun forgetLastOpen() = DoubleUtils::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, 0L) }

    /**
     * Builds a LocalMedia with only the chosen path kinds set, so the tests can show which path
     * the loader prefers.
     */
    private fun media(compress: String? = null, real: String? = null, path: String? = null) =
        LocalMedia().apply { compressPath = compress; realPath = real; this.path = path }

    @Test
    fun galleryOptionsReachTheSelectorAndPickedPathsComeBack() {
        ResultLauncher.createOptions(activity).setMediaType(ResultOptions.TYPE_IMAGE).setMaxCount(3)
            .setMinCount(1).setCrop(false).setShowCamera(true).setCompress(true).submit(callback)
        val config = PictureSelectionConfig.getInstance()
        // The expected values are, in order: choose mode, max count, min count, crop, show camera,
        // compress, and the camera-only flag, which is false for a gallery open.
        assertEquals(listOf<Any>(PictureMimeType.ofImage(), 3, 1, false, true, true, false),
            listOf(config.chooseMode, config.maxSelectNum, config.minSelectNum, config.enableCrop, config.isCamera, config.isCompress, config.camera))
        assertEquals(PictureSelectorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Each item's path is the compress path first, else the real path, else the path. The
        // first item shows compress winning over real. The last item has none of them and is
        // dropped rather than passed on as null.
        PictureSelectionConfig.listener.onResult(listOf(media("/c.jpg", "/r.jpg"), media(real = "/r2.jpg"), media(path = "/p.jpg"), media()))
        assertEquals(listOf("/c.jpg", "/r2.jpg", "/p.jpg"), picked)
    }

    @Test
    fun aLimitedRequestOpensTheCamera() {
        // Only a camera media type is set, and that makes the open camera-only. config.camera
        // becomes true, and the camera launcher activity starts instead of the gallery.
        ResultLauncher.createOptions(activity).setCameraMediaType(ResultOptions.TYPE_ALL).submit(callback)
        val config = PictureSelectionConfig.getInstance()
        assertEquals(listOf<Any>(PictureMimeType.ofAll(), true), listOf(config.chooseMode, config.camera))
        assertEquals("com.luck.picture.lib.PictureSelectorCameraEmptyActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
