/*
 * Renders a WeChat or Alipay payment row: its name, its brand icon and a check mark that follows
 * the entity's default check flag. Tapping the row hands the entity to listener.
 * NewPaymentAdapter's implementation of that listener re-flags every item and refreshes the list,
 * which rebinds this holder with the new check state.
 */
package com.app.mall.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.mall.DrawableIds
import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.entity.PayBankEntity

class AppPayHolder(parent: ViewGroup) : AppPayBaseHolder(
    LayoutInflater.from(
        parent.context
    ).inflate(LayoutIds.item_payment, parent, false)
) {
    override fun bind(item: Any?, position: Int) {
        itemView.run {
            if (item is PayBankEntity) {
                val paymentName = findViewById<TextView>(MallViewIds.paymentName)
                // A null method name shows an empty title.
                paymentName.text = item.getPayMethodName() ?: ""
                // Codes other than the two known ones, or a null code, leave the icon from the
                // previous bind of this view.
                item.getPayMethodCode()?.let {
                    when (it) {
                        "FM_WEIXIN" -> {
                            val paymentIcon = findViewById<ImageView>(MallViewIds.paymentIcon)
                            paymentIcon.setImageResource(DrawableIds.wechat_pay_icon)
                        }

                        "FM_ALIPAY" -> {
                            val paymentIcon = findViewById<ImageView>(MallViewIds.paymentIcon)
                            paymentIcon.setImageResource(DrawableIds.alipay_icon)
                        }

                        else -> {
                            Unit
                        }
                    }
                }
                val selectedIcon = findViewById<ImageView>(MallViewIds.selectedIcon)

                selectedIcon.setImageResource(DrawableIds.payment_unselected_icon)

                // Flag 0 shows unselected; any other value, such as the 1 the adapter sets on
                // selection, shows the selected mark.
                if (item.getDefaultCheckFlag() == 0) {
                    findViewById<ImageView>(MallViewIds.selectedIcon).setImageResource(
                        DrawableIds.payment_unselected_icon
                    )
                } else {
                    findViewById<ImageView>(MallViewIds.selectedIcon).setImageResource(
                        DrawableIds.payment_selected_icon
                    )
                }
                // Replaced on every bind so the closure holds the current item.
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        listener?.onPaymentSelected(item)
                    }
                })
            }
        }
    }
}
