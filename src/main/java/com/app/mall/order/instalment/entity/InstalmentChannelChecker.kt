/*
 * Only two hard-coded channel codes pass; null or any other code fails.
 */
package com.app.mall.order.instalment.entity

/**
 * 分期支持类型判断
 */
object InstalmentChannelChecker {
    fun isSupportedChannel(channelCode:String?):Boolean = channelCode =="FM_SECOOCREDIT" || channelCode =="FM_JINRONG"
}
