/*
 * Holds the selection state for the gift screen. selectedCount is compared with
 * payGift.presentRandomSelectNum, and canConfirm is derived from that comparison. A callback
 * registered in init recomputes canConfirm on every change to selectedCount.
 */
package com.app.mall.order

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.app.core.WebPageBuilder
import com.app.mall.entity.activity.GiftEntity
import com.app.mall.entity.activity.PayGiftActivityEntity

class OrderSelectGiftViewModel(context: Context, val payGift: PayGiftActivityEntity) : ViewModel() {

     val selectedCount: ObservableInt = ObservableInt(0)

     val canConfirm: ObservableBoolean = ObservableBoolean(false)

    /**
     * With presentType 0, canConfirm starts true. Otherwise it stays false until the count first
     * changes to match the limit.
     */
    init {
        if (payGift.presentType == 0) {
            canConfirm.set(true)
        }
        selectedCount.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                canConfirm.set(payGift.presentType == 0 || selectedCount.get() == payGift.presentRandomSelectNum)
            }
        })
    }

    fun openGuideline() {
        val page = WebPageBuilder()
        page.setUrl(payGift.activityGuidelineUrl)
        page.setTitle("活动须知")
        page.navigate()
    }

    /**
     * Under presentType 0, selected gifts cannot be deselected. Selecting another gift is ignored
     * once the count reaches the limit. For example, with a limit of 2 and a count of 2, tapping
     * an unselected gift does nothing.
     */
    fun toggleGift(gift: GiftEntity) {
        if (gift.selected) {
            if (payGift.presentType == 0) {
                return
            }
            gift.selected = false

            selectedCount.set(selectedCount.get() - 1)
        } else if (selectedCount.get() < payGift.presentRandomSelectNum) {
            gift.selected = true

            selectedCount.set(selectedCount.get() + 1)
        }
    }


}
