/*
 * Opens the screens behind the learn page's mock-exam items and lesson items. openMockExam maps an
 * item's statusCode to a toast or to one of three private routes. Each route then branches on
 * paperIdSource: new opens a native screen through RouteNavigator, and old opens a web page
 * through ARouter's /app/SunlandWebActivity. openLessonPlayer gathers a lesson's fields and passes
 * them to RouteNavigator.openNewVideoOnlive.
 */
package com.app.ucapp.ui.learn

import android.content.Context
import android.text.TextUtils
import com.app.core.RouteNavigator
import com.app.core.greendao.entity.LessonEntity
import com.app.core.greendao.entity.MockOrTikuEntity
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.norrovel.app.R

object MockExamNavigator {

    /**
     * Used for NOT_ATTEND_EXAM_END, MARK_FAILED and MARKING. An empty or missing paperIdSource
     * shows the request-failed toast, and any value other than new or old does nothing.
     */
    private fun startMockPaper(item: MockOrTikuEntity?, context: Context) {
        val status = item?.params?.paperIdSource
        if (TextUtils.isEmpty(status)) {
            ToastUtils.showShort(context, context.getString(R.string.request_mock_info_faile))
            return
        }

        if (status == "new") {
            val pFreedomExamName = item!!.params?.mockExamName
            // exerciseExamId and exercisePaperId are asserted non-null with !!, so a new-source
            // item lacking either one throws NullPointerException rather than showing the toast.
            val pFreedomExamId = item.params?.exerciseExamId!!
            val pFreedomPaperId = item.params?.exercisePaperId!!
            val source = 0
            RouteNavigator.openExam(pFreedomExamName, pFreedomExamId, pFreedomPaperId, source)
        } else if (status == "old") {
            val url = item!!.params?.showDetailUrl
            val tokenSting = "token=exam"
            // showDetailUrl and the fixed token=exam go to DensityUtils.buildUrl, and the result
            // opens with tokenType EXAM. The other two routes follow the same web pattern.
            val newUrl = DensityUtils.buildUrl(url, tokenSting)
            ARouter.getInstance().build("/app/SunlandWebActivity")
                .withString("url", newUrl)
                .withString("tokenType", "EXAM")
                .navigation()
        }
    }

    /**
     * Used for NOT_ATTEND and NOT_SUBMIT. New sources open the exam guide; old ones open examUrl
     * rather than showDetailUrl.
     */
    private fun startExam(item: MockOrTikuEntity?, context: Context) {
        val status = item?.params?.paperIdSource
        if (TextUtils.isEmpty(status)) {
            ToastUtils.showShort(context, context.getString(R.string.request_mock_info_faile))
            return
        }

        if (status == "new") {
            val pExamId = item!!.params?.exerciseExamId!!
            // ordDetailId is asserted non-null and converted with toInt() before openExamGuide.
            val ordDetailId = item.params?.ordDetailId!!.toInt()
            RouteNavigator.openExamGuide(pExamId, ordDetailId)
        } else if (status == "old") {
            val url = item!!.params?.examUrl
            val tokenSting = "token=exam"
            val newUrl = DensityUtils.buildUrl(url, tokenSting)
            ARouter.getInstance().build("/app/SunlandWebActivity")
                .withString("url", newUrl)
                .withString("tokenType", "EXAM")
                .navigation()
        }
    }

    /**
     * Used for COMPLETE. New sources open the result screen with isNeedCanreturn 0; old ones open
     * showDetailUrl, as in startMockPaper.
     */
    private fun viewMockReport(item: MockOrTikuEntity?, context: Context) {
        val status = item?.params?.paperIdSource
        if (TextUtils.isEmpty(status)) {
            ToastUtils.showShort(context, context.getString(R.string.request_mock_info_faile))
            return
        }

        if (status == "new") {
            val pExamName = item!!.params?.mockExamName
            val pExamId = item.params?.exerciseExamId!!
            val paperId = item.params?.exercisePaperId!!
            val isNeedCanreturn = 0
            RouteNavigator.openExamResult(pExamName, pExamId, paperId, isNeedCanreturn)
        } else if (status == "old") {
            val url = item!!.params?.showDetailUrl
            val tokenSting = "token=exam"
            val newUrl = DensityUtils.buildUrl(url, tokenSting)
            ARouter.getInstance().build("/app/SunlandWebActivity")
                .withString("url", newUrl)
                .withString("tokenType", "EXAM")
                .navigation()
        }
    }

    /**
     * 根据模考考试的状态码，跳转到对应考试
     */
    fun openMockExam(item: MockOrTikuEntity?, context: Context) {
        val status = item?.params?.statusCode
        // statusCode is matched exactly. A null code or any code not listed falls through the when
        // and nothing happens, and NOT_START only shows a toast.
        when (status) {
            "NOT_START" -> ToastUtils.showShort(context, context.getString(R.string.mock_not_start))
            "NOT_ATTEND_EXAM_END", "MARK_FAILED" -> startMockPaper(item, context)
            "MARKING" -> startMockPaper(item, context)
            "NOT_ATTEND", "NOT_SUBMIT" -> startExam(item, context)
            "COMPLETE" -> viewMockReport(item, context)
        }
    }

    fun openLessonPlayer(lesson: LessonEntity?, status: String) {
        // Only the exact status ONLIVE selects courseOnShowId as the lesson code. Every other
        // status uses playWebcastId, and the status is also passed on as clientType.
        val isOnlive = status == "ONLIVE"
        val lessonCode = if (isOnlive) lesson?.courseOnShowId else lesson?.playWebcastId
        val title = lesson?.teachUnitName
        // The value sent in the orderDetailId position is the lesson's teachUnitId widened to
        // Long, or 0 when the lesson or teachUnitId is null.
        val orderDetailId: Long = lesson?.teachUnitId?.toLong() ?: 0L
        val quizzesGroupId = lesson?.quizzesGroupId
        val isTraining = lesson?.isTraining ?: 0
        val liveStatus = lesson?.courseLiveStatus ?: 0
        // groupId is always -1 and playLessonWithBack is always false. A further literal false is
        // passed right after quizzesGroupId.
        val groupId = -1
        val bodyLinePackageName = lesson?.packageName
        val schedulingTime = lesson?.attendClassDate
        val clientType = status
        val playLessonWithBack = false
        val simID = lesson?.liveProvider
        val canAnswerSign = lesson?.isAttend
        // The answer card opens only when isAttend is exactly 1; null or any other value gives
        // false.
        val isOpenAnswerCard = canAnswerSign == 1
        RouteNavigator.openNewVideoOnlive(
            lessonCode, title, orderDetailId, quizzesGroupId,
            false, isTraining, liveStatus, groupId, bodyLinePackageName,
            schedulingTime, clientType, playLessonWithBack, simID, isOpenAnswerCard
        )
    }
}
