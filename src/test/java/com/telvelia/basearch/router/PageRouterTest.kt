/*
 * Exercises PageRouter's chain of factory.create, withPath, addParams and navigate. A registered
 * path starts its activity with the extras, navigate(true) finishes the calling activity, and an
 * unregistered path throws before anything is started or finished.
 */
package com.telvelia.basearch.router

import android.content.Intent
import com.telvelia.install.AppTest
import com.telvelia.install.CommonWebViewActivity
import com.telvelia.install.mine.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PageRouterTest : AppTest() {

    @Test
    fun startsTheRegisteredPageWithItsExtrasAndFinishesTheCallerWhenAsked() {
        val caller = launch(AboutActivity::class.java)
        PageRouter.factory.create(caller).withPath("common_webview_page/").addParams { putString("url", "u") }.navigate(true)

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, intent.component!!.className)
        assertEquals("u", intent.getStringExtra("url"))
        // Starting from an Activity leaves FLAG_ACTIVITY_NEW_TASK off, while the start from the
        // Application context below has it set, because Android needs a new task when an activity
        // is started from outside an activity.
        assertEquals(0, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertTrue(caller.isFinishing)

        PageRouter.factory.create(app).withPath("about/").navigate()
        assertTrue(shadowOf(app).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun unregisteredPathThrowsAndStartsNothing() {
        val caller = launch(AboutActivity::class.java)
        assertThrows(IllegalArgumentException::class.java) {
            PageRouter.factory.create(caller).withPath("no/such_page").navigate(true)
        }
        // An empty start queue and an open caller show that the path check happens before any
        // start or finish.
        assertEquals(null, nextStartedName())
        assertFalse(caller.isFinishing)
    }
}
