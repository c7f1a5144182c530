/*
 * Fetches an exercise result page from the question bank server and hands it to a listener. The
 * caller builds a loader with a possibly null activity and a listener, then calls loadResultPage.
 * The status string picks both the endpoint path and which id is sent. The activity's loading
 * indicator is shown before the request and hidden in either callback, and the listener receives
 * either a parsed entity or a done flag.
 */
package com.app.course.questionbank

import com.app.core.net.ServerConfig
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.utils.AccountUtils
import com.app.core.utils.JsonUtils
import com.app.course.questionbank.examentity.ExamWorkResultEntity
import okhttp3.Call
import org.json.JSONObject

class ExamResultLoader(
	private val activity: ExamWorkResultActivity?,
	private val listener: ResultListener
) {
	/**
	 * For one request, onResultLoaded fires only when the response body is non-null, and
	 * onResultLoadDone fires only on a network error or a null body; each request triggers exactly
	 * one of the two.
	 */
	interface ResultListener {
		fun onResultLoaded(entity: ExamWorkResultEntity?)
		fun onResultLoadDone(success: Boolean)
	}

	private fun getResultPath(questionStatus: String): String {
		// Unknown statuses map to an empty path, so the request goes to the bare base URL.
		return when (questionStatus) {
			"CHAPTER_EXERCISE" -> "/chapterExerciseV3/exerciseResult"
			"QUESTION_CHIP_EXERCISE" -> "/fragment/exerciseResult"
			"STUDY_REPORT" -> "/studyReport/exerciseResult"
			"QUESTION_GROUP_HOMEWORK" -> "/groupExercise/queryExerciseResult"
			"QUESTION_EXAM_HOMEWORK" -> "/assignments/queryExerciseResult"
			else -> ""
		}
	}

	fun loadResultPage(lastLevelNodeId: Int, questionStatus: String, recordId: Int) {
		activity?.showLoading()
		val rf = RequestFactory.newPost()
		rf.setUrl(ServerConfig.exerciseTikuUrl + getResultPath(questionStatus))
		rf.putInt("studentId", AccountUtils.getUserIdInt(activity))
		// Exercise-style statuses identify the result by node and homework statuses by record; any
		// other status sends only the student id and device info.
		when (questionStatus) {
			"CHAPTER_EXERCISE", "QUESTION_CHIP_EXERCISE", "STUDY_REPORT" -> {
				rf.putInt("lastLevelNodeId", lastLevelNodeId)
			}
			"QUESTION_GROUP_HOMEWORK", "QUESTION_EXAM_HOMEWORK" -> {
				rf.putInt("recordId", recordId)
			}
		}
		rf.addDeviceInfo(activity)
		rf.build().execute(object : JsonObjectCallback() {
			override fun onError(call: Call, e: Exception, id: Int) {
				super.onError(call, e, id)
				val message = "请求新题库的结果页接口失败$e"
				activity?.hideLoading()
				listener.onResultLoadDone(false)
			}

			override fun onResponse(json: JSONObject?, id: Int) {
				activity?.hideLoading()
				val message = "请求新题库的结果页接口成功$json"
				if (json == null) {
					listener.onResultLoadDone(true)
				} else {
					val resultEntity = JsonUtils.fromJson(
						json.toString(), ExamWorkResultEntity::class.java
					)
					// The done callback is not called on this path, so a listener that waits for
					// onResultLoadDone to finish must also treat this call as completion.
					listener.onResultLoaded(resultEntity)
				}
			}
		})
	}

}
