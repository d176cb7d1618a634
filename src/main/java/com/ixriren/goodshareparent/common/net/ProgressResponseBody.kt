/*
 * Wraps an OkHttp response body so that reading it reports download progress as a fraction from
 * 0.0 to 1.0. The wrapped source is built once and cached, and each read adds its byte count to a
 * running total that is divided by the content length. For example, with 1000 bytes read as 400
 * and then 600, the listener gets 0.4 and then 1.0. Nothing is reported when the length is unknown
 * (-1) or zero.
 */
package com.ixriren.goodshareparent.common.net

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(private val responseBody: ResponseBody, private val progressListener: ((Double) -> Unit)?) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null
    override fun contentLength() = responseBody.contentLength()

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = wrapSource(responseBody.source()).buffer()
        }
        return bufferedSource!!
    }

    private fun wrapSource(source: Source): Source = object : ForwardingSource(source) {
        private var totalBytes = 0L

        override fun read(sink: Buffer, byteCount: Long): Long {
            val w = super.read(sink, byteCount)
            // A result of -1 marks the end of the stream and adds nothing, but the listener is
            // still called once more with the final fraction.
            totalBytes += (if (w != -1L) w else 0L)
            contentLength().toDouble().takeIf { it > 0 }?.let { progressListener?.invoke(totalBytes / it) }
            return w
        }
    }
}
