/*
 * Creates a FragmentSwitcher on first use, bound to this activity's supportFragmentManager, and
 * lets subclasses hand it a fragment, a container id (default 0) and an optional tag through
 * switchFragment.
 */
package com.jalnedor.app.arc.activity

import androidx.fragment.app.Fragment
import app.ui.switcher.FragmentSwitcher
import com.jalnedor.app.arc.utils.ext.lazyUnsafe

/**
 * 管理 FragmentManager
 */
abstract class BaseFragmentManagerActivity : BaseVMVBActivity() {

    private val fragmentSwitcher: FragmentSwitcher by lazyUnsafe {
        FragmentSwitcher(supportFragmentManager)
    }

    /**
     * 切换fragment
     */
    protected fun switchFragment(currentFragment: Fragment, containerId: Int = 0, tag: String? = null) {
        fragmentSwitcher.switchTo(currentFragment, containerId, tag)
    }
}
