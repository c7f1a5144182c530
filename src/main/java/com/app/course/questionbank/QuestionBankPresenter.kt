/*
 * Drives the question bank screen: it loads papers, submits answers and edits the question
 * collection through POST requests, then reports back to an ExamWorkView. Each request starts from
 * the exercise base URL plus a path that is either chosen by the question status or passed in, and
 * carries the student id captured at construction. The three paper loaders share runWithCache and
 * one callback builder. A cached paper under a non-empty key skips the network, and a freshly
 * loaded paper is stored under that key. Chapter answers that fail to submit stay in
 * pendingAnswers and are sent along with the next chapter submit.
 */
package com.app.course.questionbank

import android.content.Context
import android.text.TextUtils
import com.app.core.net.ServerConfig
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.utils.AccountUtils
import com.app.core.utils.cache.MemoryCache
import com.app.core.utils.ToastUtils
import com.app.course.exam.ExamPaper
import com.app.course.questionbank.examentity.SubmitAnswerEntityV3
import okhttp3.Call
import org.json.JSONObject

class QuestionBankPresenter(private val view: ExamWorkView) : ExamWorkContract {
    /**
     * Read once from the view's context in init, so a change of account after construction is not
     * reflected in later requests.
     */
    private val studentId: Int
    // Answers whose submission failed; they are sent again with the next submit
    val pendingAnswers = ArrayList<SubmitAnswerEntityV3>()
    private val context: Context

    init {
        this.studentId = AccountUtils.getUserIdInt(view.context)
        this.context = view.context
    }

	private fun getSubmitExercisePath(questionStatus: String): String {
		return when (questionStatus) {
			"CHAPTER_EXERCISE" -> "/chapterExerciseV3/submitExercise"
			"QUESTION_CHIP_EXERCISE" -> "/fragment/submitExercise"
			"STUDY_REPORT" -> "/studyReport/submitExercise"
			"QUESTION_GROUP_HOMEWORK" -> "/groupExercise/submitExercise"
			"QUESTION_EXAM_HOMEWORK" -> "/assignments/submitExercise"
			else -> ""
		}
	}

	/**
	 * Shared by all three paper loaders. An empty cacheKey turns caching off; otherwise a
	 * successfully parsed paper is stored under that key before being shown, so the next
	 * runWithCache call with the same key skips the request.
	 */
	private fun buildLoadQuestionsCallback(cacheKey: String): JsonObjectCallback {
		val isUseCache = cacheKey.isNotEmpty()
		return object : JsonObjectCallback() {
			override fun onError(call: Call, e: Exception, id: Int) {
				super.onError(call, e, id)
				val message = "拉题接口请求失败" + e
				view.hideLoading()
				view.showProgress(false)
			}

			override fun onResponse(json: JSONObject?, id: Int) {
				val message = "拉题接口请求成功" + json
				view.hideLoading()
				// A null body still ends loading: showProgress gets true here, while a network
				// error passes false.
				if (json == null) {
					view.showProgress(true)
				} else {
					val examPaper = ExamPaper.fromJson(json)
					if (isUseCache) {
						MemoryCache.getInstance().put(cacheKey, examPaper)
					}
					view.showExam(examPaper)
				}
			}
		}
	}

	/**
	 * Unknown statuses yield an empty path, leaving the bare base URL.
	 */
	private fun buildLastNodeQuestionsPath(questionStatus: String): String {
		return when (questionStatus) {
			"CHAPTER_EXERCISE" -> "/chapterExerciseV3/getLastNodeQuestions"
			"QUESTION_CHIP_EXERCISE" -> "/fragment/nodeQuestions"
			"STUDY_REPORT" -> "/studyReport/getLastNodeQuestions"
			"QUESTION_GROUP_HOMEWORK" -> "/groupExercise/paperContent"
			"QUESTION_EXAM_HOMEWORK" -> "/assignments/paperContent"
			else -> ""
		}
	}

	/**
	 * Only the two homework statuses have a paper-submit path; every other status yields an empty
	 * one.
	 */
	private fun buildSubmitPaperPath(questionStatus: String): String {
		return when (questionStatus) {
			"QUESTION_GROUP_HOMEWORK" -> "/groupExercise/submitPaper"
			"QUESTION_EXAM_HOMEWORK" -> "/assignments/submitPaper"
			else -> ""
		}
	}


	// Shows the cached paper for the key if there is one, otherwise runs the request
	private fun runWithCache(cacheKey: String, onMiss: () -> Unit) {
		// An empty key bypasses the cache lookup. A cache hit shows the paper without a loading
		// indicator and never calls onMiss.
		if (!TextUtils.isEmpty(cacheKey)) {
			val examPaper = MemoryCache.getInstance().get(cacheKey) as ExamPaper?
			if (examPaper != null) {
				view.showExam(examPaper)
				return
			}
			onMiss()
		} else {
			onMiss()
		}
	}

