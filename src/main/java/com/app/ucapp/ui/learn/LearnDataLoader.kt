/*
 * Fetches the study tab's data with POST requests and hands each result to the fragment for
 * display. loadUserPackages is the entry point: it shows the package list and, for the first
 * package, either shows the unpaid state or chains into loadStudyProgress and loadSubjectList with
 * that package's orderDetailId. loadUnitLessons and loadLessonsForSubject call the same lesson
 * endpoint for one subject and differ only in which fragment method gets the lessons. Every
 * request sends the user id from AccountUtils. Every callback first checks isActivityDestroyed and
 * drops the response once the host activity is finishing or gone.
 */
package com.app.ucapp.ui.learn

import android.content.Context
import com.app.core.greendao.entity.CoursePackageEntityNew
import com.app.core.greendao.entity.LessonEntity
import com.app.core.greendao.entity.SubjectEntityNew
import com.app.core.net.ServerConfig
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.net.request.RequestFactory
import com.app.core.utils.AccountUtils
import com.app.ucapp.ui.main.HomeActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import org.json.JSONObject

/**
 * Any response is used only if context is a HomeActivity, because isActivityDestroyed treats every
 * other context as destroyed. With a null fragment the requests still run, but nothing is shown.
 */
class LearnDataLoader(private val context: Context, val fragment: HomeLearnPageFragment?) {

    // ── 内部类型辅助 ──────────────────────────────────────────────────────────

    class PackageListType       : TypeToken<List<CoursePackageEntityNew?>?>()
    /**
     * Each TypeToken subclass captures a generic list type so Gson can build a typed list.
     * UnitLessonListType and SingleUnitLessonListType capture the same ArrayList<LessonEntity?>
     * type.
     */
    class SubjectListType        : TypeToken<List<SubjectEntityNew?>?>()
    class UnitLessonListType     : TypeToken<ArrayList<LessonEntity?>?>()
    class SingleUnitLessonListType : TypeToken<ArrayList<LessonEntity?>?>()

    // ── loadUserPackages ──────────────────────────────────────────────────────

    fun loadUserPackages() {
        val requestModel = RequestFactory.newPost()
        requestModel.setUrl(ServerConfig.getCourseUrl() + "/studyTab/getUserPackages")
        requestModel.putValue("userId", AccountUtils.getUserId(context))
        requestModel.build().execute(object : JsonObjectCallback() {
            override fun onResponse(response: JSONObject?, id: Int) {
                if (isActivityDestroyed()) return
                // A missing packageList gives null here. Its toString() is the text null, which
                // Gson parses back to null, so the empty check below returns early.
                val packageListStr = response?.optJSONArray("packageList")
                val type = PackageListType().getType()
                val packages = Gson().fromJson<MutableList<CoursePackageEntityNew?>?>(packageListStr.toString(), type)
                // The fragment gets the list before the empty check, so showPackages is also
                // called with null or an empty list.
                fragment?.showPackages(packages)
                if (packages == null || packages!!.isEmpty()) return
                // Only the first package drives what follows; later entries are shown but never
                // loaded.
                val pkg = packages!![0]

                // When isPaid() equals 3, the unpaid state is shown and loading stops. Any other
                // value shows the paid state and starts two follow-up requests, which run on their
                // own and may finish in either order.
                if (pkg!!.isPaid() == 3) {
                    fragment?.showUnpaidPackage()
                } else {
                    fragment?.showPaidPackage()
                    loadStudyProgress(pkg?.getOrderDetailId())
                    // Progress and subjects are both requested with the same first package's
                    // orderDetailId, so they always refer to one order detail.
                    loadSubjectList(pkg!!.getOrderDetailId(), pkg.getHasExamPlan())
                }
            }
        })
    }

    // ── loadStudyProgress ─────────────────────────────────────────────────────

    fun loadStudyProgress(orderDetailId: Int?) {
        // orderDetailId may be null and is passed to putValue unchanged. The studyProgress text
        // goes to the fragment, and a null response passes null.
        val requestModel = RequestFactory.newPost()
        requestModel.setUrl(ServerConfig.getCourseUrl() + "/studyTab/getStudyProgress")
        requestModel.putValue("userId", AccountUtils.getUserId(context))
        requestModel.putValue("orderDetailId", orderDetailId)
        requestModel.build().execute(object : JsonObjectCallback() {
            override fun onResponse(response: JSONObject?, id: Int) {
                if (isActivityDestroyed()) return
                fragment?.showStudyProgress(response?.optString("studyProgress"))
            }
        })
    }

    // ── loadSubjectList ───────────────────────────────────────────────────────

