/*
 * Inflates one instalment row and fills its title, amount and validity date from an
 * InstalMentEntity, and the holder for invalid entries builds on this same bind.
 */
package com.app.mall.order.instalment.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.mall.DrawableIds
import com.app.mall.LayoutIds
import com.app.mall.MallStringIds
import com.app.mall.MallViewIds
import com.app.mall.order.instalment.entity.InstalMentEntity
import com.app.mall.pricing.PriceFormatter

open class InstalmentValidHolder(parent: ViewGroup, layoutId: Int = LayoutIds.item_instalment_list) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {
    open fun bind(item: InstalMentEntity) {
        // Only the background and the texts are set here, while colours, the submit view and the
        // failure icon keep what the layout gives them.
        itemView.setBackgroundResource(DrawableIds.instalment_list_bg)
        val instalmentTitle = itemView.findViewById<TextView>(MallViewIds.instalment_title)
        instalmentTitle.text = itemView.context.getString(MallStringIds.instalment_channel_suffix, item.channelName)
        val instalmentValue = itemView.findViewById<TextView>(MallViewIds.instalment_value)
        // A null loanAmount is shown as the formatted value of 0.0 rather than left blank.
        instalmentValue.text = PriceFormatter.formatAmount(item.loanAmount?.toDouble()?: 0.0)

        val instalmentValidDate = itemView.findViewById<TextView>(MallViewIds.instalment_valid_date)
        instalmentValidDate.text = itemView.context.getString(MallStringIds.instalment_validity_date,item.loanValidityEndTime)
    }
}
