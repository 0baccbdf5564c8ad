/*
 * Drives the identity-verification screen: a worker types a name and ID number, fills three photo
 * slots through the picture-selector library and submits, and StandInServer is then checked for
 * what was uploaded and stored. Each photo goes in by a fixed order of calls. First, openPicker
 * taps the slot and checks that the selector started. Then pick feeds a result to the library's
 * static listener and waits for the slot to show it.
 */
package com.telvelia.install

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.chuangmi.service.install.R
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.common.ui.SelectOrPreviewPicView
import com.telvelia.install.verified.VerifiedActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlin.random.Random

class VerifyJobTest : AccountSteps() {

    /**
     * The 18-character ID that the first test submits. The last test uses it shortened by one
     * character, and also with its last character changed.
     */
    private val id = "11010519491231002X"

    /**
     * Granted before each test, so a slot tap is expected to start the picker that openPicker
     * checks for.
     */
    @Before
    fun allowStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun Activity.slot(viewId: Int): SelectOrPreviewPicView = requireViewById(viewId)

    /** The first view in [v] that takes taps: the add tile of an empty slot, else its first photo. */
    private fun tappable(v: View): View? {
        // Searches depth-first, checking a parent before its children, so a clickable container
        // wins over anything inside it. Returns null when no visible view in the subtree has a
        // click listener.
        if (v.visibility == View.VISIBLE && v.hasOnClickListeners()) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) tappable(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun tapSlot(slot: SelectOrPreviewPicView) {
        // Runs 50 ms of main-looper time first, so posted UI work lands before the tap; the !!
        // fails the test when the slot has nothing tappable.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        tap(tappable(slot)!!)
    }

    private fun openPicker(slot: SelectOrPreviewPicView) {
        settle(850)
        tapSlot(slot)
        assertTrue(nextStartedName()!!.startsWith("com.luck.picture.lib.PictureSelector"))
    }

    /** Opens the picker on a slot and picks [file] in it, as the worker would. */
    private fun pick(page: Activity, slotId: Int, file: File): String {
        val slot = page.slot(slotId)
        openPicker(slot)
        // Calls the library's static result listener directly with one LocalMedia whose path and
        // realPath are both the file.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = file.path; realPath = file.path }))
        // Assumes the slot started empty; an earlier image would end this wait at once. The
        // returned url is the key that tests pass to StandInServer.uploaded.
        idleUntil { slot.imageList.size == 1 }
        return slot.imageList[0].url
    }

    /**
     * The file holds its own name, so each photo is tiny and its bytes differ from the others.
     */
    private fun photo(name: String) = File(app.cacheDir, name).apply { writeText(name) }

    /** A real image file larger than 100 KB (noise does not compress). */
    private fun largePhoto(name: String) = File(app.cacheDir, name).apply {
        // 300 × 300 random RGB pixels make 270,000 raw bytes that PNG cannot shrink much, which
        // keeps the file above 100 KB.
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, Random.nextInt())
        ImageIO.write(image, "png", this)
    }

    /**
     * Status 1 at Splash must lead to VerifiedActivity, or the cast fails. After submitting, the
     * local and server statuses both read 2, and the server keeps the ID and the three URLs in
     * front, back, hold order.
     */
    @Test
    fun verificationUploadsPhotosAndSubmitsForReview() {
        AppPrefKeys.agreementKey.set(true)
        signedIn(verifyStatus = 1)
        launch(SplashActivity::class.java)
        val page = started() as VerifiedActivity
        tap("我知道了")

        page.type(R.id.edtVerifiedName, "张三")
        page.type(R.id.edtVerifiedNumber, id)
        val urls = listOf(R.id.picFront, R.id.picBack, R.id.picHold).map { pick(page, it, photo("id$it.jpg")) }
        urls.forEach { assertNotNull(StandInServer.uploaded(it)) }
        tap("提交认证")

        idleUntil { screenTexts().any { it.startsWith("您的身份信息已提交，正在审核中") } }
        assertEquals("认证成功", toast())
        assertEquals(2, UserInfoKeys.verifyStatus.get())
        val worker = StandInServer.account("13800138000")!!
        assertEquals(2, worker.verifyStatus)
        assertEquals(id, worker.idCardCode)
        assertEquals(urls, worker.idCardPhotos)
    }

    /**
     * Both files exceed 100 KB, but only the front one must arrive re-encoded under 100 KB; the
     * hold one must arrive byte for byte unchanged.
     */
    @Test
    fun largeIdPhotosAreCompressedAndTappingAPhotoPreviewsIt() {
        signedIn(verifyStatus = 1)
        val page = launch(VerifiedActivity::class.java)
        val front = largePhoto("front.png")
        val hold = largePhoto("hold.png")

        val frontUrl = pick(page, R.id.picFront, front)
        val holdUrl = pick(page, R.id.picHold, hold)

        val sent = StandInServer.uploaded(frontUrl)!!
        assertTrue(sent.size < 100 * 1024 && !sent.contentEquals(front.readBytes()))
        assertArrayEquals(hold.readBytes(), StandInServer.uploaded(holdUrl))

        // Once a slot is filled, its first tappable view is its photo, so this tap must open a
        // preview dialog rooted in a ViewPager2.
        settle(350)
        tapSlot(page.slot(R.id.picFront))
        val preview = latestDialog()!!
        assertTrue(preview.isShowing)
        assertTrue(preview.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ViewPager2)
    }

    /**
     * Cancelling the picker shows a toast. A 17-character ID keeps submit disabled even with every
     * photo chosen. An 18-character one enables it, and the server's message then arrives as a
     * toast while the server status stays at 1.
     */
    @Test
    fun submitWaitsForEveryFieldAndABadIdShowsTheServersMessage() {
        signedIn(verifyStatus = 1)
        val page = launch(VerifiedActivity::class.java)
        val submit = page.label(R.id.btnUploadIdentity)
        openPicker(page.slot(R.id.picBack))
        PictureSelectionConfig.listener.onCancel()
        assertEquals("取消选择", toast())

        page.type(R.id.edtVerifiedName, "张三")
        page.type(R.id.edtVerifiedNumber, id.dropLast(1))
        listOf(R.id.picFront, R.id.picBack, R.id.picHold).forEach { pick(page, it, photo("id$it.jpg")) }
        assertFalse(submit.isEnabled)

        page.type(R.id.edtVerifiedNumber, "11010519491231002Y")
        assertTrue(submit.isEnabled)
        tap(submit)
        idleUntil { toast() == "身份证号格式错误" }
        assertEquals(1, StandInServer.account("13800138000")!!.verifyStatus)
    }
}