    fun loadSubjectList(orderDetailId: Int, hasExamPlan: Int) {
        // The loading indicator starts before the request and is hidden in both onResponse and
        // onError, so every finished request ends it unless the activity is already destroyed.
        fragment?.showLoading8()
        val requestModel = RequestFactory.newPost()
        requestModel.setUrl(ServerConfig.getCourseUrl() + "/studyTab/getSubjectList")
        requestModel.putValue("userId", AccountUtils.getUserId(context))
        requestModel.putIntString("orderDetailId", orderDetailId)
        requestModel.putIntString("hasExamPlan", hasExamPlan)
        requestModel.addDeviceInfo(context)
        requestModel.build().execute(object : JsonObjectCallback() {
            override fun onResponse(response: JSONObject?, id: Int) {
                if (isActivityDestroyed()) return
                fragment?.hideLoading7()
                val subjectListStr = response?.optJSONArray("subjectList")
                val type = SubjectListType().getType()
                val subjects = Gson().fromJson<MutableList<SubjectEntityNew?>?>(subjectListStr.toString(), type)
                // A missing subjectList parses to null in the same way as packageList, so both
                // null and an empty list show the empty state.
                if (subjects == null || subjects!!.isEmpty()) {
                    fragment?.showEmptySubjects()
                } else {
                    fragment?.hideEmptySubjects()
                    fragment?.showSubjects(subjects)
                }
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                // super.onError runs before the destroyed check, so it is called even when the
                // activity is gone.
                super.onError(call, e, id)
                if (isActivityDestroyed()) return
                fragment?.hideLoading7()
            }
        })
    }

    // ── loadUnitLessons ───────────────────────────────────────────────────────

    fun loadUnitLessons(orderDetailId: Int, item: SubjectEntityNew, subjectList: ArrayList<SubjectEntityNew?>, matchPosition: Int) {
        // The request is built from item, but the display uses subjectList[matchPosition]; the two
        // are never checked against each other.
        val requestModel = RequestFactory.newPost()
        requestModel.setUrl(ServerConfig.getCourseUrl() + "/studyTab/getTeachUnitsBySubjectId")
        requestModel.putValue("userId", AccountUtils.getUserId(context))
        requestModel.putIntString("orderDetailId", orderDetailId)
        requestModel.putValue("subjectId", item.getSubjectId())
        requestModel.putValue("beginDate", item.getBeginDate())
        requestModel.putValue("endDate", item.getEndDate())
        requestModel.build().execute(object : JsonObjectCallback() {
            override fun onResponse(response: JSONObject?, id: Int) {
                if (isActivityDestroyed()) return
                val data = response?.optJSONObject("data")
                val lessonListStr = data?.optJSONArray("lesson")
                val type = UnitLessonListType().getType()
                val unitLessons = Gson().fromJson<ArrayList<LessonEntity?>?>(lessonListStr.toString(), type)
                // A null lesson array, a null entry at matchPosition or an index outside
                // subjectList all throw inside this try. The catch drops the exception, so nothing
                // is shown.
                try {
                    fragment?.showUnitLessons(
                        subjectList,
                        subjectList[matchPosition]!!.activityList,
                        matchPosition,
                        unitLessons!!,
                        orderDetailId,
                        item.getSubjectId() ?: 0,
                        item.getBeginDate() ?: "",
                        item.getEndDate() ?: "",
                        item.getSubjectName() ?: ""
                    )
                } catch (e: Throwable) {}
            }
        })
    }

    // ── loadLessonsForSubject ─────────────────────────────────────────────────

    fun loadLessonsForSubject(orderDetailId: Int, subjectList: ArrayList<SubjectEntityNew?>, position: Int) {
        // Here the subject is read from subjectList at position before the request is sent, so a
        // null entry or a bad index throws at once in the caller.
        val requestModel = RequestFactory.newPost()
        requestModel.setUrl(ServerConfig.getCourseUrl() + "/studyTab/getTeachUnitsBySubjectId")
        requestModel.putValue("userId", AccountUtils.getUserId(context))
        requestModel.putIntString("orderDetailId", orderDetailId)
        requestModel.putValue("subjectId", subjectList[position]!!.getSubjectId())
        requestModel.putValue("beginDate", subjectList[position]!!.getBeginDate())
        requestModel.putValue("endDate", subjectList[position]!!.getEndDate())
        requestModel.build().execute(object : JsonObjectCallback() {
            override fun onResponse(response: JSONObject?, id: Int) {
                if (isActivityDestroyed()) return
                // showUnitLessonsLoading is called only after a response arrives for a live
                // activity, right before the parsed lessons are passed on.
                fragment?.showUnitLessonsLoading()
                val data = response?.optJSONObject("data")
                val lessonListStr = data?.optJSONArray("lesson")
                val type = SingleUnitLessonListType().getType()
                val lessons = Gson().fromJson<ArrayList<LessonEntity?>?>(lessonListStr.toString(), type)
                // lessons may be null and is passed on without a check. The subject fields are
                // read from subjectList at position again when the response arrives.
                fragment?.showSingleUnitLessons(
                    lessons,
                    position,
                    subjectList[position]!!.getSubjectId(),
                    subjectList[position]!!.getBeginDate(),
                    subjectList[position]!!.getEndDate(),
                    subjectList[position]!!.getSubjectName()
                )
            }
        })
    }

    // ── 内部工具 ──────────────────────────────────────────────────────────────

    fun isActivityDestroyed(): Boolean {
        // Any context that is not a HomeActivity counts as destroyed, so responses are never used
        // under another host.
        val activity = context as? HomeActivity
        return activity == null || activity.isFinishing || activity.isDestroyed
    }
}
