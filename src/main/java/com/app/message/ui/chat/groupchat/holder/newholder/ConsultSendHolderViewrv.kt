/*
 * Abstract base for consult chat holders. bindMessage stores the entity and presenter, fills in
 * time and send status, sets the avatar and name, and last hands the entity to the subclass's
 * renderMessage for its own content. Subclasses supply only renderMessage and may override
 * isSendable, which decides whether the failure view is used.
 */
package com.app.message.ui.chat.groupchat.holder.newholder

import android.net.Uri
import android.text.TextUtils
import android.view.View

import com.app.core.ConsultType
import com.app.core.greendao.imentity.MessageEntity
import com.app.core.utils.AccountUtils
import com.app.message.R
import com.app.message.ui.chat.base.BaseChatPresenter
import com.app.message.ui.chat.base.ChatView
import com.facebook.common.util.UriUtil

/**
 * 对话消息 发送 item View
 */
abstract class ConsultSendHolderViewrv(view: View) :
    BaseChatHolderrv(view) {

    val rootView: View

    init {
        rootView = view
    }

    fun bindMessage(
        entity: MessageEntity,
        showTime: Boolean,
        isSelf: Boolean,
        chatPresenter: BaseChatPresenter<ChatView>
    ) {
        messageEntity = entity
        callback = chatPresenter

        setTime(entity.messageTime, showTime)
        setStatus(entity.sendStatus)
        bindAvatar(entity, isSelf)

        // Runs after the shared time, status and avatar setup, so subclasses only draw their own
        // content.
        renderMessage(entity)
    }

    abstract fun renderMessage(entity: MessageEntity)

    /**
     * 头像设置
     */
    private fun bindAvatar(entity: MessageEntity?, isSelf: Boolean) {
        // Placeholder avatar and empty name stay in place when the message is incoming and entity
        // is null, or has no portrait.
        var avatarUri = Uri.parse("res:///${R.drawable.im_button_avatar_default}")
        var displayName = ""
        var identity = 0
        // For the user's own messages, the avatar URL and the view tag both come from the current
        // user's int id, and identity stays 0. For others, the tag is -1, fromIdentity 6 selects
        // the robot avatar and robot name, and any other identity uses fromPortrait, if not empty,
        // and fromName.
        if (isSelf) {
            avatarUri = Uri.parse(
                AccountUtils.buildUserUrl(
                    AccountUtils.getUserIdInt(
                        context
                    )
                )
            )
            avatarView.tag = AccountUtils.getUserIdInt(context)
            setAvatar(avatarUri, 1)
        } else {
            avatarView.tag = -1
            entity?.let {
                identity = it.fromIdentity
                if (it.fromIdentity == 6) {   //机器人
                    avatarUri = UriUtil.getUriForResourceId(R.drawable.ic_robot_avatar)
                    displayName = context.getString(R.string.im_consult_robot_name)
                } else {
                    if (!TextUtils.isEmpty(it.fromPortrait)) {
                        avatarUri = Uri.parse(it.fromPortrait)
                    }
                    displayName = it.fromName
                }
            }
            setAvatar(avatarUri, 0)
        }
        setHeadBackground(identity)
        setName(displayName, -1, ConsultType.TEACHER)
    }

    override fun setLoadingState(isLoading: Boolean) {

    }

    /**
     * Shows the failure view exactly when isSendable is true, which is the default unless a
     * subclass overrides it.
     */
    public override fun hasFailureView(): Boolean {
        return isSendable()
    }

    open fun isSendable() = true

}
