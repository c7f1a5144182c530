/*
 * Binds one group-data message row: it inflates the row layout, then fills the avatar, sender
 * name, title, formatted time and a type-specific icon from the wrapped entity, and forwards taps
 * on the row's container to the caller. The holder keeps no state between binds except its own
 * AvatarLoader. Every view is looked up and overwritten on each bind, so a recycled row does not
 * keep values from its previous item.
 */
package com.app.message.ui.groupdata

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.utils.ResultCallback
import com.app.core.utils.TimeUtils
import com.app.message.DrawableRes2
import com.app.message.LayoutRes
import com.app.message.MessageViewIds
import com.app.message.entity.GroupDataEntity
import com.app.message.entity.MessageItemWrapper
import com.app.message.utils.AvatarLoader
import com.facebook.drawee.view.SimpleDraweeView

class GroupDataHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        LayoutRes.item_group_data,
        parent, false
    )
) {
    /**
     * One loader per holder, reused by every bind of this row.
     */
    private val avatarLoader = AvatarLoader()


    fun bind(item: MessageItemWrapper<GroupDataEntity>, callback: ResultCallback<MessageItemWrapper<GroupDataEntity>>?) {
        avatarLoader.showAvatar(
            itemView.findViewById<SimpleDraweeView>(MessageViewIds.group_data_avatar),
            item.sender_id
        )
        itemView.findViewById<TextView>(MessageViewIds.group_data_teacher_name).text =
            item.sender_name
        itemView.findViewById<TextView>(MessageViewIds.group_data_rank_name).text =
            item.message_data?.title
        // create_ts is widened to Long before it is multiplied, so the product cannot overflow
        // Int; e.g. 5 becomes 5000 before formatting.
        itemView.findViewById<TextView>(MessageViewIds.group_data_time).text =
            TimeUtils.formatDateTimeDefault(item.create_ts.toLong() * 1000)
        // Each listed type code sets its own icon. Any other code takes the else branch, which
        // sets resource 0 so a recycled ImageView does not keep the previous row's icon.
        when (item.message_type) {
            70 -> {
                itemView.findViewById<ImageView>(MessageViewIds.group_data_rank_icon).setImageResource(
                    DrawableRes2.icon_group_data_lesson
                )
            }
            80 -> {
                itemView.findViewById<ImageView>(MessageViewIds.group_data_rank_icon).setImageResource(
                    DrawableRes2.icon_group_data_exercises_count
                )
            }
            69 -> {
                itemView.findViewById<ImageView>(MessageViewIds.group_data_rank_icon).setImageResource(
                    DrawableRes2.icon_group_data_estimate_all
                )
            }
            68 -> {
                itemView.findViewById<ImageView>(MessageViewIds.group_data_rank_icon).setImageResource(
                    DrawableRes2.icon_group_data_estimate
                )
            }
            67 -> {
                itemView.findViewById<ImageView>(MessageViewIds.group_data_rank_icon).setImageResource(
                    DrawableRes2.icon_group_data_talk
                )
            }
            else -> {
                itemView.findViewById<ImageView>(MessageViewIds.group_data_rank_icon).setImageResource(
                    0
                )
            }
        }

        // The listener is replaced on every bind so it captures the current item; with a null
        // callback a tap does nothing.
        itemView.findViewById<LinearLayout>(MessageViewIds.group_data_llyt).setOnClickListener {
            callback?.onResult(item)
        }
    }
}
