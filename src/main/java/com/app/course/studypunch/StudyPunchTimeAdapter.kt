/*
 * Feeds a horizontal tick ruler. Each integer in dataList is a tick index. An odd value gets the
 * big layout with a label of value times five, and an even value gets the small layout with no
 * binding. Only big ticks at the first or last data position show an edge shadow.
 */
package com.app.course.studypunch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.course.LayoutRes2
import com.app.course.ViewIds

class StudyPunchTimeAdapter(private val dataList: List<Int>) : BaseRecyclerAdapter<StudyPunchTimeAdapter.MyHolder>() {

    /**
     * These two numbers are the view types that _getItemViewType returns. _onCreateViewHolder and
     * bindItem compare against them.
     */
    private var bigViewType = 0
    private val smallViewType= 1

    override fun _getItemCount(): Int {
        return dataList.size
    }

    override fun _getItemViewType(position: Int): Int {
        // The type comes from the parity of the stored value, not the position. Value 3 is big and
        // value 4 is small.
        return if (dataList[position] % 2 == 0) smallViewType else bigViewType
    }

    /**
     * Both branches build the same holder class and differ only in the layout they inflate.
     */
    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        return if (viewType == bigViewType) {
            itemView = LayoutInflater.from(parent?.context).inflate(LayoutRes2.item_study_time_big, parent, false)
            MyHolder(itemView)
        }else{
            itemView = LayoutInflater.from(parent?.context).inflate(LayoutRes2.item_study_time_small, parent, false)
            MyHolder(itemView)
        }
    }


    override fun _onBindViewHolder(holder: MyHolder?, position: Int) {
        // A null holder is skipped.
        holder?.bindItem(dataList[position], position)
    }


    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(item: Int, position: Int) {
            if (_getItemViewType(position) == bigViewType) {
                // For example, value 7 shows "35".
                itemView.findViewById<TextView>(ViewIds.tv_rule).text = (item * 5).toString()
                if (position == 0) {
                    //显示list起始位置的阴影
                    itemView.findViewById<View>(ViewIds.iv_shadow_start).visibility=View.VISIBLE
                } else if (position == dataList.size - 1) {//显示list结束位置的阴影
                    itemView.findViewById<View>(ViewIds.iv_shadow_end).visibility=View.VISIBLE
                }else{
                    itemView.findViewById<View>(ViewIds.iv_shadow_start).visibility=View.GONE
                    itemView.findViewById<View>(ViewIds.iv_shadow_end).visibility=View.GONE
                }
            }

        }
    }
}
