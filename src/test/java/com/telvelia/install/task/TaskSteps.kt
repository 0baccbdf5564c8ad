package com.telvelia.install.task

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chuangmi.service.install.R
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telvelia.install.AppTest
import org.robolectric.shadows.ShadowToast
import com.telvelia.install.main.MainActivity
import com.telvelia.install.task.api.TaskOrderApi
import com.telvelia.install.task.data.req.AcceptOrRefusedReq
import kotlinx.coroutines.runBlocking
import net.garrobex.ApiProvider
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** A worker's steps on the task tab and the task screens. */
abstract class TaskSteps : AppTest() {

    /** Taps as a worker would: after the screens' 300 ms double-tap guard. */
    fun tap(text: String) {
        settle(350)
        clickText(text)
    }

    fun tap(view: View) {
        settle(350)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Like idleUntil, also letting frames pass so lists lay out their rows. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) = idleUntil(timeoutMs) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }

    fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_message)?.text?.toString()

    /** A verified worker signed in (TODO J2: AppTest.signedIn once it asks the code with "signUp"). */
    fun worker(name: String = "李四"): standin.StandInServer.Account {
        val login = ApiProvider.getService(com.telvelia.install.login.api.LoginApi::class.java)
        val phone = "13800138000"
        runBlocking {
            login.getCaptcha(com.telvelia.install.login.data.req.GetCaptchaReq(phone, "signUp"))
            login.register(com.telvelia.install.login.data.req.RegisterReq(phone, standin.StandInServer.lastSmsCode(phone)!!, "Abc12345"))
            standin.StandInServer.account(phone).verifyStatus = 3
            standin.StandInServer.account(phone).name = name
            com.telvelia.install.LoginDataStore.saveLoginData(login.loginByPassword(com.telvelia.install.login.data.req.LoginPasswordReq(phone, "Abc12345")).body()!!.data!!)
        }
        return standin.StandInServer.account(phone)
    }

    val api: TaskOrderApi get() = ApiProvider.getService(TaskOrderApi::class.java)

    /** Orders taken through the app's TaskOrderApi, as the list's 接单 button does. */
    fun accept(vararg orderNos: String) = runBlocking { orderNos.forEach { api.acceptOrder(AcceptOrRefusedReq(it)) } }

    /** The device reports a fix at this point (the location stand-in reads LocationManager). */
    fun locateAt(lat: Double, lng: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
    }

    /** The main screen's task tab, showing [tab] once its first page has loaded. */
    fun openTasks(tab: Int = 0): MainActivity {
        locateAt(31.23, 121.47)
        val main = launch(MainActivity::class.java)
        waitFor { main.findViewById<TabLayout>(R.id.tlTab)?.tabCount == 3 }
        if (tab > 0) showTab(main, tab)
        waitFor { page(main).findViewById<RecyclerView>(R.id.rvList)!!.adapter!!.itemCount > 0 }
        return main
    }

    fun showTab(main: MainActivity, tab: Int) {
        main.findViewById<TabLayout>(R.id.tlTab)!!.getTabAt(tab)!!.select()
        waitFor { true }
    }

    /** The view of the list page now shown. */
    fun page(main: MainActivity): View {
        val list = main.supportFragmentManager.fragments.filterIsInstance<TaskListFragment>().single()
        return list.childFragmentManager.fragments.filterIsInstance<TaskListStatusFragment>().single { it.isResumed }.requireView()
    }

    fun refreshLayout(main: MainActivity) = page(main) as SmartRefreshLayout

    /** The order numbers listed on the page now shown. */
    fun orders(main: MainActivity): List<String> = texts(page(main)).filter { it.startsWith("订单号：") }.map { it.removePrefix("订单号：") }

    fun texts(view: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return texts
    }

    /** The list row of [orderNo] on the page now shown. */
    fun row(main: MainActivity, orderNo: String): View {
        val list = page(main).findViewById<RecyclerView>(R.id.rvList)!!
        return (0 until list.childCount).map { list.getChildAt(it) }.first { "订单号：$orderNo" in texts(it) }
    }

    /** Taps the view showing [text] in the row of [orderNo]. */
    fun tapInRow(main: MainActivity, orderNo: String, text: String) {
        var found: View? = null
        fun walk(v: View) {
            if (found == null && v is TextView && v.text.toString() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(row(main, orderNo))
        tap(checkNotNull(found) { "no $text in row $orderNo" })
    }

    /** The person picks these new photos in the picker the screen opened. */
    fun pickPhotos(vararg names: String) {
        val media = names.map { name ->
            val file = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(-1, -40, -1) + name.toByteArray()) }
            LocalMedia().apply { path = file.path; realPath = file.path }
        }
        PictureSelectionConfig.listener.onResult(media)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the screen's picker from its add tile (PictureSelector ignores reopening within 800 ms). */
    fun openPicker(picView: View) {
        DoubleUtils::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, 0L) }
        val grid = (picView as ViewGroup).getChildAt(0) as RecyclerView
        tap(grid.getChildAt(grid.childCount - 1))
    }
}
