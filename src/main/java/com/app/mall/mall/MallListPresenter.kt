/*
 * Fetches the list of majors for one category and location as a multipart form request and hands
 * the parsed result to the attached MallFragment. The requested flag makes loadMajors run at most
 * once per presenter, even after a failure; detach clears the fragment so later callbacks do
 * nothing.
 */
package com.app.mall.mall

import com.app.core.net.NetEnv
import com.app.core.net.http.callback.JsonArrayCallback
import com.app.core.net.request2.ApiRequest
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.CollectionUtils
import com.app.mall.entity.MajorEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import org.json.JSONArray

class MallListPresenter(private var fragment: MallFragment?) {

    private var requested = false

    fun loadMajors(categoryId: Long, regionId: Long) {
        if (requested) {
            return
        }
        requested = true
        val builder = RequestFactory.newFormBuilder()
        val apiUrl = NetEnv.getApiUrl()
        builder.appendUrl(apiUrl, "/bit16/ko/example/app/knowLedgeBaseMajorList")
        builder.putLong("categoryId", categoryId)
        builder.putLong("locationId", regionId)
        builder.withChannelAppId()
        builder.setBodyType(ApiRequest.BodyType.MultipartFormType)

        builder.build().enqueue(callback)
    }


    private val callback = object : JsonArrayCallback() {
        override fun onError(call: Call?, e: Exception?, id: Int) {
            super.onError(call, e, id)
            fragment?.showError()
        }

        override fun onResponse(jsonArray: JSONArray?, id: Int) {
            val type = object : TypeToken<List<MajorEntity>>() {}.type
            // Gson parses the array from its string form into MajorEntity objects; a non-empty
            // list fills the fragment, and anything else shows its empty view.
            val list = Gson().fromJson<List<MajorEntity>>(jsonArray?.toString(), type)
            if (CollectionUtils.isNotEmpty(list)) {
                fragment?.updateMajors(list)
            } else {
                fragment?.lazyLoad()
            }
        }
    }

    fun detach() {
        fragment = null
    }
}
