/*
 * Connects two LiveData sources to a DialogManager queue slot. A success value builds a dialog and
 * attaches it to the slot. A failure, a null dialog or a dismissal frees the slot so the next
 * queued dialog can show.
 */
package com.telvelia.common.utils.dialog

import android.app.Dialog
import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T, D> DialogManager.observeDialogs(
    owner: LifecycleOwner,
    successLiveData: LiveData<T>,
    failedLiveData: LiveData<*>,
    priority: Int,
    onCreateDialog: (T) -> D?
) where D : Dialog, D : DialogManager.ManagedDialog {
    // The slot is reserved here, before any value arrives, so the queue follows priority rather
    // than the order in which values arrive.
    val item = enqueue(priority)
    successLiveData.observe(owner) {
        showDialog(onCreateDialog, item, it)
    }
    failedLiveData.observe(owner) {
        onDialogFailed(item, it)
    }
}

private fun <T, D> showDialog(onCreateDialog: (T) -> D?, item: DialogManager.DialogItem, value: T)
        where D : Dialog, D : DialogManager.ManagedDialog {
    val dialog = onCreateDialog(value)
    if (dialog != null) {
        dialog.setOnDismissListener {
            onDialogDismissed(item, it)
        }
        item.attachDialog(dialog)
    } else {
        item.remove()
    }
}

private fun onDialogFailed(item: DialogManager.DialogItem, failure: Any?) {
    item.remove()
}

private fun onDialogDismissed(item: DialogManager.DialogItem, dialogInterface: DialogInterface) {
    item.remove()
}
