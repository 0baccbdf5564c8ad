/*
 * Shows at most one dialog at a time from a priority-ordered queue, and only while the owner's
 * lifecycle last reported create, start or resume. Each DialogItem is a slot that receives its
 * dialog later. Attaching a dialog to a slot or removing a slot re-checks the head on the main
 * thread, and ON_RESUME re-checks it too.
 */
package com.telvelia.common.utils.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.telvelia.common.utils.addCallbackObserver
import com.telvelia.common.utils.runOnMain
import java.util.LinkedList

class DialogManager(owner: LifecycleOwner) {

    private val items = LinkedList<DialogItem>()
    /**
     * This starts as ON_DESTROY, so nothing is shown until the owner reports a lifecycle event.
     */
    private var lastEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY

    init {
        owner.lifecycle.addCallbackObserver { _, _, event ->
            lastEvent = event
            if (event == Lifecycle.Event.ON_RESUME) {
                showHead()
            }
        }
    }

    // Shows the first queued dialog, but only after ON_CREATE, ON_START or ON_RESUME.
    private fun showHead() {
        when (lastEvent) {
            Lifecycle.Event.ON_CREATE,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_RESUME -> {
            }
            else -> return
        }
        val head = items.getOrNull(0) ?: return
        // A head slot with no dialog yet holds back later slots that are ready, which keeps the
        // priority order.
        val dialog = head.dialog ?: return
        if (dialog.isShowing()) return
        dialog.show()
    }

    fun enqueue(priority: Int): DialogItem {
        val item = DialogItem(this, priority)
        // Inserted before the first item whose priority is not higher.
        var index = items.indexOfFirst {
            item.priority >= it.priority
        }
        if (index >= 0) {
            items.add(index, item)
        } else {
            items.add(items.size, item)
        }
        return item
    }

    class DialogItem(private val manager: DialogManager, val priority: Int) {

        var dialog: ManagedDialog? = null
            private set

        fun remove() {
            manager.items.remove(this)
            runOnMain {
                manager.showHead()
            }
        }

        fun attachDialog(dialog: ManagedDialog) {
            this.dialog = dialog
            runOnMain {
                manager.showHead()
            }
        }
    }

    interface ManagedDialog {
        fun show()
        fun isShowing(): Boolean
    }
}
