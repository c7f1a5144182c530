/*
 * Shows payment methods in a list with one check mark, tracked by selectedPosition rather than by
 * the entities. Each row's click listener is set once, when its holder is created. A tap stores
 * the holder's adapter position and refreshes every row, so bind moves the mark to the tapped row.
 */
package com.app.mall.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.mall.DrawableIds
import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.entity.PayBankEntity

/**
 * payment adapter
 */
class PaymentAdapter : RecyclerView.Adapter<PaymentAdapter.ViewHolder>() {

    private var items = ArrayList<PayBankEntity>()
    private var selectedPosition: Int = 0


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = items[position]
        holder.nameView.text = currentItem.getPayMethodName() ?: ""

        // Hides the divider under the last row only; the else branch makes it visible again on
        // reused views.
        if (position == items.size - 1) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }

        if (currentItem.getPayMethodCode() == "FM_WEIXIN") {
            holder.iconView.setImageResource(DrawableIds.wechat_pay_icon)
        } else if (currentItem.getPayMethodCode() == "FM_ALIPAY") {
            holder.iconView.setImageResource(DrawableIds.alipay_icon)
        } else {
            // Any code other than the two known ones, including null, gets the instalment icon.
            holder.iconView.setImageResource(DrawableIds.instalment_pay_icon)
        }

        if (currentItem?.getDefaultCheckFlag() == 0) {
            // not select
            holder.selectedIconView.setImageResource(DrawableIds.payment_unselected_icon)
        } else {
            // select
            holder.selectedIconView.setImageResource(DrawableIds.payment_selected_icon)
        }


        // Runs after the flag check, so the mark shown follows selectedPosition alone; with the
        // initial value 0, the first row starts marked.
        if (position == selectedPosition) {
            holder.selectedIconView.setImageResource(DrawableIds.payment_selected_icon)
        } else {
            holder.selectedIconView.setImageResource(DrawableIds.payment_unselected_icon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_payment, parent, false)

        val viewHolder = ViewHolder(view)

        viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no current
                // position, and -1 matches no row.
                selectedPosition = viewHolder.adapterPosition
                notifyDataSetChanged()
            }
        })

        return viewHolder
    }

    /**
     * Looks up its views once per inflated row, so bind does not search the layout.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(MallViewIds.paymentIcon)
        val nameView: TextView = itemView.findViewById(MallViewIds.paymentName)
        val selectedIconView: ImageView = itemView.findViewById(MallViewIds.selectedIcon)

        val divider: View = itemView.findViewById(MallViewIds.line)
    }

}
