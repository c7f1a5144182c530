package com.youzan.mobile.zanim.connection.command

/**
 * Writes one line of text.
 */
class WriteCommand(val text: String) : Command(1)
