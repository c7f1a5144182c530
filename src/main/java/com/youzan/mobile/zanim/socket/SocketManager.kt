/*
 * Serialises socket work through a queue. connect creates a fresh command queue and submits one
 * loop to a single background thread, and later calls enqueue commands that the loop runs in order
 * against one SocketClient. Type 0 connects, type 1 writes the text followed by CRLF, and type 2
 * closes the client and ends the loop. enqueue requires that connect has been called, because the
 * queue is created there.
 */
package com.youzan.mobile.zanim.socket

import android.util.Log
import com.youzan.mobile.zanim.connection.command.Command
import com.youzan.mobile.zanim.connection.command.ConnectCommand
import com.youzan.mobile.zanim.connection.command.WriteCommand
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

class SocketManager {

    private val executor = Executors.newSingleThreadExecutor()
    private val client = SocketClient()
    private lateinit var commands: LinkedBlockingQueue<Command>
    private var running = false

    val isConnected: Boolean
        get() = client.isConnected

    fun disconnect() {
        if (!running) return
        // Cleared before the disconnect command runs, so a new connect can start a new loop; on
        // the single thread, that loop starts only after the old one ends.
        running = false
        // command type 2: disconnect
        enqueue(Command(2))
    }

    fun connect(address: String, port: Int) {
        if (running) return

        running = true
        // A new queue per session keeps the new loop from seeing commands queued for the previous
        // one.
        commands = LinkedBlockingQueue()
        enqueue(ConnectCommand(address, port))

        executor.submit(CommandLoop(commands))
    }

    fun enqueue(command: Command) {
        commands.offer(command)
    }

    fun setListener(listener: ConnectionListener) {
        client.setListener(listener)
    }

    fun addParser(parser: MessageParser) {
        client.addParser(parser)
    }

    private fun closeClient() {
        client.close()
    }

    inner class CommandLoop(private val queue: LinkedBlockingQueue<Command>) : Runnable {

        override fun run() {
            var looping = true
            while (looping) {
                try {
                    var command: Command
                    // take blocks this thread until a command arrives.
                    command = queue.take()
                    when (command.type) {

                        // connect
                        0 -> {
                            command = command as ConnectCommand
                            val host = command.host
                            val port = command.port

                            client.connect(host, port)
                        }

                        // write a line
                        1 -> {
                            command = command as WriteCommand
                            // Each write becomes one CRLF-terminated line; for example, "ping" is
                            // sent as the six bytes p, i, n, g, \r, \n.
                            val text = command.text + "\r\n"

                            client.write(text.toByteArray())
                        }

                        // disconnect and stop the loop
                        2 -> {
                            closeClient()
                            looping = false
                        }
                    }
                } catch (e: Exception) {
                    // Any exception here, such as interruption or a failed cast, ends the loop;
                    // the client itself is closed only by a type 2 command.
                    Log.e(TAG, "Error occured", e)
                    looping = false
                }
            }
            // Drops any commands left unprocessed once the loop stops.
            queue.clear()
        }
    }

    companion object {
        private val TAG = SocketManager::class.java.simpleName
    }

}
