/*
 * Shows the view model's insurance list as a vertical stack of inflated rows, one per entry. The
 * "vmodel" binding adapter stores the view model on the view and subscribes to insurList. Every
 * kind of list change causes a full rebuild rather than an incremental update. Each rebuild also
 * records free payer-1 entries in selectInsur, and each row binding receives the shared view model
 * and its own entry.
 */
package com.app.mall.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableList
import com.app.mall.databinding.ItemOrderConfirmInsuranceBinding
import com.app.mall.entity.InsuranceShowInfo

class OrderConfirmInsuranceView : LinearLayout {
    /**
     * Set in the constructor. createItemView's !! relies on it.
     */
    var inflater: LayoutInflater? = null
    /**
     * Set by bindViewModel. Before that it is null, and rows would be bound with a null view
     * model.
     */
    var vModel: OrderConfirmViewModel? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflater = LayoutInflater.from(context)
        orientation = VERTICAL
    }

    companion object {
        @JvmStatic
        @BindingAdapter(requireAll = true, value = ["vmodel"])
        fun bindViewModel(view: OrderConfirmInsuranceView, vModel: OrderConfirmViewModel) {
            view.vModel = vModel
            val callBack = object : ObservableList.OnListChangedCallback<ObservableList<InsuranceShowInfo>>() {
                override fun onChanged(sender: ObservableList<InsuranceShowInfo>?) {
                    // All five callbacks run the same full rebuild, so the change range arguments
                    // are ignored.
                    view.rebuildInsuranceViews(view, vModel)
                }

                override fun onItemRangeChanged(sender: ObservableList<InsuranceShowInfo>?, positionStart: Int, itemCount: Int) {
                    view.rebuildInsuranceViews(view, vModel)
                }

                override fun onItemRangeInserted(sender: ObservableList<InsuranceShowInfo>?, positionStart: Int, itemCount: Int) {
                    view.rebuildInsuranceViews(view, vModel)
                }

                override fun onItemRangeMoved(sender: ObservableList<InsuranceShowInfo>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
                    view.rebuildInsuranceViews(view, vModel)
                }

                override fun onItemRangeRemoved(sender: ObservableList<InsuranceShowInfo>?, positionStart: Int, itemCount: Int) {
                    view.rebuildInsuranceViews(view, vModel)
                }
            }
            vModel.insurList.addOnListChangedCallback(callBack)
        }
    }

    private fun rebuildInsuranceViews(view: OrderConfirmInsuranceView, viewModel: OrderConfirmViewModel) {
        // Removing the old rows first keeps a rebuild from duplicating them.
        view.removeAllViews()
        viewModel.insurList.forEach {
            // Free insurance paid by payer type 1 is selected by default
            if (it.payer == 1 && it.premium == 0.0) {
                // Keyed by insuranceNo, so a later entry with the same number replaces the earlier
                // one. Entries dropped from the list are not removed from selectInsur here.
                viewModel.selectInsur[it.insuranceNo] = it
            }
            view.addView(view.createItemView(it))
        }
    }

    fun createItemView(insurance: InsuranceShowInfo): View {
        // attachToRoot is false. The row is added by addView in rebuildInsuranceViews.
        val binding = ItemOrderConfirmInsuranceBinding.inflate(inflater!!, this, false)
        binding.setViewModel(vModel)
        binding.setInsuranceInfo(insurance)
        return binding.root
    }
}
