/*
 * Hands ViewModelDelegate the activity's own viewModelProvider, so MineVM comes from that
 * activity's provider.
 */
package com.telvelia.install.mine

import androidx.lifecycle.ViewModelProvider
import com.jalnedor.app.arc.activity.BaseVMVBActivity

class ReconfirmCancelViewModelProviderSupplier(
    private val activity: BaseVMVBActivity
) : () -> ViewModelProvider {

    override fun invoke(): ViewModelProvider {
        return activity.viewModelProvider
    }
}
