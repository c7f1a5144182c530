/*
 * Lists the sign-in picture URLs and tracks which position is selected. selectedMap maps positions
 * to a selected flag: a tap clears every entry, marks the tapped position, tells the listener and
 * redraws the list, and replaceAll marks position 0 after new data arrives. selectedItem returns
 * the URL of the first entry it finds marked true.
 */
package com.app.message.ui.chat.signin

import android.content.Context
import android.view.ViewGroup
import com.app.core.ui.BaseNoHeadRecyclerAdapter
import com.app.message.ui.chat.signin.viewholder.GroupSigninViewHolder

class GroupSigninAdapter(mContext: Context) : BaseNoHeadRecyclerAdapter<String, GroupSigninViewHolder>(mContext) {

    val selectedMap = HashMap<Int, Boolean>()

    private var listener: OnItemSelectListener? = null

    /**
     * Returns null when no position is marked.
     */
    val selectedItem: String?
        get() {
            for (entry in selectedMap) {
                if (entry.value) {
                    return getItem(entry.key) as String?
                }
            }
            return null
        }

    fun getListener(): OnItemSelectListener? {
        return listener
    }

    fun setListener(listener: OnItemSelectListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: GroupSigninViewHolder, position: Int) {
        val item = getItem(position) as String?
        val isSelected: Boolean? = selectedMap[position]
        holder.bindImages(item, isSelected ?: false)
        // The listener keeps the position it was bound with, and notifyDataSetChanged rebinds
        // every row so the highlight follows the new selection.
        holder.itemView.setOnClickListener {
            for (entry in selectedMap) {
                entry.setValue(false)
            }
            selectedMap[position] = true
            listener?.onItemSelected(getItem(position) as String)
            notifyDataSetChanged()
        }
    }

    override fun replaceAll(data: List<String>) {
        // An empty list is ignored, so the previous items and selection stay in place.
        if (data.isEmpty()) {
            return
        }
        super.replaceAll(data)
        // Selects and reports the first picture so the preview shows it without a tap.
        selectedMap[0] = true
        listener?.onItemSelected(getItem(0) as String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupSigninViewHolder {
        return GroupSigninViewHolder(parent)
    }

    interface OnItemSelectListener {
        fun onItemSelected(picUrl: String)
    }
}
