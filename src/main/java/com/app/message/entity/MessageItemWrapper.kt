package com.app.message.entity

import com.app.core.IKeepEntity

/**
 * 单条消息的包装类，消息内容为自定义类型
 */
data class MessageItemWrapper<T>(
        var create_ts: Int = 0,  //消息创建时间 秒
        var message_data: T ? = null,  //消息内容
        var message_id: Long = 0,  //消息id
        var message_type: Int = 0, //1:系统消息 2:普通消息
        var sender_degree: Int = 0,  //用户勋章
        var sender_id: Int = 0,  //发送的用户id，可能是系统消息会空缺
        var sender_name: String? = null, //发送用户昵称
        var sender_type: Int = 0 //用户类型
) : IKeepEntity
