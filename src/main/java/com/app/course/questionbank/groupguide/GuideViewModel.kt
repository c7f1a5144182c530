/*
 * Fetches the exercise guide for a paper code and reports the outcome through state. It sets state
 * to 1 after storing the parsed entity in guideEntity, and to 0 on a null body or an error. The
 * activity observes state and reads guideEntity only after state becomes 1.
 */
package com.app.course.questionbank.groupguide

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.app.core.net.ServerConfig
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.JavaBeanCallback
import com.app.course.entity.GroupGuideEntity

import okhttp3.Call

class GuideViewModel(app: Application) : AndroidViewModel(app) {
    val state: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    var guideEntity: GroupGuideEntity? = null

    fun loadGuide(paperCode: String) {
        val postBuilder = RequestFactory.newPost()
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/common/getExerciseGuide")
        postBuilder.putValue("paperCode", paperCode)
        postBuilder.build().execute(object :
            JavaBeanCallback<GroupGuideEntity>() {
            override fun onResponse(entity: GroupGuideEntity?, id: Int) {
                if (entity != null) {
                    guideEntity = entity
                    // setValue notifies observers synchronously, so guideEntity has to be assigned
                    // before this call.
                    state.setValue(1)
                } else {
                    state.setValue(0)
                }
            }

            override fun onError(call: Call?, e: java.lang.Exception?, id: Int) {
                super.onError(call, e, id)
                state.setValue(0)
            }
        })
    }
}
