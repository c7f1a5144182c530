package com.app.message.serviceimpl;

/**
 * 消息页双击时发送的事件
 */
public class MessageDoubleTapEvent {
}
