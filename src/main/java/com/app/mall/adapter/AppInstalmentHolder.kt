/*
 * Renders the instalment row of the payment list for a PayBankEntity, choosing what the info line
 * shows from its mInstallments mode. NewPaymentAdapter binds this holder before it assigns
 * listener, so the click handlers read listener at click time, not at bind time. Because rows are
 * reused, the branches reset the click listener, and the fixed mode clears an arrow that a
 * previous bind left.
 */
package com.app.mall.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.mall.DrawableIds
import com.app.mall.LayoutIds
import com.app.mall.MallStringIds
import com.app.mall.MallViewIds
import com.app.mall.entity.PayBankEntity
import com.app.mall.pricing.PriceFormatter

class AppInstalmentHolder(parent: ViewGroup) :
    AppPayBaseHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds.item_instalment, parent, false)
    ) {
    override fun bind(item: Any?, position: Int) {
        // run makes itemView the receiver, so findViewById, resources and setOnClickListener act
        // on the row; since run is inline, each return inside it leaves bind itself.
        itemView.run {
            // Any other item type leaves the row as it is.
            if (item is PayBankEntity) {
                val paymentName = findViewById<TextView>(MallViewIds.paymentName)
                // The title is always the fixed instalment string, never the entity's method name.
                paymentName.text = resources.getString(MallStringIds.installment_str)
                val paymentIcon = findViewById<ImageView>(MallViewIds.paymentIcon)
                paymentIcon.setImageResource(DrawableIds.instalment_pay_icon)

                // Clears any listener left from an earlier bind of this reused row.
                setOnClickListener(NoOpClickListener)
                // A null mode hides the info row and returns before any selection listener is set
                // on the row.
                val mInstallments: String = item.mInstallments ?: run {
                    val instalmentInfo = findViewById<TextView>(MallViewIds.instalment_info)
                    instalmentInfo.visibility = View.GONE
                    return
                }
                when (mInstallments) {
                    "SELECTED_INSTALLMENT" -> {
                        val instalmentInfo = findViewById<TextView>(MallViewIds.instalment_info)
                        instalmentInfo.visibility = View.VISIBLE

                        // Fills the instalment_number format with mInstallmentListSize.
                        instalmentInfo.text = resources.getString(
                            MallStringIds.instalment_number,
                            item.mInstallmentListSize
                        )

                        val drawable: Drawable =
                            resources.getDrawable(DrawableIds.instalment_arrow_icon)
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to its minimum size first; without bounds the arrow would not
                        // appear.
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        val drawableRight: Drawable? = drawable
                        val drawableBottom: Drawable? = null
                        val drawableTop: Drawable? = null
                        val drawableLeft: Drawable? = null
                        instalmentInfo.setCompoundDrawables(
                            drawableLeft,
                            drawableTop,
                            drawableRight,
                            drawableBottom
                        )
                        // Tapping a selectable instalment row forwards the entity to listener,
                        // whose adapter implementation passes items with isLoan() 1 to the outer
                        // listener.
                        setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                listener?.onPaymentSelected(item)
                            }
                        })
                        return
                    }

                    "FIXED_INSTALLMENT" -> {
                        val instalmentInfo = findViewById<TextView>(MallViewIds.instalment_info)
                        instalmentInfo.visibility = View.VISIBLE
                        // A null trade amount is formatted as 0.0, and the loan period count comes
                        // first in the format arguments.
                        instalmentInfo.text = resources.getString(
                            MallStringIds.instalment_info,
                            item.getLoanPeriods(),
                            PriceFormatter.formatAmount(item.getTradeAmount()?.toDouble() ?: 0.0)
                        )
                        // Removes the arrow that a previous SELECTED_INSTALLMENT bind may have
                        // left on this reused view.
                        instalmentInfo.setCompoundDrawables(null, null, null, null)
                        setOnClickListener(NoOpClickListener)
                    }

                    else -> return
                }
            }
        }
    }
}
