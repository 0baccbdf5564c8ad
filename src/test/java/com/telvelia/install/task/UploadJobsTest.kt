package com.telvelia.install.task

import android.app.Activity
import android.view.ViewGroup
import android.widget.EditText
import com.chuangmi.service.install.R
import com.telvelia.common.ui.SelectOrPreviewPicView
import com.telvelia.install.main.MainActivity
import com.telvelia.install.task.data.req.RepairCompleteReq
import com.telvelia.install.task.data.req.SignInReq
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInServer

class UploadJobsTest : TaskSteps() {

    private lateinit var main: MainActivity

    /** A taken and signed-in order's screen, chosen from its in-progress row's action button. */
    private fun openFromRow(orderNo: String, choice: String): Activity {
        signedIn()
        accept(orderNo)
        runBlocking { api.signIn(SignInReq(orderNo)) }
        main = openTasks(1)
        tapInRow(main, orderNo, "操作")
        tap(choice)
        return started()
    }

    /** Submits with [submit] and checks the order completed on the server and the completed page [done]. */
    private fun submitCompletes(page: Activity, orderNo: String, submit: String, done: String) {
        tap(submit)
        val completed = started() as TaskCompletedActivity
        assertTrue(page.isFinishing)
        assertEquals(StandInServer.COMPLETED, StandInServer.order(orderNo)!!.status)
        assertTrue(texts(completed.window.decorView).containsAll(listOf(done, "我知道了")))
        tap("我知道了")
        assertTrue(completed.isFinishing)
        // The emptied in-progress tab shows its empty view over the last row
        waitFor { "暂无数据" in texts(page(main)) }
        assertTrue(texts(page(main)).none { it.startsWith("订单号") })
    }

    private fun sentImages(orderNo: String) = StandInServer.order(orderNo)!!.completion["imageList"].asJsonArray.map { it.asString }

    @Test
    fun measureDataAndPhotosCompleteTheOrder() {
        val page = openFromRow("WO202500101", "上传数据") as MeasureDataActivity
        val rows = page.findViewById<ViewGroup>(R.id.viewContainer)!!
        listOf("210", "95", "24", "12", "东向").zip((0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<EditText>(R.id.edtContent) })
            .forEach { (text, field) -> field.setText(text) }
        addPhotos(page, "m1.jpg", "m2.jpg", "m3.jpg", "m4.jpg")
        submitCompletes(page, "WO202500101", "提交", "测量完成")
        assertEquals(4, sentImages("WO202500101").size)
        assertEquals("东向", StandInServer.order("WO202500101")!!.completion["remark"].asString)
    }

    @Test
    fun installChecklistAndPhotosCompleteTheOrder() {
        val page = openFromRow("WO202500102", "上传数据") as InstallUploadDataActivity
        assertTrue(texts(page.findViewById(R.id.rvList)!!).containsAll(listOf("1.检查外包装和智慧门外观  (多选*)", "2.拆旧门")))
        addPhotos(page, "i1.jpg", "i2.jpg", "i3.jpg", "i4.jpg")
        submitCompletes(page, "WO202500102", "提交", "安装完成")
        assertEquals(4, sentImages("WO202500102").size)
    }

    @Test
    fun repairPhotosCompleteTheOrder() {
        val page = openFromRow("WO202500103", "上传数据") as RepairDataActivity
        addPhotos(page, "r1.jpg", "r2.jpg", "r3.jpg", "r4.jpg")
        submitCompletes(page, "WO202500103", "提交", "维修完成")
        assertEquals(setOf("r1.jpg", "r2.jpg", "r3.jpg", "r4.jpg"), sentImages("WO202500103").map { String(StandInServer.uploaded(it)!!).substring(3) }.toSet())
    }

    @Test
    fun evaluationImageIsUploadedAndSavedOnTheOrder() {
        val page = openFromRow("WO202500103", "上传评价") as EvaluationActivity
        addPhotos(page, "eval.jpg")
        val url = page.findViewById<SelectOrPreviewPicView>(R.id.selectPicView)!!.imageList.single().url
        tap("上传评价")
        waitFor { page.isFinishing }
        assertEquals(url, StandInServer.order("WO202500103")!!.evaluationImg)
        assertEquals("eval.jpg", String(StandInServer.uploaded(url)!!).substring(3))
        assertEquals("上传评价成功", toast())
    }

    @Test
    fun aCompletedOrderAwaitingItsEvaluationGetsItFromItsRow() {
        val me = signedIn()
        accept("WO202500106")
        runBlocking { api.completeRepair(RepairCompleteReq("WO202500106", listOf("https://after-sales.example/files/site.jpg"))) }
        val main = openTasks(2)
        tap(row(main, "WO202500106"))
        tap("上传评价")
        val page = started() as EvaluationActivity
        addPhotos(page, "eval.jpg")
        tap("上传评价")
        waitFor { page.isFinishing }
        assertEquals(StandInServer.SETTLED, StandInServer.order("WO202500106")!!.status)
        assertEquals(StandInServer.order("WO202500106")!!.income(), me.balance)
    }
}
