/*
 * Carries a PageLoadingStatus plus a private message string, with value equality over both.
 */
package com.telvelia.basearch.loading

/**
 * 页面加载状态信息
 */
class PageLoadingStateMessage(val event: PageLoadingStatus, private val msg: String = "") {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other is PageLoadingStateMessage) {
            if (event != other.event)
                return false
            if (msg != other.msg)
                return false
            return true
        }
        return false
    }

    /**
     * Uses the usual 31-multiplier hash to match equals; for example, two FAILURE messages with
     * msg "timeout" are equal and share a hash.
     */
    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + msg.hashCode()
        return result
    }

    override fun toString(): String {
        return "PageLoadingStateMessage(event=$event, msg=$msg)"
    }
}
