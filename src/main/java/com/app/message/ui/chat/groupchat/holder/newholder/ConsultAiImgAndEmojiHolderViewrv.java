/*
 * Row holder for an AI robot answer that carries a title and an optional image. The bind method
 * stores the message, member and presenter in the base fields, fills the time and send status, and
 * shows a fixed robot avatar and name in place of the real sender. It then sets the linkified
 * title and loads the image at a validated size. Tapping the image opens a one-item gallery.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultRobotAnswerBodyEntity;
import com.app.core.greendao.imentity.ConsultRobotImageInfo;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.ui.gallery.ImageGalleryActivity;
import com.app.core.utils.DensityUtils;
import com.app.message.DrawableRes2;
import com.app.message.MessageViewIds;
import com.app.message.StringResources;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;
import com.app.message.utils.ChatImageSizer;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class ConsultAiImgAndEmojiHolderViewrv extends BaseChatHolderrv {

	private TextView contentView;
	private SimpleDraweeView answerImage;

	public ConsultAiImgAndEmojiHolderViewrv(View itemView) {
		super(itemView);
		contentView = itemView.findViewById(MessageViewIds.tv_content);
		answerImage = itemView.findViewById(MessageViewIds.answer_img);
		//注册消息长按复制监听
		setLongPressTarget(contentView, true);
	}

	/**
	 * 绑定数据及视图
	 *
	 * @param message              消息实体
	 * @param memberEntity         发送者群组成员信息
	 * @param userInfoEntity       发送者用户信息
	 * @param isShowTime           是否显示时间条
	 * @param chatPresenter        callback，处理update状态、点击等操作
	 * @param imAnswerBodyEntities 包含图片、文字、表情等的实体
	 */
	public void bindAiImageAnswer(MessageEntity message,
	                              GroupMemberEntity memberEntity,
	                              UserInfoEntity userInfoEntity,
	                              boolean isShowTime, boolean isShowName,
	                              BaseChatPresenter<ChatView> chatPresenter,
	                              ConsultRobotAnswerBodyEntity imAnswerBodyEntities) {
		// These fields must be set before the base click and long-press handlers can act on this
		// row.
		this.messageEntity = message;
		this.groupMemberEntity = memberEntity;
		this.callback = chatPresenter;
		setTime(message.getMessageTime(), isShowTime);
		// Safe here because hasFailureView returns true, so the status views were looked up in the
		// base constructor.
		setStatus(message.getSendStatus());
		//头像处理
		avatarView.setTag(-1);
		// The robot avatar is a bundled resource, and with the tag set to -1 just above, avatar
		// clicks do nothing for this row.
		Uri uri = UriUtil.getUriForResourceId(DrawableRes2.robot_icon_sxd);
		String getFromPortrait = context.getString(StringResources.ai_robot_name);
		setAvatar(uri, 0);
		String nikename = getFromPortrait;
		// TEACHER shows the robot name as given, with no group role decoration.
		setName(nikename, -1, ConsultType.TEACHER);

		//文本内容
		String content = imAnswerBodyEntities.getAnswerTitle();
		contentView.setText(content);
		// The cast requires the TextView to hold spannable text after setText.
		DensityUtils.linkify(context, (Spannable) contentView.getText());
		//图片消息
		ConsultRobotImageInfo imageInfo = new ConsultRobotImageInfo(imAnswerBodyEntities);
		// Display prefers the thumbnail while the gallery below prefers the original; with neither
		// URL the image is cleared so a recycled row does not show the previous answer's picture.
		if (!TextUtils.isEmpty(imageInfo.getThumbnailOrOriginUrl())) {
			//图片加载器
			ChatImageSizer sizer =
					ChatImageSizer.Companion.from(context,
							answerImage, imageInfo.getThumbnailOrOriginUrl());           //设置应该缩略或原始图片
			// The answer's reported width and height are given to the sizer before loading so it
			// can size the view.
			sizer.setValidSize(imageInfo.getWidth(), imageInfo.getHeight());            //设置宽高

			sizer.loadImage();
		} else {
			answerImage.setImageURI((Uri) null);
		}
		//图片点击
		answerImage.setOnClickListener(v -> {
			if (!TextUtils.isEmpty(imageInfo.getOriginOrThumbnailUrl())) {
				ArrayList<String> list = new ArrayList<>();
				list.add(imageInfo.getOriginOrThumbnailUrl());
				// Opens the gallery with a single image, starting at index 0.
				Intent i = ImageGalleryActivity.createIntent(context, list, 0);
				context.startActivity(i);
			}
		});

	}

	@Override
	protected void setLoadingState(boolean isLoading) {

	}

	@Override
	boolean hasFailureView() {
		// True so the base constructor looks up the failure, loading and failed-text views that
		// setStatus needs.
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

}
