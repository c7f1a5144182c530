/*
 * Maps PayBankEntity items to payment row holders. _getItemViewType picks a type from isLoan() and
 * the method code, _onCreateViewHolder builds the matching holder, and _onBindViewHolder binds it
 * and attaches a selection listener. Instalment selections go to the outer listener; other
 * selections are handled here by moving the check flag to the tapped method and refreshing the
 * rows.
 */
package com.app.mall.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.mall.entity.PayBankEntity

class NewPaymentAdapter : BaseRecyclerAdapter<AppPayBaseHolder>() {

    /**
     * Starts empty, so the adapter reports a count of zero until items are present.
     */
    private var items: ArrayList<PayBankEntity> = ArrayList()
    private var selectedPosition: Int = 0

    private var listener: OnPaymentSelectedListener? = null

    companion object {
        const val TYPE_PAY: Int = 1
        const val TYPE_INS: Int = 2
        const val TYPE_UN: Int = 0
    }

    override fun _getItemCount(): Int {
        return items.size
    }

    override fun _getItemViewType(position: Int): Int {
        // A null item or a null isLoan() maps to TYPE_UN. For example: isLoan 0 with FM_ALIPAY
        // gives TYPE_PAY (1); isLoan 1 gives TYPE_INS (2); isLoan 0 with any other or null code,
        // or isLoan 2, gives TYPE_UN (0).
        val mTP: Int = getItem(position)?.isLoan() ?: return TYPE_UN
        return when (mTP) {
            0 -> {
                getItem(position)?.getPayMethodCode()?.let {
                    when (it) {
                        "FM_WEIXIN",
                        "FM_ALIPAY" -> {
                            TYPE_PAY
                        }

                        else -> {
                            return TYPE_UN
                        }
                    }
                } ?: TYPE_UN
            }

            1 -> {
                TYPE_INS
            }

            else -> return TYPE_UN
        }
    }

    override fun _onCreateViewHolder(parent: ViewGroup, viewType: Int): AppPayBaseHolder {
        return when (viewType) {
            TYPE_PAY -> {
                AppPayHolder(parent)
            }

            TYPE_INS -> {
                AppInstalmentHolder(parent)
            }

            else -> {
                return UnKnownHolder(parent)
            }
        }
    }

    fun getItem(position: Int): PayBankEntity? {
        // Indexes the list directly, so a position outside 0 until items.size throws.
        return items[position]
    }

    override fun _onBindViewHolder(holder: AppPayBaseHolder, position: Int) {
        holder.bind(getItem(position), position)
        // Assigned after bind; holders read listener only when clicked, so they see this one.
        holder.listener = object : OnPaymentSelectedListener {
            override fun onPaymentSelected(item: PayBankEntity?) {
                if (item != null && item.isLoan() == 1) {
                    listener?.onPaymentSelected(item)
                } else {
                    // Every item whose code equals the tapped item's code gets flag 1 and all
                    // others get 0. For items [FM_WEIXIN, FM_ALIPAY] and a tap on FM_ALIPAY, the
                    // flags become [0, 1] and selectedPosition becomes 1.
                    for ((index, paymentItem) in items.withIndex()) {
                        when (paymentItem.getPayMethodCode()) {
                            item?.getPayMethodCode() -> {
                                items[index].setDefaultCheckFlag(1)
                                selectedPosition = index
                            }

                            else -> {
                                items[index].setDefaultCheckFlag(0)
                            }
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    // Event interface Definition
    interface OnPaymentSelectedListener {
        fun onPaymentSelected(item: PayBankEntity?)
    }
}
