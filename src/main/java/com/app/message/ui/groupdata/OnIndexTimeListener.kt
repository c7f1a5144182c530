/*
 * Callback that reports an index together with a Long time value.
 */
package com.app.message.ui.groupdata

/**
 * 文件描述:某个排名对应的信息
 */
interface OnIndexTimeListener {
    fun onIndexTimeChanged(index: Int, time: Long)
}
