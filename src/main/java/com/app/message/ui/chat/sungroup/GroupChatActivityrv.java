package com.app.message.ui.chat.sungroup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ConsultType;
import com.app.core.RouteNavigator;
import com.app.core.greendao.imentity.GroupBulletinEntity;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.GroupMessageEntitiy;
import com.app.core.greendao.imentity.GroupSignInCardEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.MessageExtraEntity;
import com.app.core.greendao.imentity.MessageWarnEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.service.LongHolder;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.FileShareUtils;
import com.app.core.utils.JsonUtils;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.R;
import com.app.message.entity.AtMessage;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.announcement.AnnouncementHelper;
import com.app.message.im.modules.announcement.interfaces.OnGroupAnnouncementChangeListener;
import com.app.message.im.modules.at.GroupAtHelper;
import com.app.message.im.modules.at.interfaces.GroupAtListener;
import com.app.message.im.modules.message.IMMessageHelper;
import com.app.message.ui.chat.at.ChatAtActivity;
import com.app.message.ui.chat.base.BaseChatActivityrv;
import com.app.message.ui.chat.group.GroupDetailActivity;
import com.app.message.ui.chat.groupchat.GroupChatUtils;
import com.app.message.ui.chat.groupchat.GroupMemberCallback;
import com.app.message.ui.chat.sunconsult.ConsultChatActivityrv;
import com.app.message.ui.groupfile.GroupFileActivity;
import com.app.message.widget.SunRecordKeyboardView;
import com.app.message.widget.audio.RecordingButton;

import com.app.core.utils.CollectionUtils;

import permissions.dispatcher.PermissionRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明:  群聊
 */
@Route(path = "/message/GroupChatActivityrv")
public class GroupChatActivityrv extends BaseChatActivityrv implements GroupChatView, GroupMemberCallback {

    private GroupChatPresenter<GroupChatView> chatPresenter;
    private GroupEntity groupEntity;
    private int atMessageId;
    private List<AtMessage> atMessages = new ArrayList<>();
    private int unreadCount;
    private SparseArray<UserInfoEntity> userInfoArray;
    private String bulletinPublisher;
    private String myNickname;
    private boolean isAudioKeyboard = false;
    private boolean atReminded = false;

    private RecordingButton recordingButton;
    // 我的群成员信息
    GroupMemberEntity myMember = null;
    private boolean hasWindowFocus;
    private boolean pendingBulletinShow;
    private GroupBulletinEntity bulletin;
    private int memberCount;
    AlertDialog bulletinDialog;
    PopupWindow bulletinPopup;
    int bulletinPopupHeight;
    PopupWindow unreadPopup = null;
    TextView unreadTextView = null;
    TextView publishNameView;
    TextView publishTimeView;
    TextView publishContentView;
    private int loadedCount = 0;
    private static final int TYPE_TEACHER_NOTIFY = 66;//老师通知
    private static final int TYPE_HOMEWORK = 64;//作业
    private static final int TYPE_HOMEWORK2 = 72;//考试练习
    private static final int TYPE_HOMEWORK3 = 73;//推荐练习
    private static final int TYPE_QUIZ = 65;//错题
    private static final int TYPE_FILE = 4;//文件通知
    /**
     * The order sets popup priority: checkWarnTypes shows only the first type that has an unwarned
     * message.
     */
    private static final int[] WARN_TYPES = {TYPE_TEACHER_NOTIFY, TYPE_HOMEWORK, TYPE_HOMEWORK2, TYPE_HOMEWORK3, TYPE_QUIZ, TYPE_FILE};//需要提醒的消息类型
    /**
     * 判断是否含有字母（包含大小写）和数字
     */
    public static final Pattern ALPHANUMERIC_PATTERN = Pattern.compile("[a-zA-Z0-9]");


