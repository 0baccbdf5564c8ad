/*
 * Holds a FragmentSwitcher over this fragment's child fragment manager, built through a delegate.
 */
package app.ui.base

import app.ui.switcher.FragmentSwitcher
import com.jalnedor.app.arc.utils.ext.lazyUnsafe

/**
 * 支持 内部子Fragment切换功能的 同时 实现了 [ViewModelFragment]
 */
abstract class SwitcherFragment : ViewModelFragment() {

    private val fragmentSwitcher by lazyUnsafe {
        FragmentSwitcher(childFragmentManager)
    }


}
