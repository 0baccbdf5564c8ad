/*
 * Posts page loading states into one MutableLiveData that PageLoadingBinder observes. Each call
 * wraps a status in a new PageLoadingStateMessage and hands it to setValueSafely. Only showFailure
 * carries a message.
 */
package com.telvelia.basearch.loading

import androidx.lifecycle.MutableLiveData
import com.telvelia.common.utils.setValueSafely

class PageLoadingStateSender(private val liveData: MutableLiveData<PageLoadingStateMessage>) {
    fun showSuccess() {
        liveData.setValueSafely(PageLoadingStateMessage(PageLoadingStatus.SUCCESS))
    }

    fun showFailure(msg: String) {
        liveData.setValueSafely(PageLoadingStateMessage(PageLoadingStatus.FAILURE, msg))
    }

    fun showLoading() {
        liveData.setValueSafely(PageLoadingStateMessage(PageLoadingStatus.LOADING))
    }

    fun showEmpty() {
        liveData.setValueSafely(PageLoadingStateMessage(PageLoadingStatus.EMPTY))
    }
}
