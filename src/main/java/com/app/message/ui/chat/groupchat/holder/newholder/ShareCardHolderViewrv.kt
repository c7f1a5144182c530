/*
 * Renders a shared-content card in a chat and routes taps on it by share type. bindData reads the
 * card content prepared by the base holder and picks the icon, title, content, bottom text and
 * bottom image for each type, filling in default strings where several types have empty fields.
 * The background depends only on whether the message is the user's own. onCardClick switches on
 * the same types: most pass the raw params string to a navigator, team group cards parse a group
 * id from JSON, and HTML cards parse a URL. HTML URLs whose host ends in one of the listed
 * suffixes open directly; any other URL first shows a confirmation dialog with a shortened copy of
 * the URL.
 */
package com.app.message.ui.chat.groupchat.holder.newholder

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.app.core.BbsNavigator
import com.app.core.greendao.imentity.GroupMemberEntity
import com.app.core.greendao.imentity.MessageEntity
import com.app.core.greendao.imentity.UserInfoEntity
import com.app.core.utils.BaseDialog
import com.app.core.utils.UserActionLog
import com.app.message.DrawableIds
import com.app.message.StringResources
import com.app.message.im.common.IMShareType
import com.app.message.ui.chat.base.BaseChatPresenter
import com.app.message.ui.chat.base.ChatView
import com.app.message.ui.chat.group.GroupDetailActivity
import org.json.JSONObject

class ShareCardHolderViewrv(view: View) : BaseCardHolderViewrv(view) {
    /**
     * Group of the member this card was bound with; null when there is no current member.
     */
    private var sourceGroupId: Int? = null

