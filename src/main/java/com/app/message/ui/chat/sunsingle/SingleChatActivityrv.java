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
import com.app.core.SessionType;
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
import com.app.message.ui.chat.groupchat.ChatMessageFactory;
import com.app.message.ui.chat.singlechat.SingleDetailActivity;
import com.app.message.ui.chat.sunconsult.ConsultChatActivityrv;

import java.util.List;

/**
 * 单聊
 */

@Route(path = "/message/SingleChatActivityrv")
public class SingleChatActivityrv extends BaseChatActivityrv implements SingleChatView {
    /**
     * Created in initData; onDestroy checks it for null before detaching.
     */
    private SingleChatPresenter<SingleChatView> presenter;

    /**
     * Filled asynchronously by userInfoCallback, so it stays null until the lookup succeeds.
     */
    private UserInfoEntity userInfo;


    @Override
    protected void initData() {
        super.initData();
        // The presenter must exist before the listeners and requests below, because their
        // callbacks go through it.
        presenter = new SingleChatPresenter<>(this, session);
        presenter.attachView(this);
        showLoading();

// 聊天过程中 封禁或者解封通知
        SimpleImManager.getInstance().registerIMOtherListener(forbiddenListener);
        presenter.requestForbiddenState();

        SimpleImManager.getInstance().requestUserInfoByImId((int) session.getSessionId(), userInfoCallback);

        // 0 is passed when the session has no last message id; a positive id is narrowed to int.
        int sessionId = 0;
        if (session.getLastMsgId() > 0) {
            sessionId = (int) session.getLastMsgId();
        }
        presenter.loadHistory(sessionId, session.getLastMsgTime());
        presenter.clearUnread();
        SimpleImManager.getInstance().registerUnreadSessionListener(unreadSessionListener);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageResource(MessageDrawables.ic_single_chat_rt_more);
        // User info usually arrives after this runs, so userInfoCallback sets the title as well.
        if (userInfo != null) {
            setTitleText(userInfo.getName());
        }

    }

    @Override
    public void sendText(String msg) {
        // Both checks use the trimmed text, but the message is sent with its original whitespace.
        // The limit is 500 characters after trimming.
        if (TextUtils.isEmpty(msg.trim())) {
            ToastUtils.showMsg(this, "您需要输入文字或添加图片");
            return;
        } else if (msg.trim().length() > 500) {
            ToastUtils.showMsg(this, "消息不支持超过500字，请重新编辑后发送~");
            return;
        }
        MessageEntity messageEntity = ChatMessageFactory.createMessage(this, chatId);
        messageEntity.setContent(msg);
        messageEntity.setSessionType(SessionType.SINGLE.ordinal());
        if (userInfo != null) {
            messageEntity.setUserName(userInfo.getName());
            messageEntity.setUserAvatar(userInfo.getAvatar());
        }
        messageEntity.setSendState(2);
        messageEntity.setIsSend(1);
        messageEntity.setMessageType(1);
        messageEntity.setUserId(AccountUtils.getUserId(this));

        // The input is cleared and the message added to the list before the presenter sends, so it
        // shows at once.
        chatInputLayout.getEtChat().setText("");
        //防止重复点击 发送
        chatInputLayout.getBtnSend().setEnabled(false);
        adapter.addMessage(messageEntity);
        presenter.sendMessage(messageEntity);
    }

    @Override
    protected void onSendImageUrl(String msg) {
        presenter.sendImageUrl(msg);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMDBHelper.refreshSendingMsgFromDb(this, SessionType.SINGLE, chatId);
    }

    @Override
    public void onPullToLoadMore() {
        presenter.loadNextPage();
    }

    @Override
    public void onBackPressed() {
        presenter.clearUnread();
        super.onBackPressed();
    }

