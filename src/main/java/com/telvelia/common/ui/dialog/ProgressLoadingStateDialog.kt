/*
 * Runs a single loading dialog that shows a spinner, a success state or a failure state, driven
 * either by direct calls or by LoadingActionMessage events from LiveData via observeCommit. State
 * and text are kept in fields so that values set while hidden are applied later by show(). Closing
 * is deferred through a main-looper Handler: result states post a 1000 ms dismissal that can carry
 * a callback, and dismiss() posts a 400 ms one. The real close always goes through super.dismiss,
 * which bypasses the delayed override.
 */
package com.telvelia.common.ui.dialog

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.log
import com.telvelia.basearch.dialog.ArchDialog
import com.telvelia.basearch.loading.LoadingAction
import com.telvelia.basearch.loading.LoadingActionMessage
import com.telvelia.common.ui.StyleIds
import com.telvelia.common.ui.databinding.UiDialogProgressLoadingStateBinding

class ProgressLoadingStateDialog(
    componentActivity: ComponentActivity,
    private val cancelable: Boolean
) : ArchDialog<UiDialogProgressLoadingStateBinding>(componentActivity) {
    enum class LoadingState {
        PROGRESS,
        SUCCESS,
        FAIL
    }

    private val tag = ProgressLoadingStateDialog::class.java.simpleName

    /**
     * An empty msg is replaced by the default text of its state, so a SHOW_SUCCESS commit with no
     * text still shows the success wording.
     */
    private class StateMessage(val type: LoadingState, msg: String) {
        val message = msg.ifEmpty {
            when (type) {
                LoadingState.PROGRESS -> {
                    "加载中"
                }
                LoadingState.SUCCESS -> {
                    "操作成功"
                }
                LoadingState.FAIL -> {
                    "操作失败"
                }
            }
        }
    }

    /**
     * Last requested state and text: updateState writes them while the dialog is hidden, and
     * show() applies them.
     */
    private var state = LoadingState.PROGRESS
    private var message = "加载中"
    private val handler by lazyPublication {
        Handler(Looper.getMainLooper(), DismissCallback())
    }

    /**
     * Handles WHAT_DISMISS only: it resets and closes the dialog, drops any other queued
     * dismissal, then runs the callback stored in msg.obj if that object is a function.
     */
    private inner class DismissCallback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                WHAT_DISMISS -> {
                    resetAndDismiss()
                    handler.removeMessages(WHAT_DISMISS)
                    "WHAT_DISMISS".log(tag)
                    val callback = msg.obj as? (() -> Unit)
                    callback?.invoke()
                }
            }
            return true
        }
    }

    override fun onDialogCreated() {}

    override fun onBindingCreated(binding: UiDialogProgressLoadingStateBinding) {
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
    }

    override fun getAnimationStyle(): Int = StyleIds.dialogStyle

    override fun getDimAmount(): Float = 0f

    /**
     * Pending messages are cleared first so that no queued dismissal or callback fires after
     * release.
     */
    override fun onReleaseResources() {
        handler.removeCallbacksAndMessages(null)
        super.onReleaseResources()
        resetAndDismiss()
    }

    override fun onDismissed() {
        super.onDismissed()
        handler.removeCallbacksAndMessages(null)
    }

    private fun resetAndDismiss() {
        resetState()
        super.dismiss()
    }

    /**
     * applyState returns early unless the dialog is showing, so it must run after super.show.
     */
    override fun show() {
        super.show()
        applyState(state, message)
    }

    fun resetState() {
        state = LoadingState.PROGRESS
        message = "加载中"
        applyState(state, message)
    }

    fun showProgress(text: String, delay: Boolean, type: LoadingState) {
        updateState(StateMessage(type, text), delay, null)
    }

    fun showResult(text: String, delay: Boolean, type: LoadingState, callback: (() -> Unit)?) {
        updateState(StateMessage(type, text), delay, callback)
    }

    /**
     * While the dialog is hidden, only the fields change, and delay and callback are dropped.
     * While it is showing, delay posts a WHAT_DISMISS 1000 ms later that carries the callback.
     */
    private fun updateState(stateMessage: StateMessage, delay: Boolean, callback: (() -> Unit)?) {
        if (!isShowing) {
            message = stateMessage.message
            state = stateMessage.type
            return
        }
        applyState(stateMessage.type, stateMessage.message)
        if (delay) {
            val msg = handler.obtainMessage()
            msg.what = WHAT_DISMISS
            msg.obj = callback
            handler.sendMessageDelayed(msg, 1000)
        }
    }

    private fun applyState(state: LoadingState, message: String) {
        if (!isShowing) {
            return
        }
        this.state = state
        this.message = message
        var showProgress = false
        var showClose = false
        var showIcon = false
        // Exactly one of progressBar, closeView and iconView is visible: PROGRESS shows the bar,
        // SUCCESS shows closeView and FAIL shows iconView.
        when (state) {
            LoadingState.PROGRESS -> {
                showProgress = true
            }
            LoadingState.SUCCESS -> {
                showClose = true
            }
            LoadingState.FAIL -> {
                showIcon = true
            }
        }
        binding.progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
        binding.closeView.visibility = if (showClose) View.VISIBLE else View.GONE
        binding.iconView.visibility = if (showIcon) View.VISIBLE else View.GONE
        binding.messageView.text = this.message
    }

    private fun handleCommit(
        onDone: ((LoadingAction) -> Unit)?,
        commit: LoadingActionMessage
    ) {
        // onDone is wrapped so that the delayed dismissal reports the event that caused it.
        val callback: (() -> Unit)? = if (onDone == null) {
            null
        } else {
            { onDone(commit.event) }
        }
        when (commit.event) {
            LoadingAction.SHOW_LOADING -> {
                // A result's pending dismissal would close this new spinner, so it is dropped.
                handler.removeMessages(WHAT_DISMISS)
                show()
                showProgress(commit.msg, false, LoadingState.PROGRESS)
            }
            LoadingAction.SHOW_SUCCESS -> {
                // Showing first makes updateState see isShowing, so it schedules the 1000 ms
                // dismissal instead of only storing the state.
                if (!isShowing) {
                    show()
                }
                showResult(commit.msg, true, LoadingState.SUCCESS, callback)
            }
            LoadingAction.SHOW_FAILURE -> {
                if (!isShowing) {
                    show()
                }
                showResult(commit.msg, true, LoadingState.FAIL, callback)
            }
            LoadingAction.IMMEDIATELY_DISMISS -> {
                // Closes at once without the 400 ms delay and reports to onDone immediately.
                super.dismiss()
                onDone?.invoke(commit.event)
            }
        }
    }

    fun observeCommit(
        owner: LifecycleOwner,
        commitLiveData: LiveData<LoadingActionMessage>,
        onDone: ((LoadingAction) -> Unit)? = null
    ) {
        commitLiveData.observe(owner) {
            handleCommit(onDone, it)
        }
    }

    /**
     * Closing is deferred: any pending dismissal is replaced by one 400 ms later with no callback,
     * so rapid calls collapse into a single close after the last one.
     */
    override fun dismiss() {
        handler.removeMessages(WHAT_DISMISS)
        handler.sendEmptyMessageDelayed(WHAT_DISMISS, 400)
    }

    companion object {
        private const val WHAT_DISMISS = 0x1

        fun create(componentActivity: ComponentActivity, cancelable: Boolean = false): ProgressLoadingStateDialog {
            return ProgressLoadingStateDialog(componentActivity, cancelable)
        }
    }
}