	override fun loadLastNodeQuestions(
		lastLevelNodeId: Int,
		repeatFlag: Int,
		questionStatus: String,
		cacheKey: String
	) {
		// The request below runs only on a cache miss or an empty key.
		runWithCache(cacheKey) {
			view.showLoading()
			val rf = RequestFactory.newPost()
			rf.setUrl(ServerConfig.exerciseTikuUrl + buildLastNodeQuestionsPath(questionStatus))
			rf.putInt("studentId", studentId)
			rf.putInt("lastLevelNodeId", lastLevelNodeId)
			// The repeatFlag argument is sent under the key resetFlag.
			rf.putInt("resetFlag", repeatFlag)
			rf.addDeviceInfo(context)
			rf.build().execute(buildLoadQuestionsCallback(cacheKey))
		}
	}

	override fun loadExamPaper(
		paperCode: Int,
		teachUnitId: Int,
		retry: Int,
		modeType: Int,
		requestUrl: String,
		cacheKey: String
	) {
		runWithCache(cacheKey) {
			view.showLoading()
			val rf = RequestFactory.newPost()
			// requestUrl is a path supplied by the caller, not derived from a question status.
			rf.setUrl(ServerConfig.exerciseTikuUrl + requestUrl)
			rf.putInt("studentId", studentId)
			// paperCode goes through putIntString here, while loadGroupPaper sends it with putInt.
			rf.putIntString("paperCode", paperCode)
			rf.putInt("teachUnitId", teachUnitId)
			rf.putInt("retry", retry)
			rf.putInt("modeType", modeType)
			rf.addDeviceInfo(context)
			rf.build().execute(buildLoadQuestionsCallback(cacheKey))
		}
	}

    override fun loadGroupPaper(
        paperCode: Int,
        roundId: Int,
        groupId: Int,
        retry: Int,
        modeType: Int,
        requestUrl: String,
        cacheKey: String
    ) {
        runWithCache(cacheKey) {
            view.showLoading()
            val rf = RequestFactory.newPost()
            rf.setUrl(ServerConfig.exerciseTikuUrl + requestUrl)
            rf.putInt("studentId", studentId)
            rf.putInt("paperCode", paperCode)
            rf.putInt("roundId", roundId)
            rf.putInt("groupId", groupId)
            rf.putInt("modeType", modeType)
            rf.putInt("retry", retry)
            rf.addDeviceInfo(context)
			rf.build().execute(buildLoadQuestionsCallback(cacheKey))
        }
    }

		override fun submitChapterExercise(
			lastLevelNodeId: Int,
			recordId: Int,
			status: String,
			answerList: List<SubmitAnswerEntityV3>,
			questionStatus: String
		) {
			// Fresh answers come first, then any left over from failed submits. pendingAnswers is
			// emptied before the request so that a failure can refill it without doubling entries.
			// Example: 3 new answers plus 2 pending are sent as 5, and if that call fails,
			// pendingAnswers holds those 5 for the next submit.
			val realAnswers = ArrayList<SubmitAnswerEntityV3>()
			realAnswers.addAll(answerList)
			if (pendingAnswers.isNotEmpty()) {
				realAnswers.addAll(pendingAnswers)
				pendingAnswers.clear()
			}
			val rf = RequestFactory.newPost()
			rf.setUrl(ServerConfig.exerciseTikuUrl + getSubmitExercisePath(questionStatus))
			rf.putInt("studentId", studentId)
        rf.putInt("recordId", recordId)
        rf.putValue("status", status)
			rf.putValue(
				"answerList",
				SubmitAnswerEntityV3.CREATOR.toJsonList(realAnswers)
			)
			// Only the exercise-style statuses send lastLevelNodeId; recordId is sent for every
			// status.
			if (questionStatus == "CHAPTER_EXERCISE" || questionStatus == "STUDY_REPORT" || questionStatus == "QUESTION_CHIP_EXERCISE") {
				rf.putInt("lastLevelNodeId", lastLevelNodeId)
			}
            rf.addDeviceInfo(view.context)
			// No loading indicator is shown and the success response is ignored; only a failure
			// changes state.
			rf.build().execute(object : JsonObjectCallback() {
				override fun onError(call: Call, e: Exception, id: Int) {
					super.onError(call, e, id)
					val message = "提交章节练习题目接口失败" + e
					pendingAnswers.addAll(realAnswers)
				}

				override fun onResponse(json: JSONObject?, id: Int) {
					val message = "提交章节练习提交接口成功" + json
				}
			})
    }

