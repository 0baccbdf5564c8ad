package com.telvelia.install.task

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chuangmi.service.install.R
import com.telvelia.install.task.adapter.TaskingAdapter
import com.telvelia.install.task.data.res.TaskItemRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.telvelia.common.ui.SelectOrPreviewPicView
import org.junit.Test
import standin.StandInServer

class TaskRulesTest : TaskSteps() {

    @Test
    fun statusCodesConvertToTheirStates() {
        val states = mapOf(0 to TaskState.CANCEL, 1 to TaskState.CANCEL, 4 to TaskState.CANCEL, 2 to TaskState.REFUSE,
            3 to TaskState.UN_RECEIVED, 10 to TaskState.WAIT_RECEIVED, 20 to TaskState.UNDONE, 40 to TaskState.NOT_CALCULATE,
            60 to TaskState.NOT_CALCULATE, 61 to TaskState.ACCOUNTED, 62 to TaskState.ACCOUNTED, 99 to TaskState.UNDONE)
        assertEquals(states, states.mapValues { fromCode(it.key) })
    }

    @Test
    fun aReusedInProgressRowKeepsNothingOfItsLastOrder() {
        val adapter = TaskingAdapter().apply {
            setList(listOf(TaskItemRes(orderNo = "A", orderStatus = 20, orderType = 1, appointmentDate = "1767225600000"),
                TaskItemRes(orderNo = "B", orderStatus = 40, orderType = 2, appointmentDate = "1767225600000")))
        }
        val holder = adapter.createViewHolder(RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }, 0)
        adapter.bindViewHolder(holder, 0)
        assertEquals("待测量", holder.binding.tvOrderState.text.toString())
        adapter.bindViewHolder(holder, 1)
        assertEquals("", holder.binding.tvOrderState.text.toString())
    }

    /** The form row (input or select) titled [title]. */
    private fun field(page: Activity, title: String): View {
        val rows = page.findViewById<ViewGroup>(R.id.viewContainer)!!
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { title in texts(it) }
    }

    private fun type(page: Activity, title: String, text: String) = (field(page, title).findViewById<EditText>(R.id.edtContent)!!).setText(text)

    private fun choose(page: Activity, title: String, option: Int) {
        field(page, title).findViewById<Spinner>(R.id.spSelect)!!.setSelection(option)
        waitFor { true }
    }

    @Test
    fun measureFormNeedsFourPhotosAndEveryFieldThenSendsThem() {
        signedIn()
        accept("WO202500101")
        val page = openPage("task//measure_data", "WO202500101")
        addPhotos(page, "m1.jpg", "m2.jpg", "m3.jpg")
        tap("提交")
        assertEquals("至少上传4张图片", toast())

        addPhotos(page, "m4.jpg")
        listOf("门洞高（CM）" to "210", "门洞宽（CM）" to "95", "楼层" to "12", "备注" to "东向").forEach { type(page, it.first, it.second) }
        tap("提交")
        assertEquals("请先确认完所有测量项", toast())
        assertEquals(StandInServer.IN_PROGRESS, StandInServer.order("WO202500101")!!.status)

        type(page, "墙厚度（CM）", "24")
        choose(page, "旧门开向", 1)
        choose(page, "购买型号", 1)
        choose(page, "是否有电梯", 1)
        tap("提交")
        waitFor { StandInServer.order("WO202500101")!!.status == StandInServer.COMPLETED }
        val sent = StandInServer.order("WO202500101")!!.completion
        assertEquals(listOf(210.0, 95.0, 24.0, 12.0), listOf("openingTail", "openingWide", "wallThick", "floor").map { sent[it].asDouble })
        assertEquals(listOf("右开", "电池版", "1", "0", "1"), listOf("doorOrientation", "model", "isBattery", "hasElevator", "hasPower").map { sent[it].asString })
        val urls = sent["imageList"].asJsonArray.map { it.asString }
        assertEquals(setOf("m1.jpg", "m2.jpg", "m3.jpg", "m4.jpg"), urls.map { String(StandInServer.uploaded(it)!!).substring(3) }.toSet())
    }

    /** Taps the answer [answer] of the checklist step starting with [step]. */
    private fun answer(page: Activity, step: String, answer: String) {
        val steps = page.findViewById<ViewGroup>(R.id.rvList)!!
        val row = (0 until steps.childCount).map { steps.getChildAt(it) }.first { v -> texts(v).any { it.startsWith(step) } }
        var box: View? = null
        fun walk(v: View) {
            if (v is CheckBox && v.text.toString() == answer) box = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(row)
        tap(box!!)
        waitFor { true }
    }

    @Test
    fun installChecklistSendsTheTickedPositionsAndNeedsEveryStep() {
        signedIn()
        accept("WO202500102")
        val page = openPage("task//install_upload_data", "WO202500102")
        addPhotos(page, "i1.jpg", "i2.jpg", "i3.jpg", "i4.jpg")
        answer(page, "1.", "包装破损")
        answer(page, "1.", "有划痕")
        answer(page, "1.", "门框有变形")
        answer(page, "2.", "否")
        answer(page, "3.", "开关门顺畅无摩擦")
        answer(page, "3.", "门框四周和墙体无缝隙")
        tap("提交")
        assertEquals("请先确认完所有服务项", toast())
        assertEquals(StandInServer.IN_PROGRESS, StandInServer.order("WO202500102")!!.status)

        answer(page, "3.", "开关门顺畅无摩擦")
        answer(page, "7.", "热点连接")
        tap("提交")
        waitFor { StandInServer.order("WO202500102")!!.status == StandInServer.COMPLETED }
        val sent = StandInServer.order("WO202500102")!!.completion
        assertEquals(listOf("2;4;6", "2", "1", "1", "2", "2"),
            listOf("packageAppearance", "removeOldDoor", "installEffect", "foamingAgent", "appBindVisualSystem", "cleanScene").map { sent[it].asString })
        assertEquals(4, sent["imageList"].asJsonArray.size())
    }

    @Test
    fun aPhotoRemovedBeforeSubmitIsNotSent() {
        signedIn()
        accept("WO202500103")
        val page = openPage("task//repair_data", "WO202500103")
        addPhotos(page, "r1.jpg", "r2.jpg", "r3.jpg", "r4.jpg")
        val pics = page.findViewById<SelectOrPreviewPicView>(R.id.selectPicView)!!
        val removed = pics.imageList[1].url
        tap((pics.getChildAt(0) as ViewGroup).getChildAt(1).findViewById<View>(R.id.iv_media_delete)!!)
        tap("提交")
        assertEquals("至少上传4张图片", toast())
        addPhotos(page, "r5.jpg")
        tap("提交")
        waitFor { StandInServer.order("WO202500103")!!.status == StandInServer.COMPLETED }
        val sent = StandInServer.order("WO202500103")!!.completion["imageList"].asJsonArray.map { it.asString }
        assertEquals(4, sent.toSet().size)
        assertTrue(removed !in sent)
    }

    @Test
    fun evaluationAsksForAnImageFirst() {
        signedIn()
        accept("WO202500103")
        val page = openPage("task//evaluation", "WO202500103")
        tap("上传评价")
        assertEquals("请上传用户评价图片", toast())
        assertEquals("", StandInServer.order("WO202500103")!!.evaluationImg)
        assertEquals(false, page.isFinishing)
    }
}
