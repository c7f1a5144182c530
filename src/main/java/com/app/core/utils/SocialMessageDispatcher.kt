/*
 * Fans social messages out to every registered listener, one at a time through dispatch or as a
 * list through dispatchBatch. Listeners live in a HashSet guarded by synchronizing on it, so one
 * listener added twice is held once. There is no removal call.
 */
package com.app.core.utils

import com.app.core.greendao.imentity.SocialMessageEntity
import java.util.HashSet

object SocialMessageDispatcher {

    interface Listener {
        fun onMessage(message: SocialMessageEntity?)
        fun onMessages(messages: List<SocialMessageEntity?>?)
    }

    private val listeners = HashSet<Listener>()  // 监听器集合

    @JvmStatic
    fun addListener(listener: Listener) {
        synchronized(listeners) {
            listeners.add(listener)  // 添加监听器，添加后会收到消息
        }
    }

    /**
     * Both dispatch methods call listeners on a snapshot copied under the lock. A callback can
     * therefore register another listener without a ConcurrentModificationException, and it runs
     * without holding the lock.
     */
    fun dispatchBatch(dataList: List<SocialMessageEntity>) {
        var hasNull = false
        // 遍历所有监听器
        for (listener in synchronized(listeners) { listeners.toList() }) {
            if (listener == null) {
                hasNull = true
                continue
            }
            listener.onMessages(dataList)
        }
        if (hasNull) {
            synchronized(listeners) {
                listeners.removeAll { false }
            }
        }
    }

    fun dispatch(data: SocialMessageEntity) {
        // 遍历所有监听器
        for (listener in synchronized(listeners) { listeners.toList() }) {
            listener?.onMessage(data)
        }
    }
}
