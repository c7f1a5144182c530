/*
 * Holds one course package option as an observable bean for data binding. Each setter stores its
 * value and then notifies its own binding id, so bound views refresh. Price, sequence and style
 * type are kept as text rather than numbers.
 */
package com.app.mall.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.core.IKeepEntity
import com.app.mall.BindingVariables

class ClassTypeEntity :BaseObservable(),IKeepEntity{


    @Bindable
    var packageId: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.packageId)
        }

    @Bindable
    var itemNo: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.itemNo)
        }

    @Bindable
    var itemName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.itemName)
        }

    @Bindable
    var itemPrice: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.itemPrice)
        }

    @Bindable
    var itemIntro: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.itemIntro)
        }

    @Bindable
    var itemSeq: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.itemSeq)
        }

    @Bindable
    var itemStyleType: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.itemStyleType)
        }

    /**
     * Has no setter notification, so replacing or changing the tag list sends nothing to bound
     * views. It starts as an empty list, not null.
     */
    var itemTagList: ArrayList<ItemTagEntity> = ArrayList()


}
