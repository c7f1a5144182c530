/*
 * Observable holder for a list of InsuranceShowInfo entries and a choice type that starts at 1.
 */
package com.app.mall.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.mall.BindingVariables
import java.util.ArrayList

//家长信息
class InsuranceRelativeInfo:BaseObservable() {
    @Bindable
    var insuranceShowInfoList=ArrayList<InsuranceShowInfo>()
       set(value) {
           field=value
           notifyPropertyChanged(BindingVariables.insuranceShowInfoList)
       }

    @Bindable
    var chooseType=1
    set(value) {
        field=value
        notifyPropertyChanged(BindingVariables.chooseType)
    }
}
