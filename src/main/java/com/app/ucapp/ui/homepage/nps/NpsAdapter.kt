/*
 * Lists NPS question groups: each row shows a first-level tag name above a nested two-column grid
 * of its second-level tags. Each row holder builds its own NpsTagAdapter once, when it is created.
 * Later binds only swap that adapter's list, so taps on tags in every row reach the single
 * OnTagToggleListener passed in here. setItems replaces the whole list and redraws every row.
 */
package com.app.ucapp.ui.homepage.nps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class NpsAdapter(
    private val context: Context,
    private var items: List<NpsInfoEntity>?,
    private val listener: OnTagToggleListener,
) : BaseRecyclerAdapter<NpsAdapter.MyViewHolder>() {

    /**
     * A null list counts as zero rows.
     */
    override fun _getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(
            context, LayoutInflater.from(context).inflate(
                R.layout.item_nps, parent, false
            ), listener
        )
    }

    override fun _onBindViewHolder(holder: MyViewHolder?, position: Int) {
        holder?.bind(items?.get(position))
    }

    fun setItems(items: List<NpsInfoEntity>?) {
        this.items = items
        notifyDataSetChanged()
    }

    class MyViewHolder(
        private val context: Context, itemView: View,
        private val listener: OnTagToggleListener,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Starts empty and only seeds the tag adapter; bind later hands the adapter a different
         * list through setTags.
         */
        private val tags: MutableList<NpsSecondEntity> = mutableListOf()
        private var tagAdapter: NpsTagAdapter? = null

        init {
            setupTagList(itemView)
        }

        private fun setupTagList(view: View) {
            // Vertical scrolling is turned off so the inner grid does not scroll by itself inside
            // the outer list.
            val manager = object : GridLayoutManager(context, 2) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            view.findViewById<RecyclerView>(ViewIds.rv_tags).layoutManager = manager
            tagAdapter = NpsTagAdapter(context, tags, listener)
            view.findViewById<RecyclerView>(ViewIds.rv_tags).adapter = tagAdapter
        }

        fun bind(data: NpsInfoEntity?) {
            // A null entry leaves the row's previous text and tags in place.
            data?.let {
                itemView.findViewById<TextView>(ViewIds.tv_first_tag).text = it.firstInfo?.tagName
                tagAdapter?.setTags(it.secondInfo)
            }
        }
    }
}