    override fun bindData(messageEntity: MessageEntity?, currentMember: GroupMemberEntity?, fromUserInfo: UserInfoEntity?, showTime: Boolean, isSelf: Boolean, chatPresenter: BaseChatPresenter<ChatView?>?) {
        super.bindData(messageEntity, currentMember, fromUserInfo, showTime, isSelf, chatPresenter)
        this.sourceGroupId = currentMember?.groupId
        // When there is no card content the layout is left unchanged, apart from the background
        // set at the end.
        cardContent?.let {
            var shareType = cardContent.type
            // Icon and content are made visible on every bind before each branch hides what it
            // doesn't need, so a view reused from a card that hid them shows them again.
            cardView.setIconVisibile(View.VISIBLE)
            cardView.setContentVisibile(View.VISIBLE)
            if (shareType == IMShareType.ANSWER.value) {
                cardView.setIconVisibile(View.GONE)
                cardView.setBottomText(StringResources.share_card_question_text)
                cardView.setTitle(cardContent.title)
                // An empty answer gets the default answer text; otherwise the content is formatted
                // into the answer template.
                val answer = if(TextUtils.isEmpty(cardContent.content)) context.getString(StringResources.share_card_qyestion_content_answer_default) else context.getString(StringResources.share_card_qyestion_content_answer, cardContent.content)
                cardView.setContent(answer)
                cardView.setBottomImg(DrawableIds.ic_share_card_question)
            } else if (shareType == IMShareType.QUESTION.value) {
                cardView.setIconVisibile(View.GONE)
                cardView.setBottomText(StringResources.share_card_question_text)
                cardView.setTitle(cardContent.title)
                // Question cards always show the fixed content resource, not text from the card.
                cardView.setContent(StringResources.share_card_question_content)
                cardView.setBottomImg(DrawableIds.ic_share_card_question)
            } else if (shareType == IMShareType.TOPIC.value) {
                cardView.setIconVisibile(View.GONE)
                cardView.setContentVisibile(View.GONE)
                // Topic cards hide the content and format the title into the topic template.
                var title = context.getString(StringResources.share_card_topic_title, cardContent.title)
                cardView.setTitle(title)
                cardView.setBottomText(StringResources.share_card_topic_text)
                cardView.setBottomImg(DrawableIds.ic_share_card_topic)
            } else if (shareType == IMShareType.POST.value) {
                cardView.setIconVisibile(View.GONE)
                cardView.setBottomText(StringResources.share_card_post_text)
                cardView.setBottomImg(DrawableIds.ic_share_card_post)
                // Empty post title and content each fall back to their own default strings.
                val title = if(TextUtils.isEmpty(cardContent.title)) context.getString(StringResources.share_card_post_title) else cardContent.title
                cardView.setTitle(title)
                val content = if(TextUtils.isEmpty(cardContent.content)) context.getString(StringResources.share_card_post_content) else cardContent.content
                cardView.setContent(content)
            }else if (shareType == IMShareType.FORK_SCHOOL.value) {
                cardView.setIconUrl(cardContent.logo)
                cardView.setBottomText(StringResources.share_card_school_text)
                cardView.setBottomImg(DrawableIds.ic_share_card_school)
                cardView.setTitle(cardContent.title)
                cardView.setContent(cardContent.content)
            } else if (shareType == IMShareType.TIKU.value) {
                // Tiku cards use the content field as the title, hide the content line and show a
                // fixed icon.
                cardView.setContentVisibile(View.GONE)
                cardView.setIconRes(DrawableIds.ic_share_logo_tiku)
                cardView.setTitle(cardContent.content)
                cardView.setBottomText(StringResources.share_card_tiku_text)
                cardView.setBottomImg(DrawableIds.ic_share_card_tiku)
            } else if (shareType == IMShareType.SUBJECT.value) {
                cardView.setIconVisibile(View.GONE)
                cardView.setTitle(cardContent.title)
                cardView.setContent(cardContent.content)
                cardView.setBottomText(StringResources.share_card_subject_text)
                cardView.setBottomImg(DrawableIds.ic_share_card_subject)

            }  else if (shareType == IMShareType.HTML.value) {
                cardView.setIconUrl(cardContent.logo)
                // HTML cards load the logo from its URL and fall back to default title and content
                // strings when these are empty.
                val title = if(TextUtils.isEmpty(cardContent.title)) context.getString(StringResources.default_second_proj) else cardContent.title
                cardView.setTitle(title)
                val content = if(TextUtils.isEmpty(cardContent.content)) context.getString(StringResources.share_card_html_conent_default) else cardContent.content
                cardView.setContent(content)
                cardView.setBottomText(StringResources.share_card_html_text)
                cardView.setBottomImg(DrawableIds.ic_share_card_html)
            } else if (shareType == IMShareType.SIGNIN.value) {
                // Sign-in and team group cards use fixed icon drawables rather than a logo URL.
                cardView.setIconRes(DrawableIds.ic_share_logo_signin)
                cardView.setTitle(cardContent.title)
                cardView.setContent(cardContent.content)
                cardView.setBottomText(StringResources.share_card_signin_text)
                cardView.setBottomImg(DrawableIds.ic_share_card_signin)
            } else if (shareType == IMShareType.TEAMGROUP.value) {
                cardView.setIconRes(DrawableIds.team_group_share_card_icon)
                cardView.setTitle(cardContent.title)
                cardView.setContent(cardContent.content)
                cardView.setBottomText(StringResources.team_group_share_card_bottom_txt)
                cardView.setBottomImg(DrawableIds.team_group_share_card_sub_icon)
            }
        }
        // Set even when the card content is null: the user's own messages get the "mine" card
        // drawable and others get the white background.
        cardView.setBackgroundResource(if(isSelf) DrawableIds.ic_group_card_mine else DrawableIds.message_bg_white)

    }

