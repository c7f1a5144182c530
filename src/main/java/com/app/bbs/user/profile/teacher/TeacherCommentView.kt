/*
 * Declares the callbacks a presenter uses to push teacher-comment results into a screen: the total
 * count, the comment list, and the no-comment, first-page failure, error, empty and refresh or
 * load-more completion states of paged loading.
 */
package com.app.bbs.user.profile.teacher

import com.app.bbs.entity.teacherprofile.TeacherCommentCountEntity
import com.app.bbs.entity.teacherprofile.TeacherCommentEntity
import com.app.core.ui.base.MvpView

interface TeacherCommentView : MvpView {
    /**
     * 显示没有评价
     */
    fun showNoComments()

    /**
     * 显示第一页加载失败
     */
    fun showLoadFailed()

    /**
     * 显示评价总数
     * @param entity 评价总数实体
     */
    fun showCommentCount(entity: TeacherCommentCountEntity?)

    /**
     * 显示讨论列表
     */
    fun showComments(comments: MutableList<TeacherCommentEntity>?)

    /**
     * 显示加载出错
     * @param message 错误信息
     */
    fun showError(message: String)

    /**
     * 显示加载空列表
     */
    fun showEmpty()

    /**
     * 刷新完成
     */
    fun onRefreshComplete()

    /**
     * 加载更多完成
     */
    fun onLoadMoreComplete()
}
