/*
 * Shows a list of strings in either a selectable or a read-only mode. updateItems replaces the
 * contents and the mode together and rebinds every row. In selectable mode the first row is styled
 * as selected and each row reports its text to the ItemClickListener; otherwise all rows use the
 * normal style and ignore clicks.
 */
package com.app.message.ui.chat.sunconsult

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.message.ColorRes2
import com.app.message.DrawableRes2
import com.app.message.LayoutRes
import com.app.message.MessageViewIds
import org.jetbrains.anko.textColor

class ShowListViewAdapter(private val context: Context):RecyclerView.Adapter<ShowListViewAdapter.VH>() {
    private val items = mutableListOf<String>()
    private var itemClickListener : ItemClickListener? = null
     private var selectable = false
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView? = itemView.findViewById(MessageViewIds.tv_college)
    }
    /**
     * 不可选择时使用的空onClickListener事件
     */
    private object NoOpClickListener : View.OnClickListener{
        override fun onClick(v: View) {
        }
    }
    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.textView?.text = if (items.isNotEmpty()) items[position] else ""

        //可选择时第一个item显示为选中
        if (position == 0 && selectable) {
            holder.textView?.background = context.resources.getDrawable(DrawableRes2.bg_show_list_view_item_selected)
            holder.textView?.textColor = context.resources.getColor(ColorRes2.color_value_ff7767)
        } else {
            holder.textView?.background = context.resources.getDrawable(DrawableRes2.bg_show_list_view_item_normal)
            holder.textView?.textColor = context.resources.getColor(ColorRes2.color_value_666)
        }

        if (selectable) {
            // Reads items at the position captured in this bind, and looks up itemClickListener
            // only at click time, so a listener set later still receives clicks.
            holder.textView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    itemClickListener?.onItemClick(items[position])
                }
            })
        } else {
            // Swapping in the no-op listener stops a holder recycled from selectable mode from
            // still reporting clicks.
            holder.textView?.setOnClickListener(NoOpClickListener)
        }


    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.item_show_list_view, parent, false)
        return VH(view)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?){
        this.itemClickListener = itemClickListener
    }

    fun getItemClickListener(): ItemClickListener? {
        return itemClickListener
    }

    /**
     * A null or empty list leaves the adapter empty. notifyDataSetChanged runs in every case, so
     * the new mode reaches all rows.
     */
    fun updateItems(tmp_items: List<String>?, seleted: Boolean) {
        this.selectable = seleted
        if (items.isNotEmpty())
            items.clear()
        if (tmp_items != null && tmp_items.isNotEmpty()) {
            items.addAll(tmp_items)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, which later updateItems calls change in place.
     */
    fun getItems(): List<String> {
        return items
    }
    interface ItemClickListener {
        fun onItemClick(item: String)

    }
}
