package com.app.course.ui.vip.examplan

/**
 * 考试计划的Model层 数据层
 */
interface ExamPlanDataSource {
    /**
     * 查询后台的考试安排
     */
    fun loadStuExamArrDetail(orderDetailId: Long)

    /**
     * 加载考试课程介绍 如果有介绍就返回
     * 没有介绍 就返回异常来进行下一步操作
     */
    fun loadCourseIntroduction(orderDetailId: Long)

    /**
     * 检查是否需要展示考试课程介绍
     */
    fun checkNeedExamCourseIntroduction(orderDetailId: Long)

    /**
     * 更新省份信息
     */
    fun updateExamProvince(ordDetailId: Long, provinceId: Int?)
}
