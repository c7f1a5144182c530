package com.app.message.entity

import com.app.core.IKeepEntity

/**
 * 消息列表的包装类，消息内容为自定义类型
 */
data class MessageWrapper<T>(
        var group_id:Int =0,
        var message_list: MutableList<MessageItemWrapper<T>>? = null
) : IKeepEntity
