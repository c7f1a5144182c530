/*
 * Shows sign-in records grouped by date and keeps a separate list of per-date statistics beside
 * them. setData replaces both lists, and appendData adds a later page to both. A record gets view
 * type 2 when it starts a new date and type 1 when it has the same date as the record before it.
 * Type 2 uses the dated layout and is bound to the matching statistic.
 */
package com.app.message.ui.chat.signin

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.core.ui.BaseNoHeadRecyclerViewAdapter
import com.app.message.R
import com.app.message.entity.SignInListWrappter
import com.app.message.entity.SignInRecordEntity
import com.app.message.entity.SignInStatisticEntity
import com.app.message.ui.chat.signin.viewholder.SignInRecordHaveDateItemViewHolder
import com.app.message.ui.chat.signin.viewholder.SignInRecordItemViewHolder

class SigninRecordAdapter(mContext: Context) : BaseNoHeadRecyclerViewAdapter<SignInRecordEntity>(mContext) {

    /**
     * Cleared only by setData; appendData adds to it, so it keeps statistics from every loaded
     * page.
     */
    private val statistics: ArrayList<SignInStatisticEntity> = ArrayList()

    fun appendData(data: SignInListWrappter) {
        addAll(data.recordList)
        statistics.addAll(data.statisticList)
    }

    fun setData(data: SignInListWrappter) {
        replaceAll(data.recordList)
        statistics.clear()
        statistics.addAll(data.statisticList)
    }


    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            // The first item has no previous record to compare with, so it always gets the dated
            // layout.
            return 2
        }
        // Example: records with dates A, A, B get the types 2, 1, 2.
        return when (getItem(position - 1).date == getItem(position).date) {
            true -> 1
            false -> 2
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SignInRecordHaveDateItemViewHolder) {
            // Every statistic with the same date is bound in turn; if none matches, bindStatistic
            // is not called for this holder.
            for (statisticName in statistics) {

                if (statisticName.date == getItem(position).date) {
                    holder.bindStatistic(statisticName, getItem(position))
                }
            }
        } else if (holder is SignInRecordItemViewHolder) {
            holder.bindRecord(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        // Type 2 inflates the dated layout, and any other type inflates the plain record layout.
        if (viewType == 2) {
            holder = SignInRecordHaveDateItemViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_signin_record_have_date, parent, false))
        } else {
            holder = SignInRecordItemViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_signin_record, parent, false))
        }
        return holder
    }

}
