/*
 * Loads a major's detail and a short question list through two independent requests, and shows
 * them together only once both have arrived. loadData starts only the requests whose result is
 * still missing. Each success callback stores its part and calls renderIfReady, while either
 * failure hides the loading state and reports the error. detachView drops the view, so later
 * callbacks still store data but show nothing.
 */
package com.app.mall.mall.detail

import android.content.Context
import com.app.core.greendao.entity.QuestionEntity
import com.app.core.net.ResultCallback
import com.app.mall.entity.ClassTypeEntity
import com.app.mall.entity.MajorEntity

class ExamDetailPresenter(private val context: Context, private var view: MallDetailView?) : MallDetailListener {
    private var major: MajorEntity? = null
    private var classTypes: List<ClassTypeEntity>? = null
    private var data: Array<Any>? = null
    private val repo = ExamRepository(context)
    override fun loadData(categoryId: Long, majorId: Long, oldCategoryId: Long) {
        if (major == null)
            loadMajor(categoryId, majorId, oldCategoryId)
        if (data == null)
            // The questions are requested with oldCategoryId, not categoryId, so both ids must be
            // passed in.
            loadQuestions(oldCategoryId)
    }

    private fun loadMajor(categoryId: Long, majorId: Long, oldCategoryId: Long) {
        view?.showLoading()
        repo.loadMajorDetail(categoryId, majorId, object : ResultCallback<MajorEntity> {
            override fun onSuccess(entity: MajorEntity) {
                major = entity
                classTypes = entity.itemList
                // The free-package flag is cleared and oldCategoryId is recorded on the entity
                // before it reaches the view.
                entity.ifHaveFreePackage = false
                entity.oldCategoryId = oldCategoryId
                renderIfReady()
            }

            override fun onFailure(e: Exception) {
                view?.hideLoading()
                view?.onError(e.message)
            }
        })
    }

    private fun loadQuestions(categoryId: Long) {
        view?.showLoading()
        repo.loadTopicQuestions(categoryId, object : ResultCallback<Array<Any>> {
            override fun onSuccess(result: Array<Any>) {
                data = result
                renderIfReady()
            }

            override fun onFailure(e: Exception) {
                view?.hideLoading()
                view?.onError(e.message)
            }
        })
    }

    // Shows the detail only once the major, its class types and the questions have all arrived
    private fun renderIfReady() {
        if (major != null && data != null && classTypes != null) {
            view?.hideLoading()
            // data comes from TopicListCallback as arrayOf(questions, total), so index 0 holds the
            // parsed question list and index 1 the Int total.
            val questions = data?.get(0) as List<QuestionEntity>
            val total = data?.get(1) as Int
            view?.showMajorDetail(major!!, classTypes!!, questions, total)
        }
    }

    override fun detachView() {
        view = null
    }
}