    override fun onCardClick() {
        // With no card content the tap is ignored and nothing is logged.
        cardContent?.also {
            UserActionLog.recordAction(context, "click_infocard", "group_chatpage", messageEntity.messageId.toString());
            var shareType = cardContent.type

            if (shareType == IMShareType.ANSWER.value) {
                // These branches pass the params string unparsed; what it must contain is decided
                // by the navigator method.
                BbsNavigator.openAnswerDetailByText(cardContent.params)
            } else if (shareType == IMShareType.TOPIC.value) {
                BbsNavigator.openTopicDetailFromJson(cardContent.params)
            } else if (shareType == IMShareType.POST.value) {
                BbsNavigator.openPostDetailFromJson(cardContent.params)
            } else if (shareType == IMShareType.FORK_SCHOOL.value) {
                BbsNavigator.openVideoDetailFromJson(cardContent.params)
            } else if (shareType == IMShareType.TIKU.value) {
                BbsNavigator.openNewQuestionBank(cardContent.params)
            } else if (shareType == IMShareType.SUBJECT.value) {
                BbsNavigator.openSubjectDetailByText(cardContent.params)
            } else if (shareType == IMShareType.QUESTION.value) {
                BbsNavigator.openQuestionDetailByText(cardContent.params)
            } else if (shareType == IMShareType.TEAMGROUP.value) {
                try {
                    // A missing or non-integer "groupId" throws; the exception is caught and
                    // printed, and nothing opens.
                    var paramsObject = JSONObject(cardContent.params)
                    val groupId = paramsObject.getInt("groupId")
                    val tipMessage = StringBuilder()
                            .append("点击卡片的groupId = ")
                            .append(groupId)
                            .toString()
                    var forwardMessage: String? = ""
                    kotlin.run {
                        val SOURCE_GROUPID = sourceGroupId ?: 0
                        forwardMessage = StringBuilder()
                                .append("卡片所在群的groupId = ")
                                .append(SOURCE_GROUPID)
                                .toString()
                    }
                    // Only a positive group id opens the group detail.
                    if (groupId > 0) {
                        GroupDetailActivity.start(context, groupId, -1, null, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (shareType == IMShareType.HTML.value) {
                // Empty params open the web page with an empty URL, without the host check.
                if (TextUtils.isEmpty(cardContent.params)) {
                    openWebPage("")
                } else {
                    try {
                        var paramsObject = JSONObject(cardContent.params)
                        // optString returns an empty string when "url" is absent, and
                        // handleShareUrl then does nothing.
                        var url = paramsObject.optString("url")
                        handleShareUrl(url)
                    } catch (e: Exception) {
                        Log.e("ShareCardHolderView", "html share param is error")
                    }
                }
            } else if(shareType == IMShareType.SIGNIN.value) {
                // Sign-in cards open their page without passing any card params.
                ARouter.getInstance().build("/app/signcardactivity").navigation()
            }
        }

    }

    private fun handleShareUrl(url: String?) {
        // A null or empty URL does nothing.
        if (!TextUtils.isEmpty(url)) {
            val httpUrl = Uri.parse(url)
            val host = httpUrl.host
            // A host matching one of the suffixes opens at once; a null host, as for a URL without
            // a scheme, goes to the dialog.
            if (host != null && (host.endsWith(".studyhub.example") || host.endsWith(".studyhub-cn.example") || host.endsWith(".studyhub-org-cn.example") || host.endsWith(".studyhub-org.example"))) {
                openWebPage(url!!)
                return
            } else {
                var info: String? = url
                // The dialog text is shortened: an 80-character URL shows its first 50 characters
                // plus "...", 53 characters in all.
                if (url!!.length > 50) {
                    info = url.substring(0, 50) + "..."
                }
                val dialogBuilder = BaseDialog.Builder(context)
                dialogBuilder.setContent(context.getString(StringResources.share_card_html_warn, info))
                dialogBuilder.setTitleRes(StringResources.share_card_html_warn_title)
                dialogBuilder.setRightText("继续访问")
                dialogBuilder.setRightClickListener(View.OnClickListener {
                    // Continuing opens the full URL, not the shortened copy; the cancel button has
                    // no listener and only closes the dialog.
                    openWebPage(url)
                })
                dialogBuilder.setLeftText("取消")
                dialogBuilder.build().show()
                return
            }
        }
    }

    private fun openWebPage(url: String) {
        // Opens the in-app web page without a title or request code, unlike the teacher
        // notification holder.
        ARouter.getInstance().build("/app/SunlandWebActivity")
                .withString("url", url)
                .withBoolean("dontAppend", true)
                .navigation()
    }
}
