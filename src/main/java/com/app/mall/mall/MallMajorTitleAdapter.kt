/*
 * Renders category names as single-choice chips and keeps the chosen index in selectedPosition.
 * Taps and selectPosition move the selection the same way: redraw the old and new rows, then
 * report the new name and index to the listener. Binding derives the highlight, colour and text
 * size from the position and the name length.
 */
package com.app.mall.mall

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.mall.R
import com.app.mall.entity.CategoryEntity

class MallMajorTitleAdapter(private val context: Context, private val categoryEntities: List<CategoryEntity>, private var selectedPosition: Int, private var listener: OnCategorySelectedListener?) : androidx.recyclerview.widget.RecyclerView.Adapter<MallMajorTitleAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return categoryEntities.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_mall_major_single_text, parent, false)
        return ViewHolder(view)
    }

    /**
     * Programmatic selection; position must be a valid index into categoryEntities. Selecting the
     * current index does nothing, not even a callback.
     */
    fun selectPosition(position: Int) {
        if (position != selectedPosition) {
            val lastPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(lastPosition)
            // Example: moving from 2 to 4 rebinds rows 2 and 4 only, so just those two chips
            // change style.
            notifyItemChanged(selectedPosition)
            listener?.onCategorySelected(categoryEntities[position].categoryName, selectedPosition)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val categoryName = categoryEntities[i].categoryName
        holder.majorNameView.text = categoryName
        val selected = i == selectedPosition
        holder.majorNameView.setBackgroundResource(if (selected) R.drawable.mall_major_text_selected else R.drawable.shape_3_corner_f1f1f1_with_stoke)
        holder.majorNameView.setTextColor(if (selected) Color.WHITE else context.resources.getColor(R.color.color_value_c5c5c5))
        holder.majorNameView.textSize = if (categoryName.length >= 5) 14f else 15f
        holder.majorNameView.setOnClickListener {
            val lastPosition = selectedPosition
            // adapterPosition is read at click time because the bound index i can be stale after
            // the list shifts.
            val position = holder.adapterPosition
            if (position != selectedPosition) {
                selectedPosition = position
                notifyItemChanged(lastPosition)
                notifyItemChanged(selectedPosition)
                listener?.onCategorySelected(categoryName, selectedPosition)
            }
        }
    }

    class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val majorNameView: TextView = itemView.findViewById(R.id.majorName)
    }

    interface OnCategorySelectedListener {
        fun onCategorySelected(categoryName: String, position: Int)
    }
}
