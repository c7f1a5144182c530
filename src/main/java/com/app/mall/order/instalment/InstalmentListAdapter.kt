/*
 * Chooses a holder per entry: valid entries get view type 1 and InstalmentValidHolder, and all
 * others get type 0 and InstalmentNoValidHolder, which must subclass InstalmentValidHolder to be
 * returned here. Clicks are forwarded to the host's onItemClick.
 */
package com.app.mall.order.instalment

import android.content.Context
import android.view.ViewGroup
import com.app.core.ui.BaseNoHeadRecyclerAdapter
import com.app.mall.order.instalment.entity.InstalMentEntity
import com.app.mall.order.instalment.entity.isValid
import com.app.mall.order.instalment.viewholder.InstalmentNoValidHolder
import com.app.mall.order.instalment.viewholder.InstalmentValidHolder

class InstalmentListAdapter(context: Context):BaseNoHeadRecyclerAdapter<InstalMentEntity,InstalmentValidHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstalmentValidHolder {
        return if(viewType == 1) InstalmentValidHolder(parent) else InstalmentNoValidHolder(parent)
    }

    override fun getItemViewType(position: Int): Int {
        return if(getItem(position).isValid) 1 else 0
    }


    override fun onBindViewHolder(holder: InstalmentValidHolder, position: Int) {
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener {
            // The position is captured at bind time. If getHost() returns null, the click does
            // nothing.
            getHost()?.onItemClick(holder.itemView,position)
        }
    }
}
