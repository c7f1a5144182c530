/*
 * Owns one TCP connection. connect opens the socket with a 5-second timeout, wraps it in a
 * buffered Okio sink and source, and reports CONNECTED. It then hands the source to a StreamReader
 * on a single background thread, which feeds each incoming line to the registered parsers. write
 * pushes raw bytes through the sink, while read errors come back through onError; write, connect
 * and read failures all reach the listener as CONNECTION_FAILURE. The connected flag gates
 * connect, write and close, so a second connect does nothing until close has run.
 */
package com.youzan.mobile.zanim.socket

import android.net.TrafficStats
import android.os.Build
import android.util.Log
import com.youzan.mobile.zanim.socket.ConnectionListener.Companion.CONNECTED
import com.youzan.mobile.zanim.socket.ConnectionListener.Companion.CONNECTION_FAILURE
import okio.BufferedSink
import okio.BufferedSource
import okio.Okio
import java.io.Closeable
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

internal class SocketClient : Closeable, StreamReader.ErrorListener {

    private lateinit var rawSocket: Socket
    private var sink: BufferedSink? = null
    private var source: BufferedSource? = null
    private var listener: ConnectionListener? = null
    private lateinit var stream: StreamReader
    private var connected = false
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Copy-on-write, so parsers can be added while the reader thread iterates the same list.
     */
    private val parsers = CopyOnWriteArrayList<MessageParser>()

    val isConnected: Boolean
        get() = connected

    override fun close() {
        if (!connected) {
            return
        }
        connected = false
        // The reader is closed first so the read error that closing the socket causes is not
        // reported as a failure.
        stream.close()
        sink.closeQuietly()
        rawSocket.closeQuietly()
    }

    fun write(data: ByteArray) {
        if (!connected) {
            return
        }
        try {
            sink?.write(data)
            // Flushing on every call sends the data at once instead of waiting for the buffer to
            // fill.
            sink?.flush()
        } catch (e: IOException) {
            Log.e(TAG, "IOException", e)
            listener?.onStateChanged(CONNECTION_FAILURE)
        }
    }

    fun setListener(listener: ConnectionListener) {
        this.listener = listener
    }

    fun connect(address: String, port: Int) {
        if (connected) {
            return
        }

        try {
            rawSocket = Socket()
            // TrafficStats socket tagging needs API level 14, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 14) {
                TrafficStats.tagSocket(rawSocket)
            }

            rawSocket.connect(InetSocketAddress(address, port), 5000)

            sink = Okio.buffer(Okio.sink(rawSocket))
            source = Okio.buffer(Okio.source(rawSocket))

            // Set before notifying, so a listener that writes as soon as it hears CONNECTED is not
            // ignored by write.
            connected = true

            listener?.onStateChanged(CONNECTED)

            // The reader holds the shared parsers list, so parsers added later still receive
            // lines.
            stream = StreamReader(source!!, parsers, this)
            executor.submit(stream)

        } catch (e: IOException) {
            Log.e(TAG, "Connect Occured IOException", e)
            sink.closeQuietly()
            source.closeQuietly()
            listener?.onStateChanged(CONNECTION_FAILURE)
        } catch (e: SecurityException) {
            Log.e(TAG, "Connect Occured SecurityException", e)
            sink.closeQuietly()
            source.closeQuietly()
            listener?.onStateChanged(CONNECTION_FAILURE)
        } finally {
            // Untagging sits in finally, so it runs whether the connect attempt succeeded or
            // failed.
            rawSocket?.apply {
                if (Build.VERSION.SDK_INT >= 14) {
                    TrafficStats.untagSocket(rawSocket)
                }
            }
        }
    }

    override fun onError(e: IOException) {
        Log.e(TAG, "IOException", e)
        listener?.onStateChanged(CONNECTION_FAILURE)
    }

    fun addParser(parser: MessageParser) {
        parsers.add(parser)
    }

    companion object {
        private val TAG = SocketClient::class.java.simpleName
    }

}
