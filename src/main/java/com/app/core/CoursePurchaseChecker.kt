/*
 * Asks the server whether the signed-in user owns any course package, stores the answer as the
 * account's auth flag, and can also report it through a callback. The one-argument overload sends
 * the request with no callback, and the two-argument version does all the work.
 */
package com.app.core

import android.content.Context
import com.app.core.net.ResultCallback
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.utils.AccountUtils
import okhttp3.Call
import org.json.JSONObject

/**
 *查询是否购买课程的工具类
 */
class CoursePurchaseChecker {

    companion object {

        @JvmStatic
        fun queryHasPurchasedCourse(context: Context?) {
            if (context != null) {
                queryHasPurchasedCourse(context, null)
            }
        }

        /**
         * 查询是否购买过课程
         */
        fun queryHasPurchasedCourse(
            context: Context?,
            callback: ResultCallback<Boolean>?
        ) {
            if (context == null) {
                return
            }
            // The response handler below refers only to this application context, never to the
            // passed context.
            val app = context.applicationContext
            if (app == null) {
                return
            }

            val builder = RequestFactory.newPost()
            builder.url = "mobile_uc/my_lesson/getUserPackages.action"
            builder.addUserId(app)
            builder.build().execute(object : RawJsonObjectCallback() {
                // A request error reports false to the callback but leaves the stored auth flag
                // unchanged.
                override fun onError(call: Call, e: Exception, id: Int) {
                    if (callback != null) {
                        callback.onSuccess(false)
                    }
                }

                override fun onResponse(obj: JSONObject?, id: Int) {
                    // A null body calls no callback and leaves the flag as it was.
                    if (obj != null) {
                        // rs equal to 1 marks a valid answer. The flag is true only when
                        // isHavedCourse reads as the string "1", and any other value stores false.
                        if (obj.optInt("rs") == 1) {
                            val isHaveOne = obj.optString("isHavedCourse") == "1"
                            AccountUtils.setAuthFlag(app, isHaveOne)
                            if (callback != null) {
                                callback.onSuccess(isHaveOne)
                            }
                        } else {
                            AccountUtils.setAuthFlag(app, false)
                            if (callback != null) {
                                callback.onSuccess(false)
                            }
                        }
                    }
                }
            })
        }
    }
}
