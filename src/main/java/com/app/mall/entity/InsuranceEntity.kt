/*
 * Observable holder for an insurance result and a first-project number.
 */
package com.app.mall.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.mall.BindingVariables

class InsuranceEntity : BaseObservable() {
    @Bindable
    var insuranceResult:InsuranceResultEntity?=null
    set(value) {
        field = value
        // Each setter stores the value and then notifies data binding with that property's id, so
        // bound views refresh after the change.
        notifyPropertyChanged(BindingVariables.insuranceResult)
    }
    @Bindable
    var firstProject=0
        set(value) {
            field=value
            notifyPropertyChanged(BindingVariables.firstProject)
        }
}
