package com.app.message.ui.adapter.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.core.greendao.imentity.ConsultSessionEntity
import com.app.core.greendao.imentity.MessageEntity
import com.app.core.ui.emoji.EmoticonHelper
import com.app.core.utils.TimeAgoFormatter
import com.app.message.DrawableRes2
import com.app.message.LayoutRes
import com.app.message.MessageViewIds
import com.app.message.StringResources
import com.app.message.im.modules.message.IMMessageHelper
import com.app.message.widget.LiteMessageHeaderItem
import com.facebook.drawee.view.SimpleDraweeView

internal open class TeacherHolder(parent: ViewGroup) : SessionBaseHolder(LayoutInflater.from(parent.context).inflate(LayoutRes.item_lite_teacher_view, parent, false)) {

    /**
     * Only ConsultSessionEntity is drawn. Other data leaves the row as it was.
     */
    override fun bind(data: Any?) {
        when (data) {
            is ConsultSessionEntity -> {
                val badge = itemView.findViewById<TextView>(MessageViewIds.tv_newmessagecounts)
                LiteMessageHeaderItem.updateBadge(badge, data.unreadMsgCnt)

                itemView.findViewById<TextView>(MessageViewIds.tv_userName).text = data.orderName
                itemView.findViewById<SimpleDraweeView>(MessageViewIds.simple_otherUserImage).setActualImageResource(DrawableRes2.lite_msg_teacher_icon)

                // With no last message the content is emptied and the failure flag hidden, but the
                // time text is left as it was.
                if (data.messageEntity == null) {
                    itemView.findViewById<TextView>(MessageViewIds.send_failure_tv).visibility = View.GONE
                    itemView.findViewById<TextView>(MessageViewIds.tv_content).text = ""
                } else {
                    itemView.findViewById<TextView>(MessageViewIds.tv_time).text = TimeAgoFormatter.formatTimeAgo(data.messageEntity!!.messageTime)

                    // A sendStatus of 1 shows the failure label. Any other value hides it.
                    if (data.messageEntity!!.sendStatus == 1) {
                        itemView.findViewById<TextView>(MessageViewIds.send_failure_tv).visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<TextView>(MessageViewIds.send_failure_tv).visibility = View.GONE
                    }
                    showMessageContent(data.messageEntity!!)
                }
            }
        }
    }

    fun showMessageContent(msgEntity: MessageEntity) {
        // Resolved before the switch, even for image types that do not use it.
        val msgContent = IMMessageHelper.getRealContent(itemView.context, msgEntity.fromImId, msgEntity.contentType, msgEntity.content, msgEntity.fromName)

        // Types 2 and 12 show a fixed image placeholder. The listed text-like types go through
        // emoticon rendering. Any other type shows a prompt to update.
        when (msgEntity.contentType) {
            2, 12 -> itemView.findViewById<TextView>(MessageViewIds.tv_content).text = "[图片]"

            1, 3, 4, 5, 6, 7, 8, 10, 13, 14 -> if (!TextUtils.isEmpty(msgContent)) {
                setRichText(itemView.findViewById(MessageViewIds.tv_content), msgContent)
            } else {
                itemView.findViewById<TextView>(MessageViewIds.tv_content).text = ""
            }

            else -> itemView.findViewById<TextView>(MessageViewIds.tv_content).setText(StringResources.unkonw_message_type_please_update)
        }
    }

    /**
     * Emoticon codes in the content are rendered into the TextView.
     */
    fun setRichText(tv_content: TextView, content: String) {
        EmoticonHelper.setEmoticonText(tv_content, content)
    }

}
