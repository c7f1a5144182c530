/*
 * Loads a teacher's profile from a remote endpoint and exposes the pieces as LiveData for a
 * profile screen to observe. loadTeacherInfo posts teacherId, toggles the loading and empty flags,
 * and hands a parsed entity to fillTeacherInfo. fillTeacherInfo formats the student count, trims
 * the tag list and picks the first media resource. The identity fields are plain vars that the
 * caller must set before loading.
 */
package com.app.bbs.user.profile.teacher.vmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.bbs.entity.teacherprofile.TPFileTeacherInfoEntity
import com.app.core.ktx.set
import com.app.core.net.NetEnv
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.JsonUtils
import okhttp3.Call
import org.json.JSONObject
import java.text.DecimalFormat

class TPFileActivityVModel constructor(context: Application) : AndroidViewModel(context) {


    var teacherId: String = ""
    var teacherName: String = ""
    var schoolName: String = ""
    var subjectName: String = ""

    val teacherInfo by lazy { MutableLiveData<TPFileTeacherInfoEntity>() }
    val serviceStudentNumber by lazy { MutableLiveData<String>() }
    val teacherTags by lazy { MutableLiveData<Array<String?>>() }
    /**
     * The boolean flags start at false, so observers see a defined value before any response
     * arrives.
     */
    val isResourceImage by lazy { MutableLiveData<Boolean>().apply { set(false) } }
    val isResourceVideo by lazy { MutableLiveData<Boolean>().apply { set(false) } }
    val isShowLoading by lazy { MutableLiveData<Boolean>().apply { set(false) } }
    val resourceUrl by lazy { MutableLiveData<String>() }
    val isVip by lazy { MutableLiveData<Boolean>().apply { set(false) } }
    val isShowEmpty by lazy { MutableLiveData<Boolean>().apply { set(false) } }
    val isShowUnit by lazy { MutableLiveData<Boolean>().apply { set(false) } }

    /**
     * teacherId must already be assigned, because it is read when the request is built.
     */
    fun loadTeacherInfo() {
        isShowLoading.set(true)
        RequestFactory
            .newFormBuilder()
            .apply {
                appendUrl(NetEnv.getApiUrl(), "/bit16/ko/example/app/getTeacherInfo")
                withChannelAppId()
                putValue("teacher263", teacherId)
            }
            .build()
            .enqueue(object : JsonObjectCallback() {
                // On failure, the loading indicator is hidden and the empty state is shown before
                // the base callback runs.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    isShowLoading.set(false)
                    isShowEmpty.set(true)
                    StringBuilder().append("getTeacherInfoFromRemote ").append(e?.message)
                    super.onError(call, e, id)
                }

                // JsonUtils fills missing strings with empty ones, so the entity's string fields
                // can be read directly in fillTeacherInfo.
                override fun onResponse(obj: JSONObject?, id: Int) {
                    isShowLoading.set(false)
                    isShowEmpty.set(false)
                    StringBuilder().append("getTeacherInfoFromRemote ").append(obj)
                    fillTeacherInfo(
                        JsonUtils.fromJsonFillEmptyStrings(
                            obj?.toString(),
                            TPFileTeacherInfoEntity::class.java
                        )
                    )
                }
            })
    }

    companion object

    // Numbers of five digits or more are shown in units of ten thousand
    private fun changeBy10Th(serviceStudentNumber: String): String {
        StringBuilder().append("changeBy10Th ").append(serviceStudentNumber.length)
        // For example, "12345" has five digits, so it becomes 1.2345 and is formatted as "1.2"
        // with isShowUnit raised, while "9999" is returned unchanged.
        serviceStudentNumber.takeIf { studentNumber -> studentNumber.length >= 5 }?.let { studentNumberStr ->
            DecimalFormat("0.0").format(studentNumberStr.toDouble() / 10000).also {
                isShowUnit.set(true
                )
            }.let {
                return it
            }
        }
        return serviceStudentNumber
    }

    private fun fillTeacherInfo(teacherInfo: TPFileTeacherInfoEntity) {
        var result = changeBy10Th(teacherInfo.serviceStudentNumber)
        serviceStudentNumber.set(result)
        // A null or empty tag list leaves teacherTags unchanged.
        teacherInfo.koTeacherTagList?.takeIf { tags -> tags.isNotEmpty() }
            ?.let { tags ->
                val tagNames = arrayOfNulls<String>(3)
                for (index in 0 until minOf(tags.size, tagNames.size)) {
                    tagNames[index] = tags[index].name
                }
                teacherTags.set(tagNames)
            }
        teacherInfo.koTeacherMediaResourceList?.let {

            // Only the first resource is used. Type "1" marks an image, "0" marks a video, and any
            // other value sets both flags to false.
            if (it.size >= 1) {
                val resource = it[0]
                isResourceImage.set(resource.type == "1"
                )
                isResourceVideo.set(resource.type == "0")
                resourceUrl.set(resource.mediaResourceUrl)
            }

            this.teacherInfo.set(teacherInfo)
        }

    }

}
