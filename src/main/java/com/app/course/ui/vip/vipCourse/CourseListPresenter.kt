/*
 * Fetches the signed-in user's course packages and a package's subjects from the course server,
 * then hands the parsed results to a CourseListView. Each call takes the context from the view and
 * returns early if there is none. It then shows loading and posts userId and userAuth, plus any
 * keys that call needs. Its callback hides loading before anything else. A response whose rs is 1
 * is parsed with Gson from its resultMessage object and passed to the view; any other rs, or a
 * transport error, goes to the view's loaded callback with false.
 */
package com.app.course.ui.vip.vipCourse

import com.app.core.net.ServerConfig
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.utils.AccountUtils
import com.app.core.utils.CollectionUtils
import com.app.course.entity.CourseListEntity
import com.app.course.entity.CoursePackageEntity
import com.app.course.entity.TermSubjectEntity

import com.google.gson.Gson

import okhttp3.Call

import org.json.JSONObject

/**
 * Description :我的课表presenter
 */
class CourseListPresenter(view:CourseListView?):CourseListPresenterContract{
    companion object
    private var view:CourseListView?=view


    /**
     * 获取用户所有套餐包
     */
    fun getUserPackages(){
        // The context is needed for the account lookups below; without a view nothing is requested
        // and no loading indicator appears.
        val context=view?.getContext()?:return
        view?.showLoading()

        val builder=RequestFactory.newPost()
        builder.setUrl(ServerConfig.getCourseUrl() + "/lessonUpgrade/getUserPackages")
        builder.putIntString("userId", AccountUtils.getUserIdInt(context))
        builder.putValue("userAuth",AccountUtils.getUserAuth(context))

        builder.build()
            .execute(object :RawJsonObjectCallback(){
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    "getUserPackages onError:${e?.message}"
                    view?.hideLoading()
                    view?.onUserPackagesLoaded(false)
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    "getUserPackages onResponse: $response"

                    view?.hideLoading()
                    // An empty body is passed on as a load with true, and no packages are shown.
                    if(response==null){
                        view?.onUserPackagesLoaded(true)
                        return
                    }
                    if(response.optInt("rs")==1){
                        val resultMessage=response.optJSONObject("resultMessage")
                        // If resultMessage is missing, the string passed is null, Gson returns
                        // null, and showPackages receives null.
                        val coursePackage=Gson().fromJson(resultMessage?.toString(),CoursePackageEntity::class.java)
                        view?.showPackages(coursePackage?.packageList)
                    }else{
                        view?.onUserPackagesLoaded(false)
                    }
                }
            })
    }

    /**
     * 获取科目列表
     */
    fun getSubjectList(orderDetailId:Long,packageId:Int){
        val context=view?.getContext()?:return
        view?.showLoading()
        val builder=RequestFactory.newPost()
        builder.setUrl(ServerConfig.getCourseUrl() + "/lessonUpgrade/getSubjectsByOrdDetailId")
        builder.putIntString("userId", AccountUtils.getUserIdInt(context))
        // orderDetailId is sent as a long, while packageId goes through putIntString like userId.
        builder.putLong("orderDetailId", orderDetailId)
        builder.putIntString("packageId",packageId)
        builder.putValue("userAuth",AccountUtils.getUserAuth(context))
        builder.build()
            .execute(object :RawJsonObjectCallback(){
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    "getSubjectList onError:${e?.message}"
                    view?.hideLoading()
                    view?.onSubjectListLoaded(false)
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    "getSubjectList onResponse: $response"

                    view?.hideLoading()
                    if(response==null){
                        view?.onSubjectListLoaded(true)
                        return
                    }
                    if(response.optInt("rs")==1){
                        val resultMessage=response.optJSONObject("resultMessage")

                        val packageEntity=Gson().fromJson(resultMessage?.toString(),CourseListEntity::class.java)
                        packageEntity?.apply {
                            // When the package has an exam plan (flag 1) and a non-empty
                            // subjectList, an extra term is appended to termSubject. It groups
                            // every subject in subjectList under the label 非考试科目, uses 0 for the
                            // id and third field, and carries the no-exam-plan lesson counts. For
                            // example, a package with two terms then shows three.
                            if(this.packageHasExamPlan==1&&
                                !CollectionUtils.isEmpty(subjectList)){
                                val termSubjectEntity=TermSubjectEntity(
                                    0,
                                    "非考试科目",
                                    0,
                                    totalLessonCountNoExamPlan,
                                    startedLessonCountNoExamPlan,
                                    attendLessonCountNoExamPlan,
                                    studySchedule,
                                    subjectList)
                                termSubject.add(termSubjectEntity)
                            }
                            // The view receives the entity after the extra term is added; when
                            // Gson returned null, the elvis branch shows null instead.
                            view?.showCourseList(this)
                        } ?: view?.showCourseList(null)
                    }else{
                        view?.onSubjectListLoaded(false)
                    }
                }
            })
    }


}
