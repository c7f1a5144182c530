package com.youzan.mobile.zanim.connection.command

/**
 * Connects the socket to host:port.
 */
class ConnectCommand(val host: String, val port: Int) : Command(0)
