package com.telvelia.install.task

import com.chuangmi.service.install.R
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.install.task.data.req.AcceptOrRefusedReq
import com.telvelia.install.task.data.req.RepairCompleteReq
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.scwang.smart.refresh.layout.constant.RefreshState
import standin.StandInServer
import java.io.File

class TaskListJobTest : TaskSteps() {

    /**
     * Needs one or two decimals: "该地址距离您3.5公里" matches, "该地址距离您3公里" does not.
     */
    private val distance = Regex("该地址距离您\\d+\\.\\d{1,2}公里")

    @Test
    fun taskTabListsPagesTakesOrdersAndRefreshes() {
        val me = signedIn().apply { name = "李四" }
        val main = openTasks()
        assertTrue("李四师傅，你好" in screenTexts())
        assertEquals(listOf("WO202500101", "WO202500102", "WO202500106", "WO202500103", "WO202500104", "WO202500105"), orders(main))
        assertEquals("31.23" to "121.47", UserInfoKeys.currentLat.get() to UserInfoKeys.currentLng.get())
        // Waits until each of the six rows shows its distance.
        waitFor { texts(page(main)).count { it.matches(distance) } == 6 }

        tapInRow(main, "WO202500101", "接单")
        waitFor { "WO202500101" !in orders(main) }
        assertEquals(StandInServer.IN_PROGRESS to me.uid, StandInServer.order("WO202500101")!!.let { it.status to it.assignee })

        showTab(main, 1)
        waitFor { orders(main) == listOf("WO202500101") }
        assertTrue(texts(row(main, "WO202500101")).containsAll(listOf("待测量", "老式防盗门，需确认开孔尺寸", "¥ 60.00")))
        // These changes bypass the app, so only the autoRefresh below brings WO202500102 into the
        // list.
        StandInServer.order("WO202500102")!!.appointmentDate = 0
        accept("WO202500102")
        refreshLayout(main).autoRefresh()
        waitFor { orders(main) == listOf("WO202500102", "WO202500101") }
    }

    @Test
    fun pagesLoadMoreUntilAnEmptyPageAndAnEmptyTabSaysSo() {
        val data = File(app.cacheDir, "orders").apply { mkdirs() }
        val six = File("stubs/server/orders.json").readText()
        // Drops the closing bracket of the six-order array and appends a comma. Then it appends
        // the same array without its opening bracket, with order numbers renamed, e.g. WO202500101
        // to WO202500201. The result is one array of twelve distinct orders.
        File(data, "orders.json").writeText(six.trimEnd().removeSuffix("]") + "," + six.replace("\"WO2025001", "\"WO2025002").trimStart().removePrefix("["))
        val shipped = System.getProperty("standin.data")
        // Switched only around reset, so the server loads the twelve orders; the finally block
        // restores the shipped data for later tests.
        System.setProperty("standin.data", data.path)
        try {
            StandInServer.reset()
        } finally {
            System.setProperty("standin.data", shipped)
        }
        signedIn()
        val main = openTasks()
        assertEquals(10, orders(main).size)
        // An offline load-more must fail with the toast and return the layout to None, keeping the
        // ten rows.
        offline {
            refreshLayout(main).autoLoadMore()
            waitFor { toast() == "-9001-网络链接不可用" && refreshLayout(main).state == RefreshState.None }
        }
        refreshLayout(main).autoLoadMore()
        waitFor { orders(main).size == 12 }
        // Checks the twelve rows hold no duplicates across the two pages.
        assertEquals(12, orders(main).toSet().size)
        waitFor { refreshLayout(main).state == RefreshState.None }
        // A third load-more gets an empty page and must show the no-more-data footer.
        refreshLayout(main).autoLoadMore()
        waitFor { "No More Data" in texts(page(main)) }
        assertEquals(12, orders(main).size)

        showTab(main, 2)
        waitFor { "暂无数据" in texts(page(main)) }
    }

    @Test
    fun failedLoadsShowRetryThatLoadsAgain() {
        signedIn()
        val main = openTasks()
        offline {
            showTab(main, 1)
            waitFor { "网络连接失败，请检查网络" in texts(page(main)) }
        }
        // Accepted only after the failed load, so the retry must fetch again to show it.
        accept("WO202500101")
        tap("重新加载")
        waitFor { orders(main) == listOf("WO202500101") && "重新加载" !in texts(page(main)) }

        // Even with rows already listed, a failed refresh must bring back the retry view.
        offline {
            refreshLayout(main).autoRefresh()
            waitFor { "重新加载" in texts(page(main)) }
        }
        accept("WO202500102")
        tap("重新加载")
        waitFor { orders(main) == listOf("WO202500101", "WO202500102") }
    }

    @Test
    fun filterNarrowsInProgressAndCompletedLists() {
        signedIn()
        // Leaves four orders in progress; 103 (refused) and 106 (completed) belong to the
        // completed tab.
        accept("WO202500101", "WO202500102", "WO202500104", "WO202500105", "WO202500106")
        runBlocking {
            api.refuseOrder(AcceptOrRefusedReq("WO202500103"))
            api.completeRepair(RepairCompleteReq("WO202500106", listOf("https://after-sales.example/files/site.jpg")))
        }
        val main = openTasks(1)
        assertEquals(listOf("WO202500101", "WO202500102", "WO202500104", "WO202500105"), orders(main))

        // Opens the filter, waits for its query button, taps each choice in turn, then queries.
        fun filter(vararg choices: String) {
            tap(main.findViewById(R.id.filterView)!!)
            waitFor { "查询" in screenTexts() }
            choices.forEach { tap(it) }
            tap("查询")
        }
        filter("安装单")
        waitFor { orders(main) == listOf("WO202500102", "WO202500104") }
        filter("全部", "三天内")
        waitFor { orders(main) == listOf("WO202500101", "WO202500102") }
        // A second tap on 三天内 makes the query be refused with a toast, and the list keeps its
        // previous rows.
        filter("三天内")
        assertEquals("请选择筛选项", toast())
        assertEquals(listOf("WO202500101", "WO202500102"), orders(main))

        showTab(main, 2)
        waitFor { orders(main).size == 2 }
        assertTrue(texts(row(main, "WO202500103")).containsAll(listOf("维修单", "已拒绝")))
        assertTrue(texts(row(main, "WO202500106")).containsAll(listOf("维修单", "未核算")))
        filter("已取消")
        waitFor { orders(main) == listOf("WO202500103") }
        filter("待评价")
        waitFor { orders(main) == listOf("WO202500106") }
    }
}
