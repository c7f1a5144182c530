/*
 * Backs a teacher profile's posts list: loadUserInfo fetches the profile by id, stores it in
 * personDetail and on success starts loadDynamics for that same id, which pages through the user's
 * posts ten at a time. Results go out through LiveData: post lists go to newPostData, and the
 * boolean flags mark an empty result, an error or the last page. pageNo and isLoading are shared
 * between a request and its callbacks, so pageNo moves forward when a request is sent and back
 * only in onError.
 */
package com.app.bbs.user.profile.teacher.vmodel

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.core.greendao.entity.MyDynamicEntity
import com.app.core.greendao.entity.PersonDetailEntity
import com.app.core.ktx.logWithTag
import com.app.core.ktx.set
import com.app.core.net.ApiUrls
import com.app.core.net.NetRequests
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.utils.AccountUtils
import com.app.core.utils.DensityUtils
import okhttp3.Call
import org.json.JSONException
import org.json.JSONObject

/**
 *  教师主页资料 我的帖子 Fragment - ViewModel
 */
class TPFilePostFragmentVModel(private val context: Application) : AndroidViewModel(context) {

    // region LiveData
    val isOnceLoadCompleted by lazy { MutableLiveData<Boolean>().apply { set(false) } }
    /**
     * Goes true once the server's pageIndex reaches its pageCount and is never set back to false
     * in this class.
     */
    val isTotalLoadCompleted by lazy { MutableLiveData<Boolean>().apply { set(false) } }
    val isLoadEmpty by lazy { MutableLiveData<Boolean>().apply { set(false) } }
    val isLoadError by lazy { MutableLiveData<Boolean>().apply { set(false) } }
    val newPostData by lazy {
        MutableLiveData<List<MyDynamicEntity>>()
    }
    // endregion

    var personDetail: PersonDetailEntity? = null
    /**
     * Set true when a page request is sent and cleared in both callbacks; nothing here reads it
     * before sending.
     */
    var isLoading = false
    var pageNo = 0

    /**
     * 根据用户id获取用户信息
     */
    fun loadUserInfo(userId: String?) {
        // 判断userId是否为空，如果为空直接返回
        if (userId == null || userId.isEmpty()) {
            // A null or empty id ends with the empty flag and no network call.
            isLoadEmpty.set(true)
            return
        }

        // 发送网络请求获取用户信息
        NetRequests.newPost.apply {
            url("mobile_um/userManage/getPersonalInfo")
            putValue("userId", userId)
        }.build().enqueue(object : JsonObjectCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                logWithTag("getUserInfo error : ${e.message}")
                isLoadError.set(true)
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                // An empty response returns without touching any flag, so the view sees neither
                // data nor error.
                if (response == null || response.length() == 0) {
                    return
                }
                logWithTag("getUserInfo  onResponse: $response")
                // 解析用户信息
                try {
                    // getJSONObject throws JSONException when "userInfo" is absent, which the
                    // catch below reports as a load error.
                    val jsonObject = response.getJSONObject("userInfo")
                    val result = PersonDetailEntity.parseJSONObject(jsonObject)
                    personDetail = result
                    // Posts are requested only after the profile parses to non-null, using the
                    // profile's userId as personalUserId.
                    if (personDetail != null) {
                        // 加载第一页数据
                        loadDynamics(userId)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    isLoadError.set(true)
                }

            }
        })

    }

    /**
     * 加载我的帖子
     * @param personalUserId 查看人id
     */
    fun loadDynamics(personalUserId: String?) {
        if (personalUserId == null || personalUserId.isEmpty()) {
            return
        }

        isLoading = true
        NetRequests.newPost.apply {
            // 动态列表
            url(ApiUrls.GET_DYNAMICS)
            // userId is the signed-in account's id, while personalUserId is the id passed to this
            // method.
            putIntString("userId", AccountUtils.getUserIdInt(context))
            putValue("personalUserId",personalUserId)
            putIntString("pageSize", 10)
            // Pre-increment: the first call sends pageNo 1, and each later call sends the next
            // page, so pageNo holds the last page requested; a failed request steps it back.
            putIntString("pageNo", ++pageNo)
            putValue("osVersion", "Android-${Build.VERSION.SDK_INT}")
            putValue("appVersion", DensityUtils.getAppVersion(context))
            putValue("channelCode", "CS_APP_ANDROID")
            putIntString("homeType", 1)
        }.build().enqueue(object : JsonObjectCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                isLoading = false
                pageNo--
                super.onError(call, e, id)
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                isLoading = false
                // A null body clears isLoading but keeps pageNo advanced, unlike onError.
                if (response == null) {
                    return
                }
                logWithTag("getDynamics : $response")
                val array = response.optJSONArray("resultList")
                // optInt gives 0 for a missing key. With pageIndex 2 and pageCount 3 more pages
                // remain; with 3 and 3, or both missing (0 >= 0), paging is marked complete.
                val currentPage = response.optInt("pageIndex")
                val totalPage = response.optInt("pageCount")
                if (currentPage >= totalPage) {
                    isTotalLoadCompleted.set(true)
                }
                val list = MyDynamicEntity.parseJSONArray(array)
                // Only an empty first page counts as empty; an empty later page is still posted as
                // an empty list. The page answered, not pageNo: the list's first layout (its scroll
                // listener) may have asked for a page before the profile's, so pageNo was already 2.
                if (list.size == 0 && currentPage == 1) {
                    isLoadEmpty.set(true)
                } else {
                    newPostData.set(list)
                }
            }
        })
    }
}
