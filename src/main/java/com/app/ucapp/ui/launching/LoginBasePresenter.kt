/*
 * Runs the account login flows for a LoginView: each public method builds a POST request with
 * RequestFactory, sends it asynchronously and reports the result through the view's callbacks. The
 * password, SMS-code, WeChat and WeChat-binding logins all handle the response the same way. An
 * empty body or a state code other than 1 shows an error and hands the code to registerDevice,
 * while success passes the result object to onLoginSuccess. onLoginSuccess saves the account and
 * starts the follow-up requests, ending with queryUserPackages, whose completion calls
 * onLoginFinished. The nullable view also supplies the Context used for device, location and
 * account data.
 */
package com.app.ucapp.ui.launching

import android.content.Context
import android.os.Build
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.app.core.CouponsConfigManager
import com.app.core.VipStatusManager
import com.app.core.net.ApiUrls
import com.app.core.net.DeviceIds
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.utils.AccountUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.NetworkUtils
import com.app.router.messageservice.IMCallback
import com.tencent.bugly.crashreport.CrashReport
import okhttp3.Call
import org.json.JSONObject
import java.net.SocketTimeoutException

open class LoginBasePresenter(private var view: LoginView?) {

    companion object {
        /**
         * Read timeout in milliseconds, applied only to queryUserPackages. onLoginFinished fires
         * when that request ends, so this limits how long a stalled read can hold the view after a
         * successful login.
         */
        private const val GET_USER_PACKAGES_TIMEOUT = 3000
    }

    /**
     * Chooses the message for a failed request. A socket timeout is checked first, then a missing
     * network, and each maps to a fixed message of its own; anything else shows the caller's
     * default. The network check dereferences view with !!, so the view must still be set when a
     * request fails.
     */
    private fun handleError(e: Exception?, defaultMsg: String) {
        val msg = when {
            e is SocketTimeoutException -> ""
            !view!!.isNetworkAvailable() -> ""
            else -> defaultMsg
        }
        view?.showError(msg)
    }

    /**
     * Links this device's push registration id to the user who just logged in. execute(null)
     * passes no callback, so neither success nor failure is handled. The visit id is sent as
     * oldUserId, and the same registration id fills both regId and oldRegId.
     */
    private fun bindDeviceToUser(context: Context, userId: Int) {
        val visitId = AccountUtils.getVisitId(context)
        val osModel = Build.DEVICE
        val regId = AccountUtils.getXiaomiPushRegId(context)

        RequestFactory.newPost().apply {
            setUrl(ApiUrls.BIND_PUSH_USER)
            prepare()
            putIntString("userId", userId)
            putValue("regId", regId)
            putValue("oldRegId", regId)
            putValue("oldUserId", visitId)
            putValue("type", "android")
            putValue("osModel", osModel)
            addDeviceInfo(context)
        }.build().execute(null)
    }

    /**
     * Read through the view on every access, so any request builder or response handler that
     * touches context needs a non-null view at that moment.
     */
    private val context: Context
        get() = view!!.getContext()

