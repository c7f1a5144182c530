package com.app.message.entity

import com.app.core.IKeepEntity

/**
 * 返回的签到记录
 */
data class SignInRecordEntity(
        var pictureUrl: String?,//签到的图片
        var signInTime: String?,  //签到的时间
        var userId: Int,  // 用户id
        var avatar: String?,   //用户头像
        var nickname: String?,  //用户昵称
        var date: String?,   // 当前的时间
        var time: String?  //当前的时间戳
) : IKeepEntity
