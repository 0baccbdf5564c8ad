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

    /**
     * Replaces the whole list and rebinds every page; an empty list shows no pages.
     */
    fun setFragments(value: List<Fragment>) {
        fragments = value
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Pages become children of this fragment and follow its lifecycle.
     */
    constructor(frag: Fragment) : this(
        frag.childFragmentManager, frag.lifecycle
    )
}