    @Override
    public void sendText(String text) {
        // Both checks use the trimmed text, but the untrimmed text is sent. More than 500
        // characters after trimming is refused.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.showShort(this, "您需要输入文字或添加图片");
            return;
        }
        if (text.trim().length() > 500) {
            ToastUtils.showShort(this, "消息不支持超过500字，请重新编辑后发送~");
            return;
        }
        UserActionLog.recordAction(this, "send", "group_chatpage", peerId);
        MessageEntity messageEntity = buildTextMessage(1, text);
        if (messageEntity != null) {
            emoticonKeyboard.getEtChat().setText("");
            emoticonKeyboard.getBtnSend().setEnabled(false);
            adapter.addMessage(messageEntity);
            chatPresenter.sendText(messageEntity);
        }
    }

    /**
     * 显示未读消息提示文字
     *
     * @param title
     */
    public void setTitleText(String title) {
        // An empty title is ignored, and nothing happens before the popup exists.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (unreadTextView != null && !TextUtils.isEmpty(title)) {
                    unreadTextView.setText(title);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        if (AccountUtils.isAudioKeyboardEnabled(this)) {
            isAudioKeyboard = true;
            return R.layout.activity_sunchat_audio_kb_layout_rv;
        }
        return super.getLayoutId();
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // All status tips start cleared.
        for (int i = 0; i < tipStatus.length; i++) {
            tipStatus[i] = false;
        }
    }

    @Override
    public void initKeyboard() {
        super.initKeyboard();
        emoticonKeyboard.setSpecialId(peerId);
        if (emoticonKeyboard instanceof SunRecordKeyboardView) {
            recordingButton = ((SunRecordKeyboardView) emoticonKeyboard).getRecordBtn();
            recordingButton.setRecordingFinishListener(new RecordingButton.OnRecordFinishListener() {
                @Override
                public void onRecordFinished(float seconds, String duration, String filePath) {
                    if (TextUtils.isEmpty(filePath)) {
                        ToastUtils.showShort(GroupChatActivityrv.this, "录音文件内容已丢失");
                        return;
                    }
                    File audioFile = new File(filePath);
                    // A missing, non-file or empty recording is rejected before anything is built.
                    if (!audioFile.exists() || !audioFile.isFile() || audioFile.length() <= 0) {
                        ToastUtils.showShort(GroupChatActivityrv.this, "录音文件内容已丢失");
                        return;
                    }
                    // Seconds are truncated. Example: 12.8 becomes 12.
                    sendAudioMessage((int) (seconds), duration, filePath);
                }
            });
        }
    }

    private void sendAudioMessage(final int seconds, String duration, String filePath) {
        final MessageEntity sendingMsg = GroupChatUtils.createMessageEntity(this, peerId);
        sendingMsg.setContent("");
        sendingMsg.setSendStatus(2);
        sendingMsg.setSessionType(ConsultType.GROUP.ordinal());
        sendingMsg.setDisplayType(5);
        sendingMsg.setLocalPath(filePath);
        sendingMsg.setFromName(myNickname);
        if (groupEntity != null) {
            sendingMsg.setToName(groupEntity.getGroupName());
        }
        MessageExtraEntity messageExtraEntity = new MessageExtraEntity();
        messageExtraEntity.setMessageId(sendingMsg.getMessageId());
        messageExtraEntity.setDuration(seconds);
        messageExtraEntity.setFileLength(seconds);
        messageExtraEntity.setFileType(5);
        messageExtraEntity.setLocalPath(filePath);
        messageExtraEntity.setFileStatus(1);
        sendingMsg.setMessageExtraEntity(messageExtraEntity);
        adapter.addMessage(sendingMsg);
        // Recordings that reached maxDuration are sent after a 1s delay. Shorter ones are sent at
        // once. Either way the message is added to the list first.
        if (seconds >= RecordingButton.maxDuration) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatPresenter.sendAudioMessage(sendingMsg);
                }
            }, 1 * 1000);
        } else {
            chatPresenter.sendAudioMessage(sendingMsg);
        }
    }

    void retryAudioPermission() {
        hideEmotionKeyboard();
    }

    void showAudioRationale(PermissionRequest rationale) {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setTitle("请允许获取音频权限");
        builder.setContent("我们需要获取音频权限，为您提供发送语音功能；否则您将不能正常使用该功能");
        builder.setGravity(Gravity.LEFT | Gravity.START);
        builder.setRightText("确定");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rationale.proceed();
            }
        });
        builder.build().show();
    }

    void showAudioPermissionDialog() {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setTitle("请允许获取音频权限");
        builder.setContent("由于示例课堂无法获取音频权限，不能正常运行语音功能；请开启权限后再使用示例课堂。<br>设置路径：系统设置->示例课堂->权限");
        builder.setGravity(Gravity.LEFT | Gravity.START);
        builder.setRightText("确定");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent appSettingsIntent = FileShareUtils.INSTANCE.getAppSettingsIntent(GroupChatActivityrv.this);
                startActivityForResult(appSettingsIntent, 1001);
            }
        });
        builder.setLeftText("取消");
        builder.build().show();
    }

    void enableRecordPermission() {
        if (recordingButton != null) {
            recordingButton.setHasRecordPermissions(true);
        }
    }

    @Override
    protected void initChatAdapter() {
        super.initChatAdapter();
        chatPresenter = new GroupChatPresenter<GroupChatView>(this, session);
        chatPresenter.attachView(this);
        SimpleImManager.getInstance().registerGroupListener(newMembersListener);
        SimpleImManager.getInstance().registerGroupListener(memberKickedListener);
        SimpleImManager.getInstance().registerGroupListener(groupDismissedListener);
        SimpleImManager.getInstance().registerGroupListener(groupInfoChangedListener);
        SimpleImManager.getInstance().registerGroupListener(groupForbiddenListener);
        SimpleImManager.getInstance().registerGroupListener(memberForbiddenListener);
        SimpleImManager.getInstance().registerGroupListener(memberInfoChangedListener);
        SimpleImManager.getInstance().registerGroupListener(memberIdentityListener);
        SimpleImManager.getInstance().registerGroupListener(announcementListener);
        SimpleImManager.getInstance().registerGroupListener(groupAtListener);
        SimpleImManager.getInstance().registerUnreadSessionListener(unreadSessionListener);
        loadGroupFromDb();
    }

    /**
     * The views exist only after the dialog has been inflated. Blank fields keep whatever text
     * they held before.
     */
    private void fillBulletinViews(GroupBulletinEntity bulletinEntity) {
        if (publishContentView == null || publishTimeView == null || publishNameView == null) {
            return;
        }
        if (!TextUtils.isEmpty(bulletinPublisher)) {
            publishNameView.setText(bulletinPublisher);
        }
        if (!TextUtils.isEmpty(bulletinEntity.getUpdateTime())) {
            publishTimeView.setText(TimeUtils.formatUnixTime(bulletinEntity.getUpdateTime()));
        }
        if (!TextUtils.isEmpty(bulletinEntity.getContent())) {
            // The SPANNABLE buffer type is required because the next line casts getText() to
            // Spannable to add links. A plain buffer would make that cast fail.
            publishContentView.setText(bulletinEntity.getContent(), TextView.BufferType.SPANNABLE);
            DensityUtils.linkify(this, (Spannable) publishContentView.getText());
        }
    }

    private void showBulletinDialog(final GroupBulletinEntity bulletinEntity) {
        if (bulletinEntity == null) {
            return;
        }
        // If the dialog is already open, only its text is refreshed and no second dialog is
        // stacked.
        if (bulletinDialog != null && bulletinDialog.isShowing()) {
            fillBulletinViews(bulletinEntity);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BulletinDialogTheme);
        View view = getLayoutInflater().inflate(R.layout.dialog_bulletin_layout, null);
        builder.setView(view);
        publishNameView = view.findViewById(R.id.publish_name_tv);
        publishTimeView = view.findViewById(R.id.publish_time_tv);
        publishContentView = view.findViewById(R.id.publish_content_tv);
        Button okBtn = view.findViewById(R.id.bulletin_ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bulletinDialog != null) {
                    bulletinDialog.dismiss();
                }
                UserActionLog.recordAction(GroupChatActivityrv.this, "click_iknow", "announcementpopoutpage", peerId);
                updateUnreadPopup();
                AnnouncementHelper.setAnnounceSticky(GroupChatActivityrv.this, bulletinEntity, peerId);
                AnnouncementHelper.clearAnnounceEjectFlag(GroupChatActivityrv.this, bulletinEntity, peerId);
                AnnouncementHelper.clearGroupNewAnnounceFlag(GroupChatActivityrv.this, null, peerId);
            }
        });
        fillBulletinViews(bulletinEntity);
        bulletinDialog = builder.create();
        // The dialog cannot be cancelled, so the OK button is the only way out. That keeps the
        // sticky and flag updates below from being skipped.
        bulletinDialog.setCancelable(false);
        bulletinDialog.show();
    }

    /**
     * Showing needs both window focus and a pending bulletin. The pending flag is cleared before
     * the finishing check, so a closing activity drops the bulletin. An eject bulletin opens the
     * dialog. A sticky one only moves the unread popup.
     */
    private void showPendingBulletin() {
        if (!hasWindowFocus || !pendingBulletinShow) {
            return;
        }
        pendingBulletinShow = false;
        if (isFinishing()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bulletin == null) {
                    return;
                }
                if (AnnouncementHelper.isAnnounceEject(GroupChatActivityrv.this, bulletin, peerId)) {
                    showBulletinDialog(bulletin);
                } else if (AnnouncementHelper.isAnnounceSticky(GroupChatActivityrv.this, bulletin, peerId)) {
                    updateUnreadPopup();
                }
            }
        });
    }

    private void loadGroupFromDb() {
        groupEntity = IMDBHelper.getSingleGroupFromDB(this, peerId);
        if (groupEntity != null) {
            updateTitle(groupEntity.getGroupName(), 0);
            // Group status 2 maps to the dismissed flag. My status 2 or 3 maps to the not-in-group
            // flag.
            if (groupEntity.getGroupStatus() == 2) {
                tipStatus[3] = true;
                updateStatusTip();
            } else if (groupEntity.getBeKicked() == 2) {
                tipStatus[2] = true;
                updateStatusTip();
            } else if (groupEntity.getBeKicked() == 3) {
                tipStatus[2] = true;
                updateStatusTip();
            }
            // atMessageId is taken only while the @ flag is set. The flag is then always cleared.
            if (GroupAtHelper.isGroupAtFlag(this, groupEntity, groupEntity.getGroupId())) {
                atMessageId = groupEntity.getSpecialMsgId();
            }
            GroupAtHelper.clearGroupAtFlag(this, groupEntity, groupEntity.getGroupId());
            adapter.setDisplayMode((int) groupEntity.getGroupId());
            adapter.setRankType(groupEntity.getGroupType());
        }
        // 进入群聊时将群公告全部置为已读
        AnnouncementHelper.clearGroupNewAnnounceFlag(this, null, peerId);
        chatPresenter.loadMembers();
        chatPresenter.loadForbiddenStatus();
        chatPresenter.loadAnnouncement();
    }

    private SimpleImManager.NewMembersListener newMembersListener = new SimpleImManager.NewMembersListener() {
        @Override
        public void onNewMembers(List<GroupMemberEntity> members) {
            if (CollectionUtils.isEmpty(members)) {
                return;
            }
            updateTitle(null, members.size());
            int imId = SimpleImManager.getInstance().getMyImId();
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).getUserImId() == imId) {
                    tipStatus[0] = false;
                    tipStatus[2] = false;
                    updateStatusTip();
                    break;
                }
            }
        }
    };
    private SimpleImManager.MemberKickedListener memberKickedListener = new SimpleImManager.MemberKickedListener() {
        @Override
        public void onMemberKicked(List<GroupMemberEntity> members) {
            if (CollectionUtils.isEmpty(members)) {
                return;
            }
            updateTitle(null, members.size());
            int imId = SimpleImManager.getInstance().getMyImId();
            for (GroupMemberEntity member : members) {
                if (member.getUserImId() == imId) {
                    tipStatus[0] = false;
                    tipStatus[2] = true;
                    updateStatusTip();
                    break;
                }
            }
        }
    };
    private SimpleImManager.GroupDismissedListener groupDismissedListener = new SimpleImManager.GroupDismissedListener() {
        @Override
        public void onGroupDismissed(GroupEntity group) {
            if (group.getGroupId() == peerId) {
                tipStatus[3] = true;
                updateStatusTip();
            }
        }
    };
    private SimpleImManager.GroupInfoChangedListener groupInfoChangedListener = new SimpleImManager.GroupInfoChangedListener() {
        @Override
        public void onGroupInfoChange(GroupEntity group) {
            if (group == null) {
                return;
            }
            if (group.getGroupId() == peerId) {
                updateTitle(group.getGroupName(), memberCount);
            }
        }
    };
    private SimpleImManager.GroupForbiddenListener groupForbiddenListener = new SimpleImManager.GroupForbiddenListener() {
        @Override
        public void onGroupForbidden(GroupEntity group) {
            if (group.getGroupId() != peerId) {
                return;
            }
            tipStatus[1] = (group.getBanned() == 2);
            updateStatusTip();
        }
    };
    private SimpleImManager.MemberForbiddenListener memberForbiddenListener = new SimpleImManager.MemberForbiddenListener() {
        @Override
        public void onMemberForbidden(GroupMemberEntity member) {
            int imId = SimpleImManager.getInstance().getMyImId();
            if (member.getUserImId() != imId) {
                return;
            }
            if (member.getGroupId() != peerId) {
                return;
            }
            tipStatus[0] = (member.getBaned() == 2);
            updateStatusTip();
        }
    };
    private SimpleImManager.MemberInfoChangedListener memberInfoChangedListener = new SimpleImManager.MemberInfoChangedListener() {
        @Override
        public void onMemberInfoChanged(final GroupMemberEntity member) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter == null) {
                        return;
                    }
                    if (member == null) {
                        return;
                    }
                    SparseArray<GroupMemberEntity> array = adapter.getGroupMembers();
                    // An empty array means members are not loaded yet, so the update is skipped.
                    if (array == null || array.size() < 1) {
                        return;
                    }
                    array.remove(member.getUserImId());
                    array.put(member.getUserImId(), member);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    };
    private SimpleImManager.MemberIdentityUpdateListener memberIdentityListener = new SimpleImManager.MemberIdentityUpdateListener() {
        @Override
        public void onMemberIdentityUpdate(final GroupMemberEntity member) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter == null) {
                        return;
                    }
                    if (member == null) {
                        return;
                    }
                    SparseArray<GroupMemberEntity> array = adapter.getGroupMembers();
                    if (array == null || array.size() < 1) {
                        return;
                    }
                    array.remove(member.getUserImId());
                    array.put(member.getUserImId(), member);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    };
    private SimpleImManager.UnreadSessionListener unreadSessionListener = new SimpleImManager.UnreadSessionListener() {
        @Override
        public void onUnreadSessions(final List<SessionEntity> sessions) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty list still refreshes this chat's session from the database.
                    if (CollectionUtils.isEmpty(sessions)) {
                        SessionEntity sessionEntity = IMDBHelper.getSessionFromDB(GroupChatActivityrv.this, peerId);
                        if (sessionEntity != null) {
                            updateSession(sessionEntity);
                        }
                        return;
                    }
                    for (SessionEntity entity : sessions) {
                        if (entity == null) {
                            continue;
                        }
                        if (entity.getPeerId() != peerId) {
                            continue;
                        }
                        updateSession(entity);
                        break;
                    }
                }
            });
        }
    };
    private OnGroupAnnouncementChangeListener announcementListener = new OnGroupAnnouncementChangeListener() {
        @Override
        public void onGroupAnnouncementChanged(final GroupBulletinEntity announcement) {
            if (announcement.getGroupId() != peerId) {
                return;
            }
            GroupChatActivityrv.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showAnnouncement(announcement);
                }
            });
        }
    };
    private GroupAtListener groupAtListener = new GroupAtListener() {
        @Override
        public void onReceiveGroupAt(int groupId) {
            if (groupId == peerId && !isFinishing()) {
                GroupAtHelper.clearGroupAtFlag(GroupChatActivityrv.this, null, peerId);
            }
        }
    };
    // 0: 本人被禁言 1: 全员禁言 2: 已不在群内 3: 群已解散
    private boolean tipStatus[] = new boolean[]{false, false, false, false};
    /**
     * Only one tip shows, in this priority: dismissed, not in group, all forbidden, me forbidden.
     * A null tip is sent when no flag is set.
     */
    private void updateStatusTip() {
        String tip = null;
        if (tipStatus[3]) {
            if (isOwner()) {
                tip = getString(R.string.txt_group_dismiss_success);
            } else {
                tip = getString(R.string.tip_dismiss_group);
            }
        } else if (tipStatus[2]) {
            tip = getString(R.string.tip_out_group);
        } else if (tipStatus[1]) {
            tip = getString(R.string.tip_group_all_forbid);
        } else if (tipStatus[0]) {
            tip = getString(R.string.tip_me_forbid);
        }
        Message message = new Message();
        message.what = 4099;
        message.obj = tip;
        messageHandler.sendMessage(message);
    }

    private boolean isOwner() {
        // Requires groupEntity to be non-null.
        return groupEntity.getCreatorImId() == SimpleImManager.getInstance().getMyImId();
    }

    @Override
    public void loadHistory() {
        chatPresenter.loadNextPage();
    }

    @Override
    public void onInputTextChanged(String s) {
        checkAtTrigger(s);
    }

    @Override
    protected void sendImage(String imagePath) {
        chatPresenter.sendImage(imagePath);
    }

    /**
     * The member picker opens when the text ends with "@" and the character before it is not a
     * letter or digit. Examples: "@" and "hi @" open it, "abc@" does not.
     */
    private void checkAtTrigger(String s) {
        boolean isAt = false;
        if (s.endsWith("@")) {
            if (s.length() <= 1) {
                isAt = true;
            } else {
                String last2Str = String.valueOf(s.charAt(s.length() - 2));
                Matcher matcher = ALPHANUMERIC_PATTERN.matcher(last2Str);
                if (matcher.find()) {
                    isAt = false;
                } else {
                    isAt = true;
                }
            }
        } else {
            isAt = false;
        }
        if (isAt) {
            ChatAtActivity.start(this, 8739, peerId, isOwner(), 1, groupEntity.getGroupType(), isOwner());
        }
    }

    /**
     * This requests the audio permission.
     */
    public void hideEmotionKeyboard() {
        GroupChatAudioPermissions.requestAudioPermission(this);
    }

    /**
     * This dismisses the warn popup if it is showing.
     */
    public void dismissBulletinPopup() {
        if (bulletinPopup != null && bulletinPopup.isShowing()) {
            bulletinPopup.dismiss();
        }
    }

    /**
     * Built once and reused until showHistoryLoading discards it. Tapping it loads the unread
     * messages.
     */
    public void createUnreadPopup() {
        if (unreadPopup != null) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.layout_unread_message_popup, null);
        unreadTextView = view.findViewById(R.id.txt_unread_msg_info);
        unreadPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        unreadPopup.setOutsideTouchable(false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUnreadMessages();
            }
        });
    }

    public void scrollToBottom() {
        if (session == null) {
            return;
        }
        // The count is read before clearUnreadCount. The popup is skipped for fromType 1, for a
        // group with muteStatus 1, and for fewer than 10 unread.
        if (session.getUnreadCount() > 0) {
            unreadCount = session.getUnreadCount();
            chatPresenter.clearUnreadCount();
            if (fromType == 1) {
                return;
            }
            GroupEntity entity = IMDBHelper.getSingleGroupFromDB(this, peerId);
            if (entity != null && entity.getNotDisturb() == 1) {
                return;
            }
            if (unreadCount < 10) {
                return;
            }
            createUnreadPopup();
            String content = null;
            if (atMessageId > 0 && atReminded) {
                content = getResources().getString(R.string.txt_at_message_tip);
            } else {
                content = String.valueOf(unreadCount);
                // Counts above 99 show "99+". Example: 150 shows "99+".
                String s = unreadCount > 99 ? "99+" : content;
                content = getResources().getString(R.string.txt_format_unread_message, s);
            }
            setTitleText(content);
            updateUnreadPopup();
        }
    }

    /**
     * The popup is dismissed and shown again so its vertical offset can change. The offset is
     * 15dp, plus the bulletin popup height while that popup is visible.
     */
    public void updateUnreadPopup() {
        if (unreadPopup == null || toolbar == null) {
            return;
        }
        if (unreadPopup.isShowing()) {
            unreadPopup.dismiss();
        }
        int offsetY = getResources().getDimensionPixelSize(R.dimen.dimen_15);
        if (bulletinPopup != null && bulletinPopup.isShowing() && bulletinPopupHeight > 0) {
            offsetY += bulletinPopupHeight;
        }
        int windowH = getResources().getDisplayMetrics().widthPixels;
        unreadPopup.showAsDropDown(toolbar, windowH, offsetY);
    }

    @Override
    public void onPhotosPicked(List<PhotoInfo> photos, boolean isOriginal) {
        chatPresenter.sendPhotoMessages(photos, isOriginal);
    }

    @Override
    public void onMessageSent(MessageEntity messageEntity) {
        if (messageEntity == null) {
            return;
        }
        String content = messageEntity.getContent();
        // Only mentions whose recorded text still appears in the sent content are sent as @
        // messages. The list is cleared either way, so mentions removed from the input are
        // dropped.
        if (!CollectionUtils.isEmpty(atMessages)) {
            List<AtMessage> atSentList = new ArrayList<>();
            for (AtMessage atItem : atMessages) {
                if (content.contains(atItem.getMessage())) {
                    atSentList.add(atItem);
                }
            }
            if (!CollectionUtils.isEmpty(atSentList)) {
                chatPresenter.sendAtMessage(messageEntity, atSentList);
            }
            atMessages.clear();
        }
    }

    @Override
    public void hideHistoryLoading() {
        hideLoading();
        setLoading(false);

    }

    @Override
    public void addHistoryMessages(List<MessageEntity> messages, boolean isHistory) {
        hideLoading();
        setLoading(false);
        if (!isHistory) {
            return;
        }
        if (CollectionUtils.isEmpty(messages)) {
            if (!chatPresenter.getNeedReload() && adapter.getItemCount() > 0) {
                ToastUtils.showShort(this, "没有更多记录了~");
                chatList.getRefreshableView().scrollToPosition(0);
            }
            return;
        }
        if (adapter.getItemCount() > 0) {
            // If the fetched page starts with the message already at the top, nothing older came
            // back.
            if (messages.get(0).getMessageId() == adapter.getMessages().get(0).getMessageId()) {
                ToastUtils.showShort(this, "没有更多记录了~");
                return;
            }
        }
        if (adapter.getItemCount() > 0) {
            ConsultChatActivityrv.mergeMessageLists(adapter.getMessages(), messages);
        }
        chatPresenter.setLastReqHistoryMsgId(chatPresenter.getLastMsgId());
        chatPresenter.setLastReqHistoryMsgTime(chatPresenter.getLastMsgTime());
        // A reload, set by updateSession, replaces the list. The adapter is cleared only after the
        // merge and the cursor update above have used the old content.
        if (chatPresenter.getReloading()) {
            adapter.clearMessages();
            chatPresenter.setReloading(false);
        }
        // With exactly one message shown and more pages pending, that message is removed from the
        // fetched page, and hasMore is turned off so this runs once.
        if (chatPresenter.getHasMore() && adapter.getItemCount() == 1) {
            chatPresenter.removeDuplicateMessage(adapter.getMessages().get(0), messages);
            chatPresenter.setHasMore(false);
        }
        // 处理只加载到一条消息的情况
        if (adapter.getItemCount() == 1) {
            if (adapter.getMessages().get(0).getMessageId() == messages.get(messages.size() - 1).getMessageId()) {
                adapter.clearMessages();
            }
        }
        adapter.prependMessages(messages);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) chatList.getRefreshableView().getLayoutManager();
        if (linearLayoutManager != null) {
            // After prepending N messages, scrolling to position N with a 25dp offset keeps the
            // previously visible top in place. Example: 20 new messages scrolls to 20. If the list
            // holds only the new page, it shows the last of them.
            if (adapter.getItemCount() > messages.size()) {
                linearLayoutManager.scrollToPositionWithOffset(messages.size(), (int) DensityUtils.dpToPx(this, 25.0F));
            } else {
                linearLayoutManager.scrollToPositionWithOffset(messages.size() - 1, 0);
            }
        }
        // The @ message is looked for only on a full first page. That check either clears
        // atMessageId or switches the popup to the @ tip.
        if (chatPresenter.getPage() == 0 && messages.size() == chatPresenter.getPageSize() && atMessageId > 0) {
            checkAtMessageInList(messages);
        }
        if (chatPresenter.getPage() == 0) {
            refreshWarnState();
        }
        chatPresenter.setPage(chatPresenter.getPage() + 1);
        // This adds a full pageSize per page, not messages.size(), so a short last page still
        // counts as a whole page.
        loadedCount += chatPresenter.getPageSize();
        // While the @-reminder is active, the popup closes once the oldest loaded message id is at
        // or below atMessageId. Otherwise it closes when the unread threshold is reached.
        if (atReminded) {
            if (messages.get(0).getMessageId() <= atMessageId) {
                showHistoryLoading();
            }
        } else {
            if (unreadCount > 0) {
                checkUnreadLimit(loadedCount);
            }
        }
    }

    private void showHistoryMessages(List<MessageEntity> histories) {
        if (CollectionUtils.isEmpty(histories)) {
            return;
        }
        // An @-reminder request has no limit, so only the newest 1000 messages are kept. Example:
        // 1500 fetched gives subList(500, 1500).
        if (histories.size() > 1000 && atReminded) {
            histories = histories.subList(histories.size() - 1000, histories.size());
        }
        int sameIndex = findSameMessageIndex(histories);
        // Only the messages before the matching one are prepended, so the message already at the
        // top of the list is not added twice. A match of 0 leaves nothing older and clears the
        // fetched list.
        if (sameIndex > 0 && sameIndex <= histories.size()) {
            List<MessageEntity> beforeList = histories.subList(0, sameIndex);
            adapter.prependMessages(beforeList);
        } else if (sameIndex == 0) {
            histories.clear();
        }
        chatList.getRefreshableView().smoothScrollToPosition(0);
        showHistoryLoading();
    }

    /**
     * 加载未读消息
     */
    public void loadUnreadMessages() {
        showLoading();
        // With an @-reminder the request is unlimited (-1) so it can reach back to the @ message.
        // Otherwise it is capped at 500. Example: 800 unread requests 500.
        int limit = unreadCount;
        if (atReminded) {
            UserActionLog.recordAction(this, "click_reminded", "group_chatpage", peerId);
            limit = -1;
        } else {
            UserActionLog.recordAction(this, "click_unread", "group_chatpage", peerId);
            if (limit > 500) {
                limit = 500;
            }
        }
        SimpleImManager.getInstance().requestSectionHistoryMsg(ConsultType.GROUP, peerId, -1, -1, session.getLastMessageTime(), atMessageId,
                "", 0, limit, new SimpleImManager.RequestMessageCallback() {
                    @Override
                    public void onGetMessageFailed(int errorCode, String errorMessage) {
                        if (GroupChatActivityrv.this.isFinishing()) {
                            return;
                        }
                        hideLoading();
                    }

                    @Override
                    public void onGetMessageSuccess(final List<MessageEntity> messages) {
                        if (GroupChatActivityrv.this.isFinishing()) {
                            return;
                        }
                        hideLoading();
                        GroupChatActivityrv.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showHistoryMessages(messages);
                            }
                        });
                    }
                });
    }

    public void openGroupDetail() {

        GroupDetailActivity.start(this, peerId, 8738, bulletin, Boolean.valueOf(true));

    }

    @Override
    public void showEmptyMembers() {
        int cursor = 0;
        if (session.getLastMessageId() > 0) {
            cursor = (int) session.getLastMessageId();
        }
        chatPresenter.setLastMsgCursor(cursor, session.getLastMessageTime());
    }

    private int findSameMessageIndex(List<MessageEntity> messages) {
        if (CollectionUtils.isEmpty(messages)) {
            return 0;
        }
        if (adapter.getItemCount() == 0) {
            return 0;
        }
        MessageEntity msg = adapter.getMessages().get(0);
        // First guess at where the adapter's current top message sits in the fetched list. Each
        // loaded page pushed it pageSize further from the end. Example: 60 histories, page 2,
        // pageSize 20 gives index 60 - 40 = 20. If the guess misses, the loop below scans from the
        // end.
        int index = messages.size() - chatPresenter.getPage() * chatPresenter.getPageSize();
        if (msg == null) {
            return 0;
        }
        if (index >= 0 && index < messages.size()) {
            MessageEntity messageEntity = messages.get(index);
            if (messageEntity != null
                    && TextUtils.equals(messageEntity.getMessageTime(), msg.getMessageTime())
                    && messageEntity.getMessageId() == msg.getMessageId()) {
                return index;
            }
        }
        for (int i = messages.size() - 1; i >= 0; i--) {
            MessageEntity message = messages.get(i);
            if (message != null
                    && TextUtils.equals(message.getMessageTime(), msg.getMessageTime())
                    && message.getMessageId() == msg.getMessageId()) {
                return i;
            }
        }
        // 0 is returned both when nothing matches and when the match is the first element. The
        // caller treats both cases as nothing to prepend.
        return 0;
    }


    @Override
    public void showMembers(List<GroupMemberEntity> memberList, SparseArray<UserInfoEntity> userInfoArray) {
        // An empty member list never marks me as removed.
        checkSelfRemoved(memberList);
        updateTitle(null, memberList.size());
        SparseArray<GroupMemberEntity> memberArray = new SparseArray<>();
        GroupMemberEntity owner = null;
        for (GroupMemberEntity member : memberList) {
            memberArray.put(member.getUserImId(), member);
            if (groupEntity != null && member.getUserImId() == groupEntity.getCreatorImId()) {
                owner = member;
            }
            if (member.getUserImId() == SimpleImManager.getInstance().getMyImId()) {
                myMember = member;
            }
        }
        // The first non-empty user info array is kept. Later calls do not replace it.
        if (this.userInfoArray == null || this.userInfoArray.size() < 1) {
            this.userInfoArray = userInfoArray;
        }
        adapter.setMemberInfo(memberArray, userInfoArray);
        // Cursor 0 is used when there is no last message id. The long id is cast to int.
        int cursor = 0;
        if (session.getLastMessageId() > 0) {
            cursor = (int) session.getLastMessageId();
        }
        chatPresenter.setLastMsgCursor(cursor, session.getLastMessageTime());
        if (groupEntity == null) {
            return;
        }
        // Owner and my member fall back to the database when missing from the list. Nicknames then
        // fall back to user info.
        if (owner == null) {
            owner = IMDBHelper.getSingleMemberFromDB(this, (int) groupEntity.getGroupId(), groupEntity.getCreatorImId());
        }
        if (myMember == null) {
            myMember = IMDBHelper.getSingleMemberFromDB(this, (int) groupEntity.getGroupId(), SimpleImManager.getInstance().getMyImId());
        }
        chatPresenter.setCurrentMember(myMember);
        if (owner != null && !TextUtils.isEmpty(owner.getNickName())) {
            bulletinPublisher = owner.getNickName();
        }
        if (myMember != null && !TextUtils.isEmpty(myMember.getNickName())) {
            myNickname = myMember.getNickName();
        }
        if (TextUtils.isEmpty(bulletinPublisher) && userInfoArray != null && userInfoArray.size() > 0) {
            UserInfoEntity userInfoEntity = userInfoArray.get(groupEntity.getCreatorImId());
            if (userInfoEntity != null) {
                bulletinPublisher = userInfoEntity.getNickName();
            }
        }
        if (TextUtils.isEmpty(myNickname) && userInfoArray != null && userInfoArray.size() > 0) {
            UserInfoEntity userInfoEntity = userInfoArray.get(SimpleImManager.getInstance().getMyImId());
            if (userInfoEntity != null) {
                myNickname = userInfoEntity.getNickName();
            }
        }
        chatPresenter.setGroupId(myNickname);
    }

    private void checkSelfRemoved(List<GroupMemberEntity> memberList) {
        if (CollectionUtils.isEmpty(memberList)) {
            return;
        }
        int myImId = SimpleImManager.getInstance().getMyImId();
        boolean isSelfRemoved = true;
        for (GroupMemberEntity member : memberList) {
            if (member.getUserImId() == myImId) {
                isSelfRemoved = false;
                break;
            }
        }
        if (isSelfRemoved) {
            tipStatus[2] = true;
            updateStatusTip();
        }
    }

    @Override
    public void showForbiddenStatus(int forbiddenType, int forbiddenStatus) {
        if (forbiddenType == 2) {
            tipStatus[1] = (forbiddenStatus == 2);
            updateStatusTip();
        } else if (forbiddenType == 1) {
            tipStatus[0] = (forbiddenStatus == 2);
            updateStatusTip();
        }
    }

    @Override
    public void showAnnouncement(GroupBulletinEntity bulletinEntity) {
        // If the window has no focus yet, onWindowFocusChanged shows it later through the pending
        // flag.
        pendingBulletinShow = true;
        bulletin = bulletinEntity;
        showPendingBulletin();
    }

    @Override
    public void updateSendStatus(MessageEntity msgEntity, boolean result) {
        chatPresenter.sendMessageEntity(msgEntity, result);
    }

    @Override
    public void showUserInfo(UserInfoEntity userInfo) {
        if (userInfo == null) {
            return;
        }
        if (userInfo.getUserId() <= 0) {
            return;
        }
        SparseArray<UserInfoEntity> array = adapter.getUserInfos();
        if (array == null || array.size() < 1) {
            return;
        }
        array.remove((int)userInfo.getUserId());
        array.put((int)userInfo.getUserId(), userInfo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMyInfo(String videoUrl, String videoTitle) {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showShort(this, "未能获取该视频链接！");
            return;
        }
        if (isNetworkAvailable()) {
            if (bulletinPopup != null && bulletinPopup.isShowing()) {
                bulletinPopup.dismiss();
            }
            RouteNavigator.openFullScreenPlayer(videoUrl, videoTitle);
            return;
        }
        ToastUtils.showShort(this, "没有网络连接不能播放哦~");
    }

    @Override
    public boolean handleDelete(String s, String text) {
        // Match offsets come from s but are cut out of text, so the two must agree up to the
        // match.
        Matcher matcher = BaseChatActivityrv.MENTION_PATTERN.matcher(s);
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // The tail is added only if text continues past the match, which avoids substring past
            // the end.
            String newText = text.substring(0, start) + (text.length() > end ? text.substring(end) : "");
            emoticonKeyboard.getEtChat().setText(newText);
            emoticonKeyboard.getEtChat().setSelection(start);
            return true;
        }
        return false;
    }

    @Override
    public void onMemberSelected(GroupMemberEntity member) {
        // Mentions are ignored while the group is dismissed or all-forbidden, or while my status
        // is 2 or 3.
        if (groupEntity.getGroupStatus() == 2
                || groupEntity.getBanned() == 2
                || groupEntity.getBeKicked() == 2
                || groupEntity.getBeKicked() == 3) {
        } else {
            insertAtText(false, member, true);
        }
    }

    /**
     * The mention is always appended at the end of the input, not at the cursor. From the picker
     * the "@" was already typed, so needShowCommon is false and only the name is inserted.
     */
    private void insertAtText(boolean isAll, GroupMemberEntity member, boolean needShowCommon) {
        if (isAll) {
            int pos = emoticonKeyboard.getEtChat().getText().toString().length();
            emoticonKeyboard.getEtChat().getText().insert(pos, "全体成员 ");
            AtMessage atMessage = new AtMessage();
            atMessage.setAtAll(true);
            atMessage.setAtMemberId(0);
            // This text must match the sent content for onMessageSent to keep the entry.
            atMessage.setMessage("@" + "全体成员 ");
            atMessages.add(atMessage);
        } else {
            if (member == null) {
                ToastUtils.showShort(this, "@失败了");
                return;
            }
            String name = member.getNickName();
            if (TextUtils.isEmpty(name)) {
                // Falls back to the cached user info when the member has no nickname. With no name
                // at all, nothing is inserted.
                if (userInfoArray != null && userInfoArray.size() > 0) {
                    UserInfoEntity userInfoEntity = userInfoArray.get(member.getUserImId());
                    if (userInfoEntity != null && !TextUtils.isEmpty(userInfoEntity.getNickName())) {
                        name = userInfoEntity.getNickName();
                    }
                }
            }
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(this, "就是找不到该同学名称呢");
            } else {
                String showName = null;
                if (needShowCommon) {
                    showName = "@" + name + " ";
                } else {
                    showName = name + " ";
                }
                int pos = emoticonKeyboard.getEtChat().getText().toString().length();
                emoticonKeyboard.getEtChat().getText().insert(pos, showName);
                AtMessage atMessage = new AtMessage();
                atMessage.setAtAll(false);
                atMessage.setAtMemberId(member.getUserImId());
                atMessage.setMessage("@" + showName);
                atMessages.add(atMessage);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If there is no announcement in the database, the held bulletin and its popup are
        // dropped.
        if ((session != null ? IMDBHelper.getAnnouncementFromDB(this, session.getPeerId()) : null) == null) {
            bulletin = null;
            if (bulletinPopup != null && bulletinPopup.isShowing()) {
                bulletinPopup.dismiss();
            }
        }
        // Opening the chat clears its unread count each time it resumes.
        chatPresenter.clearUnreadCount();
        refreshWarnState();
    }

    private void refreshWarnState() {
        // Warnings are checked only while resumed.
        if (resumed) {
            checkWarnMessages();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hasWindowFocus = hasFocus;
        if (hasFocus) {
            showPendingBulletin();
            scrollToBottom();
        }
    }

    /**
     * If the @ message is in the loaded page, atMessageId becomes -1 so it is not looked for
     * again. If it is absent, atReminded switches the unread popup to the @ tip, and the unread
     * load then fetches without limit.
     */
    private void checkAtMessageInList(List<MessageEntity> messages) {
        if (CollectionUtils.isEmpty(messages)) {
            return;
        }
        boolean hasAt = false;
        for (int i = messages.size() - 1; i > 0; i--) {
            MessageEntity msg = messages.get(i);
            if (msg == null) {
                continue;
            }
            if (msg.getMessageId() == atMessageId) {
                hasAt = true;
                break;
            }
        }
        if (hasAt) {
            atMessageId = -1;
        } else {
            atReminded = true;
            showAtTipInPopup();
        }
    }

    public void showAtTipInPopup() {
        if (unreadPopup == null) {
            return;
        }
        String content = getResources().getString(R.string.txt_at_message_tip);
        setTitleText(content);
        updateUnreadPopup();
    }

    /**
     * The unread popup is dismissed once enough pages cover the unread count. Above 500 unread the
     * threshold becomes 1000. Example: 30 unread clears at loadedCount >= 30, and 600 unread
     * clears at >= 1000.
     */
    private void checkUnreadLimit(int loadedCount) {
        int limitCount = unreadCount;
        if (limitCount > 500) {
            limitCount = 1000;
        }
        if (loadedCount >= limitCount) {
            showHistoryLoading();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 8738) {
                // 群设置完成后进入群聊，暂时仅有修改老师通知显示所需刷新聊天列表逻辑
                boolean justShowTeacherChanged = data.getBooleanExtra("JustShowTeacherChanged", false);
                if (justShowTeacherChanged) {
                    adapter.clearMessages();
                    chatPresenter.setPage(0);
                    String lastMsgCursor = TimeUtils.formatDateTimeDefault(System.currentTimeMillis());
                    chatPresenter.setLastMsgCursor(0, lastMsgCursor);
                }
            } else if (requestCode == 8739) {
                Bundle bundle = data.getExtras();
                boolean isAll = bundle.getBoolean("isAtAll", false);
                GroupMemberEntity member = bundle.getParcelable("atMember");
                insertAtText(isAll, member, false);
            }
        }
        // Checked outside the RESULT_OK branch, so returning from app settings always requests the
        // permission again.
        if (requestCode == 1001) {
            hideEmotionKeyboard();
        }
    }

    @Override
    public void onBackPressed() {
        dismissBulletinPopup();
        showHistoryLoading();
        // The video player gets the back press after the popups are closed, and it may consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.headerRightImage) {
            UserActionLog.recordAction(this, "view_groupdetail", "group_chatpage", peerId);
            openGroupDetail();
        }
    }

    /**
     * This only dismisses and discards the unread popup and zeroes the session's unread count. The
     * next scrollToBottom builds a new popup.
     */
    @Override
    public void showHistoryLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (unreadPopup != null && unreadPopup.isShowing()) {
                    unreadPopup.dismiss();
                    unreadPopup = null;
                    session.setUnreadCount(0);
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMDBHelper.refreshSendingMsgFromDb(this, ConsultType.GROUP, peerId);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GroupChatAudioPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void findViews() {
        super.findViews();
        rightHeaderImage.setVisibility(View.VISIBLE);
        rightHeaderImage.setImageResource(R.drawable.ic_group_detail_new);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // Recording stays disabled until the permission request grants it through
        // enableRecordPermission.
        if (isAudioKeyboard) {
            recordingButton.setHasRecordPermissions(false);
            hideEmotionKeyboard();
        }
    }

    /**
     * memberCount changes only for a positive count. An empty title falls back to the group name.
     * Example: "Math(32)", or just "Math" with no count.
     */
    private void updateTitle(String title, int memberCount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (memberCount > 0) {
                    GroupChatActivityrv.this.memberCount = memberCount;
                }
                String text = TextUtils.isEmpty(title)
                        ? (groupEntity != null ? groupEntity.getGroupName() : "") : title;
                setActionBarTitle(text + (GroupChatActivityrv.this.memberCount > 0 ? "(" + GroupChatActivityrv.this.memberCount + ")" : ""));
            }
        });
    }

    /**
     * Only a session with a newer last message id triggers a reload. It resets the cursor to page
     * 0 and marks reloading so the next history page replaces the list.
     */
    public void updateSession(SessionEntity sessionEntity) {
        if (session.getLastMessageId() < sessionEntity.getLastMessageId()) {
            session = sessionEntity;
            chatPresenter.setPage(0);
            chatPresenter.setReloading(true);
            chatPresenter.setLastMsgCursor(0, session.getLastMessageTime());
        }
    }

    @Override
    public void onFuncVisibilityChanged(boolean visible) {
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Per-conversation state is reset before super.onNewIntent. bundleData 1 then sends the
        // attached sign-in card.
        for (int i = 0; i < tipStatus.length; i++) {
            tipStatus[i] = false;
        }
        atMessageId = 0;
        atMessages = new ArrayList<>();
        userInfoArray = null;
        myMember = null;
        bulletinPublisher = null;
        myNickname = null;
        unreadCount = 0;
        loadedCount = 0;
        atReminded = false;
        isAudioKeyboard = false;
        bulletin = null;
        bulletinDialog = null;
        bulletinPopup = null;
        unreadPopup = null;
        pendingBulletinShow = false;
        super.onNewIntent(intent);
        int code = intent.getIntExtra("bundleData", 0);
        if (code == 1) {
            GroupSignInCardEntity testCard = intent.getParcelableExtra("bundleDataExt");
            if (testCard != null) {
                sendSignInCard(testCard);
            }
        }
    }

    public void sendSignInCard(GroupSignInCardEntity cardEntity) {
        Log.e("GroupChatActivity", "start signin");
        // The sign-in card is sent as display type 71 with the card as JSON content.
        MessageEntity messageEntity = buildTextMessage(71, JsonUtils.toJson(cardEntity));
        if (messageEntity != null) {
            emoticonKeyboard.getEtChat().setText("");
            emoticonKeyboard.getBtnSend().setEnabled(false);
            adapter.addMessage(messageEntity);
            chatPresenter.sendText(messageEntity);
        }
    }

    /**
     * Returns null for empty content. The sender name is the member's real name, or
     * IMMessageHelper's name when that is empty. The final setSenderName overrides the user name
     * set above.
     */
    private MessageEntity buildTextMessage(int msgType, String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        final MessageEntity textMsg = GroupChatUtils.createMessageEntity(this, peerId);
        textMsg.setContent(content);
        textMsg.setSessionType(ConsultType.GROUP.ordinal());
        if (null != groupEntity) {
            textMsg.setToName(groupEntity.getGroupName());
        }
        textMsg.setSendStatus(2);
        textMsg.setDisplayType(msgType);
        textMsg.setFromName(myNickname);
        String senderName = "";
        String userLogo;
        if (myMember != null) {
            senderName = myMember.getRealName();
            textMsg.setRealName(myMember.getRealName());
            userLogo = myMember.getPortrait();
        } else {
            userLogo = "";
        }
        if (TextUtils.isEmpty(senderName)) {
            senderName = IMMessageHelper.getMyRealName(this, peerId);
        }
        // With no member avatar, the avatar is built from the account's user id.
        textMsg.setFromPortrait(TextUtils.isEmpty(userLogo)
                ? String.valueOf(AccountUtils.buildUri(AccountUtils.getUserIdInt(this))) : userLogo);
        textMsg.setRealName(senderName);
        return textMsg;
    }

    @Override
    protected void onDestroy() {
        if (chatPresenter != null) {
            chatPresenter.detachView();
        }
        showHistoryLoading();
        dismissBulletinPopup();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Because the subscription is sticky, an event posted before register in onCreate is still
     * delivered. Only an event for this group refreshes warnings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onOfflineMsgLoadFinish(LongHolder longHolder) {
        Log.e("GroupChatActivity", "offline message load from service finish and peerid" + longHolder.getValue());
        if (groupEntity != null) {
            long groupId = groupEntity.getGroupId();
            if (longHolder.getValue() == groupId) {
                refreshWarnState();
            }
        }
    }

    private void checkWarnMessages() {
        dismissBulletinPopup();
        if (groupEntity == null || adapter == null) {
            return;
        }
        long groupId = groupEntity.getGroupId();
        ArrayList<MessageEntity> messageEntities = adapter.getMessages();
        if (com.app.core.utils.CollectionUtils.isEmpty(messageEntities)) {
            return;
        }
        // Only the last 10 loaded messages are scanned. Example: 25 messages gives subList(15,
        // 25).
        List<MessageEntity> lastTemp = messageEntities.subList(messageEntities.size() < 10 ? 0 : messageEntities.size() - 10, messageEntities.size());
        MessageEntity teacherNotify = saveWarnForType(lastTemp, TYPE_TEACHER_NOTIFY, groupId);
        MessageEntity exam = saveWarnForType(lastTemp, TYPE_HOMEWORK, groupId);
        MessageEntity homework2 = saveWarnForType(lastTemp, TYPE_HOMEWORK2, groupId);
        MessageEntity homework3 = saveWarnForType(lastTemp, TYPE_HOMEWORK3, groupId);
        MessageEntity quiz = saveWarnForType(lastTemp, TYPE_QUIZ, groupId);
        MessageEntity file = saveWarnForType(lastTemp, TYPE_FILE, groupId);
        // If all six types were found on screen, all six are recorded and no popup is needed.
        // Otherwise the database is asked for the first type in WARN_TYPES order that still has an
        // unwarned message.
        if (exam != null && quiz != null && file != null && teacherNotify != null && homework2 != null && homework3 != null) {
            return;
        }
        checkWarnTypes(groupId, WARN_TYPES);
    }

    private void checkWarnTypes(long groupId, int[] types) {
        if (types == null) {
            return;
        }
        for (int type : types) {
            MessageEntity temp = getUnwarnedMessage(this, groupId, type);
            if (temp != null) {
                showBulletinPopup(temp);
                return;
            }
        }
    }

    /**
     * The newest on-screen message of this type is recorded as warned, because the user can
     * already see it in the chat and needs no popup.
     */
    private MessageEntity saveWarnForType(List<MessageEntity> messageEntities, int typeHomework, long groupId) {
        if (com.app.core.utils.CollectionUtils.isEmpty(messageEntities)) {
            return null;
        }
        MessageEntity temp = findLastMessageOfType(messageEntities, typeHomework);
        if (temp != null) {
            MessageWarnEntity warnEntity = new MessageWarnEntity();
            warnEntity.setMsgId(temp.getMessageId());
            warnEntity.setMsgContentType(temp.getContentType());
            warnEntity.setGroupId(groupId);
            IMDBHelper.saveMsgWarn(this, warnEntity);
        }
        return temp;
    }

    private MessageEntity findLastMessageOfType(@NonNull List<MessageEntity> lastTemp, int typeHomework) {
        if (CollectionUtils.isEmpty(lastTemp)) {
            return null;
        }
        for (int i = lastTemp.size() - 1; i >= 0; i--) {
            MessageEntity temp = lastTemp.get(i);
            if (getWarnType(temp.getContentType()) == typeHomework) {
                return temp;
            }
        }
        return null;
    }

    /**
     * 显示弹窗
     *
     * @param msg
     */
    private void showBulletinPopup(final MessageEntity msg) {
        if (msg == null) {
            return;
        }
        final int displayType = msg.getContentType();
        LinearLayout rootView = null;
        TextView contentView = null;
        ImageView closeBtn = null;
        if (bulletinPopup == null) {
            View popupView = getLayoutInflater().inflate(R.layout.popwindow_bulletin_layout, null);
            contentView = popupView.findViewById(R.id.bulletin_pop_content);
            closeBtn = popupView.findViewById(R.id.bulletin_close_ib);
            rootView = popupView.findViewById(R.id.m_bulletin_root);
            bulletinPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // measure(0, 0) uses UNSPECIFIED specs to get the popup's height before it is shown.
            // updateUnreadPopup adds that height to place the unread popup below it.
            bulletinPopup.getContentView().measure(0, 0);
            bulletinPopupHeight = bulletinPopup.getContentView().getMeasuredHeight();
            bulletinPopup.setOutsideTouchable(false);
        } else {
            contentView = bulletinPopup.getContentView().findViewById(R.id.bulletin_pop_content);
            closeBtn = bulletinPopup.getContentView().findViewById(R.id.bulletin_close_ib);
            rootView = bulletinPopup.getContentView().findViewById(R.id.m_bulletin_root);
        }
        if (contentView != null) {
            if (getWarnType(displayType) == TYPE_TEACHER_NOTIFY) {
                contentView.setText(R.string.group_chat_warn_teacher_notify);
            } else if (getWarnType(displayType) == TYPE_HOMEWORK) {
                contentView.setText(R.string.group_chat_warn_homework);
            } else if (getWarnType(displayType) == TYPE_HOMEWORK2) {
                contentView.setText(R.string.group_chat_warn_exam_exercise);
            } else if (getWarnType(displayType) == TYPE_HOMEWORK3) {
                contentView.setText(R.string.group_chat_warn_recommendation_exercise);
            } else if (getWarnType(displayType) == TYPE_QUIZ) {
                contentView.setText(R.string.group_chat_warn_mistakes);
            } else if (getWarnType(displayType) == TYPE_FILE) {
                contentView.setText(R.string.group_chat_warn_file);
            }
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bulletinPopup.dismiss();
                    if (groupEntity != null) {
                        saveWarnRecord(GroupChatActivityrv.this, groupEntity.getGroupId(), getWarnType(displayType));
                    }
                    //关闭200ms后刷新一遍
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshWarnState();
                        }
                    }, 200);
                }
            });
        }
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupEntity == null || groupEntity.getGroupId() <= 0) {
                    return;
                }
                // Only teacher notices, mistakes and the two exercise types write a warn record on
                // tap. File and homework taps rely on the close button.
                if (getWarnType(displayType) == TYPE_TEACHER_NOTIFY) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg.getContent());
                        Uri uri = Uri.parse(jsonObject.optString("url"));
                        Uri.Builder builder = uri.buildUpon();
                        builder.appendQueryParameter("isTeacher", "1");
                        builder.appendQueryParameter("userId", AccountUtils.getUserId(GroupChatActivityrv.this));
                        ARouter.getInstance()
                                .build("/app/SunlandWebActivity")
                                .withString("url", builder.toString())
                                .withBoolean("dontAppend", true)
                                .withString("title", "通知详情")
                                .navigation(GroupChatActivityrv.this, 17);

                        saveWarnRecord(GroupChatActivityrv.this, groupEntity.getGroupId(), TYPE_TEACHER_NOTIFY);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (getWarnType(displayType) == TYPE_FILE) {
                    Intent intent = GroupFileActivity.newIntent(GroupChatActivityrv.this, groupEntity.getGroupId());
                    startActivity(intent);
                } else if (getWarnType(displayType) == TYPE_HOMEWORK) {
                    try {
                        RouteNavigator.openGroupHomework((int) groupEntity.getGroupId());
                    } catch (NumberFormatException nfe) {
                        Log.e("GroupChatActivity", "user imid is error");
                    }
                } else if (getWarnType(displayType) == TYPE_QUIZ) {
                    GroupMessageEntitiy entity = JsonUtils.fromJson(msg.getContent(), GroupMessageEntitiy.class);
                    if (entity != null) {
                        // An empty paper id becomes 0, and only a positive id opens a page and
                        // records the warning.
                        int paperId = TextUtils.isEmpty(entity.getPaperId()) ? 0 : Integer.parseInt(entity.getPaperId());
                        if (paperId > 0) {
                            saveWarnRecord(GroupChatActivityrv.this, groupEntity.getGroupId(), TYPE_QUIZ);
                            RouteNavigator.openGroupMistakeHomework(paperId);
                        }
                    }
                } else if (getWarnType(displayType) == TYPE_HOMEWORK2) {
                    GroupMessageEntitiy entity = JsonUtils.fromJson(msg.getContent(), GroupMessageEntitiy.class);
                    if (entity != null) {
                        int paperId = TextUtils.isEmpty(entity.getPaperId()) ? 0 : Integer.parseInt(entity.getPaperId());
                        if (paperId > 0) {
                            saveWarnRecord(GroupChatActivityrv.this, groupEntity.getGroupId(), TYPE_HOMEWORK2);
                            RouteNavigator.openStudyAnalysis(paperId);
                        }
                    }
                } else if (getWarnType(displayType) == TYPE_HOMEWORK3) {
                    GroupMessageEntitiy entity = JsonUtils.fromJson(msg.getContent(), GroupMessageEntitiy.class);
                    if (entity != null) {
                        int paperId = TextUtils.isEmpty(entity.getPaperId()) ? 0 : Integer.parseInt(entity.getPaperId());
                        if (paperId > 0) {
                            saveWarnRecord(GroupChatActivityrv.this, groupEntity.getGroupId(), TYPE_HOMEWORK3);
                            RouteNavigator.openStudyAnalysis(paperId);
                        }
                    }
                }

            }
        });
        // Posting to the toolbar defers showing until it can anchor a drop-down. isFinishing is
        // checked again because the activity may close before the post runs.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (!bulletinPopup.isShowing()) {
                    bulletinPopup.showAsDropDown(toolbar);
                    // The unread popup is shown again so it moves below the newly shown bulletin
                    // popup.
                    updateUnreadPopup();
                }
            }
        });
    }

    /**
     * Returns true when there is nothing to record. Otherwise it returns the result of the save.
     */
    public static boolean saveWarnRecord(Context context, long groupId, int msgType) {
        MessageEntity entity = getUnwarnedMessage(context, groupId, msgType);
        if (entity != null) {
            MessageWarnEntity warnEntity = new MessageWarnEntity();
            warnEntity.setGroupId(groupId);
            warnEntity.setMsgId(entity.getMessageId());
            warnEntity.setMsgContentType(getWarnType(entity.getContentType()));
            return IMDBHelper.saveMsgWarn(context, warnEntity);
        }
        return true;
    }

    /**
     * Returns the newest group message of this type, unless a warn record with an equal or higher
     * message id exists. Returns null when there is no such message or it was already warned.
     */
    private static MessageEntity getUnwarnedMessage(Context context, long groupId, int msgType) {
        MessageEntity entity = IMDBHelper.queryLastGroupMsg(context, groupId, msgType);
        if (entity == null) {
            return null;
        }
        MessageWarnEntity warnEntity = null;
        // The record is keyed by the folded warn type, so display types 4 and 8 share one record.
        warnEntity = IMDBHelper.queryMsgWarn(context, groupId, getWarnType(msgType));
        if (warnEntity != null && warnEntity.getMsgId() >= entity.getMsgId()) {
            return null;
        }
        return entity;
    }

    /**
     * 已记录过该消息的提醒时返回 true，否则保存提醒记录
     */
    public static boolean shouldShowWarn(Context context, int peerId, @NonNull MessageEntity entity) {
        // Returns false for a non-positive peerId or a null entity. Returns true when a record at
        // or past this message exists. Otherwise it saves a record and returns the save result.
        if (peerId <= 0 || entity == null) {
            return false;
        }
        MessageWarnEntity warnEntity = null;
        warnEntity = IMDBHelper.queryMsgWarn(context, peerId, getWarnType(entity.getContentType()));
        if (warnEntity != null && warnEntity.getMsgId() >= entity.getMsgId()) {
            return true;
        }
        MessageWarnEntity entity2 = new MessageWarnEntity();
        entity2.setGroupId(peerId);
        entity2.setMsgId(entity.getMessageId());
        entity2.setMsgContentType(getWarnType(entity.getContentType()));
        return IMDBHelper.saveMsgWarn(context, entity2);
    }

    /**
     * Folds display type 8 into TYPE_FILE. Every other value, warn type or not, is returned
     * unchanged.
     */
    public static int getWarnType(int displayType) {
        int flag = displayType;
        switch (displayType) {
            case TYPE_TEACHER_NOTIFY:
                flag = TYPE_TEACHER_NOTIFY;//老师通知
                break;
            case TYPE_HOMEWORK:
                flag = TYPE_HOMEWORK;//作业
                break;
            case TYPE_QUIZ:
                flag = TYPE_QUIZ;//错题
                break;
            case TYPE_FILE:
            case 8:
                //文件通知
                flag = TYPE_FILE;
                break;
            case TYPE_HOMEWORK2:
                flag = TYPE_HOMEWORK2;//考试练习
                break;
            case TYPE_HOMEWORK3:
                flag = TYPE_HOMEWORK3;//推荐练习
                break;
            default:
                break;
        }
        return flag;
    }
}
