/*
 * Hands the activity's viewModelProvider to ViewModelDelegate when it is first needed, scoping
 * ChangeLoginPswActivity's view model to that activity.
 */
package com.telvelia.install.mine

import androidx.lifecycle.ViewModelProvider
import com.jalnedor.app.arc.activity.BaseVMVBActivity

class ChangeLoginPswViewModelProvider(private val activity: BaseVMVBActivity) :
    () -> ViewModelProvider {
    override fun invoke(): ViewModelProvider {
        return activity.viewModelProvider
    }
}
