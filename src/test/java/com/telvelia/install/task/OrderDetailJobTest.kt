/*
 * Walks a repair order from the task list into its detail screens. Covered are the pending order's
 * route, map and navigation; accepting and refusing; the contact, bill and measured-goods pages;
 * and the action menu that moves the appointment and signs in. Some setup calls the app's order
 * API directly inside runBlocking, and each result is checked both on screen and on
 * StandInServer's order record.
 */
package com.telvelia.install.task

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.NumberPicker
import com.amap.api.maps2d.MapView
import com.chuangmi.service.install.R
import com.telvelia.install.mine.BillDetailActivity
import com.telvelia.install.task.data.req.MeasureCompleteReq
import com.telvelia.install.task.data.req.SignInReq
import app.net.json.JsonUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.text.SimpleDateFormat
import java.util.Date

class OrderDetailJobTest : TaskSteps() {

    /**
     * Formats epoch milliseconds in the default time zone, in the same pattern the screens are
     * expected to use for appointment times.
     */
    private fun time(ms: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(ms))

    @Test
    fun pendingOrderShowsRouteNavigatesAndIsAcceptedOrRefused() {
        val me = signedIn()
        val main = openTasks()
        // Matches the row's distance text: whole kilometres, a dot and one or two decimals.
        val distance = Regex("该地址距离您\\d+\\.\\d{1,2}公里")
        waitFor { texts(row(main, "WO202500101")).any { it.matches(distance) } }
        // The exact distance text from the list must appear again on the detail page.
        val far = texts(row(main, "WO202500101")).first { it.matches(distance) }
        tapInRow(main, "WO202500101", "查看详情")
        val page = started() as TaskNotifyDetailsActivity
        val list = page.findViewById<View>(R.id.rvList)!!
        waitFor { texts(list).isNotEmpty() }
        assertTrue(texts(page.window.decorView).containsAll(listOf("订单号：WO202500101", "测量单", "￥60.00", "张杨路1500号3单元1202室",
            time(StandInServer.order("WO202500101")!!.appointmentDate), "智能门锁 X3（含猫眼）", "老式防盗门，需确认开孔尺寸")))
        assertTrue(far in texts(page.window.decorView))
        assertEquals(2, texts(list).size)
        // The route must list exactly two steps: digits ending in 路, then 步行. The map must carry
        // start and end markers, plus one titled with that first step followed by a parenthesis.
        assertTrue(texts(list)[0].matches(Regex("\\d+路")) && texts(list)[1] == "步行")
        val marks = page.findViewById<MapView>(R.id.mapView)!!.map.mapScreenMarkers.map { it.title }
        assertTrue(marks.containsAll(listOf("起点", "终点")) && marks.any { it.startsWith(texts(list)[0] + "(") })

        // With no map app installed, navigation falls back to a VIEW intent for Amap's web host
        // and a toast. Once the Amap package is installed, the link uses the androidamap scheme
        // instead.
        tap(page.findViewById<View>(R.id.imgNav)!!)
        val web = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "uri.amap.com", web.action to web.data!!.host)
        assertEquals("您尚未安装百度地图或高德地图", toast())
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        tap(page.findViewById<View>(R.id.imgNav)!!)
        assertEquals("androidamap", shadowOf(app).nextStartedActivity.data!!.scheme)

        // Accepting closes the page and drops the order from the list; the server marks it
        // IN_PROGRESS and assigns it to this worker.
        tap("接单")
        waitFor { page.isFinishing && "WO202500101" !in orders(main) }
        assertEquals(StandInServer.IN_PROGRESS to me.uid, StandInServer.order("WO202500101")!!.let { it.status to it.assignee })

