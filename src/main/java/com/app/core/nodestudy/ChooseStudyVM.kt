/*
 * Posts a teaching unit id, the current student id and paging values to the node-video-list
 * endpoint, parses the JSON into ChooseStudyEntity and publishes the results through LiveData.
 * loadFirstNode pushes only the first node and the mastered/total text. loadStudyEntity keeps the
 * whole entity, raises showNode and counts successful loads. Both callbacks clear the shared
 * loading flag, which the shown code never sets to true.
 */
package com.app.core.nodestudy

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.app.core.net.ServerConfig
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.utils.AccountUtils
import com.app.core.utils.JsonUtils

import okhttp3.Call

import org.json.JSONObject

class ChooseStudyVM(context: Application) : AndroidViewModel(context) {

    private val application = context
    /**
     * Each LiveData is created on first access through lazy.
     */
    val allTime by lazy {
        MutableLiveData<Int>()
    }

    val showFocus by lazy {
        MutableLiveData<Boolean>()
    }

    val focusTime by lazy {
        MutableLiveData<Int>()
    }

    val showNode by lazy {
        MutableLiveData<Boolean>()
    }

    val masteredMode by lazy {
        MutableLiveData<String>()
    }

    val refreshEntity by lazy {
        MutableLiveData<NodeEntity>()
    }

    var loading = false
    /**
     * Starts at 1 and grows by one after each successfully parsed loadStudyEntity response.
     */
    var loadCount = 1

    /**
     * Reading this before the first successful loadStudyEntity response throws
     * UninitializedPropertyAccessException.
     */
    lateinit var studyEntity: ChooseStudyEntity


    /**
     * 加载节点列表
     */
    fun loadFirstNode(
        teachUnitId: Int,
        pageNo: Int,
        pageSize: Int
    ) {
        val request = RequestFactory.newPost()
        request.setUrl(ServerConfig.getVreUrl() + "/app/getNodeVideoList")
        request.putInt("teachUnitId", teachUnitId)
        request.putValue("studentId", AccountUtils.getUserIdInt(application))
        request.putInt("pageNo", pageNo)
        request.putInt("pageSize", pageSize)
        request.addDeviceInfo(application)
        request.build().execute(object : JsonObjectCallback() {

            override fun onError(call: Call?, e: Exception?, id: Int) {
                // Runs the base callback's error handling first, then clears loading so another
                // request can be attempted.
                super.onError(call, e, id)
                loading = false
            }

            override fun onResponse(jsonObject: JSONObject?, id: Int) {
                val studyEntity =
                    JsonUtils.fromJson(jsonObject?.toString(), ChooseStudyEntity::class.java)
                // If parsing yields null or the node list is null or empty, nothing is published
                // and loading keeps its current value.
                if (studyEntity != null && !studyEntity.knowledgeNodeList.isNullOrEmpty()) {
                    // Only the first node of the page is used. The rest of the list is dropped.
                    refreshEntity.value = studyEntity.knowledgeNodeList!![0]
                    // Builds mastered-over-total text; for example, masterCount 3 and nodeCount 10
                    // give "3/10".
                    masteredMode.value =
                        studyEntity.masterCount.toString() + "/" + studyEntity.nodeCount
                    loading = false
                }

            }

        })
    }

    fun loadStudyEntity(teachUnitId: Int, pageNo: Int, pageSize: Int) {

        val request = RequestFactory.newPost()
        request.setUrl(ServerConfig.getVreUrl() + "/app/getNodeVideoList")
        request.putInt("teachUnitId", teachUnitId)
        request.putValue("studentId", AccountUtils.getUserIdInt(application))
        request.putInt("pageNo", pageNo)
        request.putInt("pageSize", pageSize)
        request.addDeviceInfo(application)
        request.build().execute(object : JsonObjectCallback() {

            override fun onError(call: Call?, e: Exception?, id: Int) {
                super.onError(call, e, id)
                loading = false
            }

            override fun onResponse(jsonObject: JSONObject?, id: Int) {
                val studyEntity =
                    JsonUtils.fromJson(jsonObject?.toString(), ChooseStudyEntity::class.java)
                if (studyEntity != null) {
                    // The qualified this is needed because the local val studyEntity shadows the
                    // property.
                    this@ChooseStudyVM.studyEntity = studyEntity
                    masteredMode.value =
                        studyEntity.masterCount.toString() + "/" + studyEntity.nodeCount
                    // Unlike loadFirstNode, this accepts an empty or null node list and still
                    // signals showNode.
                    showNode.value = true
                    loading = false
                    loadCount++
                }
            }
        })
    }
}
