/*
 * Closes a possibly null Closeable and ignores any IOException, so cleanup code need not handle
 * it.
 */
package com.youzan.mobile.zanim.socket

import java.io.Closeable
import java.io.IOException

fun <T : Closeable?> T.closeQuietly() {
    try {
        this?.close()
    } catch (ignored: IOException) {
    }
}
