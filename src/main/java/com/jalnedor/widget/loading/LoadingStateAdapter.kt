package com.jalnedor.widget.loading

import android.view.View

/**
 * Base for the adapters that hand LoadingView its state views. The hooks do nothing by default;
 * a state view shown with a block passes its taps to it.
 */
abstract class LoadingStateAdapter : LoadingStateView {
    override fun showView(view: View) {}

    override fun hideView(view: View) {}

    override fun replaceView(oldView: View?, newView: View?) {}

    override fun showWithState(view: View, state: Int, data: Any?, block: ((View, Int, Any?) -> Unit)?) {
        showView(view)
        view.setOnClickListener(block?.let { { v: View -> it(v, state, data) } })
    }
}
