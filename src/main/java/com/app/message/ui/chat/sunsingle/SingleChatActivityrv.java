/*
 * Runs a one-to-one chat screen. initChatAdapter builds a SingleChatPresenter for the current
 * session, registers IM listeners for ban/unban events and unread-session changes, asks for the
 * peer's user info, and sets the first history cursor from the session's last message. The
 * presenter issues the history request as soon as that cursor is set, and pages come back through
 * addHistoryMessages, which prepends them to the adapter and advances the presenter's page. Text
 * messages are built and sent here; images, resends and paging go through the presenter. An
 * unread-session update that reports a newer last message resets paging, so the next page replaces
 * the list.
 */
package com.app.message.ui.chat.sunsingle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.core.utils.CollectionUtils;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.ConsultType;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.MessageDrawables;
import com.app.message.MessageIds;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.MessageStrings;
import com.app.message.ui.chat.base.BaseChatActivityrv;
import com.app.message.ui.chat.groupchat.GroupChatUtils;
import com.app.message.ui.chat.singlechat.SingleDetailActivity;
import com.app.message.ui.chat.sunconsult.ConsultChatActivityrv;

import java.util.List;

/**
 * 单聊
 */

@Route(path = "/message/SingleChatActivityrv")
public class SingleChatActivityrv extends BaseChatActivityrv implements SingleChatView {
    /**
     * Created in initChatAdapter; onDestroy checks it for null before detaching.
     */
    private SingleChatPresenter<SingleChatView> presenter;

    /**
     * Peer's profile, null until userInfoCallback succeeds; findViews, sendText and the header
     * click each check it before use.
     */
    private UserInfoEntity userInfo;


    @Override
    protected void initChatAdapter() {
        super.initChatAdapter();
        // session comes from the base activity; the presenter must exist before any listener or
        // callback below fires, since they all call into it.
        presenter = new SingleChatPresenter<>(this, session);
        presenter.attachView(this);
        showLoading();

// 聊天过程中 封禁或者解封通知
        SimpleImManager.getInstance().registerIMOtherListener(forbiddenListener);
        presenter.requestForbiddenState();

        // The session id is narrowed to int for the lookup; userInfoCallback then fills userInfo,
        // the presenter's copy and the title.
        SimpleImManager.getInstance().requestUserInfoByImId((int) session.getSessionId(), userInfoCallback);

        // A non-positive last message id falls back to 0, so a session with lastMsgId -1 starts
        // from cursor 0 with only its last message time.
        int sessionId = 0;
        if (session.getLastMsgId() > 0) {
            sessionId = (int) session.getLastMsgId();
        }
        // Setting the cursor also starts the first history request in the presenter.
        presenter.setLastMsgCursor(sessionId, session.getLastMessageTime());
        presenter.clearUnreadCount();
        SimpleImManager.getInstance().registerUnreadSessionListener(unreadSessionListener);
    }

    @Override
    protected void findViews() {
        super.findViews();
        rightHeaderImage.setVisibility(View.VISIBLE);
        rightHeaderImage.setImageResource(MessageDrawables.ic_single_chat_rt_more);
        // findViews may run before the user info arrives; in that case the title is set later by
        // userInfoCallback.
        if (userInfo != null) {
            setActionBarTitle(userInfo.getNickName());
        }

    }

    @Override
    public void sendText(String msg) {
        // The empty and length checks use the trimmed text, but the untrimmed msg is what gets
        // sent; msg must not be null.
        if (TextUtils.isEmpty(msg.trim())) {
            ToastUtils.showShort(this, "您需要输入文字或添加图片");
            return;
        } else if (msg.trim().length() > 500) {
            ToastUtils.showShort(this, "消息不支持超过500字，请重新编辑后发送~");
            return;
        }
        MessageEntity messageEntity = GroupChatUtils.createMessageEntity(this, peerId);
        messageEntity.setContent(msg);
        messageEntity.setSessionType(ConsultType.SINGLE.ordinal());
        if (userInfo != null) {
            messageEntity.setToName(userInfo.getNickName());
        }
        // Status 2 is the same value the presenter gives new and resent messages; content type 1
        // marks text, against 2 for images in the presenter.
        messageEntity.setSendStatus(2);
        messageEntity.setContentType(1);
        messageEntity.setFromAppUserId(AccountUtils.getUserIdInt(this));

        emoticonKeyboard.getEtChat().setText("");
        //防止重复点击 发送
        emoticonKeyboard.getBtnSend().setEnabled(false);
        // The message is shown in the list before the presenter sends it.
        adapter.addMessage(messageEntity);
        presenter.sendText(messageEntity);
    }

    @Override
    protected void sendImage(String msg) {
        presenter.sendImageUrl(msg);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base setup happens first, then asks IMDBHelper to
        // refresh single-chat messages still sending to peerId.
        IMDBHelper.refreshSendingMsgFromDb(this, ConsultType.SINGLE, peerId);
    }

    @Override
    public void loadHistory() {
        presenter.loadNextPage();
    }

    @Override
    public void onBackPressed() {
        // Unread count is cleared before the base back handling can finish the screen.
        presenter.clearUnreadCount();
        super.onBackPressed();
    }

