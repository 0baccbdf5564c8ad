/*
 * Serves a ViewPager2 from a list of ready-made fragment instances: setFragments replaces the
 * whole list, and createFragment returns the stored instance for a position rather than building a
 * new one.
 */
package com.telvelia.common.ui.media

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPageAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    private var fragments = emptyList<Fragment>()


    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun setFragments(value: List<Fragment>) {
        fragments = value
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Ids follow the fragments, not their positions, so a new list replaces the pages it changes.
     */
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    /**
     * Uses the same hash as getItemId, so a page whose fragment has left the list is seen as gone
     * and removed.
     */
    override fun containsItem(itemId: Long): Boolean = fragments.any { it.hashCode().toLong() == itemId }

    constructor(fragment: Fragment) : this(
        fragment.childFragmentManager, fragment.lifecycle
    )
}
