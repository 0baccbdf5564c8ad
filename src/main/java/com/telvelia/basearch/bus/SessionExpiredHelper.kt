/*
 * Shows a login-expired dialog when the tokenOverdue event arrives. notifyError sends a message on
 * UserEvents.tokenOverdue, and observeSessionExpired attaches a LoginExpiredObserver bound to the
 * owner's lifecycle. Each observing screen reacts only while it is ActivityStack's current
 * activity and the stored token is invalid. Confirming the dialog calls ActivityStack.finishAll
 * and then routes to the prepare/ path.
 */
package com.telvelia.basearch.bus

import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.constant.UserEvents
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.utils.defaultIfEmpty
import lib.core.ui.activity.ActivityStack

object SessionExpiredHelper {

    fun notifyError(msg: String) {
        UserEvents.tokenOverdue.send(msg)
    }

    fun observeSessionExpired(owner: LifecycleOwner, activity: AppCompatActivity) {
        UserEvents.tokenOverdue.getEvent().observe(owner, LoginExpiredObserver(activity))
    }

    private class LoginExpiredObserver(private val activity: AppCompatActivity) : Observer<String> {
        /**
         * The dialog is built on first need and then reused, so repeated events on the same screen
         * show one dialog instead of stacking new ones.
         */
        private var dialog: Dialog? = null

        private fun resetAndPrepare(host: AppCompatActivity, dialogInterface: DialogInterface, which: Int) {
            ActivityStack.finishAll()
            PageRouter.factory.create(host).apply {
                this.withPath("prepare/")
            }.navigate()
            dialogInterface.dismiss()
        }

        override fun onChanged(msg: String?) {
            if (ActivityStack.currentActivity() != activity) {//不是当前显示的页面，则不处理
                return
            }
            // Nothing is shown while the stored token still counts as valid.
            if (!AppPrefKeys.UserInfoKeys.isTokenValid()) {
                if (dialog == null) {
                    val builder = AlertDialog.Builder(activity).apply {
                        this.setMessage(msg.defaultIfEmpty("登录失效啦"))
                        this.setPositiveButton("确定") { dialogInterface, which ->
                            resetAndPrepare(activity, dialogInterface, which)
                        }
                        // Because the dialog can't be cancelled, the positive button is the only
                        // way out.
                        this.setCancelable(false)
                    }
                    dialog = builder.create()
                }
                dialog?.show()
            }
        }
    }
}