    @Override
    public void onHistoryLoaded(List<MessageEntity> beans, boolean enable) {

        // Loading and refresh indicators are hidden whatever the outcome. When enable is false the
        // load failed and nothing else changes.
        hideLoading();
        showRefreshing(false);
        if (!enable) {
            return;
        }
        if (CollectionUtils.isEmpty(beans)) {
            // The "no more records" toast only appears on a later page and only when something is
            // already shown; an empty first load stays silent.
            if (!presenter.isInitialLoad() && adapter.getItemCount() > 0) {
                ToastUtils.showMsg(this, "没有更多记录了~");
                refreshView.getRefreshableView().scrollToPosition(0);
            }


        } else {
            // If the page starts with the message already at the top, nothing new came back.
            if (adapter.getItemCount() > 0 && beans.get(0).getMessageId() == adapter.getData().get(0).getMessageId()) {
                ToastUtils.showMsg(this, "没有更多记录了~");
                return;
            }

            // Deduplicate the page against what is shown before deciding on merging or paging.
            ConsultChatActivityrv.removeDuplicates(adapter.getData(), beans);
            presenter.setNeedMerge(presenter.checkNeedMerge());
            presenter.setLastPage(presenter.computeLastPage());
            // onSessionUpdated sets this flag, so a reload replaces the list instead of adding to
            // it.
            if (presenter.isReloading()) {
                adapter.clear();
                presenter.setReloading(false);
            }

            if (presenter.isNeedMerge() && adapter.getItemCount() == 1) {
                presenter.mergeFirstMessage(adapter.getData().get(0), beans);
                presenter.setNeedMerge(false);
            }

            // A lone shown item that equals the page's last message would appear twice, so it is
            // cleared.
            if (adapter.getItemCount() == 1 && adapter.getData().get(0).getMessageId() == beans.get(beans.size() - 1).getMessageId()) {
                adapter.clear();
            }

            adapter.addMessages(beans);

            LinearLayoutManager layoutManager = (LinearLayoutManager) refreshView.getRefreshableView().getLayoutManager();
            if (layoutManager != null) {
                // With earlier items present, position beans.size() is scrolled to with a 25dp
                // offset. On a fresh list, the last message of the page is shown.
                if (adapter.getItemCount() > beans.size()) {
                    layoutManager.scrollToPositionWithOffset(beans.size(), (int) DensityUtils.dip2px(this, 25));
                } else {
                    layoutManager.scrollToPositionWithOffset(beans.size() - 1, 0);
                }
            }
            // The page counter only advances after a non-empty page that brought new messages.
            presenter.setPage(presenter.getPage() + 1);
        }
    }

    @Override
    public void onResendMessage(MessageEntity entity, boolean success) {
        presenter.resendMessage(entity, success);
    }

    public void onSessionUpdated(SessionEntity sessionEntity) {
        // Only a newer last message triggers a reload. The reload resets paging to page 0 and
        // restarts from that message's time with msgId 0.
        if (session.getLastMsgId() < sessionEntity.getLastMsgId()) {
            session = sessionEntity;
            presenter.setPage(0);
            presenter.setReloading(true);
            presenter.loadHistory(0, session.getLastMsgTime());
        }
    }

    private SimpleImManager.UnreadSessionListener unreadSessionListener = list -> {
        // An empty list gives no session to match, so this chat's session is reread from the
        // database.
        if (CollectionUtils.isEmpty(list)) {
            SessionEntity sessionEntity = IMDBHelper.getSessionFromDB(SingleChatActivityrv.this, chatId);
            if (sessionEntity != null) {
                onSessionUpdated(sessionEntity);
            }
        } else {
            // Only the first entry for this chat is applied.
            for (SessionEntity sessionEntity : list) {
                if (sessionEntity != null && sessionEntity.getSessionId() == chatId) {
                    onSessionUpdated(sessionEntity);
                    break;
                }
            }
        }
    };
    private SimpleImManager.SingleForbiddenListener forbiddenListener = i -> {
        // 2 shows the forbidden tip, 1 lifts the ban, and any other value is ignored.
        if (i == 2) {
            showTip(getString(MessageStrings.tip_single_forbid));
        } else if (i == 1) {
            onForbiddenLifted();
        }
    };

    @Override
    protected void onDestroy() {
        // presenter is null if initData never ran.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    private SimpleImManager.RequestUserInfoCallback userInfoCallback = new SimpleImManager.RequestUserInfoCallback() {
        @Override
        public void onGetUserSuccess(UserInfoEntity userInfoEntity) {
            userInfo = userInfoEntity;
            presenter.setUserInfo(userInfo);
            setTitleText(userInfoEntity.getName());
        }

        @Override
        public void onGetUserFailed(int code, String msg) {
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == MessageIds.headerRightImage) {
            // The details page needs the avatar and name, so the click is ignored until user info
            // has loaded.
            if (userInfo == null) {
                return;
            }
            UserActionLog.logAction(this, "See chat details", "Chat-details-page");
            SingleDetailActivity.start(this, (int) session.getSessionId(), userInfo.getAvatar(), userInfo.getName());
        }
    }

    @Override
    public void onMessageText(String msg) {
    }

    @Override
    public void onActionResult(boolean isSuccess) {
    }

    @Override
    public void onImagesSelected(List<PhotoInfo> images, boolean isOrigin) {
        presenter.sendImages(images, isOrigin);
    }
}
