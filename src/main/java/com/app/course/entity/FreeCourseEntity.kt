/*
 * Observable model for a free or live course item, so data-binding layouts refresh when its
 * properties change. Every property has a Bindable getter, and each setter stores the value and
 * then notifies listeners with the matching id from BindingVariableIds. Ints default to 0, strings
 * to empty, and the teacher to null until assigned.
 */
package com.app.course.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.app.course.BindingVariableIds

/**
 * BaseObservable supplies the listener registry that notifyPropertyChanged fires into.
 */
class FreeCourseEntity: BaseObservable() {
    @get:Bindable
    var freeTeacher: FreeTeacherEntity? = null
        set(value) {
            // The field is written before notifying, so observers that read the property during
            // the callback see the new value.
            field = value
            // The id must match this property, or layouts bound to freeTeacher will not refresh.
            notifyPropertyChanged(BindingVariableIds.freeTeacher)
        }
    @get:Bindable
    var id = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.id)
        }
    @get:Bindable
    var moduleType: Int = 0//模块类型
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.moduleType)
        }
    @get:Bindable
    var seriesCourseId: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.seriesCourseId)
        }
    @get:Bindable
    var status: Int = 0//直播状态
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.status)
        }
    @get:Bindable
    var teachUnitId: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.teachUnitId)
        }
    @get:Bindable
    var teacherId: Int = 0//老师Id
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.teacherId)
        }
    @get:Bindable
    var endTime: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.endTime)
        }
    @get:Bindable
    var name: String = ""//系列课程名称/直播课程名称
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.name)
        }
    @get:Bindable
    var picUrl: String = ""//图片路径
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.picUrl)
        }
    @get:Bindable
    var liveId: String = ""//直播ID
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.liveId)
        }
    @get:Bindable
    var roomId: String = ""//房间号ID
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.roomId)
        }
    @get:Bindable
    var startTime: String = ""
        set(value) {
            field = value
            // Like every setter here, this notifies even when the new value equals the old one,
            // because there is no equality check.
            notifyPropertyChanged(BindingVariableIds.startTime)
        }
}
