/*
 * Observable insurance quote result holding the premium, coverage, linked region info and a
 * support flag. premiumText is derived from premium for display, and setting premium notifies both
 * ids.
 */
package com.app.mall.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.mall.BindingVariables
import java.text.DecimalFormat

class InsuranceResultEntity : BaseObservable() {


    @Bindable
    var premium: Double = 0.0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.premium)
            // The default setter of premiumText never notifies, so this second notification is
            // what makes views bound to it re-read the formatted text.
            notifyPropertyChanged(BindingVariables.premiumText)
        }
    // Rebuilt from premium on every read; whole amounts are shown without decimals
    @Bindable
    var premiumText: String = ""
    get() {
        // For example, 120.0 shows as 120 and 120.5 as 120.50 through the two-decimal pattern.
        var premiumStr: String? = if (premium == Math.floor(premium)) {
            premium.toInt().toString() + ""
        } else {
            DecimalFormat("0.00").format(premium)
        }
        return "培训费用损失保险 | $premiumStr".let {
            // The getter also stores the composed text in the backing field before returning it.
            field ="${it}元"
            field
        }
    }

    @Bindable
    var coverage = 0.0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.coverage)
        }

    @Bindable
    var insuranceInfoResult: InsuranceInfoResultEntity? = null
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.insuranceInfoResult)
        }

    @Bindable
    var isSupportInsurance=false
        set(value) {
            field=value
            // Data binding names a Bindable "is" property without its prefix, so the id is
            // supportInsurance.
            notifyPropertyChanged(BindingVariables.supportInsurance)
        }
}
