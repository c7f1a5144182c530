/*
 * Holds a teacher's profile as an observable model for Android data binding. Each property has a
 * @Bindable getter, and each setter stores the value and then calls notifyPropertyChanged with
 * that property's generated id, so views bound to it refresh. Strings start empty and ints start
 * at zero.
 */
package com.app.course.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.course.BindingVariableIds

/**
 * Extending BaseObservable supplies the listener registry that notifyPropertyChanged notifies.
 */
class FreeTeacherEntity : BaseObservable(){

    //id
    @get:Bindable
    var id: Int = 0
    set(value) {
        // The field is written before notifying because bound views read the getter when the
        // notification arrives; the reverse order would show the old value.
        field = value
        notifyPropertyChanged(BindingVariableIds.id)
    }


    //模块类型
    @get:Bindable
    var moduleType: Int = 0
    set(value) {
        field = value
        // The setter does no equality check, so assigning the same value still notifies listeners.
        notifyPropertyChanged(BindingVariableIds.moduleType)
    }


    //头像
    @get:Bindable
    var avatar: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.avatar)
        }


    //老师主体图
    @get:Bindable
    var bodyPicUrl: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.bodyPicUrl)
        }

    //主体图
    @get:Bindable
    var appBodyPicUrl: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.appBodyPicUrl)
        }

    //封面图
    @get:Bindable
    var coursePicUrl: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.coursePicUrl)
        }



    //老师简介
    @get:Bindable
    var introduction: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.introduction)
        }


    //进群链接
    @get:Bindable
    var joinGroupUrl: String = ""
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariableIds.joinGroupUrl)
    }



    //老师名字
    @get:Bindable
    var name: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.name)
        }


    //老师图片
    @get:Bindable
    var picUrl: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.picUrl)
        }

    //预告图
    @get:Bindable
    var preCoursePicUrl: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariableIds.preCoursePicUrl)
        }

}
