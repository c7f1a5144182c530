/*
 * Renders an instalment row in its no-longer-valid look by reusing the parent holder's inflation
 * and text binding and then restyling the same views. The constructor passes its ViewGroup on as
 * the parent to inflate into, with the default row layout, so both holders share one view
 * structure and differ only in what bind applies after super.bind.
 */
package com.app.mall.order.instalment.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.core.utils.CompatUtils
import com.app.mall.ColorIds
import com.app.mall.DrawableIds
import com.app.mall.MallViewIds
import com.app.mall.order.instalment.entity.InstalMentEntity

open class InstalmentNoValidHolder(view: ViewGroup) : InstalmentValidHolder(view) {

    /**
     * super.bind must run first: it sets the normal background and all texts, and the background
     * set below only wins because it comes later.
     */
    override fun bind(item: InstalMentEntity) {
        super.bind(item)
        itemView.setBackgroundResource(DrawableIds.instalment_list_no_valid_bg)

        val instalmentTitle = itemView.findViewById<TextView>(MallViewIds.instalment_title)
        instalmentTitle.setTextColor(CompatUtils.getColor(itemView.context, ColorIds.color_value_t30_323232))
        val instalmentLimit = itemView.findViewById<TextView>(MallViewIds.instalment_limit)
        instalmentLimit.setTextColor(CompatUtils.getColor(itemView.context, ColorIds.color_value_t30_cccccc))
        val instalmentValue = itemView.findViewById<TextView>(MallViewIds.instalment_value)
        instalmentValue.setTextColor(CompatUtils.getColor(itemView.context, ColorIds.color_value_t30_323232))
        val instalmentValidDate = itemView.findViewById<TextView>(MallViewIds.instalment_valid_date)
        instalmentValidDate.setTextColor(CompatUtils.getColor(itemView.context, ColorIds.color_value_t30_cccccc))
        val instalmentFree = itemView.findViewById<TextView>(MallViewIds.instalment_free)
        instalmentFree.setTextColor(CompatUtils.getColor(itemView.context, ColorIds.color_value_t30_666666))
        val instalmentSubmit = itemView.findViewById<TextView>(MallViewIds.instalment_submit)
        // The parent holder never touches the submit view or the failure icon, so this override is
        // the only place where they change from the layout's defaults.
        instalmentSubmit.visibility = View.GONE
        val failureIcon = itemView.findViewById<ImageView>(MallViewIds.instalment_failure)
        failureIcon.visibility = View.VISIBLE
    }
}
