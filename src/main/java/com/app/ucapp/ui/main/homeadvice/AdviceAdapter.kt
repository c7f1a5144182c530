/*
 * Shows a list of AdviceEntity options as text rows and sends taps back through
 * OnAdviceSelectedListener. The caller owns the list, and setItems swaps it and redraws every row,
 * so a selection change made by the listener shows only after setItems runs again.
 */
package com.app.ucapp.ui.main.homeadvice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class AdviceAdapter(
    private var items: List<AdviceEntity>?,
    private var listener: OnAdviceSelectedListener?
) : BaseRecyclerAdapter<AdviceAdapter.AdviceHolder>() {

    interface OnAdviceSelectedListener {
        fun onAdviceSelected(bean: AdviceEntity?)
    }

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        var view = LayoutInflater.from(parent?.context).inflate(R.layout.tv_item_advice,parent,false)
        return AdviceHolder(view)
    }

    override fun _onBindViewHolder(holder: AdviceHolder?, position: Int) {
        // When the list is null the row gets a null entity, which clears the selected state and
        // text.
        holder?.bind(items?.get(position))
    }

    override fun _getItemCount(): Int {
        // A null list counts as zero rows.
        return items?.size ?: 0
    }


    fun setItems(items: List<AdviceEntity>?) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class AdviceHolder(mView: View) : RecyclerView.ViewHolder(mView){
        fun bind(b: AdviceEntity?) {
            // isChoose is nullable, so only true marks the row selected, and null or false clears
            // it. This matters because holders are reused.
            itemView.findViewById<TextView>(ViewIds.tv_advice_option).isSelected = b?.isChoose == true
            itemView.findViewById<TextView>(ViewIds.tv_advice_option).text = b?.name
            // The click sends the entity bound at this moment, and a later rebind replaces this
            // listener.
            itemView.setOnClickListener {
                // 调用接口中定义的回调方法
                listener?.onAdviceSelected(b)
            }
        }
    }
}
