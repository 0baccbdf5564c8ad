package com.telvelia.install.task

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chuangmi.service.install.R
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.SelectOrPreviewPicView
import com.telvelia.install.AppTest
import com.telvelia.install.SplashActivity
import com.telvelia.install.main.MainActivity
import com.telvelia.install.task.api.TaskOrderApi
import com.telvelia.install.task.data.req.AcceptOrRefusedReq
import com.telvelia.install.task.data.res.TaskItemRes
import com.telvelia.install.task.data.res.TaskWaitAcceptedItemRes
import kotlinx.coroutines.runBlocking
import net.garrobex.ApiProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A worker's steps on the task tab and the task screens, on a tall phone that shows a whole page of rows. */
@Config(qualifiers = "w360dp-h2400dp")
abstract class TaskSteps : AppTest() {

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

    /** The app opened from its launcher on the task tab showing [tab], once its first page has loaded. */
    fun openTasks(tab: Int = 0): MainActivity {
        locateAt(31.23, 121.47)
        val main = launchMain()
        waitFor { main.findViewById<TabLayout>(R.id.tlTab)?.tabCount == 3 }
        if (tab > 0) showTab(main, tab)
        waitFor { page(main).findViewById<RecyclerView>(R.id.rvList)!!.adapter!!.itemCount > 0 }
        return main
    }

    /** The app opened from its launcher, agreeing on first launch, up to the main screen. */
    fun launchMain(): MainActivity {
        launch(SplashActivity::class.java)
        tap("同意")
        return started() as MainActivity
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

    /** The order numbers the list on the page now shown holds. */
    fun orders(main: MainActivity): List<String> =
        (page(main).findViewById<RecyclerView>(R.id.rvList)!!.adapter as BaseQuickAdapter<*, *>).data.map {
            if (it is TaskItemRes) it.orderNo else (it as TaskWaitAcceptedItemRes).orderNo
        }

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

    /** Opens a task screen as the app's router does, for [orderNo]. */
    fun openPage(path: String, orderNo: String): Activity {
        PageRouter.factory.create(app).withPath(path).addParams { putString("orderNo", orderNo) }.navigate()
        return started()
    }

    /**
     * The worker opens the screen's picker from its add tile (the grid's footer) and picks these new
     * photos (files made here; PictureSelector's own result listener stands for the person), then
     * waits for their uploads.
     */
    fun addPhotos(page: Activity, vararg names: String) {
        val pics = page.findViewById<SelectOrPreviewPicView>(R.id.selectPicView)!!
        val before = pics.imageList.size
        // PictureSelector ignores an open within 800 ms of the last one
        DoubleUtils::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, 0L) }
        val grid = pics.getChildAt(0) as RecyclerView
        tap((grid.getChildAt(grid.childCount - 1) as ViewGroup).getChildAt(0))
        check(shadowOf(app).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib."))
        PictureSelectionConfig.listener.onResult(names.map { name ->
            val file = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(-1, -40, -1) + name.toByteArray()) }
            LocalMedia().apply { path = file.path; realPath = file.path }
        })
        waitFor { pics.imageList.size == before + names.size }
    }
}
