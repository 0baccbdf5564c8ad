package com.telvelia.install.task

import com.chuangmi.service.install.R
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInServer

class TaskListJobTest : TaskSteps() {

    @Test
    fun taskTabListsPagesAcceptsAndRefreshes() {
        worker("李四")
        val main = openTasks()
        println("TEXTS1 " + screenTexts())
        assertTrue("李四师傅，你好" in screenTexts())
        val rv = page(main).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvList)!!
        var v: android.view.View? = rv
        while (v != null) { println("DBG ${v.javaClass.simpleName} ${v.width}x${v.height} vis=${v.visibility} lr=${v.isLayoutRequested}"); v = v.parent as? android.view.View }
        println("DBG count=${rv.adapter!!.itemCount} children=${rv.childCount} lm=${rv.layoutManager}")
        waitFor { orders(main).size == 6 }
        assertEquals(listOf("WO202500101", "WO202500102", "WO202500106", "WO202500103", "WO202500104", "WO202500105"), orders(main))
        assertEquals("31.23", UserInfoKeys.currentLat.get())
        waitFor { texts(row(main, "WO202500101")).any { it.matches(Regex("该地址距离您\\d+\\.\\d+公里")) } }

        tapInRow(main, "WO202500101", "接单")
        waitFor { "WO202500101" !in orders(main) }
        assertEquals(StandInServer.IN_PROGRESS, StandInServer.order("WO202500101")!!.status)

        showTab(main, 1)
        waitFor { orders(main) == listOf("WO202500101") }
        println("TEXTS2 " + texts(page(main)))
        accept("WO202500102")
        refreshLayout(main).autoRefresh()
        waitFor { orders(main) == listOf("WO202500101", "WO202500102") }
        refreshLayout(main).autoLoadMore()
        waitFor { refreshLayout(main).state.toString().contains("None") }
        println("TEXTS3 " + texts(page(main)) + refreshLayout(main).state)
    }
}
