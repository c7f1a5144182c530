/*
 * Implements the presenter by posting form requests to the exercise question-bank server and
 * routing each asynchronous reply to the view. Every request carries the current user's studentId,
 * read through the view's context. Each reply leads to showEmpty, to showContent followed by the
 * data, or to showError. Package and current-term replies arrive as team lists. The all-term reply
 * is a wrapper whose terms are filtered before display.
 */
package com.app.course.newquestionlibrary.mistakencollection

import com.app.core.net.ServerConfig
import com.app.core.net.NetRequests
import com.app.core.net.http.callback.JavaBeanCallback
import com.app.core.utils.AccountUtils
import com.app.course.entity.MistakeClassifyBySubject
import com.app.course.entity.MistakeClassifyByTeam
import com.app.course.entity.MistakeCourseBySubjectWrapper
import okhttp3.Call

/**
 * The view is passed in at construction and is the only place results go; this class has no
 * separate attach or detach step.
 */
class MistakeCollectionPresenterImpl(val view: MistakeCollectionView) : MistakeCollectionPresenter {
    override fun loadAllPackages() {
        val api = ServerConfig.getExerciseTikuUrl() + "/common/queryStuAllPackages"
        val builder = NetRequests.newPost()
        builder.setUrl(api)
        builder.putInt("studentId", AccountUtils.getUserIdInt(view.getActivityContext()))
        builder.build().enqueue(object : JavaBeanCallback<List<MistakeClassifyByTeam>>() {
            override fun onResponse(response: List<MistakeClassifyByTeam>?, id: Int) {
                // A null body and an empty list are treated alike, so the view shows its empty
                // state in both cases; the !! below is reached only after this check has ruled out
                // null.
                when (response.isNullOrEmpty()) {
                    true -> view.showEmpty()
                    else -> {
                        view.showContent()
                        view.showPackages(response!!)
                    }
                }
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                // The base callback's error handling runs first, then the view switches to its
                // error state.
                super.onError(call, e, id)
                view.showError()
            }
        })
    }

    override fun loadAllTermSubjects(type: String, ordDetailId: Int) {
        val api = ServerConfig.getExerciseTikuUrl() + "/questionCollection/getQuestionCollectionAllTermSubject"
        val builder = NetRequests.newPost()
        builder.setUrl(api)
        builder.putValue("type", type)
        builder.putInt("ordDetailId", ordDetailId)
        builder.putInt("studentId", AccountUtils.getUserIdInt(view.getActivityContext()))
        builder.build().enqueue(object : JavaBeanCallback<MistakeCourseBySubjectWrapper>() {
            override fun onResponse(response: MistakeCourseBySubjectWrapper?, id: Int) {
                // Only a missing wrapper or termList yields the empty state; a present but empty
                // termList goes to showContent with an empty subject list.
                when (response?.termList == null) {
                    true -> view.showEmpty()
                    else -> {
                        view.showContent()
                        val list = arrayListOf<MistakeClassifyBySubject>()
                        // Terms whose subjectListSize is zero are dropped, so terms with sizes 3,
                        // 0 and 2 produce a two-item list.
                        for (element in response!!.termList!!) {
                            if (element.subjectListSize > 0) {
                                list.add(element)
                            }
                        }
                        view.showSubjects(list)
                    }
                }
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)
                view.showError()
            }
        })
    }

    override fun loadCurrentTermSubjects(type: String) {
        val api = ServerConfig.getExerciseTikuUrl() + "/questionCollection/getQuestionCollectionCurrentTermSubject"
        val builder = NetRequests.newPost()
        builder.setUrl(api)
        builder.putValue("type", type)
        builder.putInt("studentId", AccountUtils.getUserIdInt(view.getActivityContext()))
        builder.build().enqueue(object : JavaBeanCallback<List<MistakeClassifyByTeam>>() {
            override fun onResponse(response: List<MistakeClassifyByTeam>?, id: Int) {
                // Same null-or-empty rule as the package request, but the team list is handed to
                // showSubjects instead of showPackages.
                when (response.isNullOrEmpty()) {
                    true -> view.showEmpty()
                    else -> {
                        view.showContent()
                        view.showSubjects(response!!)
                    }
                }
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)
                view.showError()
            }
        })
    }
}
