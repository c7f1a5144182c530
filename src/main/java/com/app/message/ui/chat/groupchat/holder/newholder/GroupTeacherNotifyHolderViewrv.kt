/*
 * Binds a teacher notification card in a group chat and handles taps on its avatar and card. The
 * parent binding runs first, then the sender's avatar, display name and group identity are filled
 * in from group membership. A tap on the avatar uses the known sender id, or looks the sender up
 * by IM id in the background when no id is known. A tap on the card logs the message and group
 * ids, adds teacher and user query parameters to the card URL, and opens it in the in-app web page
 * for a result. Call setGroupId before any card tap: until then the group id is 0, so the click
 * log records 0 and the warning check is skipped.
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
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.message.DrawableIds
import com.app.message.im.manager.SimpleImManager
import com.app.message.ui.chat.base.BaseChatPresenter
import com.app.message.ui.chat.base.ChatView
import com.app.message.ui.chat.sungroup.GroupChatActivityrv
import org.jetbrains.anko.sdk25.coroutines.onClick

class GroupTeacherNotifyHolderViewrv(view: View) : TeacherNotifyHolderViewrv(view) {
    /**
     * Group id used in the click log and to decide whether to run the warning check; it stays 0
     * until setGroupId is called.
     */
    private var groupId = 0

    override fun bindData(
        messageEntity: MessageEntity?, currentMember: GroupMemberEntity?,
        fromUserInfo: UserInfoEntity?, showTime: Boolean, isSelf: Boolean,
        chatPresenter: BaseChatPresenter<ChatView?>?
    ) {
        // The group-specific avatar, name and identity below are applied after the parent has
        // bound the message.
        super.bindData(
            messageEntity, currentMember, fromUserInfo,
            showTime, isSelf, chatPresenter
        )
        bindGroupMember(currentMember, fromUserInfo)
        // A missing member is treated as role 0 here.
        setGroupIdentity(null, currentMember?.groupRole ?: 0, isSelf)
        //设置头像是否跳转打开
        avatarView.onClick {
            // A null sender or id 0 triggers an asynchronous lookup by IM id; a negative id
            // matches neither branch, so the tap does nothing.
            if (fromUserInfo == null || fromUserInfo.userId == 0) {
                val manager: SimpleImManager =
                    SimpleImManager.getInstance()
                manager.requestUserInfoByImId(
                    this@GroupTeacherNotifyHolderViewrv.messageEntity.fromImId,
                    object : SimpleImManager.RequestUserInfoCallback {
                        override fun onGetUserFailed(errorCode: Int, errMsg: String) {
                            ToastUtils.showShort(
                                context,
                                "获取该用户相关信息失败"
                            )
                        }

                        override fun onGetUserSuccess(user: UserInfoEntity?) {
                            // Only a positive user id counts as found; a null user or an id of 0
                            // or below shows the "no user ID" toast.
                            if (user != null && user.userId > 0) {
                                // The unread count and user info are passed on only when a
                                // callback view is attached; otherwise the lookup result is
                                // dropped.
                                if (callback?.view != null) {
                                    callback?.view?.setUnreadCount(user.userId)
                                    callback?.view?.showUserInfo(user)
                                }
                            } else {
                                ToastUtils.showShort(
                                    context,
                                    "获取不到该用户的ID"
                                )
                            }
                        }
                    })
            } else if (fromUserInfo.userId > 0) {
                // For a known sender only the unread count is set; no user info is shown.
                if (callback?.view != null) {
                    callback?.view?.setUnreadCount(fromUserInfo.userId)
                }
            }
        }
    }

    fun setGroupId(groupId: Int) {
        this.groupId = groupId
    }

    override fun onCardClick() {
        // The log label is messageId|groupId, so message 88 in group 12 logs "88|12".
        UserActionLog.recordAction(context, "click_noticecard", "groupchatpage", mEntity.messageId.toString() + "|" + groupId.toString())

        // A null card URL is parsed as an empty string; a card URL "n" becomes
        // "n?isTeacher=1&userId=42" for user 42.
        openWebPage(Uri.parse(cardUrl ?: "")
                .buildUpon()
                .appendQueryParameter("isTeacher", "1")
                .appendQueryParameter("userId", AccountUtils.getUserId(context))
                .toString())
    }

    private fun openWebPage(url: String) {
        // The warning check runs only for a positive group id.
        if (groupId > 0) {
            GroupChatActivityrv.shouldShowWarn(context, groupId, messageEntity)
        }
        // Launches for a result with request code 17, so the holder's context must be an Activity.
        ARouter.getInstance().build("/app/SunlandWebActivity")
                .withString("url", url)
                .withBoolean("dontAppend", true)
                .withString("title", "通知详情")
                .navigation(context as Activity, 17)
    }

    private fun bindGroupMember(groupMember: GroupMemberEntity?, fromUser: UserInfoEntity?) {
        var avatar: Uri? = null
        // A sender without a positive id gets the default avatar drawable.
        if (fromUser == null || fromUser.userId <= 0) {
            avatar = Uri.parse("res:///" + DrawableIds.im_button_avatar_default)
        } else {
            avatar = Uri.parse(AccountUtils.buildUserUrl(fromUser.userId))
        }
        // -1 means there is no member; role 1 forces userType 2 below, whatever the user's own
        // type is.
        var groupRole = -1
        if (groupMember != null) {
            groupRole = groupMember.groupRole
        }
        var userName = ""
        // The group nickname wins unless it is empty or the literal text "null"; after that the
        // user nickname is used, and otherwise the name stays empty.
        if (groupMember != null && !TextUtils.isEmpty(groupMember.userGroupNickName)
                && groupMember.userGroupNickName != "null"
        ) {
            userName = groupMember.userGroupNickName
        } else if (fromUser != null && !TextUtils.isEmpty(fromUser.nickName)) {
            userName = fromUser.nickName
        }
        var userType = 0
        if (fromUser != null) {
            userType = fromUser.userType
        }
        if (groupRole == 1) {
            userType = 2
        }
        setAvatar(avatar, userType)
        // The name's role falls back to 0 here, not to the -1 used for the avatar type.
        setName(userName, if (groupMember != null) groupMember.groupRole else 0, ConsultType.GROUP)
    }
}
