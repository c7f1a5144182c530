/*
 * Backing state for the ask screen. It holds two-way fields for teacher, subject and question
 * text, a counter hint derived from the text length, and events that the activity observes. submit
 * sends these fields with an image link through AddQuestionRequest. commitSuccessEvent is raised
 * only when the response carries rs equal to 1; any other outcome shows a failure toast.
 */
package com.app.bbs.askteacher

import android.content.Context

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.utils.ToastUtils

import okhttp3.Call

import org.json.JSONObject

class AskTeacherViewModel(val context: Context): ViewModel() {
    /**
     * Used only to build the counter text below; no code here limits content to this length.
     */
    val maxLength = 200
    val teacher = ObservableField<String>("")
    val fromSubject = ObservableField<String>("")
    val content = ObservableField<String>("")
    val hintText: MutableLiveData<String>
    val closeEvent: MutableLiveData<Boolean>
    val commitSuccessEvent: MutableLiveData<Boolean>
    private val submitter = AddQuestionRequest(context)

    init {
        hintText = MutableLiveData()
        closeEvent = MutableLiveData()
        commitSuccessEvent = MutableLiveData()
        // Each change to content rebuilds the hint: 15 characters give a red "15" followed by
        // "/200", and empty text gives "0/200". hintText stays unset until content changes for the
        // first time, and null text leaves it as it is.
        content.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val text = content.get()
                if (text != null) {
                    val length = text.length
                    if (length > 0)
                        hintText.value = "<font color=\"#FF7767\">" + length + "</font>/" + maxLength
                    else
                        hintText.value = "0/" + maxLength
                }
            }
        })
    }

    fun resetCloseEvent() {
        // Uses setValue, so it must be called on the main thread.
        closeEvent.value = false
    }

    fun submit(image: String) {
        val callback = object : RawJsonObjectCallback() {
            override fun onError(call: Call?, e: java.lang.Exception?, id: Int) {
                ToastUtils.showShort(context, "提交失败，请稍后再试")
            }

            override fun onResponse(jsonObject: JSONObject?, id: Int) {
                // Success requires a non-null object whose "rs" key exists and equals 1; for
                // example, rs 0 or a missing key runs onError and shows the toast, and no success
                // event is raised.
                if (jsonObject == null || !jsonObject.has("rs") || jsonObject.optInt("rs") != 1) {
                    onError(null, null, 0)
                } else {
                    commitSuccessEvent.value = true
                }
            }
        }
        // Null field values are sent as empty strings.
        submitter.addQuestion(teacher.get() ?: "", content.get() ?: "", image, fromSubject.get() ?: "", callback)
    }
}
