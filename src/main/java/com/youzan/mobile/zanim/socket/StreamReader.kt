/*
 * Reads UTF-8 lines from the source on a background thread and passes each line to every parser in
 * order, until the stream ends or fails. Both end of stream and read errors are reported once to
 * the error listener, unless close was called first.
 */
package com.youzan.mobile.zanim.socket

import android.util.Log
import okio.BufferedSource
import java.io.IOException

internal class StreamReader(private val source: BufferedSource, private val parsers: List<MessageParser>, private val listener: ErrorListener?) : Runnable {

    /**
     * Volatile because close is called from a thread other than the one running the read loop.
     */
    @Volatile
    private var closed: Boolean = false

    private fun reportError(e: IOException) {
        if (closed) {
            return
        }

        Log.e(TAG, "Stream Closed", e)

        if (listener != null) {
            listener.onError(e)
        }

    }

    fun close() {
        // The flag is set before the source is closed, so the IOException this causes in run is
        // not reported.
        closed = true
        source.closeQuietly()
    }

    override fun run() {
        var looping = true
        while (looping) {
            try {
                val data = source.readUtf8Line()

                if (data != null) {
                    parsers.forEach { it.onMessage(data) }
                } else {
                    // A null line means the peer closed the connection, which is reported as an
                    // error.
                    reportError(IOException("Remote Socket Closed"))
                    looping = false
                }
            } catch (e: IOException) {
                Log.e(TAG, "IOException", e)
                reportError(e)
                looping = false
            }
        }
        source.closeQuietly()
    }

    interface ErrorListener {
        fun onError(e: IOException)
    }

    companion object {
        private val TAG = StreamReader::class.java.simpleName
    }

}
