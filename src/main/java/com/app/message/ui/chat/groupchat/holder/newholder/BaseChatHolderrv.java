/*
 * Base view holder for chat message rows: the constructor looks up the shared header views (time,
 * name, avatar, badge icons and, when the subclass reports one, the send-status views) and wires
 * the avatar and failure icon to this holder's click handlers. Subclass bind methods store the
 * message, group member and presenter in fields, then call the setters here to fill the time,
 * name, avatar and status. The click and long-press handlers read those fields later.
 * Long-pressing the registered content view opens one popup that is built lazily and reused,
 * offering copy and/or revoke depending on two flags set just before it opens.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.common.util.UriUtil;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.group.role.UserRole;
import com.app.message.im.common.IMShareType;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.CardMessageContentModel;
import com.app.message.im.modules.message.MessageRevokeHelper;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;
import com.app.message.ui.chat.groupchat.GroupChatUtils;
import com.app.message.ui.chat.groupchat.GroupMemberCallback;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * im 基础holder 抽象类 规定必须重写的方法
 */
public abstract class BaseChatHolderrv extends BaseChatAdapterHolderrv implements
		View.OnClickListener, View.OnLongClickListener {

	/**
	 * Set once in the constructor from AccountUtils.isFlagT and passed to
	 * GroupChatUtils.buildPrefixedText when a group sender name is built.
	 */
	private boolean isPad;

	TextView timeView;

	TextView groupNameView;

	SimpleDraweeView avatarView;

	ImageView vipIcon;

	ImageView identityIcon;

	ImageView deepLayerIcon;

	ImageView teacherBgIcon;

	ImageView failureImage;

	ImageView loadingView;

	TextView failedText;

	/**
	 * The view registered by setLongPressTarget; onLongClick compares against it by identity to
	 * decide whether to open the copy/revoke popup.
	 */
	View longPressView;
	protected Context context;
	boolean canCopy;
	/**
	 * Set by subclass bind methods before any click can arrive; onClick and showRevokeDialog
	 * dereference it, and onClick does so without a null check.
	 */
	MessageEntity messageEntity;
	GroupMemberEntity groupMemberEntity;

	/**
	 * Presenter supplied at bind time; every use checks it (and its view) for null first, so an
	 * unbound holder ignores avatar and failure clicks.
	 */
	BaseChatPresenter<ChatView> callback;


	PopupWindow popupWindow;

	View popupView;
	/**
	 * Recomputed from MessageRevokeHelper on every long press, so it reflects the message bound at
	 * that moment rather than the one bound when the popup was created.
	 */
	boolean canRevoke;

	/**
	 * hasFailureView is called from this base constructor, before subclass fields are initialized,
	 * so implementations must return a value that does not depend on subclass state.
	 */
	BaseChatHolderrv(View itemView) {
		super(itemView);
		context = itemView.getContext();
		isPad = AccountUtils.isFlagT(itemView.getContext());
		timeView = itemView.findViewById(MessageViewIds.tv_time);
		groupNameView = itemView.findViewById(MessageViewIds.user_group_name);
		avatarView = itemView.findViewById(MessageViewIds.avatar_draweeview);
		vipIcon = itemView.findViewById(MessageViewIds.vip_teacher_iv);
		identityIcon = itemView.findViewById(MessageViewIds.member_identity_iv);
		deepLayerIcon = itemView.findViewById(MessageViewIds.member_deep_layer_iv);
		teacherBgIcon = itemView.findViewById(MessageViewIds.ic_bg_teacher_iv);
		avatarView.setOnClickListener(this);
		avatarView.setOnLongClickListener(this);
		// The failure, loading and failed-text views exist only when this returns true; setStatus
		// uses them without null checks and must only be called on such holders.
		if (hasFailureView()) {
			failureImage = itemView.findViewById(MessageViewIds.failure_img);
			loadingView = itemView.findViewById(MessageViewIds.m_loadingView);
			failedText = itemView.findViewById(MessageViewIds.failed_text);
			failureImage.setOnClickListener(this);
		}
	}

	/**
	 * @param view 对点击的控件添加长按事件
	 */
	void setLongPressTarget(View view, boolean canCopy) {
		// Setting the listener here means one long-press target per holder; calling this again
		// switches which view onLongClick treats as the popup anchor.
		longPressView = view;
		this.canCopy = canCopy;
		longPressView.setOnLongClickListener(this);
	}

	void setHeadBackground(int userType) {
		// Hidden first so a recycled row never keeps a previous sender's background; user types 2
		// and 3 both show the same teacher background and every other value leaves it hidden.
		teacherBgIcon.setVisibility(View.GONE);
		if (userType == 2) {
			teacherBgIcon.setVisibility(View.VISIBLE);
			teacherBgIcon.setBackgroundResource(DrawableRes2.ic_bg_head_teacher);
		} else if (userType == 3) {
			teacherBgIcon.setVisibility(View.VISIBLE);
			teacherBgIcon.setBackgroundResource(DrawableRes2.ic_bg_head_teacher);
		}
	}

	/**
	 * Overridable hook; the revoke entry in the popup calls this, so a subclass can replace the
	 * confirmation dialog.
	 */
	protected void onRevokeClick() {
		showRevokeDialog();
	}

	protected void showRevokeDialog() {
		final BaseDialog.Builder builder = new BaseDialog.Builder(itemView.getContext());
		builder.setContent("确定撤回该条消息吗？");
		builder.setLeftText("取消");
		builder.setRightText("确定");
		builder.setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The confirm button logs the action with the current user id and asks the
				// presenter to revoke whatever message is bound when the button is pressed.
				if (itemView.getContext() != null && callback != null) {
					UserActionLog.recordAction(itemView.getContext(), "click_withdraw", "groupchatpage", AccountUtils.getUserIdInt(itemView.getContext()));
					callback.revokeMessage(messageEntity);
				}
			}
		});
		builder.build().show();
	}

	/**
	 * Avatar clicks branch on the tag that bindSender and the bind methods set: null or 0 triggers
	 * a remote user lookup by IM id, a positive id goes straight to the presenter's view, and a
	 * negative tag such as -1 does nothing.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == MessageViewIds.avatar_draweeview) {
			if (v.getTag() == null || (Integer) v.getTag() == 0) {
				// The lookup is asynchronous; success only reaches the presenter's view when the
				// returned user id is positive, otherwise a toast reports that no id was found.
				SimpleImManager.getInstance().requestUserInfoByImId(
						messageEntity.getFromImId(),
						new SimpleImManager.RequestUserInfoCallback() {
							@Override
							public void onGetUserFailed(int code, String errorMessage) {
								ToastUtils.showShort(itemView.getContext(), "获取该用户相关信息失败");
							}

							@Override
							public void onGetUserSuccess(UserInfoEntity userInfoEntity) {
								if (userInfoEntity != null && userInfoEntity.getUserId() > 0) {
									if (callback != null && callback.getView() != null) {
										callback.getView().setUnreadCount(userInfoEntity.getUserId());
										callback.getView().showUserInfo(userInfoEntity);
									}
								} else {
									ToastUtils.showShort(itemView.getContext(), "获取不到该用户的ID");
								}
							}
						});
			} else {
				// The tag is unboxed as an Integer, so anything stored in the avatar tag must be
				// an int.
				int userId = (int) v.getTag();
				if (userId > 0) {
					if (callback != null && callback.getView() != null) {
						callback.getView().setUnreadCount(userId);
					}
				}
			}
		} else if (v.getId() == MessageViewIds.failure_img) {
			String logMessage = "你点击了失败图标,这条记录的是：" + messageEntity.toString();
			// A failure-icon click asks the view to update the send status of the bound message,
			// passing true.
			if (callback != null && callback.getView() != null) {
				callback.getView().updateSendStatus(messageEntity, true);
			}
		}
	}

	/**
	 * @param view 当长按控件时弹出对话框
	 */
	@Override
	public boolean onLongClick(View view) {

		// Returns true even when showCopyPopup exits early because neither copy nor revoke is
		// allowed, so the long press is always consumed.
		if (view == longPressView) {
			canRevoke = MessageRevokeHelper.canRevoke(messageEntity);
			showCopyPopup(view);
			return true;
		}
		// Avatar long press forwards the bound group member to the hosting context only when that
		// context implements GroupMemberCallback; it is consumed either way.
		if (view == avatarView) {
			if (itemView.getContext() instanceof GroupMemberCallback) {
				((GroupMemberCallback) itemView.getContext()).onMemberSelected(groupMemberEntity);
			}
			return true;
		}
		return false;
	}

	/**
	 * The date is formatted even when the time bar is hidden, so the text is ready if a later bind
	 * shows it.
	 */
	void setTime(String content, boolean show) {
		timeView.setText(TimeUtils.formatRelativeDate(content));
		int visible = show ? View.VISIBLE : View.GONE;
		timeView.setVisibility(visible);
	}

	/**
	 * TEACHER, REFUND and SKYNET_CONSULT show the name unchanged, GROUP builds a decorated label,
	 * and any other consult type, including null, keeps the name view's space but makes it
	 * invisible.
	 */
	void setName(String name, int userType, ConsultType consultType) {
		groupNameView.setVisibility(View.VISIBLE);
		if (consultType == ConsultType.TEACHER) {
			groupNameView.setText(name);

		} else if (consultType == ConsultType.REFUND) {
			groupNameView.setText(name);
		} else if (consultType == ConsultType.SKYNET_CONSULT) {
			groupNameView.setText(name);
		} else if (consultType == ConsultType.GROUP) {
			// The width given to measureCharWidth is two thirds of the screen minus 30 px, with a
			// 12dp font converted to pixels; on a 1080 px wide screen that is 720 - 30 = 690.
			int screenWidth = DensityUtils.getScreenSize(itemView.getContext())[0];
			int w = GroupChatUtils.measureCharWidth(screenWidth * 2 / 3 - 30, (int) DensityUtils.dpToPx(itemView.getContext(), 12f));
			String nameLength = "name length is: " + w;
			int identityType = 0;
			// 取出群角色类型
			if (messageEntity != null) {
				identityType = messageEntity.getGroupIdentity();
			}
			// A positive userType wins over the message's stored group identity; a role label is
			// looked up only for values from 1 up to the number of UserRole constants.
			int role = userType > 0 ? userType : identityType;
			String roleName = "";
			if (role > 0 && role <= UserRole.values().length) {
				roleName = UserRole.getRoleLabel(role);
			}
			// The nickname falls back to the member's initial only when the message has no real
			// name and a group member is bound.
			String nick = messageEntity == null ? "" : messageEntity.getRealName();
			if (groupMemberEntity != null && TextUtils.isEmpty(nick)) {
				nick = groupMemberEntity.getInitial();
			}

			groupNameView.setText(GroupChatUtils.buildPrefixedText(isPad, w, name, nick, roleName));
			String nicknameChain = "昵称 : " + GroupChatUtils.buildPrefixedText(isPad, w, name, nick, roleName);
		} else {
			groupNameView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * User type 2 shows the teacher badge and 1 shows the VIP badge; any other value hides the
	 * badge so a recycled row does not keep it.
	 */
	void setAvatar(Uri avatar, int userType) {
		avatarView.setImageURI(avatar);
		vipIcon.setVisibility(View.VISIBLE);
		if (userType == 2) {
			vipIcon.setImageResource(DrawableRes2.teacher);
		} else if (userType == 1) {
			vipIcon.setImageResource(DrawableRes2.sunland_vip);
		} else {
			vipIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Status 2 shows the loading view and starts the subclass loading state, 1 shows the tappable
	 * failure icon, 5 shows the failed text, and any other value hides all three.
	 */
	void setStatus(int status) {
		if (status == 2) {
			failedText.setVisibility(View.GONE);
			failureImage.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			setLoadingState(true);
		} else if (status == 1) {
			failedText.setVisibility(View.GONE);
			failureImage.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
			setLoadingState(false);
		} else if (status == 5) {
			failedText.setVisibility(View.VISIBLE);
			failureImage.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			setLoadingState(false);
		} else {
			failedText.setVisibility(View.GONE);
			failureImage.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			setLoadingState(false);
		}
	}

	/**
	 * Frame animation for the sending indicator, set to loop instead of playing once.
	 */
	AnimationDrawable getSendingDrawable() {  //发送进度
		AnimationDrawable frameAnimation = (AnimationDrawable) ContextCompat.getDrawable(itemView.getContext(), DrawableRes2.message_sending);
		frameAnimation.setOneShot(false);
		return frameAnimation;
	}


	/**
	 * The popup view is inflated through an Activity's inflater, so the item view's context must
	 * be an Activity.
	 */
	private void showCopyPopup(View v) {
		if (v == null) {
			return;
		}

		// Nothing opens when neither action is allowed; the divider is shown only when both copy
		// and revoke are visible.
		if (!canCopy && !canRevoke) {
			return;
		}

		if (popupView == null) {
			LayoutInflater layoutInflater = ((Activity) itemView.getContext()).getLayoutInflater();
			popupView = layoutInflater.inflate(LayoutRes.chat_copy_popup_window, null);
		}
			TextView copyBtn = popupView.findViewById(MessageViewIds.m_copy_btn);
			View verticalDivider = popupView.findViewById(MessageViewIds.m_vertical_divider_line);
			TextView withdraw = popupView.findViewById(MessageViewIds.m_withdraw_tv);
			if (canCopy) {
				copyBtn.setVisibility(View.VISIBLE);
				if (canRevoke) {
					withdraw.setVisibility(View.VISIBLE);
					verticalDivider.setVisibility(View.VISIBLE);
				} else {
					withdraw.setVisibility(View.GONE);
					verticalDivider.setVisibility(View.GONE);
				}
			} else {
				copyBtn.setVisibility(View.GONE);
				if (canRevoke) {
					withdraw.setVisibility(View.VISIBLE);
					verticalDivider.setVisibility(View.GONE);
				} else {
					withdraw.setVisibility(View.GONE);
					verticalDivider.setVisibility(View.GONE);
				}
			}
		// The window and its button listeners are created once per holder; later long presses
		// reuse them and only refresh button visibility and position.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setTouchable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setBackgroundDrawable(
					new BitmapDrawable(itemView.getContext().getResources(), (Bitmap) null));
			copyBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ClipboardManager clipboardManager = (ClipboardManager) itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
					if (clipboardManager != null) {
						// Copies the current text of the long-pressed view, cast to TextView, so a
						// target registered with canCopy true must be a TextView.
						ClipData clipData = ClipData.newPlainText(null, ((TextView) v).getText().toString());
						clipboardManager.setPrimaryClip(clipData);
					}
					ToastUtils.showShort(itemView.getContext(), "文字已经复制到粘贴板");
					if (popupWindow != null) {
						if (popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
					}
					// Subclass hook run after the text is copied and the popup is dismissed.
					onCopied();
				}
			});

			popupView.findViewById(MessageViewIds.m_withdraw_tv).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onRevokeClick();
					if (popupWindow != null) {
						if (popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
					}
				}
			});
		}
		// The popup is measured without constraints to get its natural size before it is shown.
		popupView.measure(0, 0);
		int width = popupView.getMeasuredWidth();
		int height = popupView.getMeasuredHeight();
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		// Centres the popup horizontally above the view: a view at x=100 that is 400 px wide, with
		// a popup 200 px wide, gives 100 + 200 - 100 = 200.
		popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - width / 2, location[1] - height);
	}

	/**
	 * Empty by default; subclasses override it to react to a completed copy.
	 */
	protected void onCopied() {
	}

	/**
	 * 设置角色
	 */
	void setGroupIdentity(View manageText, int groupIdentity, boolean emailMessage) {
		identityIcon.setVisibility(View.VISIBLE);
		UserRole role = UserRole.NORMAL;
		// The identity is 1-based into UserRole.values(): 1 maps to the first constant, and 0,
		// negatives or values past the end fall back to NORMAL.
		if (groupIdentity > 0 && groupIdentity <= UserRole.values().length) {
			role = UserRole.values()[groupIdentity - 1];
		}
		identityIcon.setVisibility(View.VISIBLE);
		deepLayerIcon.setVisibility(View.GONE);
		// NORMAL and any unmatched role hide the identity icon; every other listed role shows its
		// own background, and the deep-layer icon is always hidden here.
		switch (role) {
			case NORMAL:
				identityIcon.setVisibility(View.GONE);

				break;
			case LEADER:
				identityIcon.setBackgroundResource(DrawableRes2.ic_group_head_leader);
				break;
			case OWN:
				identityIcon.setBackgroundResource(DrawableRes2.ic_group_head_own);
				break;
			case TEACHER:

				identityIcon.setBackgroundResource(DrawableRes2.ic_group_head_teacher);
				break;
			case MONITOR:
				identityIcon.setBackgroundResource(DrawableRes2.ic_group_head_monitor);
				break;
			case DISCIPLINE:
				identityIcon.setBackgroundResource(DrawableRes2.ic_group_head_discipline);
				break;
			case STUDY:
				identityIcon.setBackgroundResource(DrawableRes2.ic_group_head_study);
				break;
			case SPEAK:
				identityIcon.setBackgroundResource(DrawableRes2.ic_group_head_speak);
				break;
			case PRIMARY:
				identityIcon.setBackgroundResource(DrawableRes2.ic_group_head_primary);
				break;
			case MIDDLE:
				identityIcon.setBackgroundResource(DrawableRes2.ic_group_head_middle);
				break;
			case SENIOR:
				identityIcon.setBackgroundResource(DrawableRes2.ic_group_head_senior);
				break;
			case WEALTHY:
				identityIcon.setBackgroundResource(DrawableRes2.ic_group_head_wealthy);
				break;
			case MANAGER:
				identityIcon.setBackgroundResource(DrawableRes2.ic_group_head_manager);
				break;
			default:
				identityIcon.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * 处理名片消息只获取其logo
	 */
	public String parseCardLogo(String content) {
		// Empty or null content returns an empty string; medal cards return only their logo, and
		// every other card type returns the raw content unchanged.
		if (TextUtils.isEmpty(content)) {
			return "";
		}
		CardMessageContentModel cardMessageContentModel = new CardMessageContentModel(content);
		// 勋章时 显示logo 其他情况按屏显
		if (cardMessageContentModel.getType() == IMShareType.MEDAL.ordinal()) {
			return cardMessageContentModel.getLogo();
		}
		return content;
	}

	/**
	 * In the SKYNET_CONSULT path the avatar is built from the current user's id and that id is
	 * stored as the tag, so an avatar click goes straight to the presenter view.
	 */
	public void bindSender(MessageEntity messageEntity, boolean isSkyNetConsult) {
		Uri url = Uri.parse("res:///" + DrawableRes2.im_button_avatar_default);
		String name = "";
		if (isSkyNetConsult) {
			Uri defaultUrl = Uri.parse(AccountUtils.buildUserUrl(AccountUtils.getUserIdInt(itemView.getContext())));
			avatarView.setTag(AccountUtils.getUserIdInt(itemView.getContext()));
			setAvatar(defaultUrl, 1);
		} else {
			// Tag -1 makes avatar clicks a no-op for this sender.
			avatarView.setTag(-1);
			if (messageEntity != null) {
				name = messageEntity.getFromName();
				if (!TextUtils.isEmpty(messageEntity.getFromPortrait())) {
					url = Uri.parse(messageEntity.getFromPortrait());
				} else {
					// A message without a portrait gets a bundled icon; the default avatar URI
					// above is used only when the message itself is null.
					url = UriUtil.getUriForResourceId(DrawableRes2.msg_skynet_icon);
				}

			}
			setAvatar(url, 0);
		}
		teacherBgIcon.setVisibility(View.GONE);
		// The SKYNET_CONSULT type makes setName show the name text unchanged.
		setName(name, -1, ConsultType.SKYNET_CONSULT);
	}

	/**
	 * Called by setStatus with true only for status 2, so subclasses can start or stop a progress
	 * indicator.
	 */
	protected abstract void setLoadingState(boolean isLoading);

	/**
	 * Decides in the constructor whether the failure, loading and failed-text views are looked up.
	 */
	abstract boolean hasFailureView();

}
