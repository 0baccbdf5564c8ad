/*
 * Covers the main screen reached from SplashActivity with consent stored and a worker signed in:
 * fetching the service phone, offering an update, switching tabs, downloading and installing the
 * update, and the double-back exit. openMain sets the agreement flag before launch so the splash
 * routes straight on. updateDialog waits until an UpdateAppDialog has been shown. The download
 * test answers the permission request itself, first denying and then granting, then checks the
 * saved file, the stored path and the install intent.
 */
package com.telvelia.install

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.ProgressBar
import com.chuangmi.service.install.R
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.install.main.MainActivity
import com.telvelia.install.mine.MineFragment
import com.telvelia.install.task.TaskListFragment
import com.telvelia.install.upgrade.UpdateAppDialog
import com.telvelia.install.upgrade.data.UpdateAppInfoRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.io.File

class MainJobTest : AccountSteps() {

    private fun openMain(): MainActivity {
        AppPrefKeys.agreementKey.set(true)
        signedIn()
        launch(SplashActivity::class.java)
        return started() as MainActivity
    }

    private fun updateDialog(): Dialog {
        idleUntil { ShadowDialog.getShownDialogs().any { it is UpdateAppDialog } }
        return ShadowDialog.getShownDialogs().first { it is UpdateAppDialog }
    }

    /**
     * Exactly one fragment is visible at a time; single throws if none or several are.
     */
    private fun MainActivity.shownTab() = supportFragmentManager.fragments.single { it.isVisible }

    @Test
    fun mainScreenFetchesServicePhoneOffersUpdateAndSwitchesTabs() {
        val main = openMain()

        idleUntil { UserInfoKeys.customerServicePhone.get() == StandInServer.SERVICE_PHONE }
        updateDialog()
        assertTrue("发现新版本 V${StandInServer.LATEST_VERSION}" in screenTexts())
        assertTrue(main.shownTab() is TaskListFragment)

        tap("我的")
        assertTrue(main.shownTab() is MineFragment)
        tap("任务")
        assertTrue(main.shownTab() is TaskListFragment)

        // A selectedName extra of "mine" opens MainActivity on the Mine tab directly.
        val toMine = launch(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("selectedName", "mine"))
        assertTrue(toMine.shownTab() is MineFragment)
    }

    @Test
    fun upgradeAsksForStorageThenDownloadsTheApkAndStartsItsInstall() {
        val main = openMain()
        val dialog = updateDialog()
        val upgrade = dialog.requireViewById<View>(R.id.tvUpgrade)

        tap(upgrade)
        val ask = shadowOf(main).lastRequestedPermission
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in ask.requestedPermissions)
        // Robolectric only records permission requests, so the test calls the result callback
        // itself with every permission denied.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
            IntArray(ask.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        settle()
        assertEquals("请同意文件读写权限", toast())

        shadowOf(app).grantPermissions(*ask.requestedPermissions)
        tap(upgrade)
        idleUntil { dialog.requireViewById<View>(R.id.tvInstall).visibility == View.VISIBLE }

        assertEquals(100, dialog.requireViewById<ProgressBar>(R.id.progress).progress)
        // The APK is saved in the app's files dir under a name built from the app name and the
        // latest version, and that path is stored in UpdateKeys.apkPath.
        val apk = File(app.filesDir, "telvelia_install/${app.getString(R.string.app_name)}${StandInServer.LATEST_VERSION}.apk")
        assertEquals(apk.path, AppPrefKeys.UpdateKeys.apkPath.get())
        // The first two bytes PK are the ZIP signature every APK starts with, which shows that
        // real downloaded bytes were written.
        assertEquals("PK", String(apk.readBytes().copyOf(2)))
        // Other intents may be queued ahead of it, so the queue is drained until the ACTION_VIEW
        // install intent comes up.
        val install = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK is handed over as a content URI under the provider authority with read
        // permission granted, not as a file path.
        assertEquals("com.telvelia.install.provider", install.data!!.authority)
        assertEquals(apk.name, install.data!!.lastPathSegment)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // A new MainActivity finds the stored apkPath and shows a second update dialog that offers
        // install directly, with the upgrade button gone.
        launch(MainActivity::class.java)
        idleUntil { ShadowDialog.getShownDialogs().count { it is UpdateAppDialog } == 2 }
        val again = ShadowDialog.getShownDialogs().last { it is UpdateAppDialog }
        assertEquals(View.VISIBLE, again.requireViewById<View>(R.id.tvInstall).visibility)
        assertEquals(View.GONE, again.requireViewById<View>(R.id.tvUpgrade).visibility)
    }

    @Test
    fun aDownloadAnsweredWithAnErrorInstallsNothing() {
        val main = openMain()
        updateDialog()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Built directly with a URL the server answers with an error, so the download fails and
        // nothing is stored.
        val dialog = UpdateAppDialog.create(main, UpdateAppInfoRes("https://after-sales.example/download/missing.apk", "9.0.0"))!!
        dialog.show()
        tap(dialog.requireViewById<View>(R.id.tvUpgrade))
        idleUntil { toast() == "下载失败" }
        assertEquals("", AppPrefKeys.UpdateKeys.apkPath.get())
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })
    }

    @Test
    fun backExitsOnlyWhenPressedTwiceWithinASecond() {
        val main = openMain()

        // The first press only shows the toast. After more than a second, a press counts as a
        // first press again, and only a second press within the second finishes the activity.
        main.onBackPressed()
        assertEquals("连按两次退出app", toast())
        Thread.sleep(1100)
        main.onBackPressed()
        assertFalse(main.isFinishing)

        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
