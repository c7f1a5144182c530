/*
 * Holds the question shown on the detail screen. It starts with the entity passed in and then
 * fetches the detail for that id, replacing the field's value so that bound views update through
 * the observable. It also opens a single image in the gallery screen.
 */
package com.app.bbs.askteacher

import android.content.Context
import android.content.Intent

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.app.core.greendao.entity.AskTeacherEntity
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.ui.gallery.ImageGalleryActivity
import com.app.core.utils.JsonUtils

import org.json.JSONObject

class AskTeacherDetailViewModel(private val context: Context, ask: AskTeacherEntity): ViewModel() {
    val askEntity: ObservableField<AskTeacherEntity>
    val entityClass = AskTeacherEntity::class.java
    private val repository = QuestionDetailRequest()
    val toolbarTitleVisible = ObservableBoolean(false)

    init {
        askEntity = ObservableField(ask)
        askEntity.set(ask)
        val callback = object: JsonObjectCallback() {
            override fun onResponse(jsonObject: JSONObject?, id: Int) {
                if (jsonObject == null) {
                    // A null response is routed to onError with no call or exception, and
                    // askEntity keeps the entity passed in.
                    onError(null, null, 0)
                    return
                }
                askEntity.set(JsonUtils.fromJsonObject(jsonObject, entityClass))
            }
        }
        // The fetch starts in init, so it runs once for each view model instance.
        repository.fetchDetail(context, ask.id, callback)
    }

    fun openImage(url: String) {
        val intent = ImageGalleryActivity.createIntent(context, arrayListOf(url), 0)
        // NEW_TASK is added because the activity passes applicationContext here, and starting an
        // activity from a non-activity context needs that flag.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

}
