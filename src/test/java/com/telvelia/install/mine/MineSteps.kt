package com.telvelia.install.mine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import com.chuangmi.service.install.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.install.AppTest
import com.telvelia.install.main.MainActivity
import com.telvelia.install.task.api.TaskOrderApi
import com.telvelia.install.task.data.req.AcceptOrRefusedReq
import com.telvelia.install.task.data.req.RepairCompleteReq
import com.telvelia.install.task.data.req.UploadEvaluationImgReq
import kotlinx.coroutines.runBlocking
import net.garrobex.ApiProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Repair orders taken and done through the app's TaskOrderApi; evaluated ones are paid into the balance. */
fun earn(vararg orderNos: String, evaluated: Boolean = true) = runBlocking {
    val api = ApiProvider.getService(TaskOrderApi::class.java)
    for (no in orderNos) {
        api.acceptOrder(AcceptOrRefusedReq(no))
        api.completeRepair(RepairCompleteReq(no, listOf("https://after-sales.example/files/site.jpg")))
        if (evaluated) api.uploadEvaluationImg(UploadEvaluationImgReq("https://after-sales.example/files/eval.jpg", no))
    }
}

/** The main screen on its mine tab, once the profile it fetches has arrived. */
fun AppTest.openMineTab(): MainActivity {
    UserInfoKeys.balance.delete()
    val main = launch(MainActivity::class.java)
    clickText("我的")
    idleUntil { UserInfoKeys.balance.get().isNotEmpty() && "账单" in screenTexts() }
    settle()
    return main
}

/** Clicks the list row that shows [text] (the row takes the click, not its label). */
fun AppTest.tapRow(text: String) {
    var row: View? = null
    fun walk(v: View) {
        if (row != null || v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.toString() == text) {
            var r: View = v
            while (!r.hasOnClickListeners()) r = r.parent as View
            row = r
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    WindowManagerGlobal.getInstance().windowViews.reversed().forEach { walk(it) }
    tap(checkNotNull(row) { "no row shows \"$text\"; on screen: ${screenTexts()}" })
}

/** Types on the app's own digit pad, key by key, then the screen draws. */
fun AppTest.keyIn(digits: String) {
    val top = WindowManagerGlobal.getInstance().windowViews.last()
    fun key(v: View, d: String): View? = when {
        v is TextView && v !is EditText && v.text.toString() == d -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { key(v.getChildAt(it), d) }
        else -> null
    }
    digits.forEach { key(top, it.toString())!!.performClick() }
    top.draw(Canvas(Bitmap.createBitmap(maxOf(1, top.width), maxOf(1, top.height), Bitmap.Config.ARGB_8888)))
    shadowOf(Looper.getMainLooper()).idle()
}

/** A worker's pull on a refresh layout. */
fun pull(layout: SmartRefreshLayout) {
    layout.autoRefresh()
    repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
}

