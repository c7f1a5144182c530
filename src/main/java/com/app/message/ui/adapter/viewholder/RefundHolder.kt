/*
 * Shows a refund consult as a session row, titled with its order name and drawn with a fixed
 * refund avatar. The content, time, teacher badge, do-not-disturb icon and send-failure views are
 * hidden, leaving only the name, avatar and unread count. A tap opens a chat keyed by the order id
 * and records a user action.
 */
package com.app.message.ui.adapter.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.core.RouteNavigator
import com.app.core.greendao.imentity.ConsultSessionEntity
import com.app.core.greendao.imentity.SessionEntity
import com.app.core.utils.UserActionLog
import com.app.message.DrawableRes2
import com.app.message.MessageViewIds
import com.app.message.StringResources
import com.facebook.drawee.view.SimpleDraweeView

internal class RefundHolder(parent: ViewGroup) : SessionHolder(parent) {

    override fun bind(data: Any?) {
        val view = itemView
        // Only ConsultSessionEntity is handled. Any other data leaves the view and its click
        // listener as they were.
        when (data) {
            is ConsultSessionEntity -> {
                bindRefundView(view.context, itemView, data)
                view.setOnClickListener(RefundClickListener(view, this, data))
            }
            else -> {
            }
        }
    }

    private fun bindRefundView(context: Context, view: View, data: ConsultSessionEntity) {
        val name: TextView = view.findViewById(MessageViewIds.tv_userName)
        // The order name is placed into the format_refund_session_name template.
        name.text = context.resources.getString(StringResources.format_refund_session_name, data.orderName)
        val photo = view.findViewById<SimpleDraweeView>(MessageViewIds.simple_otherUserImage)
        photo.setImageResource(DrawableRes2.image_refund_head)
        val iv_vip_teacher = view.findViewById<ImageView>(MessageViewIds.iv_vip_teacher)
        iv_vip_teacher.visibility = View.GONE
        val tv_content = view.findViewById<TextView>(MessageViewIds.tv_content)
        tv_content.visibility = View.GONE
        val tv_time = view.findViewById<TextView>(MessageViewIds.tv_time)
        tv_time.visibility = View.GONE
        val disturb_iv = view.findViewById<ImageView>(MessageViewIds.disturb_iv)
        disturb_iv.visibility = View.GONE
        val send_failure_tv = view.findViewById<TextView>(MessageViewIds.send_failure_tv)
        send_failure_tv.visibility = View.GONE
        // The unread badge comes from the consult's unreadMsgCnt.
        setUnreadCount(data.unreadMsgCnt)
    }

    private class RefundClickListener(private val itemView: View, holder: RefundHolder,
                                      private val data: Any?) : View.OnClickListener {

        override fun onClick(v: View) {
            val session = SessionEntity()
            // The SessionEntity built here carries the order id as its session id and the
            // consult's chatType as its type, so the chat that opens belongs to this order.
            session.sessionId = (data as ConsultSessionEntity).orderId.toLong()
            session.sessionType = data.chatType
            RouteNavigator.openChatSession(session)
            // The action is logged as "click_ordercomplain" on "messagepage", with the order id
            // attached.
            UserActionLog.recordAction(itemView.context, "click_ordercomplain", "messagepage", (data as ConsultSessionEntity).orderId)
        }
    }

}
