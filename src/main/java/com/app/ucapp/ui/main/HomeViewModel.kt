/*
 * Asks the server whether this user should see an MBA assessment entry and publishes the answer
 * through showMbaEntry. loadMbaAssessStatus sends the user id as stuId. The callback assigns
 * linkUrl before setting showMbaEntry to true, so an observer that reads linkUrl after a true
 * value finds it set.
 */
package com.app.ucapp.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.core.net.ServerConfig
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.net.request2.ApiRequest
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.AccountUtils
import okhttp3.Call
import org.json.JSONObject

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    val showMbaEntry by lazy { MutableLiveData<Boolean>() }

    /**
     * Read once, when the view model is constructed.
     */
    private val platformCode:Int = AccountUtils.getUserIdInt(getApplication())
    /**
     * Assigned only when showFlag is "1". Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linkUrl:String

    fun loadMbaAssessStatus() {
        val f = RequestFactory.newFormBuilder()
        f.url(ServerConfig.apiUrl + "/operationSv/app/stuMbaAssess")
        f.putIntParam("stuId", platformCode)
        f.withChannelAppId()
        f.setUnsafe()
        f.setBodyType(ApiRequest.BodyType.TextBodyType)
        f.build().execute(object : RawJsonObjectCallback() {
            // Failures leave showMbaEntry unchanged.
            override fun onError(call: Call, e: Exception, requestId: Int) {
            }

            override fun onResponse(response: JSONObject?, requestId: Int) {
                val data = response?.optJSONObject("data")
                // A null response, missing data, or any flag other than the string "1" yields
                // false.
                val showFlag = "1" == data?.optString("showFlag")
                if (showFlag) {
                    linkUrl = data!!.optString("linkUrl")
                    // An empty link returns early, so showMbaEntry is set to neither true nor
                    // false.
                    if (linkUrl.isEmpty()) {
                        return
                    }
                    showMbaEntry.value = true
                } else {
                    showMbaEntry.value = false
                }
            }


        })
    }
}
