/*
 * Loads the current user's free-course info from the server for a FreeCourseView. The constructor
 * keeps that view and also uses it as the activity, but only if it is a FreeCourseListActivity.
 * That activity shows and hides the loading indicator and supplies the user id. fetchFreeCourse
 * posts a form request, and its callback reports to the view through onError, onEmpty when the
 * JSON is null, or onLoaded with the parsed entity.
 */
package com.app.course.ui.free

import com.app.core.net.ServerConfig
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.AccountUtils
import com.app.core.utils.JsonUtils
import com.app.course.entity.FreeCourseInfoEntity
import okhttp3.Call
import org.json.JSONObject

class FreeCoursePresenter(val dialog:FreeCourseView?){
    private var activity:FreeCourseListActivity? =null

    init {
        (dialog as? FreeCourseListActivity)?.let { activity=it }
    }

    fun fetchFreeCourse(){
        // Without an activity no request is sent and no view callback fires.
        val currentActivity: BaseActivity = activity?: return
        currentActivity.showLoading()
        RequestFactory.newFormBuilder().apply {
            this.url("${ServerConfig.getApiUrl()}/bit16/thor/sunland/app/freeFetchUser")
            this.putValue("sunlandUid", AccountUtils.getUserIdInt(activity))
            this.build().enqueue(object : JsonObjectCallback(){
                override fun onError(pCall: Call?, pE: Exception?, pId: Int) {
                    super.onError(pCall, pE, pId)
                    // Returns early when either the view or the activity is gone.
                    dialog?:return
                    activity?: return

                    dialog.onError()
                    activity?.hideLoading()
                }

                override fun onResponse(pJsonObject: JSONObject?, pId: Int) {
                    dialog?:return
                    activity?: return

                    // Hides loading before branching, so both the empty and loaded paths clear it.
                    activity?.hideLoading()
                    if(pJsonObject==null){
                        dialog.onEmpty()
                        return
                    }

                    // The JSON is parsed through its string form, and onLoaded accepts a null
                    // entity.
                    dialog.onLoaded(JsonUtils.fromJson(pJsonObject.toString(), FreeCourseInfoEntity::class.java))
                }
            })
        }
    }

    interface FreeCourseView{
        fun onEmpty()
        fun onError()

        fun onLoaded(pEntity: FreeCourseInfoEntity?)
    }
}