    override fun submitExamPaper(
        recordId: Int,
        totalTime: Int,
        answerList: List<SubmitAnswerEntityV3>,
		questionStatus: String
	) {
        val message = "考试模式交卷$totalTime"
		view.showLoading()
		val rf = RequestFactory.newPost()
		rf.setUrl(ServerConfig.exerciseTikuUrl + buildSubmitPaperPath(questionStatus))
			rf.putInt("studentId", studentId)
			rf.putInt("recordId", recordId)
			rf.putInt("totalTime", totalTime)
			rf.putValue(
				"answerList",
				SubmitAnswerEntityV3.CREATOR.toJsonList(answerList)
			)
        rf.addDeviceInfo(view.context)
        // RawJsonObjectCallback is used here, and the rs field is read directly below.
        rf.build().execute(object : RawJsonObjectCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                view.hideLoading()
                ToastUtils.showWarning(context, "提交失败")
            }

            override fun onResponse(json: JSONObject?, id: Int) {
                view.hideLoading()
                // A null body becomes rs 0 and is treated like a rejected submit; only rs 1 closes
                // the dialog.
                val rs = json?.optInt("rs") ?: 0
                if (rs == 1) {
                    view.dismissDialog()
                } else {
                    ToastUtils.showWarning(context, "提交失败")
                }
            }
        })
    }

    override fun removeFromCollection(type: String, questionId: Int) {
        val rf = RequestFactory.newPost()
        rf.setUrl(ServerConfig.exerciseTikuUrl + "/questionCollection/removeFromQuestionCollection")
        rf.putInt("studentId", studentId)
        rf.putValue("type", type)
        rf.putInt("questionId", questionId)
        rf.addDeviceInfo(context)
        rf.build().execute(object : RawJsonObjectCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtils.showShort(context, "好像出了点问题，请重新试下~")
            }

            override fun onResponse(json: JSONObject?, id: Int) {
                if (json == null) {
                    ToastUtils.showShort(context, "好像出了点问题，请重新试下~")
                } else {
                    // rs is read as a string: empty or "0" shows the generic error toast, "1"
                    // counts as success, and any other value does nothing.
                    val rs = json.optString("rs")
                    if (TextUtils.isEmpty(rs) || rs == "0") {
                        ToastUtils.showShort(context, "好像出了点问题，请重新试下~")
                    } else if (rs == "1") {
                        // An unrecognised type with rs "1" shows no toast but still reaches
                        // showEmptyView(false) below.
                        when (type) {
                            "ALL" -> ToastUtils.showShort(context, "移除成功")
                            "WRONG" -> ToastUtils.showSuccess(context, "已移除错题")
                            "FAVORITE" -> ToastUtils.showSuccess(context, "已取消收藏")
                        }
						// Only single-kind removals update the empty view; an ALL removal leaves
						// it unchanged.
						if (type != "ALL") {
							view.showEmptyView(false)
						}
                    }
                }
            }
        })
    }

    override fun addToFavorites(questionId: Int) {
        val rf = RequestFactory.newPost()
        rf.setUrl(ServerConfig.exerciseTikuUrl + "/questionCollection/addToFavoriteQuestionCollection")
        rf.putInt("studentId", studentId)
        rf.putInt("questionId", questionId)
        rf.addDeviceInfo(context)
        rf.build().execute(object : RawJsonObjectCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtils.showShort(context, "好像出了点问题，请重新试下~")
            }

            override fun onResponse(json: JSONObject?, id: Int) {
                if (json == null) {
                    ToastUtils.showShort(context, "好像出了点问题，请重新试下~")
                } else {
                    // Same rs handling as removeFromCollection; on success it also calls
                    // showEmptyView with true.
                    val rs = json.optString("rs")
                    if (TextUtils.isEmpty(rs) || rs == "0") {
                        ToastUtils.showShort(context, "好像出了点问题，请重新试下~")
                    } else if (rs == "1") {
                        ToastUtils.showSuccess(context, "收藏成功，已移至收藏本")
                        view.showEmptyView(true)
                    }
                }
            }
        })
    }

	override fun submitSubjectiveAnswer(
		lastLevelNodeId: Int,
		questionId: Int,
		sequence: Int,
		questionSubId: Int,
		questionType: String,
		answer: String,
		answerTime: Int,
		recordId: Int,
		callback: JsonObjectCallback
	) {
		// Unlike the other requests, this one adds no device info, and the caller's callback
		// receives the response. The path is the same for every question status.
		val rf = RequestFactory.newPost()
		rf.setUrl(ServerConfig.exerciseTikuUrl + "/common/subjectiveMarking")
		rf.putInt("lastLevelNodeId", lastLevelNodeId)
		rf.putInt("questionId", questionId)
		rf.putInt("sequence", sequence)
		rf.putInt("questionSubId", questionSubId)
		rf.putValue("questionType", questionType)
		rf.putValue("answer", answer)
		rf.putInt("answerTime", answerTime)
		rf.putInt("recordId", recordId)
		rf.putInt("studentId", studentId)
		rf.build().execute(callback)
	}

}
