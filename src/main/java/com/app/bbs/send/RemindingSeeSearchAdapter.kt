/*
 * Binds user search results into rows showing an avatar, a role badge, the nickname and the
 * bracketed real name, with the current keyword highlighted in both names. The activity sets the
 * keyword and the click listener before rows are bound. setItems and clearItems rewrite the one
 * backing list in place and redraw every row, and a tap on a row passes its entity to the
 * listener.
 */
package com.app.bbs.send

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.bbs.DrawableIds
import com.app.bbs.LayoutIds
import com.app.bbs.ViewIds
import com.app.core.span.at.AtUserEntity
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.DensityUtils
import com.facebook.drawee.view.SimpleDraweeView

class RemindingSeeSearchAdapter(
    private val context: Context,
    private val items: MutableList<AtUserEntity>
) : BaseRecyclerAdapter<RemindingSeeSearchAdapter.ViewHolder>() {

    var listener: OnUserClickListener? = null

    var keyWord: String = ""

    /**
     * Counts data rows only; the activity adds headerCount and footerCount from
     * BaseRecyclerAdapter when it needs the full total.
     */
    override fun _getItemCount(): Int {
        return items.size
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun _onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(
                LayoutIds.item_post_reminding_see,
                parent,
                false
            )
        return ViewHolder(view)
    }

    /**
     * Copies into the constructor's list instead of keeping the argument, so the adapter always
     * reads from a single list.
     */
    fun setItems(items: MutableList<AtUserEntity>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun _onBindViewHolder(holder: ViewHolder, position: Int) {
        val atUserEntity = items[position]

        holder.avatar.setImageURI(atUserEntity.userImg)
        // "T" shows the teacher badge and "V" the vip badge. Any other value hides the badge, so a
        // recycled row never keeps a stale one.
        when (atUserEntity.userCharacter) {
            "T" -> {
                holder.mark.visibility = View.VISIBLE
                holder.mark.setImageResource(DrawableIds.teacher)
            }
            "V" -> {
                holder.mark.visibility = View.VISIBLE
                holder.mark.setImageResource(
                    DrawableIds.sunland_vip
                )
            }
            else -> holder.mark.visibility = View.GONE
        }

        // Both names use this highlight color.
        val color = Color.parseColor("#197EE0")
        holder.nickName.text = DensityUtils.highlightKeyword(
            color,
            atUserEntity.userNickName,
            keyWord
        )

        val realName = atUserEntity.userName
        if (TextUtils.isEmpty(realName)) {
            holder.realName.visibility = View.GONE
        } else {
            // Repeat the bracket when the keyword contains it so it still gets highlighted
            val stringBuilder = StringBuilder("（")
            holder.realName.visibility = View.VISIBLE
            // For example, real name "Li" with keyword "（Li）" becomes "（（Li））", and with keyword
            // "Li" it stays "（Li）".
            if (keyWord.startsWith("（")) {
                stringBuilder.append("（")
            }
            stringBuilder.append(realName).append("）")
            if (keyWord.endsWith("）")) {
                stringBuilder.append("）")
            }
            holder.realName.text = DensityUtils.highlightKeyword(
                color,
                stringBuilder.toString(),
                keyWord
            )
        }


        // Each bind replaces the listener, so a recycled row reports the entity it shows now.
        holder.layout.setOnClickListener {
            listener?.onUserClick(atUserEntity)
        }
    }

    /**
     * Finds the row's views once per holder so binding does not search the layout again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val avatar: SimpleDraweeView = itemView.findViewById(ViewIds.image)
        val mark: ImageView = itemView.findViewById(ViewIds.mark)
        val nickName: TextView = itemView.findViewById(ViewIds.nickName)
        val realName: TextView = itemView.findViewById(ViewIds.realName)
        val layout: View = itemView.findViewById<RelativeLayout>(ViewIds.layout)
    }

    interface OnUserClickListener {
        fun onUserClick(user: AtUserEntity)
    }

}
