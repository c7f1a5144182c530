/*
 * Observable holder for a region's insurance data: the region name and id, the coverage and
 * maximum coverage, and a subject list. Each setter stores the value and then notifies data
 * binding with that property's id.
 */
package com.app.mall.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.mall.BindingVariables

class InsuranceInfoResultEntity : BaseObservable() {
    @Bindable
    var regionName: String? =""
    set(value) {
        field = value
        notifyPropertyChanged(BindingVariables.regionName)
    }

    @Bindable
    var coverage: Double = 0.0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.coverage)
        }

    @Bindable
    var subjectList: List<SubjectResultEntity>? = null
        set(value) {
            field = value
            // Only reassigning the list notifies, so changing items inside the current list will
            // not refresh bound views.
            notifyPropertyChanged(BindingVariables.subjectList)
        }

    @Bindable
    var regionId: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.regionId)
        }

    @Bindable
    var maxCoverage: Double = 0.0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.maxCoverage)
        }
}
