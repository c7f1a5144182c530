package com.app.message.im.common

/**
 * 分享的消息类型
 */

enum class IMShareType(val value: Int) {
    /**
     * Match constants by value, not ordinal; each number must stay unique.
     */
    NONE(0),
    QUESTION(1),//问
    ANSWER(2),//答
    MEDAL(3),//勋章
    TOPIC(4),//话题
    POST(5),//帖子
    FORK_SCHOOL(6),//分校
    SUBJECT(7),//学科
    TIKU(8),//题库
    HTML(9),//h5页面
    SIGNIN(10),//签到
    TEAMGROUP(11);//分校 + 班级群

}
