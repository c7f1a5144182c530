/*
 * Binds a sign-in record row that also carries the group statistics header. bindStatistic first
 * hands the record part to the base bindRecord, then fills the date, the total count and the
 * user's own sign-in order from the statistic.
 */
package com.app.message.ui.chat.signin.viewholder

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.app.message.MessageViewIds
import com.app.message.StringResources
import com.app.message.entity.SignInRecordEntity
import com.app.message.entity.SignInStatisticEntity

class SignInRecordHaveDateItemViewHolder(private val rootView2: View) : SignInRecordItemViewHolder(rootView2) {

    override fun getRootView(): View {
        return rootView2
    }

    fun bindStatistic(statistic: SignInStatisticEntity?, record: SignInRecordEntity?){
        record?.let {
            super.bindRecord(it)
        }
        // When statistic is null, the date, total and order text views are left as they were. An
        // empty date gives empty text; otherwise the date is formatted into an HTML string
        // resource.
        statistic?.let {
            getRootView().findViewById<TextView>(MessageViewIds.signin_time).text =
                    if (TextUtils.isEmpty(it.date))
                        ""
                    else
                        Html.fromHtml(getRootView().context.resources.getString(StringResources.group_signin_list_data,it.date))
            getRootView().findViewById<TextView>(MessageViewIds.sign_in_total).text = getRootView().context.resources.getString(StringResources.signin_total_count,it.totalSignInCount)
            // An order of 3 is formatted into signin_in_order; 0 or below shows the fixed
            // signin_in_order_me_not text instead.
            if (it.signInOrder>0){
                getRootView().findViewById<TextView>(MessageViewIds.sign_in_order).text = Html.fromHtml(getRootView().context.resources.getString(StringResources.signin_in_order, it.signInOrder))
            }else{
                getRootView().findViewById<TextView>(MessageViewIds.sign_in_order).setText(StringResources.signin_in_order_me_not)
            }
        }
    }
}
