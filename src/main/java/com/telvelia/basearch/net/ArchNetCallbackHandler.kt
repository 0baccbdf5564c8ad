/*
 * Extends ArchNetStateHandler so that a request's start, completion and errors also drive a page
 * loading state through an optional PageLoadingStateSender. With no sender it behaves like the
 * base class.
 */
package com.telvelia.basearch.net

import com.telvelia.basearch.loading.PageLoadingStateSender

open class ArchNetCallbackHandler(
    private val listener: PageLoadingStateSender? = null,
    showToast: Boolean = true
) : ArchNetStateHandler(showToast) {

    override fun onStart() {
        listener?.showLoading()
    }


    override fun onComplete() {
        listener?.showSuccess()
    }


    /**
     * The login-expired check always runs first. Code -10004 then shows the empty state, and every
     * other code shows text such as "msg:-10001". Returning true keeps the base class from
     * toasting.
     */
    override fun handleError(e: NetBusinessException): Boolean {
        val loginExpired = super.handleLoginExpired(e)
        var emptyResult = false
        if (e.code == -10004) {
            listener?.showEmpty()
            emptyResult = true
        } else {
            listener?.showFailure("${e.msg}:${e.code}")
        }
        return loginExpired || emptyResult
    }

}
