/*
 * Extends a presenter bound to TeacherCommentView with calls to show a typed count, show a message
 * and reset.
 */
package com.app.bbs.user.profile.teacher

import com.app.core.ui.base.Presenter

interface TeacherProfileView : Presenter<TeacherCommentView> {
    /**
     * 显示数量
     */
    fun showCount(type: String, count: Int)

    /**
     * 显示消息
     * @param message 消息内容
     */
    fun showMessage(message: String)

    /**
     * 重置
     */
    fun reset()
}
