/*
 * Shows one child fragment at a time in a container. It hides the previously shown fragment in the
 * same transaction and remembers the new one as current.
 */
package app.ui.switcher

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 在容器中切换展示子Fragment, 并隐藏上一个
 */
class FragmentSwitcher constructor(private val fragmentManager: FragmentManager) {

    private var currentFragment: Fragment? = null

    fun switchTo(fragment: Fragment, @IdRes containerId: Int, tag: String?) {
        // With containerId 0 an unadded fragment has nowhere to go, so the current one stays shown.
        if (containerId == 0 && !fragment.isAdded) return
        // Without a tag, the fragment is added under its hashCode converted to a string.
        val fragmentTag = tag ?: fragment.hashCode().toString()
        val transaction = fragmentManager.beginTransaction()
        currentFragment?.apply {
            if (this != fragment) transaction.hide(this)
        }
        // A fragment that is already added is only shown again, so each fragment is added once and
        // later switches just hide and show it.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(containerId, fragment, fragmentTag)
        }
        transaction.commit()
        currentFragment = fragment
    }


}
