/*
 * Row holder for an AI robot text answer. It shows the same fixed robot avatar and name as the
 * image variant, renders the answer text through the emoticon helper, then linkifies it. The image
 * view in the layout is always hidden. Long-pressing the text offers copy through the base popup.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultRobotAnswerEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.ui.emoji.EmoticonHelper;
import com.app.core.utils.DensityUtils;
import com.app.message.DrawableRes2;
import com.app.message.MessageViewIds;
import com.app.message.StringResources;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ConsultAiTextHolderViewrv extends BaseChatHolderrv {

	private TextView contentView;
	private SimpleDraweeView answerImage;

	public ConsultAiTextHolderViewrv(View itemView) {
		super(itemView);
		contentView = itemView.findViewById(MessageViewIds.tv_content);
		answerImage = itemView.findViewById(MessageViewIds.answer_img);
		//注册消息长按复制监听
		setLongPressTarget(contentView, true);
	}

	/**
	 * 绑定数据及视图
	 *
	 * @param message           消息实体
	 * @param memberEntity      发送者群组成员信息
	 * @param userInfoEntity    发送者用户信息
	 * @param isShowTime        是否显示时间条
	 * @param chatPresenter     callback，处理update状态、点击等操作
	 * @param answerBodyEntitys 机器人回答实体
	 */
	public void bindAiTextAnswer(MessageEntity message,
	                             GroupMemberEntity memberEntity,
	                             UserInfoEntity userInfoEntity,
	                             boolean isShowTime, boolean isShowName,
	                             BaseChatPresenter<ChatView> chatPresenter,
	                             ConsultRobotAnswerEntity answerBodyEntitys) {
		this.messageEntity = message;
		this.groupMemberEntity = memberEntity;
		this.callback = chatPresenter;
		// Relies on hasFailureView returning true, which makes the status views available to
		// setStatus.
		setTime(message.getMessageTime(), isShowTime);
		setStatus(message.getSendStatus());
		//头像处理
		avatarView.setTag(-1);
		// Bundled robot icon with no VIP badge; the -1 tag set just above makes avatar clicks a
		// no-op.
		Uri uri = UriUtil.getUriForResourceId(DrawableRes2.robot_icon_sxd);
		String getFromPortrait = context.getString(StringResources.ai_robot_name);
		setAvatar(uri, 0);
		String nikename = getFromPortrait;
		setName(nikename, -1, ConsultType.TEACHER);
		//文本内容
		contentView.setText(answerBodyEntitys.getAnswer(), TextView.BufferType.SPANNABLE);
		String text = contentView.getText().toString();
		setTextWithLinks(contentView, text);

		// This text-only row never uses the answer image, so it is hidden on every bind.
		answerImage.setVisibility(View.GONE);

		// Link detection runs after the emoticon text is set, on whatever spannable text the
		// TextView then holds.
		DensityUtils.linkify(context, (Spannable) contentView.getText());

	}

	@Override
	protected void setLoadingState(boolean isLoading) {
	}

	@Override
	boolean hasFailureView() {
		// True so the failure, loading and failed-text views are looked up in the base
		// constructor.
		return true;
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
	}

	/**
	 * @param session 绑定会话数据
	 */
	public void bindSession(SessionEntity session) {

	}

	/**
	 * Delegates entirely to EmoticonHelper.setEmoticonText; links are added separately by the
	 * linkify call in bindAiTextAnswer.
	 */
	public void setTextWithLinks(TextView tv, String rawText) {
		EmoticonHelper.setEmoticonText(tv, rawText);
	}
}
