/*
 * Fetches an exam's ranking from the server and spreads it across LiveData fields that
 * ExamRankActivity observes. loadRankList posts the student id, record id and device info, then
 * parses the JSON reply into a RankEntity. The total count is published first. The list is then
 * split by position into the current student, three podium entries and rankList, and showList
 * turns true only after the last entry is added to rankList. Each LiveData is created lazily on
 * first access through its getter.
 */
package com.app.course.questionbank.rank

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.core.net.ServerConfig
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.utils.AccountUtils
import com.app.core.utils.JsonUtils
import com.app.course.questionbank.examentity.RankEntity
import com.app.course.questionbank.examentity.RankItemEntity
import org.json.JSONObject

class ExamRankModel(application: Application) : AndroidViewModel(application) {

    private val mineEntityLazy: MutableLiveData<RankItemEntity> by lazy {
        MutableLiveData<RankItemEntity>()
    }
    private val firstEntityLazy: MutableLiveData<RankItemEntity> by lazy {
        MutableLiveData<RankItemEntity>()
    }
    private val secondEntityLazy: MutableLiveData<RankItemEntity> by lazy {
        MutableLiveData<RankItemEntity>()
    }
    private val thirdEntityLazy: MutableLiveData<RankItemEntity> by lazy {
        MutableLiveData<RankItemEntity>()
    }
    private val totalNumLazy: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    private val showListLazy: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Holds entries from the fifth one on. It is refilled on each load, and the activity reads it once
     * showList turns true.
     */
    val rankList = mutableListOf<RankItemEntity>()

    fun getMineEntity() = mineEntityLazy
    fun getFirstEntity() = firstEntityLazy
    fun getSecondEntity() = secondEntityLazy
    fun getThirdEntity() = thirdEntityLazy
    fun getShowList() = showListLazy

    fun getTotalNum() = totalNumLazy

    /**
     * A call clears and refills rankList only when the reply holds at least one entry; an empty or
     * missing list leaves the earlier values untouched.
     */
    fun loadRankList(recordId: Int) {
        val httpRequest = RequestFactory.newPost()
        httpRequest.url = ServerConfig.getExerciseTikuUrl() + "/common/getExamExerciseRankingList"
        httpRequest.putValue("studentId", AccountUtils.getUserIdInt(getApplication()))
        httpRequest.putValue("recordId", recordId)
        httpRequest.addDeviceInfo(getApplication())
        httpRequest.build().enqueue(object : JsonObjectCallback() {
            override fun onResponse(response: JSONObject?, code: Int) {
                // A null reply is dropped without touching any LiveData.
                response ?: return
                JsonUtils.fromJsonObject(response,RankEntity::class.java)?.apply {
                    // Set before the list check, so the total still shows when the ranking itself
                    // is empty.
                    getTotalNum().value = this.totalStuNum

                    val list = this.rankList
                    if (list == null || list.isEmpty()){
                        return
                    }

                    this@ExamRankModel.rankList.clear()
                    // The first entry is the current student, the next three the podium, the rest the list
                    for ((index,item:RankItemEntity) in list.withIndex()){
                        when {
                            0 == index -> {
                                getMineEntity().value =(item)
                            }
                            1 == index -> {
                                getFirstEntity().value = (item)
                            }
                            2 == index -> {
                                getSecondEntity().value = (item)
                            }
                            3 == index -> {
                                getThirdEntity().value = (item)
                            }
                            // Seven entries, for example, put index 0 in mine, 1 to 3 on the
                            // podium and 4 to 6 in rankList, with showList set true at index 6;
                            // with four or fewer entries showList is never set.
                            index >= 4  -> {
                                this@ExamRankModel.rankList.add(item)
                                if (index == list.size - 1){
                                    getShowList().value = (true)
                                }
                            }
                        }
                    }
                }
            }
        })
    }
}