    /**
     * Logs in with account and password. When withSms is true it also attaches the SMS token last
     * stored by checkSms. Success continues in onLoginSuccess with the mobile as the account name.
     */
    fun loginWithPassword(mobile: String, password: String, withSms: Boolean) {
        val builder = RequestFactory.newPost().apply {
            setUrl("login/userManage/userLoginNew.action")
            putValue("loginAccount", mobile)
            putValue("loginPsw", password)
            putValue("loginMethod", "")
            putValue("channel", "android_app")
            addDeviceInfo(context)
            addLocation(context)
            if (withSms) {
                putValue("loginSMSToken", AccountUtils.getSmsToken(context))
            }
        }

        builder.build().execute(object : RawJsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {

                handleError(e, "")
            }

            override fun onResponse(json: JSONObject?, id: Int) {
                // A null JSON object is treated as length 0, so a missing body and an empty object
                // both count as a failed response.
                if ((json?.length() ?: 0) < 1) {

                    view?.showError("")
                    return
                }

                val stateCode = json?.optInt("")
                // Only state code 1 is success. A missing code reads as 0 and is handled like any
                // other failure: the server's errMsg is shown and registerDevice decides whether
                // the device must be registered.
                if (stateCode != 1) {

                    view?.showError(json?.optString("errMsg", ""))
                    registerDevice(stateCode)
                    return
                }

                // A success response without a resultMessage object stops here and leaves the view
                // with no callback at all.
                val resultJson = json?.optJSONObject("resultMessage") ?: return
                onLoginSuccess(resultJson, mobile)
            }
        })
    }

    /**
     * Requests an SMS code for the mobile; type is sent as a string. Unlike the login methods, an
     * empty response is dropped with no message, and success only calls onSmsSent.
     */
    fun sendSms(mobile: String, type: Int) {
        val builder = RequestFactory.newPost().apply {
            setUrl("login/util/sendSMS.action")
            putValue("mobile", mobile)
            putIntString("type", type)
        }

        builder.build().execute(object : RawJsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {

                handleError(e, "")
            }

            override fun onResponse(json: JSONObject?, id: Int) {
                if ((json?.length() ?: 0) < 1) return

                val stateCode = json?.optInt("")
                if (stateCode != 1) {
                    view?.showError(json?.optString("errMsg", ""))
                    registerDevice(stateCode)
                } else {
                    view?.onSmsSent()
                }
            }
        })
    }

    /**
     * Verifies the SMS code and stores the returned smsToken. loginWithCode, bindWechatLogin,
     * loginWithPassword with withSms, and PasswordChangePresenter all send whatever token was last
     * stored here.
     */
    fun checkSms(mobile: String, code: String) {
        val builder = RequestFactory.newPost().apply {
            setUrl("login/util/checkSMS.action")
            putValue("mobile", mobile)
            putValue("code", code)
        }

        builder.build().execute(object : JsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)
                handleError(e, "")
            }

            override fun onResponse(json: JSONObject?, id: Int) {
                if ((json?.length() ?: 0) < 1) {
                    view?.showError("")
                    return
                }

                val smsToken = json?.optString("smsToken")
                // optString returns an empty string for a missing key, so a missing token and an
                // empty token both take the error branch.
                if (!smsToken.isNullOrEmpty()) {
                    AccountUtils.setSmsToken(context, smsToken)
                    view?.onAuthSuccess()
                } else {
                    view?.showError("")
                }
            }
        })
    }

    /**
     * Logs in with a WeChat authorization code. The server can accept the code but report no
     * linked user, in which case the view gets onWechatUnbound; bindWechatLogin is the method that
     * sends a code together with an account.
     */
    fun loginWithWechat(code: String) {
        val builder = RequestFactory.newPost().apply {
            setUrl("login/userManage/userLoginNew.action")
            putValue("wechatCode", code)
            putValue("loginMethod", "wechat")
            putValue("channel", "android_app")
            addDeviceInfo(context)
            addLocation(context)
        }

        builder.build().execute(object : RawJsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {

                handleError(e, "")
            }

            override fun onResponse(json: JSONObject?, id: Int) {
                if ((json?.length() ?: 0) < 1) {

                    view?.showError("")
                    return
                }

                val stateCode = json?.optInt("")
                if (stateCode != 1) {

                    view?.showError(json?.optString("errMsg"))
                    registerDevice(stateCode)
                    return
                }

                val resultJson = json?.optJSONObject("resultMessage") ?: return
                // userId is read as a string with -1 as the default, so a missing field and an
                // explicit -1 both mean unbound. For example, {"userId": 42} continues to login,
                // while {} leads to onWechatUnbound.
                val userId = resultJson.optString("userId", "-1")
                if (userId == "-1") {
                    view?.onWechatUnbound()
                } else {
                    // The account name is taken from the response's mobile field, because this
                    // login had no mobile input.
                    val mobile = resultJson.optString("mobile")
                    onLoginSuccess(resultJson, mobile)
                }
            }
        })
    }

    /**
     * Asks the login endpoint, with loginMethod check, whether the mobile already has an account.
     * Unlike the other handlers, a missing resultMessage does not stop processing: it falls
     * through as userId -1, meaning no account.
     */
    fun checkAccountExist(mobile: String) {
        val builder = RequestFactory.newPost().apply {
            setUrl("login/userManage/userLoginNew.action")
            putValue("loginAccount", mobile)
            putValue("loginMethod", "check")
            putValue("channel", "android_app")
        }

        builder.build().execute(object : RawJsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {

                handleError(e, "校验手机号失败")
            }

            override fun onResponse(json: JSONObject?, id: Int) {
                if ((json?.length() ?: 0) < 1) {

                    view?.showError("校验手机号失败")
                    return
                }

                val stateCode = json?.optInt("")
                if (stateCode != 1) {

                    view?.showError(json?.optString("errMsg"))
                    registerDevice(stateCode)
                    return
                }

                val resultJson = json?.optJSONObject("resultMessage")
                val userId = resultJson?.optString("userId", "-1") ?: "-1"
                val userExists = userId != "-1"
                // The result reaches the view only through showLoading's flag, which is true when
                // no account exists. For example, userId 57 gives showLoading(false), and a
                // missing userId gives showLoading(true).
                view?.showLoading(!userExists)
            }
        })
    }

    /**
     * Final step of a successful login: stores whether the user has courses as the auth flag.
     * onLoginFinished sits in onAfter rather than onResponse, so it does not depend on which
     * response branch runs, and onError adds nothing.
     */
    private fun queryUserPackages() {
        RequestFactory.newPost().apply {
            setUrl("mobile_uc/my_lesson/getUserPackages.action")
            addUserId(context)
        }.build().apply {
            readTimeOut(GET_USER_PACKAGES_TIMEOUT.toLong())
        }.execute(object : RawJsonObjectCallback() {
            override fun onAfter(id: Int) {
                super.onAfter(id)
                view?.onLoginFinished()
            }

            override fun onResponse(json: JSONObject?, id: Int) {
                if (json == null) return

                // The flag is set true only when the state code is 1 and isHavedCourse is the
                // string 1. Any other state code clears it, and a null body leaves it unchanged.
                if (json.optInt("") == 1) {
                    val isHasCourse = json.optString("isHavedCourse")
                    AccountUtils.setAuthFlag(context, isHasCourse == "1")
                } else {
                    AccountUtils.setAuthFlag(context, false)
                }
            }

            override fun onError(call: Call, e: Exception, id: Int) {
            }
        })
    }

    /**
     * Logs in with the SMS token from checkSms instead of a password. With register true it also
     * sends the password and buildAccount, which asks the server to create the account in the same
     * request; otherwise password is not sent.
     */
    fun loginWithCode(mobile: String, password: String, register: Boolean) {
        val builder = RequestFactory.newPost().apply {
            setUrl("login/userManage/userLoginNew.action")
            putValue("loginAccount", mobile)
            putValue("loginMethod", "code")
            putValue("loginSMSToken", AccountUtils.getSmsToken(context))
            putValue("channel", "android_app")
            addDeviceInfo(context)
            addLocation(context)
            if (register) {
                putValue("loginPsw", password)
                putBoolean("buildAccount", true)
            }
        }

        builder.build().execute(object : RawJsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {

                handleError(e, "")
            }

            override fun onResponse(json: JSONObject?, id: Int) {
                if ((json?.length() ?: 0) < 1) {

                    view?.showError("")
                    return
                }

                val stateCode = json?.optInt("")
                if (stateCode != 1) {

                    view?.showError(json?.optString("errMsg", ""))
                    registerDevice(stateCode)
                    return
                }

                val resultJson = json?.optJSONObject("resultMessage") ?: return
                onLoginSuccess(resultJson, mobile)
            }
        })
    }

    /**
     * Links a WeChat code to the given mobile account, proven by the stored SMS token, and logs
     * in. register true adds the password and buildAccount so the account is created at the same
     * time. The response is handled the same way as in loginWithCode.
     */
    fun bindWechatLogin(code: String, mobile: String, password: String, register: Boolean) {
        val builder = RequestFactory.newPost().apply {
            setUrl("login/userManage/userLoginNew.action")
            putValue("wechatCode", code)
            putValue("loginAccount", mobile)
            putValue("loginSMSToken", AccountUtils.getSmsToken(context))
            putBoolean("bindWxAccount", true)
            putValue("loginMethod", "wechat")
            putValue("channel", "android_app")
            addDeviceInfo(context)
            addLocation(context)
            if (register) {
                putValue("loginPsw", password)
                putBoolean("buildAccount", true)
            }
        }

        builder.build().execute(object : RawJsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {

                handleError(e, "")
            }

            override fun onResponse(json: JSONObject?, id: Int) {
                if ((json?.length() ?: 0) < 1) {

                    view?.showError("")
                    return
                }

                val stateCode = json?.optInt("")
                if (stateCode != 1) {

                    view?.showError(json?.optString("errMsg", ""))
                    registerDevice(stateCode)
                    return
                }

                val resultJson = json?.optJSONObject("resultMessage") ?: return
                onLoginSuccess(resultJson, mobile)
            }
        })
    }

    /**
     * Finishes every successful login. If the server asks for a safety check, only
     * showSafetyVerify is called and nothing is saved or started. Otherwise the user is saved and
     * the follow-up requests start; they run asynchronously and are not awaited.
     */
    private fun onLoginSuccess(resultJson: JSONObject, account: String) {
        if (resultJson.optBoolean("needSafety")) {
            view?.showSafetyVerify(account)
            return
        }

        // optInt gives 0 when userId is missing, and that 0 is then used by every following call.
        val userId = resultJson.optInt("userId")

        // Fetch coupons config
        CouponsConfigManager.getInstance().fetchConfig(context, userId.toString())

        // Bind device to user
        bindDeviceToUser(context, userId)

        // Save user data
        AccountUtils.saveUserFromJson(context, resultJson, account)
        // Tags later crash reports with this user id.
        CrashReport.setUserId(userId.toString())
        // The teacher flag and identity are stored only when this request's response arrives,
        // after onLoginSuccess has returned.
        queryIsTeacher(userId)

        // Refresh VIP status
        VipStatusManager.getInstance(context).refreshVipStatus()

        // Notify the IM module through the router
        (ARouter.getInstance().build("/message/IMCallbackImpl")
            .navigation() as? IMCallback)
            ?.login(resultJson.optInt(""), userId, account, 1)

        // Started last so that onLoginFinished follows all the earlier steps. The IM login above
        // is skipped silently when the router returns nothing castable to IMCallback.
        queryUserPackages()
    }

    fun registerDevice(errorCode: Int?) {
        // Called from the error branches with the state code. Only 1101 sends a request; every
        // other code, and null, returns at once.
        if (errorCode != 1101) return

        // Uploads the device identifiers, the push registration id and the app site id. The uuid
        // the server returns is stored as the device uuid.
        RequestFactory.newPost().apply {
            setUrl("login/util/registeredDevice.action")
            putValue("imei", DeviceIds.getDefaultDeviceId(context))
            putValue("oaid", DeviceIds.getCachedOaid(context))
            putValue("androidId", DeviceIds.getAndroidId(context))
            putValue("macAddress", NetworkUtils.getMacAddress())
            putValue("serialNumber", DeviceIds.getSimSerialNumber(context))
            putValue("deviceModel", DeviceIds.getDeviceName())
            putValue("", "android")
            putValue("regId", AccountUtils.getXiaomiPushRegId(context))
            putValue("appSiteId", DensityUtils.getAppSiteId(context))
            addDeviceInfo(context)
            addLocation(context)
        }.build().execute(object : JsonObjectCallback() {
            override fun onError(call: Call, e: Exception?, id: Int) {
                Log.e("LoginBasePresenter", "{registerDeviceUUID} onError: ${e?.message}")
            }

            override fun onResponse(json: JSONObject?, id: Int) {
                // A response without a data object stores nothing, and a data object without uuid
                // stores -1.
                json?.optJSONObject("data")?.let { data ->
                    val uuid = data.optLong("uuid", -1)
                    AccountUtils.setDeviceUuid(context, uuid)
                }
            }
        })
    }

    /**
     * Stores the teacher flag, which is true only when isTeacher is 1, and then the identity.
     * getInt, unlike optInt, throws JSONException when identity is missing, and by then the
     * teacher flag is already saved.
     */
    private fun queryIsTeacher(userId: Int) {
        RequestFactory.newPost().apply {
            setUrl("mobile_uc/my_lesson/queryIsTeacherByUserId")
            putIntString("userId", userId)
        }.build().execute(object : JsonObjectCallback() {
            override fun onError(call: Call, e: Exception?, id: Int) {

            }

            override fun onResponse(json: JSONObject?, id: Int) {
                // A null or empty response leaves both stored values unchanged.
                if ((json?.length() ?: 0) < 1) return

                val isT = json!!.optInt("isTeacher")
                AccountUtils.setFlagT(context, isT == 1)
                val identity = json!!.getInt("identity")
                AccountUtils.setIdentity(context, identity)
            }
        })
    }
}
