/*
 * Shows a teacher notification message as a card in the group chat list and opens the card's link
 * in a web page when it is tapped. bindData fills the card view from the message's card content,
 * uses a fixed notice string when that content is missing or blank, and stores the message and
 * card URL in fields. onCardClick reads those fields, so it relies on bindData having run first.
 * On a tap it logs the click, appends teacher and user query parameters to the URL and routes to
 * the web activity.
 */
package com.app.message.ui.chat.groupchat.holder.newholder

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.app.core.ConsultType
import com.app.core.greendao.imentity.GroupMemberEntity
import com.app.core.greendao.imentity.MessageEntity
import com.app.core.greendao.imentity.UserInfoEntity
import com.app.core.utils.AccountUtils
import com.app.core.utils.UserActionLog
import com.app.message.DrawableRes2
import com.app.message.StringResources
import com.app.message.im.model.CardMessageContentModel
import com.app.message.ui.chat.base.BaseChatPresenter
import com.app.message.ui.chat.base.ChatView
import org.jetbrains.anko.sdk25.coroutines.onClick

open class TeacherNotifyHolderViewrv(view: View) : BaseCardHolderViewrv(view) {
    var cardUrl: String? = null

    lateinit var mEntity: MessageEntity

    /**
     * Routes with request code 17, so the result comes back to the hosting Activity; the cast
     * throws a ClassCastException if the holder's context is not an Activity.
     */
    private fun openWebPage(url: String?) {
        ARouter.getInstance().build("/app/SunlandWebActivity")
                .withString("url", url)
                .withBoolean("dontAppend", true)
                .withString("title", "")
                .navigation(context as Activity, 17)
    }

    override fun bindData(message: MessageEntity?, groupMember: GroupMemberEntity?, userInfo: UserInfoEntity?, showSender: Boolean, isMine: Boolean, presenter: BaseChatPresenter<ChatView?>?) {
        super.bindData(message, groupMember, userInfo, showSender, isMine, presenter)
        if (message == null) {
            return
        }
        mEntity = message
        val cardModel: CardMessageContentModel? = this.cardContent
        if (cardModel != null) {
            cardUrl = cardModel.url
            val content = cardModel.getContent()
            // Blank content counts as missing: "  " trims to empty and shows the default notice,
            // while " Exam moved " is shown as "Exam moved".
            if (content == null || content.trim().isEmpty()) {
                cardView.setContent(context.getString(StringResources.teacher_notify_card_content))
            } else {
                cardView.setContent(content.trim())
            }
        } else {
            cardView.setContent(context.getString(StringResources.teacher_notify_card_content))
        }
        cardView.setContentViewEllipsize(TextUtils.TruncateAt.END)
        cardView.setIconVisibile(View.GONE)
        cardView.setContentVisibile(View.VISIBLE)
        cardView.setBottomText(StringResources.teacher_notify_card_bottom_txt)
        cardView.setTitle(context.getString(StringResources.teacher_notify))
        cardView.setBottomImg(DrawableRes2.teacher_notify_bottom_icon)
        // The background depends on who sent the message: one drawable for the user's own cards, a
        // white one for everyone else's.
        cardView.setBackgroundResource(if (isMine) DrawableRes2.ic_group_card_mine else DrawableRes2.message_bg_white)
        setName(message.fromName, -1, ConsultType.TEACHER)
        if (!TextUtils.isEmpty(message.fromPortrait)) {
            setAvatar(Uri.parse(message.fromPortrait), -1)
        }
        // Assigning an empty handler replaces any click listener set on the avatar earlier.
        avatarView.onClick {
            /* 头像不做点击事件 */
        }
    }

    override fun onCardClick() {
        // mEntity is lateinit, so a click before any non-null message was bound throws
        // UninitializedPropertyAccessException.
        UserActionLog.recordAction(context, "Click_notice_card", "Consultation_page", mEntity.messageId.toInt())
        // A null URL becomes an empty string, so the page opened is just the two query parameters;
        // a URL that already has a query keeps it, and both parameters are appended after it.
        val uriBuilder = Uri.parse(if (cardUrl == null) "" else cardUrl).buildUpon()
        uriBuilder.appendQueryParameter("isTeacher", "1")
        uriBuilder.appendQueryParameter("userId", AccountUtils.getUserId(context))
        openWebPage(uriBuilder.toString())
    }
}
