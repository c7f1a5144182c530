package com.youzan.mobile.zanim.connection.command

/**
 * A step for SocketManager's command loop: 0 connect, 1 write a line, 2 disconnect.
 */
open class Command(val type: Int)
