/*
 * Asks the exercise service what state a student's paper is in and routes to the matching page.
 * The request carries the student, paper, round, teaching unit and exercise type. In the response,
 * completeStatus picks the page: 0 opens a guide page, 1 opens the work page and 2 opens a result
 * page. questionStatus then picks the group-homework or exam-homework variant of that page. A
 * failed request only shows a toast and routes nowhere.
 */
package com.app.core

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.app.core.net.ServerConfig
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.ToastUtils
import okhttp3.Call
import org.json.JSONObject

/**
 * 练习状态检查帮助类，用于检查用户当前练习试卷的状态
 */
class ExerciseStatusHelper {

    companion object {
        /**
         * 请求接口，检查当前练习的状态
         */
        @JvmStatic
        fun checkExerciseStatus(
            context: Context,
            studentId: Int,
            paperCode: String,
            roundId: Int,
            groupId: Int,
            exerciseType: String,
            questionStatus: String,
            teachUnitId: Int
        ) {
            val builder = RequestFactory.newPost()
            builder.url = "${ServerConfig.exerciseTikuUrl}/common/getExerciseCompleteStatus"
            // groupId is not sent with the request. It is used only when routing to group-homework
            // pages.
            builder.putInt("studentId", studentId)
            builder.putValue("paperCode", paperCode)
            builder.putInt("roundId", roundId)
            builder.putInt("teachUnitId", teachUnitId)
            builder.putValue("exerciseType", exerciseType)
            builder.addDeviceInfo(null)
            builder.build().execute(object : JsonObjectCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    // Only a BaseActivity can report connectivity, so only it can tell a data
                    // error from a network error. Any other context always gets the network
                    // message.
                    if (context is BaseActivity) {
                        if ((context as BaseActivity).isNetworkAvailable) {
                            ToastUtils.showShort(context, "数据异常，请稍后重试")
                        } else {
                            ToastUtils.showShort(context, "网络连接异常，请稍后重试")
                        }
                    } else {
                        ToastUtils.showShort(context, "网络连接异常，请稍后重试")
                    }
                }

                override fun onResponse(obj: JSONObject?, id: Int) {
                    // A null response counts as 0. opt returns the raw JSON value, so only values
                    // equal to Int 0, 1 or 2 match a branch. Any other value, such as the string
                    // "1", routes nowhere.
                    when (obj?.opt("completeStatus") ?: 0) {
                        0 -> {
                            // If questionStatus is neither listed value, this branch and the ones
                            // below do nothing.
                            when (questionStatus) {
                                "QUESTION_EXAM_HOMEWORK" -> RouteNavigator.openGroupWorkGuideNotGroup(
                                    paperCode,
                                    teachUnitId,
                                    0
                                )
                                "QUESTION_GROUP_HOMEWORK" -> RouteNavigator.openGroupWorkGuide(
                                    paperCode, roundId, groupId, 0
                                )
                            }
                        }
                        1 -> {
                            // paperCode must parse as an integer here and in branch 2, or toInt
                            // throws NumberFormatException.
                            val postcard = ARouter.getInstance().build("/course/ExamWorkActivity")
                                .withInt("paperCode", paperCode.toInt())
                                .withString("questionStatus", questionStatus)
                            // Group homework adds the round and group, while exam homework adds
                            // the teaching unit instead.
                            when (questionStatus) {
                                "QUESTION_GROUP_HOMEWORK" -> postcard.withInt("roundId", roundId)
                                    .withInt("groupId", groupId)
                                "QUESTION_EXAM_HOMEWORK" -> postcard.withInt("teachUnitId", teachUnitId)
                            }
                            postcard.navigation()
                        }
                        2 -> {
                            // A missing recordId key gives optInt's default of 0.
                            val recordId = obj?.optInt("recordId") ?: -1
                            when (questionStatus) {
                                "QUESTION_GROUP_HOMEWORK" -> {
                                    RouteNavigator.openGroupHomeworkResult(
                                        paperCode.toInt(),
                                        roundId,
                                        groupId,
                                        recordId
                                    )
                                }
                                "QUESTION_EXAM_HOMEWORK" -> {
                                    RouteNavigator.openExamWorkResult(
                                        paperCode.toInt(),
                                        teachUnitId,
                                        recordId
                                    )
                                }
                            }
                        }
                    }
                }
            })
        }
    }
}
