package com.app.core

/**
 * 挑选免费资源的事件
 * @param isPick 是否挑选中
 */
data class FreeGoodEvent(var isPick: Boolean)
