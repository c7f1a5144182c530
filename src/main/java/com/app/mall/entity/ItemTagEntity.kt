/*
 * Observable tag with a code and a display name, both defaulting to empty. Each setter notifies
 * data binding so bound views refresh.
 */
package com.app.mall.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.core.IKeepEntity
import com.app.mall.BindingVariables

class ItemTagEntity:BaseObservable(),IKeepEntity{
    @Bindable
    var tagCode:String=""
        set(value) {
            field=value
            notifyPropertyChanged(BindingVariables.tagCode)
        }

    @Bindable
    var tagName:String=""
        set(value) {
            field=value
            notifyPropertyChanged(BindingVariables.tagName)
        }
}