    @Override
    public void addHistoryMessages(List<MessageEntity> beans, boolean enable) {

        // Loading indicators are hidden on every outcome; enable is false only on the presenter's
        // failure path, which passes a null list.
        hideLoading();
        setLoading(false);
        if (!enable) {
            return;
        }
        if (CollectionUtils.isEmpty(beans)) {
            // An empty page toasts and scrolls to the top only when no reload is pending and the
            // list already has messages.
            if (!presenter.getNeedReload() && adapter.getItemCount() > 0) {
                ToastUtils.showShort(this, "没有更多记录了~");
                chatList.getRefreshableView().scrollToPosition(0);
            }


        } else {
            // A page whose first message id equals the list's first id is already shown, so it is
            // reported as the end and nothing is prepended.
            if (adapter.getItemCount() > 0 && beans.get(0).getMessageId() == adapter.getMessages().get(0).getMessageId()) {
                ToastUtils.showShort(this, "没有更多记录了~");
                return;
            }

            ConsultChatActivityrv.mergeMessageLists(adapter.getMessages(), beans);
            // The presenter's current cursor is recorded as the last history request.
            presenter.setLastReqHistoryMsgId(presenter.getLastMsgId());
            presenter.setLastReqHistoryMsgTime(presenter.getLastMsgTime());
            // Reloading is set by onSessionUpdated; the old list is dropped so the fresh page
            // replaces it.
            if (presenter.getReloading()) {
                adapter.clearMessages();
                presenter.setReloading(false);
            }

            // With more pages flagged and a single item shown, that item is removed from the page
            // as a duplicate and the flag is cleared.
            if (presenter.getHasMore() && adapter.getItemCount() == 1) {
                presenter.removeDuplicateMessage(adapter.getMessages().get(0), beans);
                presenter.setHasMore(false);
            }

            // If the only shown item is the page's last message, it is cleared so the prepend does
            // not show it twice.
            if (adapter.getItemCount() == 1 && adapter.getMessages().get(0).getMessageId() == beans.get(beans.size() - 1).getMessageId()) {
                adapter.clearMessages();
            }

            adapter.prependMessages(beans);

            LinearLayoutManager layoutManager = (LinearLayoutManager) chatList.getRefreshableView().getLayoutManager();
            if (layoutManager != null) {
                // Keeps the reading position: with 20 new and 30 total items, position 20 (the old
                // top message) is shown 25dp down; with 20 of 20, the view goes to index 19.
                if (adapter.getItemCount() > beans.size()) {
                    layoutManager.scrollToPositionWithOffset(beans.size(), (int) DensityUtils.dip2px(this, 25));
                } else {
                    layoutManager.scrollToPositionWithOffset(beans.size() - 1, 0);
                }
            }
            presenter.setPage(presenter.getPage() + 1);
        }
    }

    @Override
    public void updateSendStatus(MessageEntity entity, boolean success) {
        presenter.resendMessage(entity, success);
    }

    /**
     * Only a newer last message triggers a reload: with 100 held and 105 incoming, paging resets
     * to page 0 and cursor 0 with the new time, which fires a fresh request.
     */
    public void onSessionUpdated(SessionEntity sessionEntity) {
        if (session.getLastMsgId() < sessionEntity.getLastMsgId()) {
            session = sessionEntity;
            presenter.setPage(0);
            presenter.setReloading(true);
            presenter.setLastMsgCursor(0, session.getLastMessageTime());
        }
    }

    /**
     * An empty update reads this peer's session from the local DB; otherwise only the first entry
     * whose session id equals peerId is applied.
     */
    private SimpleImManager.UnreadSessionListener unreadSessionListener = list -> {
        if (CollectionUtils.isEmpty(list)) {
            SessionEntity sessionEntity = IMDBHelper.getSessionFromDB(SingleChatActivityrv.this, peerId);
            if (sessionEntity != null) {
                onSessionUpdated(sessionEntity);
            }
        } else {
            for (SessionEntity sessionEntity : list) {
                if (sessionEntity != null && sessionEntity.getSessionId() == peerId) {
                    onSessionUpdated(sessionEntity);
                    break;
                }
            }
        }
    };
    /**
     * Value 2 shows the ban notice and 1 restores the chat content; any other value is ignored.
     */
    private SimpleImManager.SingleForbiddenListener forbiddenListener = i -> {
        if (i == 2) {
            showErrorMessage(getString(MessageStrings.tip_single_forbid));
        } else if (i == 1) {
            showChatContent();
        }
    };

    @Override
    protected void onDestroy() {
        // presenter is null if initChatAdapter never ran.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * On success the same profile goes to the field and the presenter, which uses it as the
     * recipient name on image messages.
     */
    private SimpleImManager.RequestUserInfoCallback userInfoCallback = new SimpleImManager.RequestUserInfoCallback() {
        @Override
        public void onGetUserSuccess(UserInfoEntity userInfoEntity) {
            userInfo = userInfoEntity;
            presenter.setUserInfo(userInfo);
            setActionBarTitle(userInfoEntity.getNickName());
        }

        // A failed lookup leaves userInfo null, so the title stays unset and the header button
        // does nothing.
        @Override
        public void onGetUserFailed(int code, String msg) {
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The details screen needs the peer's user id and nickname, so clicks before the lookup
        // succeeds are ignored.
        if (v.getId() == MessageIds.headerRightImage) {
            if (userInfo == null) {
                return;
            }
            UserActionLog.recordAction(this, "See chat details", "Chat-details-page");
            SingleDetailActivity.start(this, (int) session.getSessionId(), userInfo.getUserId(), userInfo.getNickName());
        }
    }

    @Override
    public void onInputTextChanged(String msg) {
    }

    @Override
    public void onFuncVisibilityChanged(boolean isSuccess) {
    }

    @Override
    public void onPhotosPicked(List<PhotoInfo> images, boolean isOrigin) {
        presenter.sendImages(images, isOrigin);
    }
}
