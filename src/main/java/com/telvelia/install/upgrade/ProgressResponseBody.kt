/*
 * Wraps a response body so that each read through its source reports the declared length and the
 * running byte count to a listener.
 */
package com.telvelia.install.upgrade

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import okio.Source

/**
 * 监听进度的ResponseBody
 */
internal class ProgressResponseBody(private val responseBody: ResponseBody?, private val progressListener: ((totalBytes: Long, downloadedBytes: Long) -> Unit)?) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null


    private fun wrapSource(source: Source): Source {
        return object : ForwardingSource(source) {
            private var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // At end of stream -1 adds nothing, yet the listener fires once more with the
                // final total.
                totalBytesRead = totalBytesRead + (if (bytesRead != -1L) bytesRead else 0)
                progressListener?.invoke(responseBody?.contentLength() ?: 0, totalBytesRead)
                return bytesRead
            }
        }
    }

    override fun contentType(): MediaType? = responseBody?.contentType()

    override fun source(): BufferedSource {
        // Built once and reused, so all source() calls share one counter; without an inner body an
        // empty Buffer is returned.
        if (bufferedSource == null && responseBody != null) {
            val source = responseBody.source()
            bufferedSource = wrapSource(source).buffer()
        }
        return bufferedSource ?: Buffer()
    }

    override fun contentLength(): Long = responseBody?.contentLength() ?: 0
}
