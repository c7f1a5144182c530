/*
 * Fetches the course arrangement for one item, package and province, and hands the outcome to an
 * optional listener. loadArrange builds a text request with the three values plus the channel app
 * id and runs it asynchronously. A failure goes to onError, a null body to onEmpty, and any other
 * body is parsed into a ClassDetailFootEntity and passed to onLoaded.
 */
package com.app.mall.mall.classdetail

import com.app.core.net.ServerConfig
import com.app.core.net.request2.JsonObjectCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.JsonUtils
import com.app.mall.entity.ClassDetailFootEntity

import okhttp3.Call

import org.json.JSONObject

class ClassArrangeRequest(listener: ArrangeListener?) {

    /**
     * Every callback goes through a safe call, so with a null listener the request still runs and
     * its result is dropped.
     */
    val listener: ArrangeListener? = listener

    fun loadArrange(itemNo: String, packageId: Int, provinceId: String) {
        val builder = RequestFactory.newTextBuilder()
        builder.url(ServerConfig.apiUrl + "/product/api/item/course/arrange")
        builder.putValue("itemNo", itemNo)
        builder.putValue("packageId", packageId)
        builder.putValue("provinceId", provinceId)
        builder.withChannelAppId()
        builder.setUnsafe();
        builder.build()
                .execute(object : JsonObjectCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        super.onError(call, e, id)
                        listener?.onError();
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {
                        if (response == null) {
                            listener?.onEmpty()
                            return
                        }
                        val entity = JsonUtils.fromJson(response.toString(), ClassDetailFootEntity::class.java)
                        listener?.onLoaded(entity)
                    }
                })
    }

    interface ArrangeListener {
        fun onEmpty()
        fun onError()
        fun onLoaded(entity: ClassDetailFootEntity?)
    }
}
