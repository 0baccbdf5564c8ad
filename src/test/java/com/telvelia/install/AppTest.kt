package com.telvelia.install

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import app.toast.ActivityForegroundTracker
import app.toast.ToastUtils
import com.chuangmi.service.install.R
import com.telvelia.install.login.api.LoginApi
import com.telvelia.install.login.data.req.GetCaptchaReq
import com.telvelia.install.login.data.req.LoginPasswordReq
import com.telvelia.install.login.data.req.RegisterReq
import kotlinx.coroutines.runBlocking
import net.garrobex.ApiProvider
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import start.AppStart
import java.time.Duration

/**
 * Shared steps of the job tests: the stand-in server (fresh state per test), the paused main looper
 * with the app's network calls on real threads, and the screens the app starts.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetServer() {
        StandInServer.start()
        StandInServer.reset()
        AppStart.applyManifestOrientation(app)
        // Robolectric keeps statics across tests but makes a new Application each: the toast's
        // foreground tracker must follow the one this test runs.
        ToastUtils::class.java.getDeclaredField("tracker").run { isAccessible = true; set(ToastUtils, ActivityForegroundTracker.register(app)) }
    }

    /** Runs the main looper until [done] holds, while the app's requests finish on their threads. */
    fun idleUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Like idleUntil, also letting frames pass so lists lay out their rows. */
    fun waitFor(timeoutMs: Long = 30_000, done: () -> Boolean) = idleUntil(timeoutMs) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }

    /** Lets pending requests and posted work finish. */
    fun settle(ms: Long = 600) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Waits for the app to start an activity and starts it as Android would. */
    fun started(): Activity {
        var next: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        val intent = next!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Taps as a worker would: after the screens' 300 ms double-tap guard (wall clock). */
    fun tap(text: String) {
        settle(350)
        clickText(text)
    }

    fun tap(view: View) {
        settle(350)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The text of the latest toast, as the app's toast view shows it. */
    fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_message)?.text?.toString()

    /** The class name of the next activity the app starts, or null when it starts none. */
    fun nextStartedName(): String? = shadowOf(app).nextStartedActivity?.component?.className

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** Runs [block] with the device's network down. */
    fun offline(block: () -> Unit) {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val online = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        try {
            block()
        } finally {
            shadowOf(manager).setActiveNetworkInfo(online)
        }
    }

    /** Every visible text on screen, dialogs and popups included. */
    fun screenTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        WindowManagerGlobal.getInstance().windowViews.forEach { walk(it) }
        return texts
    }

    /** Clicks the first visible view on screen whose text is [text]. */
    fun clickText(text: String) {
        var found: View? = null
        fun walk(v: View) {
            if (found != null || v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.toString() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        WindowManagerGlobal.getInstance().windowViews.reversed().forEach { walk(it) }
        checkNotNull(found) { "no view shows \"$text\"; on screen: ${screenTexts()}" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A worker registered and logged in through the app's own LoginApi and LoginDataStore, as the
     * login screen leaves it; [verifyStatus] is then set on the server (3 = verified).
     */
    fun signedIn(phone: String = "13800138000", password: String = "Abc12345", verifyStatus: Int = 3): StandInServer.Account {
        val api = ApiProvider.getService(LoginApi::class.java)
        runBlocking {
            api.getCaptcha(GetCaptchaReq(phone, "signUp"))
            api.register(RegisterReq(phone, StandInServer.lastSmsCode(phone)!!, password))
            StandInServer.account(phone).verifyStatus = verifyStatus
            LoginDataStore.saveLoginData(api.loginByPassword(LoginPasswordReq(phone, password)).body()!!.data!!)
        }
        return StandInServer.account(phone)
    }
}
