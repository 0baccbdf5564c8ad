/*
 * Checks the mine tab itself: the profile, the hidden balance, pull to refresh, the under-review
 * dialog, and changing the avatar from the gallery or camera. Earnings come from earn, which runs
 * repair orders through TaskOrderApi. Before each test looks at the screen, openMineTab waits for
 * the fetched profile.
 */
package com.telvelia.install.mine

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.chuangmi.service.install.R
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.install.AppTest
import com.telvelia.install.login.PrepareEnterActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File

class MineJobTest : AppTest() {

    /**
     * The balance is masked until the eye is tapped. One evaluated order gives 80.00, and a second
     * adds 85.00, so after a pull the total reads 165.00. A second tap on the eye hides it again.
     */
    @Test
    fun mineTabShowsProfileAndBalanceBehindTheEyeAndRefreshesOnPull() {
        signedIn().name = "李师傅"
        earn("WO202500103")
        val main = openMineTab()
        assertTrue(screenTexts().containsAll(listOf("李师傅", "****", "已认证")))

        val eye = main.findViewById<View>(R.id.imgIncomeEye)!!
        tap(eye)
        assertTrue("80.00" in screenTexts())
        earn("WO202500106")
        pull(main.findViewById(R.id.smartRl)!!)
        idleUntil { "165.00" in screenTexts() }
        tap(eye)
        assertFalse("165.00" in screenTexts())
    }

    @Test
    fun workerUnderReviewGetsTheReviewDialogWhoseLogOutSignsOut() {
        // reviewDueAt is set to Long.MAX_VALUE, putting the review due time as late as a Long
        // allows.
        signedIn().apply { verifyStatus = 2; reviewDueAt = Long.MAX_VALUE }
        val main = openMineTab()
        idleUntil { screenTexts().any { it.startsWith("您的身份信息目前还在审核中") } }
        assertTrue(screenTexts().toString(), "待认证" in screenTexts())

        tap("退出登录")
        assertEquals("", UserInfoKeys.token.get())
        assertTrue(main.isFinishing)
        assertEquals(PrepareEnterActivity::class.java.name, nextStartedName())
    }

    @Test
    fun avatarPickedFromTheGalleryIsUploadedSavedAndShown() {
        val me = signedIn()
        val main = openMineTab()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Cleared first, so the wait below can tell when the picker has installed its own
        // listener.
        PictureSelectionConfig.listener = null
        tap(main.findViewById<View>(R.id.imgAvatar)!!)
        tap("从相册选择")

        // 64 bytes counting from 0 to 63; the upload must match them exactly.
        val photo = File(app.cacheDir, "face.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        idleUntil { PictureSelectionConfig.listener != null }
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = photo.path; realPath = photo.path }))
        idleUntil { me.avatar.isNotEmpty() }
        assertArrayEquals(photo.readBytes(), StandInServer.uploaded(me.avatar))
        // The avatar URL must also reach local preferences, and after a refresh the upload prompt
        // text must be gone.
        idleUntil { UserInfoKeys.avatar.get() == me.avatar }
        pull(main.findViewById(R.id.smartRl)!!)
        idleUntil { "上传头像" !in screenTexts() }
    }

    @Test
    fun refusedCameraPermissionLeadsToTheAppsSettings() {
        signedIn()
        val main = openMineTab()
        tap(main.findViewById<View>(R.id.imgAvatar)!!)
        tap("拍照")
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue(Manifest.permission.CAMERA in asked.requestedPermissions)
        // Delivers the permission result by hand with every requested permission denied, which
        // must lead to the settings prompt.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // Drops earlier queued intents, so the next read is the one started by the settings
        // button.
        shadowOf(app).clearNextStartedActivities()

        tap("去设置")
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }
}
