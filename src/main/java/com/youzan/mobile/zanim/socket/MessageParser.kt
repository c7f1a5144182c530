/*
 * Receives each UTF-8 line read from the socket, with its line terminator removed.
 */
package com.youzan.mobile.zanim.socket

interface MessageParser {
    fun onMessage(message: String)
}
