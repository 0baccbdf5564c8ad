/*
 * Exercises LazyLoadFragment visibility, FragmentSwitcher and FragmentPageAdapter inside a real
 * activity from the app. ProbeFragment logs each onVisible and onInvisible call, so the tests
 * compare call sequences. host is launched on first use, and fragments is its support
 * FragmentManager.
 */
package app.ui

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.LazyLoadFragment
import app.ui.switcher.FragmentSwitcher
import com.telvelia.common.ui.media.FragmentPageAdapter
import com.telvelia.install.AppTest
import com.telvelia.install.mine.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A page that records when it counts as shown. */
class ProbeFragment : LazyLoadFragment() {
    val seen = mutableListOf<String>()
    /**
     * A bare FrameLayout is enough because the tests check only the visibility callbacks and the
     * added state, not any content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View = FrameLayout(inflater.context)
    override fun onVisible(firstLoad: Boolean) { seen += "visible" }
    override fun onInvisible() { seen += "invisible" }
}

class FragmentHostingTest : AppTest() {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own activity the first
     * time it touches host.
     */
    private val host by lazy { launch(AboutActivity::class.java) }
    private val fragments get() = host.supportFragmentManager

    @Test
    fun aHiddenChildStaysInvisibleWhenItsParentIsShownAgain() {
        val parent = ProbeFragment()
        val child = ProbeFragment()
        fragments.beginTransaction().add(android.R.id.content, parent).commitNow()
        // The child is added without a container and hidden in the same transaction, so it is
        // never shown on its own.
        parent.childFragmentManager.beginTransaction().add(child, "child").hide(child).commitNow()
        fragments.beginTransaction().hide(parent).commitNow()
        fragments.beginTransaction().show(parent).commitNow()
        // Adding shows the parent, and hide then show toggle it. The child's empty log shows that
        // showing the parent does not make a hidden child visible.
        assertEquals(listOf("visible", "invisible", "visible"), parent.seen)
        assertEquals(emptyList<String>(), child.seen)
    }

    @Test
    fun switchingToAFragmentWithNowhereToGoKeepsTheCurrentOneShown() {
        val switcher = FragmentSwitcher(fragments)
        val first = ProbeFragment()
        switcher.switchTo(first, android.R.id.content, null)
        fragments.executePendingTransactions()
        // A container id of 0 gives the new fragment nowhere to go, and the first fragment must
        // stay shown.
        switcher.switchTo(ProbeFragment(), 0, null)
        fragments.executePendingTransactions()
        assertFalse(first.isHidden)
    }

    @Test
    fun pagesGivenANewListShowTheNewFragments() {
        val pager = ViewPager2(host)
        host.findViewById<ViewGroup>(android.R.id.content)!!.addView(pager, ViewGroup.LayoutParams(-1, -1))
        val adapter = FragmentPageAdapter(fragments, host.lifecycle)
        pager.adapter = adapter
        adapter.setFragments(listOf(ProbeFragment()))
        // ViewPager2 attaches page fragments through posted work, so after each list change the
        // looper is advanced in 50 ms steps, 250 ms in all.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        val next = ProbeFragment()
        adapter.setFragments(listOf(next))
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertTrue(next.isAdded)
    }
}
