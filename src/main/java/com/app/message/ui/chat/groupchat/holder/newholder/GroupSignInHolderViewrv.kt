/*
 * Renders a group sign-in card message. bindSignIn stores the entity, presenter, group member and
 * sign-in id, fills in time and status, sets the avatar and name from the member and user info,
 * then builds the card. The card is parsed from the content JSON into GroupSignInCardEntity and
 * shows the image, location, first-place badge and a tip line. Tapping the image opens the sign-in
 * list for the current user and this signInId, and logs the click.
 */
package com.app.message.ui.chat.groupchat.holder.newholder

import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.app.core.ConsultType
import com.app.core.greendao.imentity.GroupMemberEntity
import com.app.core.greendao.imentity.GroupSignInCardEntity
import com.app.core.greendao.imentity.MessageEntity
import com.app.core.greendao.imentity.UserInfoEntity
import com.app.core.utils.AccountUtils
import com.app.core.utils.JsonUtils
import com.app.core.utils.UserActionLog
import com.app.message.R
import com.app.message.ui.chat.base.BaseChatPresenter
import com.app.message.ui.chat.base.ChatView
import com.app.message.ui.chat.signin.SignInListActivity
import com.facebook.drawee.view.SimpleDraweeView

class GroupSignInHolderViewrv(view: View) : BaseChatHolderrv(view) {
    /**
     * Read by the image click listener when the tap happens, not when the listener is made, so a
     * reused holder uses the id from its latest bind.
     */
    private var signInId: Int = 0
    private val rootView: View

    init {
        rootView = view
    }

    fun bindSignIn(
        entity: MessageEntity, groupMember: GroupMemberEntity?, userInfo: UserInfoEntity?,
        showTime: Boolean, isSelf: Boolean, chatPresenter: BaseChatPresenter<ChatView>, signInId: Int
    ) {
        callback = chatPresenter
        messageEntity = entity
        groupMemberEntity = groupMember
        this.signInId = signInId

        setTime(entity.messageTime, showTime)
        setStatus(entity.sendStatus)
        bindAvatar(groupMember, userInfo)

        showSignInCard(entity, isSelf, groupMember, userInfo);
    }

    private fun bindAvatar(groupMember: GroupMemberEntity?, userInfo: UserInfoEntity?) {
        //加载头像 --------
        var avatarUri = Uri.parse("res:///${R.drawable.im_button_avatar_default}")

        userInfo?.let {
            // Only a positive userId gives a user avatar URL; otherwise the placeholder stays.
            if (it.userId > 0) {
                avatarUri = Uri.parse(AccountUtils.buildUserUrl(it.userId))
            }
        }

        // A groupRole of 1 forces avatar identity 2 whatever the userType is; a missing member
        // gives role -1 for the avatar but 0 for the name badge. For example, groupRole 1 with
        // userType 3 gives setAvatar(uri, 2), and no member with userType 3 gives setAvatar(uri,
        // 3).
        val role = groupMember?.groupRole ?: -1
        val identity = userInfo?.userType ?: 0
        setAvatar(avatarUri, if (role == 1) 2 else identity)
        //加载群成员名 ---- 处理群标识问题
        val identityGroup = groupMember?.groupRole ?: 0
        setName(getDisplayName(groupMember, userInfo), identityGroup, ConsultType.GROUP)
    }

    /**
     * 签到卡片
     */
    private fun showSignInCard(
        messageEntity: MessageEntity?,
        isSelf: Boolean,
        groupMember: GroupMemberEntity?,
        userInfo: UserInfoEntity?
    ) {
        // With null or empty content, none of the card views are touched and no click listener is
        // set.
        if (messageEntity != null && !TextUtils.isEmpty(messageEntity.content)) {
            val groupSignInCard = JsonUtils.fromJson(
                messageEntity.content,
                GroupSignInCardEntity::class.java
            )

            if (groupSignInCard != null) {
                val signInImg = rootView.findViewById<SimpleDraweeView>(R.id.signin_img)
                // A null image URL is passed on as an empty string.
                signInImg.setImageURI(groupSignInCard.signInImgUrl ?: "")

                val signInLocation = rootView.findViewById<TextView>(R.id.signin_location)
                // A null location falls back to the default city string.
                signInLocation.text = groupSignInCard.signInLocation
                    ?: rootView.resources.getString(R.string.group_signin_default_city)

                //获取第一名标识
                if (groupSignInCard.signInOrder == 1) {
                    rootView.findViewById<ImageView>(R.id.is_first_icon).visibility = View.VISIBLE
                } else {
                    rootView.findViewById<ImageView>(R.id.is_first_icon).visibility = View.GONE

                }

                // Own messages show the awards in the tip, while others show the sender's display
                // name; the string resource is rendered as HTML, so markup in it is styled.
                if (isSelf) {
                    rootView.findViewById<TextView>(R.id.group_signin_awards_tip).text = Html.fromHtml(
                        context.resources?.getString(
                            R.string.group_signin_tip_mine,
                            groupSignInCard.signInAwards
                        )
                    )
                } else {
                    rootView.findViewById<TextView>(R.id.group_signin_awards_tip).text = Html.fromHtml(
                        context.resources?.getString(
                            R.string.group_signin_tip_other,
                            getDisplayName(groupMember, userInfo)
                        )
                    )
                }
            }

            // Set whenever the content is non-empty, even when parsing gave null and the card
            // views above were skipped.
            rootView.findViewById<SimpleDraweeView>(R.id.signin_img).setOnClickListener {
                // The stored user id string is converted to an int, and 0 is used when it is
                // empty.
                val userId = if (!TextUtils.isEmpty(AccountUtils.getUserId(context))) AccountUtils.getUserId(
                    context
                ).toInt() else 0
                context.startActivity(
                    SignInListActivity.createIntent(
                        context,
                        userId,
                        signInId
                    )
                )
                UserActionLog.recordAction(
                    context,
                    "click_sign_card",
                    "groupchatpage",
                    signInId
                )
            }
        }
    }

    /**
     * Priority is the group nickname unless it is empty or the literal text "null", then the
     * user's nickName, then an empty string. For example, a group nickname of "null" and a
     * nickName of "A" return "A".
     */
    private fun getDisplayName(groupMember: GroupMemberEntity?, userInfo: UserInfoEntity?): String {
        return if (groupMember != null && !TextUtils.isEmpty(
                groupMember.userGroupNickName
            ) && groupMember.userGroupNickName != "null"
        ) {
            groupMember.userGroupNickName
        } else if (userInfo != null && !TextUtils.isEmpty(userInfo.nickName)) {
            userInfo.nickName
        } else {
            ""
        }
    }

    /**
     * This holder always uses the failure view, and loading state changes are ignored.
     */
    override fun hasFailureView(): Boolean = true
    override fun setLoadingState(isLoading: Boolean) {
    }
}
