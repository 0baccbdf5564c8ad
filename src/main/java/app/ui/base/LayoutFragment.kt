/*
 * Inflates the layout id passed to the constructor as the fragment's view, leaving it to the
 * fragment manager to attach the view to the container.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnedor.app.arc.utils.ext.ActionCallback

abstract class LayoutFragment(private val layoutId: Int) : SwitcherFragment(), ActionCallback {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A layout id of 0 returns null, so the fragment has no view.
        return if (layoutId != 0) inflater.inflate(layoutId, container, false) else null
    }

}
