/*
 * Callback for socket connection state, reported as one of these integer codes.
 */
package com.youzan.mobile.zanim.socket

interface ConnectionListener {

    fun onStateChanged(state: Int)

    companion object {
        const val CONNECTED = 1
        const val CONNECTION_FAILURE = 2
    }

}
