/*
 * Drives a LoadingView with a PageLoadingAdapter attached through its loading, empty and error
 * states. It checks each state by the views that state puts in the view, and checks that the
 * refresh control runs the retry lambda the adapter was given. The texts helper walks the view
 * tree depth first and collects every TextView's text, visible or not.
 */
package com.telvelia.basearch.loading

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalnedor.widget.loading.LoadingView
import com.jalnedor.widget.loading.StreamerConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PageLoadingAdapterTest {

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachStateShowsItsOwnViewAndRefreshRetries() {
        var retries = 0
        val view = LoadingView(RuntimeEnvironment.getApplication())
        view.setLoadingAdapter(PageLoadingAdapter(view.context) { retries++ })

        view.showLoading(true)
        assertTrue(view.getChildAt(0) is StreamerConstraintLayout)
        view.showEmpty()
        assertTrue(texts(view).contains("暂无数据"))
        view.showError(true)
        assertTrue(texts(view).contains("网络连接失败，请检查网络"))
        // One child after three states shows that each state replaces the previous state's view
        // rather than stacking on top of it.
        assertEquals(1, view.childCount)

        view.findViewById<View>(com.chuangmi.service.install.R.id.tvRefresh)!!.performClick()
        assertEquals(1, retries)
    }
}
