package com.app.message.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.core.ConsultType
import com.app.core.RouteNavigator
import com.app.core.greendao.imentity.SessionEntity
import com.app.core.greendao.imentity.UserInfoEntity
import com.app.core.utils.TimeAgoFormatter
import com.app.message.MessageViewIds
import com.app.message.R
import com.app.message.StringResources
import com.app.message.im.common.IMDBHelper
import com.app.message.im.manager.SimpleImManager
import com.app.message.im.model.CardMessageContentModel
import com.app.message.im.modules.message.IMMessageHelper
import com.app.message.utils.AvatarLoader
import com.app.message.view.SwipeRecycler
import com.app.message.widget.LiteMessageHeaderItem
import com.facebook.drawee.view.SimpleDraweeView

/**
 * A chat session row of the message tab: the group's or peer's name and picture, the last message
 * and its time, the unread badge, the do-not-disturb and send-failure marks, and behind it the
 * read/unread switch and delete. A click on the row opens the chat.
 */
internal open class SessionHolder(parent: ViewGroup) : SessionBaseHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_message_session, parent, false)) {
    private val avatarLoader = AvatarLoader()

    init {
        // The swipe list's row is wider than the list: the front as wide as the screen, the buttons beyond it
        if (parent is SwipeRecycler) {
            val buttonsWidth = itemView.findViewById<View>(MessageViewIds.session_back_view).layoutParams.width
            itemView.findViewById<View>(MessageViewIds.session_front_view).layoutParams =
                LinearLayout.LayoutParams(parent.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            itemView.layoutParams.width = parent.screenWidth + buttonsWidth
        }
    }

    /**
     * A card's content is its JSON: the row shows the card's title (else its content or tip) as
     * CardMessageContentModel reads it, and a card with none of them the unknown-type words.
     */
    private fun lastMessageText(context: android.content.Context, fromImId: Int, type: Int, text: String?, fromName: String?): CharSequence? {
        if (type == 2) {
            // a picture: its word, not the picture's link
            return context.getString(StringResources.core_picture)
        }
        val real = IMMessageHelper.getRealContent(context, fromImId, type, text, fromName)
        if (real != text || text == null || !text.startsWith("{")) {
            return real
        }
        val card = CardMessageContentModel(text)
        return listOf(card.title, card.content, card.tips).firstOrNull { !it.isNullOrEmpty() }
            ?: context.getString(StringResources.unkonw_message_type_please_update)
    }

    override fun bind(data: Any?) {
        val session = data as? SessionEntity ?: return
        val context = itemView.context
        val name = itemView.findViewById<TextView>(MessageViewIds.tv_userName)
        val photo = itemView.findViewById<SimpleDraweeView>(MessageViewIds.simple_otherUserImage)
        val disturb = itemView.findViewById<ImageView>(MessageViewIds.disturb_iv)
        itemView.findViewById<ImageView>(MessageViewIds.iv_vip_teacher).visibility = View.GONE
        name.tag = session
        if (session.sessionType == ConsultType.GROUP.ordinal) {
            val group = IMDBHelper.getSingleGroupFromDB(context, session.sessionId)
            name.text = group?.groupName ?: session.sessionName
            photo.setImageURI(group?.headerImage ?: "")
            disturb.visibility = if (group != null && group.notDisturb == 1) View.VISIBLE else View.GONE
        } else {
            val user = IMDBHelper.getUserInfoFromDB(context, session.sessionId)
            name.text = user?.nickName ?: session.sessionName
            if (user == null) {
                // a peer the session lists name no one for (the last message was mine): asked of the server, as the chat does
                SimpleImManager.getInstance().requestUserInfoByImId(session.sessionId.toInt(), object : SimpleImManager.RequestUserInfoCallback {
                    override fun onGetUserSuccess(userInfo: UserInfoEntity?) {
                        if (name.tag !== session) return
                        name.text = userInfo?.nickName
                        avatarLoader.showAvatar(photo, session.sessionId.toInt())
                    }

                    override fun onGetUserFailed(code: Int, errMsg: String?) {}
                })
            }
            avatarLoader.showAvatar(photo, session.sessionId.toInt())
            disturb.visibility = View.GONE
        }

        val content = itemView.findViewById<TextView>(MessageViewIds.tv_content)
        val failure = itemView.findViewById<TextView>(MessageViewIds.send_failure_tv)
        val message = IMDBHelper.getMsgFromDB(context, session.messageId)
        if (message == null) {
            content.text = ""
            failure.visibility = View.GONE
        } else {
            content.text = lastMessageText(context, message.fromImId, message.contentType, message.content, message.fromName)
            failure.visibility = if (message.sendStatus == 1) View.VISIBLE else View.GONE
        }
        val time = session.lastMessageTime
        itemView.findViewById<TextView>(MessageViewIds.tv_time).text = if (time.isNullOrEmpty()) "" else TimeAgoFormatter.formatTimeAgo(time)

        setUnreadCount(session.unreadCount)
        // The switch offers the other state: an unread session can be set read, a read one unread.
        itemView.findViewById<CheckBox>(MessageViewIds.session_read_status)?.setText(
            if (session.unreadCount > 0) StringResources.setup_has_been_read else StringResources.setup_has_been_unread)
        itemView.findViewById<View>(MessageViewIds.session_front_view).setOnClickListener {
            RouteNavigator.openChatSession(session)
        }
    }

    fun setUnreadCount(count: Int) {
        LiteMessageHeaderItem.updateBadge(itemView.findViewById(MessageViewIds.tv_newmessagecounts), count)
    }
}
