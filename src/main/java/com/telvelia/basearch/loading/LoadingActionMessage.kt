/*
 * Pairs a LoadingAction with optional text, with factories for a loading message carrying text and
 * a bare immediate-dismiss message.
 */
package com.telvelia.basearch.loading

class LoadingActionMessage(
    val event: LoadingAction,
    val msg: String = ""
) {
    companion object Factory {
        fun loading(msg: String) = LoadingActionMessage(LoadingAction.SHOW_LOADING, msg)
        fun immediateDismiss() = LoadingActionMessage(LoadingAction.IMMEDIATELY_DISMISS)
    }
}
