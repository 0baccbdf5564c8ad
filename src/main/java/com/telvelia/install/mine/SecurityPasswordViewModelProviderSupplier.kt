/*
 * Supplies SecurityPasswordActivity's own viewModelProvider to ViewModelDelegate, which uses it to
 * obtain MineVM.
 */
package com.telvelia.install.mine

import androidx.lifecycle.ViewModelProvider
import com.jalnedor.app.arc.activity.BaseVMVBActivity

class SecurityPasswordViewModelProviderSupplier(
    private val activity: BaseVMVBActivity
) : () -> ViewModelProvider {

    override fun invoke(): ViewModelProvider {
        return activity.viewModelProvider
    }
}
