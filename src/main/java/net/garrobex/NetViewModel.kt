/*
 * ViewModel base class whose two launch methods both start NetCoroutines requests in
 * viewModelScope, so they are cancelled when the ViewModel is cleared. The two methods differ only
 * in parameter order.
 */
package net.garrobex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

public open class NetViewModel : ViewModel() {

    public fun launch(callback: NetCallback?, tag: String?, block: suspend CoroutineScope.() -> Unit) {
        NetCoroutines.launch(callback, tag, viewModelScope, block)
    }

    public fun launchBlockFirst(block: suspend CoroutineScope.() -> Unit, callback: NetCallback?, tag: String?) {
        NetCoroutines.launch(callback, tag, viewModelScope, block)
    }
}
