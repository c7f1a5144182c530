/*
 * Renders second-level NPS tags as checkable text cells and reports each tap to an
 * OnTagToggleListener by tag id. The checked state lives only in the CheckedTextView, not in the
 * tag data. Every bind resets each cell to unchecked with the color_value_cccccc colour, so a cell
 * that is scrolled away and rebound shows unchecked. setTags swaps the list and redraws all cells.
 */
package com.app.ucapp.ui.homepage.nps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class NpsTagAdapter(
    private val context: Context,
    private var tags: List<NpsSecondEntity>?,
    private val listener: OnTagToggleListener
) : BaseRecyclerAdapter<NpsTagAdapter.MyViewHolder>() {

    override fun _getItemCount(): Int {
        return tags?.size ?: 0
    }

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(
            context,
            LayoutInflater.from(context).inflate(R.layout.item_nps_tag, parent, false),
            listener
        )
    }

    override fun _onBindViewHolder(holder: MyViewHolder?, position: Int) {
        holder?.bind(tags?.get(position))
    }

    fun setTags(tags: List<NpsSecondEntity>?) {
        this.tags = tags
        notifyDataSetChanged()
    }

    class MyViewHolder(
        private val context: Context,
        private val view: View,
        private val listener: OnTagToggleListener
    ) : RecyclerView.ViewHolder(view) {

        fun bind(data: NpsSecondEntity?) {
            // A null tag skips binding, so the view keeps its previous text and click handler.
            data?.let {

                view.findViewById<CheckedTextView>(ViewIds.tv_tag).text = it.tagName
                view.findViewById<CheckedTextView>(ViewIds.tv_tag).isChecked = false
                view.findViewById<CheckedTextView>(ViewIds.tv_tag)
                    .setTextColor(context.resources.getColor(R.color.color_value_cccccc))
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Each tap flips the state. The first tap checks the cell and switches it
                        // to color_value_ff9800; the second tap unchecks it and returns it to
                        // color_value_cccccc.
                        view.findViewById<CheckedTextView>(ViewIds.tv_tag).isChecked =
                            !view.findViewById<CheckedTextView>(ViewIds.tv_tag).isChecked
                        if (view.findViewById<CheckedTextView>(ViewIds.tv_tag).isChecked) {
                            view.findViewById<CheckedTextView>(ViewIds.tv_tag)
                                .setTextColor(context.resources.getColor(R.color.color_value_ff9800))

                        } else {
                            view.findViewById<CheckedTextView>(ViewIds.tv_tag)
                                .setTextColor(context.resources.getColor(R.color.color_value_cccccc))
                        }
                        // Sent after every tap with only the tag id, so the listener gets the same
                        // call whether the cell was checked or unchecked.
                        listener.onTagToggled(it.id)
                    }
                })
            }
        }
    }
}