        tapInRow(main, "WO202500102", "查看详情")
        val other = started()
        // Refusing records this worker in refusedBy, and tab 2 then lists only that order.
        tap("拒绝")
        waitFor { other.isFinishing && "WO202500102" !in orders(main) }
        assertTrue(me.uid in StandInServer.order("WO202500102")!!.refusedBy)
        showTab(main, 2)
        waitFor { orders(main) == listOf("WO202500102") }
        assertTrue("已拒绝" in texts(row(main, "WO202500102")))
    }

    @Test
    fun orderDetailsDialAndOpenTheBillAndTheMeasuredGoods() {
        signedIn()
        accept("WO202500101")
        // Signs in and completes the measurement through the API, so the detail page has an
        // arrival time and goods to show.
        runBlocking {
            api.signIn(SignInReq("WO202500101"))
            api.completeMeasure(JsonUtils.fromJson("""{"orderNo":"WO202500101","imageList":["https://after-sales.example/files/door.jpg"],
                "openingTail":210,"doorOrientation":"右开","orientation":"右外开","openingWide":95,"wallThick":24,"floor":12,"model":"电池版","needTear":1,"needCut":0,"hasElevator":1}""",
                MeasureCompleteReq::class.java)!!)
        }
        val order = StandInServer.order("WO202500101")!!
        val main = openTasks(2)
        tap(row(main, "WO202500101"))
        tap("查看详情")
        val page = started() as TaskDetailStatusActivity
        assertTrue(texts(page.window.decorView).containsAll(listOf("订单号：WO202500101", "上海市上海市浦东新区张杨路1500号3单元1202室", "王丽",
            "13816602231", "智能门锁 X3（含猫眼）", "老式防盗门，需确认开孔尺寸", "¥60.00", "预约时间：" + time(order.appointmentDate), "到达时间：" + order.checkTime)))

        tap("拨打")
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:13816602231", dial.action to dial.data.toString())

        tap(page.findViewById<View>(R.id.feeContainer)!!)
        val bill = started() as BillDetailActivity
        assertTrue(texts(bill.window.decorView).containsAll(listOf("上门测量费", "远程补贴")))

        tap(page.findViewById<View>(R.id.measureContainer)!!)
        val goods = started() as GoodsDetailActivity
        val rows = texts(goods.findViewById(R.id.rvGoodsInfo)!!)
        // Each value sits right after its label in the flattened text list. 210 shows as 210.0, a
        // 1 flag as 有 and a 0 flag as 无.
        listOf("门洞高（CM）" to "210.0", "楼层" to "12", "购买型号" to "电池版", "旧门开向" to "右开", "安装朝向" to "右外开", "有无电梯" to "有", "是否需要拆旧门" to "有", "是否接受自费切边" to "无")
            .forEach { (label, value) -> assertEquals(label, value, rows[rows.indexOf(label) + 1]) }
        assertEquals(1, goods.findViewById<com.telvelia.common.ui.SelectOrPreviewPicView>(R.id.selectPicView)!!.imageList.size)
    }

    @Test
    fun actionButtonMovesTheAppointmentAndSignsIn() {
        signedIn()
        accept("WO202500102")
        val order = StandInServer.order("WO202500102")!!
        val before = order.appointmentDate
        val main = openTasks(1)
        tapInRow(main, "WO202500102", "操作")
        tap("修改预约时间")
        // Setting NumberPicker.value from code does not call the change listener, so the test
        // calls it itself with the old and new hour.
        val hours = latestDialog()!!.findViewById<NumberPicker>(R.id.hour)!!
        hours.value = hours.value + 2
        shadowOf(hours).onValueChangeListener.onValueChange(hours, hours.value - 2, hours.value)
        tap("确定")
        waitFor { order.updateTimeNum == 1 }
        // Two hours later is before + 2 × 3,600,000 ms, that is before + 7,200,000 ms, and
        // updateTimeNum counts the change as 1.
        assertEquals(before + 2 * 3600_000L, order.appointmentDate)
        assertEquals("预约时间已修改", toast())
        waitFor { time(before + 2 * 3600_000L) in texts(row(main, "WO202500102")) }

        tapInRow(main, "WO202500102", "操作")
        tap("签到")
        waitFor { order.checkTime.isNotEmpty() }
        assertEquals("签到成功", toast())
        settle(300)
        tapInRow(main, "WO202500102", "操作")
        // After signing in, the action menu must offer both the upload-data entry and the
        // upload-evaluation entry.
        assertTrue(screenTexts().containsAll(listOf("上传数据", "上传评价")))
    }
}
