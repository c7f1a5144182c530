/*
 * Implemented by StudyReportFragment, which hands itself to the practice adapter as this click
 * callback.
 */
package com.app.course.ui.studyReport

interface StudyReportListener {
    /**
     * 跳转到做题界面或者报告时的回掉
     */
    fun onItemClick(topLastNodeId: Int, lastLevelNodeName: String, questionStatus: String)
}
