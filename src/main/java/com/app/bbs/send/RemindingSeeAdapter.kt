/*
 * Binds a fixed list of AtUserEntity rows into a RecyclerView, inflating one row per item, and
 * forwards row taps to the OnItemClickListener that was set. Each bind fills the avatar, a badge
 * chosen by the vip code, the nickname and an optional real name. The list is held by reference,
 * so getItemCount reflects its current size.
 */
package com.app.bbs.send

import android.content.Context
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
import com.facebook.drawee.view.SimpleDraweeView

class RemindingSeeAdapter(private val context: Context, private val items: List<AtUserEntity>) : RecyclerView.Adapter<RemindingSeeAdapter.ViewHolder>() {
    /**
     * Null until setListener is called, so taps before that do nothing.
     */
    private var listener : OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.item_post_reminding_see, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = items[position]

        holder.avatar.setImageURI(user.userImg)

        // Every branch sets visibility because holders are recycled; without the GONE case, a row
        // could keep the badge of the user it showed before.
        when (user.vip) {
            1 -> {
                // vip 标记
                holder.markView.visibility = View.VISIBLE
                holder.markView.setImageResource(DrawableIds.sunland_vip)
            }

            2 -> {
                // 老师
                holder.markView.visibility = View.VISIBLE
                holder.markView.setImageResource(DrawableIds.teacher)
            }

            else -> {
                // 其他情况隐藏标记
                holder.markView.visibility = View.GONE
            }
        }

        holder.nickNameView.text = user.userNickName

        val realName = user.userName

        // isEmpty covers both null and "", so either one hides the view; a name abc shows as （abc）
        // in full-width brackets.
        if (TextUtils.isEmpty(realName)) {
            holder.realNameView.visibility = View.GONE
        } else {
            holder.realNameView.visibility = View.VISIBLE
            holder.realNameView.text = "（" + realName + "）"
        }

        // Rebound on each bind so the lambda captures this row's user. The listener is read at tap
        // time, not at bind time.
        holder.layout.setOnClickListener {
            listener?.onItemClick(user)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: SimpleDraweeView = itemView.findViewById(ViewIds.image)
        val markView: ImageView = itemView.findViewById(ViewIds.mark)
        val nickNameView: TextView = itemView.findViewById(ViewIds.nickName)
        val realNameView: TextView = itemView.findViewById(ViewIds.realName)
        /**
         * Looked up as RelativeLayout but typed as View; only setOnClickListener is used on it.
         */
        val layout: View = itemView.findViewById<RelativeLayout>(ViewIds.layout)
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(entity: AtUserEntity)
    }
}
