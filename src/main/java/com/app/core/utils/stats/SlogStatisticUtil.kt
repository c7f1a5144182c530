/*
 * Sends analytics events to the data-center URL. The overload taking SlogParams wraps an event key
 * in a SlogData, copies the caller's pairs into it and delegates to the overload taking SlogData.
 * That overload sets the tablet sid, adds the user id and device, network, location, version and
 * time fields, and posts the payload asynchronously with OkHttpUtils. Both overloads return at
 * once for a null context.
 */
package com.app.core.utils.stats

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.app.core.net.ServerConfig
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.utils.AccountUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.NetworkUtils
import okhttp3.Call
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

object SlogStatisticUtil {

    val TAG = SlogStatisticUtil::class.java.simpleName

    @JvmStatic
    @JvmOverloads
    fun report(context: Context?,  actionKey: String, params: SlogParams? = null) {
        if (context == null)
            return
        val slogData = SlogData(actionKey)
        if (params != null){
            for ((key, value) in params.getPsMap()) {
                slogData.putPs(key, value)
            }
            for ((key, value) in params.getUidentityMap()) {
                slogData.putUidentity(key, value)
            }
        }
        report(context, slogData)
    }

    @JvmStatic
    fun report(context: Context?,  slogData: SlogData) {
        if (context == null)
            return
        // Tablets report under a different sid from the SlogData default, which also replaces any
        // sid the caller set.
        if (DensityUtils.isPad(context)){
            slogData.setSid("10175")
        }

        val userId = AccountUtils.getUserId(context)
        slogData.putUidentity("userid", userId)

        // One network-type string feeds two codes: "NONE" gives userState "2" and netType "-1",
        // while "WIFI" gives userState "1" and netType "1".
        var netWorkType = NetworkUtils.getNetworkType(context)
        val userStateCode = toUserStateCode(netWorkType)
        val networkCode = toNetworkCode(netWorkType)


        var province = "-1"
        if (!TextUtils.isEmpty(AccountUtils.getProvinceName(context))) province = AccountUtils.getProvinceName(context)
        var city = "-1"
        if (!TextUtils.isEmpty(AccountUtils.getCityName(context))) city = AccountUtils.getCityName(context)
        // Both the ASCII comma and the full-width comma are stripped, so a city of "A,B" is sent
        // as "AB".
        city = city
                .replace(",", "")
                .replace("，", "")

        val deviceModel = Build.MANUFACTURER + " " + Build.MODEL
        val osVersion = DensityUtils.getOsVersion()
        val appVersion = DensityUtils.getAppVersion()
        val appSource = DensityUtils.getAppSource(context!!)
        val actionTime = getCurrentTime()


        slogData.putPs("userState", userStateCode)
        slogData.putPs("netType", networkCode)
        slogData.putPs("province", province)
        slogData.putPs("city", city)
        slogData.putPs("deviceModel", deviceModel)
        slogData.putPs("osVersion", osVersion)
        slogData.putPs("appVersion", appVersion)
        slogData.putPs("appSource", appSource)
        slogData.putPs("actionTime", actionTime)
        // The post runs asynchronously, so report returns before the server answers, and the
        // callback receives either the parsed JSON response or the failure.
        OkHttpUtils.postString()
                .url(ServerConfig.getDataCenterUrl())
                .addHeader("Unsafe", "True")
                .content(slogData.buildPayload().toString())
                .build()
                .execute(object : RawJsonObjectCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        TAG
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {
                        TAG
                        "realTimeUpload: ${response!!}"
                    }
                })

    }

    /**
     * Only the exact string "NONE" counts as offline; every other type, unknown ones included, is
     * reported as state "1".
     */
    private fun toUserStateCode(netWorkType: String): String {
        return if ("NONE" == netWorkType) "2" else "1"
    }

    private fun toNetworkCode(netWorkType: String): String {
        // 網絡类型 1-WIFI 2-4G 3-3G 4-2G
        return when (netWorkType) {
            "WIFI" -> "1"
            "4G" -> "2"
            "3G" -> "3"
            "2G" -> "4"
            else -> "-1"
        }
    }

    private fun getCurrentTime(): String {
        var currentDate = Date(System.currentTimeMillis())
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return formatter.format(currentDate)
    }

}
