/*
 * Chat screen for one consult conversation identified by peerId, built on the shared chat
 * activity. initChatAdapter creates the presenter, loads the cached consult session from the
 * database or uses an empty one, and sets the history cursor, which also starts the first history
 * request. Incoming consult messages, offline-session events and social pushes arrive on listeners
 * registered in initChatAdapter, setListeners and onResume. These either hand a message to
 * messageHandler or run hideEmotionKeyboard, which reloads history when the stored session has
 * newer messages. History pages come back through addHistoryMessages, which prepends them and
 * advances the page.
 */
package com.app.message.ui.chat.skynetconsult;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.core.utils.CollectionUtils;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SocialMessageEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.message.StringResources;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.skynet.SkynetConsultManager;
import com.app.message.ui.chat.base.BaseChatActivityrv;
import com.app.message.ui.chat.groupchat.GroupChatUtils;
import com.app.message.ui.chat.sunconsult.ConsultChatActivityrv;

import java.util.List;

/**
 * 天网咨询 聊天页面
 */
@Route(path = "/message/SkynetChatActivityrv")
public class SkynetChatActivityrv extends BaseChatActivityrv implements SkynetChatView {
    private SkynetChatPresenter<SkynetChatView> chatPresenter; // 天网咨询的presenter
    private ConsultSessionEntity consultSession; // 咨询的session

    /**
     * 天网咨询老师下线的listener
     */
    SkynetConsultManager.SkynetConsultTeacherOfflineListener teacherOfflineListener = new SkynetConsultManager.SkynetConsultTeacherOfflineListener() {
        @Override
        public void onSkynetConsultTeacherOffline(MessageEntity consultMessage) {

        }
    };

    /**
     * consult新消息的listener
     */
    SkynetConsultManager.OnNewConsultMessageListener newConsultMessageListener = consultMessageEntity -> {
        // The message is dropped and -1 returned when there is no session, the page is finishing,
        // or the message is not of this consult type.
        if (consultMessageEntity == null || session == null || isFinishing() || consultMessageEntity.getMessageType() != ConsultType.SKYNET_CONSULT.ordinal()) {
            return -1;
        }
        // A message for this conversation goes to messageHandler with what set to 4097; both
        // accepted branches return the current peerId, since a match means the order id equals it.
        if (consultMessageEntity.getOrderId() == peerId) { // 判断是否为当前会话的消息
            Message msg = new Message();
            msg.what = 4097;
            msg.obj = consultMessageEntity;
            messageHandler.sendMessage(msg);
            return consultMessageEntity.getOrderId();
        }
        return peerId;
    };

    /**
     * 主动结束会话或者系统超时结束会话的Listener
     */
    private ConsultManager.ConsultOfflineSessionListener offlineSessionListener = consultSessionEntities -> {
        if (isFinishing()) {
            return;
        }

        // An empty or null list still triggers a refresh check; otherwise only entries whose order
        // id equals peerId do. Several matching entries cause repeated checks, but after the first
        // reload the cached message id has caught up, so the later checks change nothing.
        if (CollectionUtils.isEmpty(consultSessionEntities)) {
            hideEmotionKeyboard();
        } else {
            for (ConsultSessionEntity e : consultSessionEntities) {
                if (e.getOrderId() == peerId) {
                    hideEmotionKeyboard();
                }
            }
        }
    };

    /**
     * 重新读取当前会话，有更新的消息时从第一页重新加载历史
     */
    private void hideEmotionKeyboard() {
        // Rereads this conversation's consult session and compares its message id with the cached
        // copy; consultSession must already be set by initChatAdapter. Example: a cached id of 100
        // and a stored id of 105 replace the cache and restart history from page 0.
        ConsultSessionEntity e = ConsultDBHelper.getConsultSession(this, ConsultType.SKYNET_CONSULT.ordinal(), peerId);
        if (e != null && e.getMessageId() > consultSession.getMessageId()) { // 会话中有更新的消息
            consultSession = e;
            if (chatPresenter == null) {
                return;
            }
            // setLastMsgCursor(0, "") both resets the cursor and issues the history request, so
            // page and reloading must be set first; addHistoryMessages then clears the list before
            // prepending.
            chatPresenter.setPage(0);
            chatPresenter.setReloading(true);
            chatPresenter.setLastMsgCursor(0, "");
        }
    }

    /**
     * 老师新消息的Listener
     */
    private SimpleImManager.IMSocialMessageListener socialMessageListener = new SimpleImManager.IMSocialMessageListener() {
        @Override
        public void receivePushMsg(SocialMessageEntity socialMessageEntity) {
            hideEmotionKeyboard();
        }

        @Override
        public void syncLatestData(List<SocialMessageEntity> list) {

        }
    };

    /**
     * 注释见抽象类
     *
     * @param message
     */
    @Override
    public void sendText(String message) {
        // Both checks use the trimmed text, so surrounding whitespace doesn't count toward the 500
        // limit and 501 remaining characters are rejected; the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(message.trim())) {
            ToastUtils.showShort(this, "您需要输入文字或添加图片");
            return;
        } else if (message.trim().length() > 500) {
            ToastUtils.showShort(this, "消息不支持超过500字，请重新编辑后发送~");
            return;
        }
        // The receiver is the consult session's allotted IM id.
        MessageEntity messageEntity = GroupChatUtils.createMessageEntity(this, consultSession.getCurrentAllotImid());
        messageEntity.setContent(message);
        messageEntity.setMessageType(ConsultType.SKYNET_CONSULT.ordinal());
        messageEntity.setToName(consultSession.getOrderName());
        messageEntity.setSendStatus(2);
        messageEntity.setContentType(1);
        messageEntity.setOrderId(peerId);
        messageEntity.setFromName(AccountUtils.getNickName(this)); // 获取用户名称
        messageEntity.setFromPortrait(AccountUtils.getUserId(this));
        messageEntity.setFromIdentity(1); // 身份应该为用户
        messageEntity.setToIdentity(7);
        messageEntity.setFromSource(1); // 来源
        emoticonKeyboard.getEtChat().setText("");
        emoticonKeyboard.getBtnSend().setEnabled(false);
        // The message appears in the list with send status 2 before the presenter sends it; a
        // later updateSendStatus resends it through the presenter.
        adapter.addMessage(messageEntity);
        // sendMessage overwrites the order id set above with the session id.
        chatPresenter.sendMessage(messageEntity);
    }

    /**
     * 发送图片类型消息
     *
     * @param imagePath 图片路径
     */
    @Override
    protected void sendImage(String imagePath) {
        chatPresenter.sendImage(imagePath);
    }

    /**
     * 初始化RecyclerView的Adapter
     */
    @Override
    protected void initChatAdapter() {
        super.initChatAdapter();
        // The presenter must exist before the cursor is set below, because setLastMsgCursor fires
        // the first history request with a page size of 20.
        chatPresenter = new com.app.message.ui.chat.skynetconsult.SkynetChatPresenter<SkynetChatView>(this, session);
        chatPresenter.attachView(this);
        chatPresenter.setPageSize(20);
        // Falls back to an empty entity so later reads of consultSession don't hit null.
        consultSession = ConsultDBHelper.getConsultSession(this, ConsultType.SKYNET_CONSULT.ordinal(), peerId);
        if (consultSession == null) {
            consultSession = new ConsultSessionEntity();
        }
        chatPresenter.setConsultSession(consultSession);
        setActionBarTitle(getString(StringResources.skynet_consult_teacher_name)); // 天网咨询的老师名称

        // A non-positive session message id becomes 0; a positive one is cast to int.
        int msgCursor = session.getMessageId() > 0 ? (int) session.getMessageId() : 0;
        chatPresenter.setLastMsgCursor(msgCursor, session.getLastMessageTime());
        SkynetConsultManager.getInstance().registerConsultNotifyListener(teacherOfflineListener);
        SimpleImManager.getInstance().registerSocialMsgListener(socialMessageListener);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        ConsultManager.getInstance().registerConsultOfflineSessionListener(offlineSessionListener);
    }

    @Override
    protected void findViews() {
        super.findViews();
        rightHeaderImage.setVisibility(View.GONE);
    }

    @Override
    public void loadHistory() {
        // Each call asks the presenter for the next page; the results return through
        // addHistoryMessages.
        chatPresenter.loadNextPage();
    }

    @Override
    public void onPhotosPicked(List<PhotoInfo> photoInfoList, boolean isSingleChat) {
        chatPresenter.sendPhotos(photoInfoList, isSingleChat);
    }

    /**
     * 输入文本发生变化
     *
     * @param content
     */
    @Override
    public void onInputTextChanged(String content) {

    }

    /**
     * 功能键盘打开或收起回调方法
     *
     * @param isVisible 键盘是否可见
     */
    @Override
    public void onFuncVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onBackPressed() {
        // The new-message listener registered in onResume is removed here and again in onDestroy.
        SkynetConsultManager.getInstance().unregisterNewConsultMessageListener(newConsultMessageListener);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        SimpleImManager.getInstance().unregisterSocialMsgListener(socialMessageListener);
        SkynetConsultManager.getInstance().unregisterNewConsultMessageListener(newConsultMessageListener);
        ConsultManager.getInstance().setCreateConsultCallback(null);
        if (chatPresenter != null) {
            chatPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume; the unread count for this conversation is also reset each
        // time the screen comes forward.
        SkynetConsultManager.getInstance().registerNewConsultMessageListener(newConsultMessageListener);
        ConsultDBHelper.resetConsultSessionUnreadMsgCount(this, ConsultType.SKYNET_CONSULT.ordinal(), peerId);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 显示历史记录
     *
     * @param messageEntities
     * @param loadWholeList     是否加载成功
     */
    @Override
    public void addHistoryMessages(List<MessageEntity> messageEntities, boolean loadWholeList) {
        hideLoading();
        setLoading(false);
        // A failed request only clears the loading indicators.
        if (!loadWholeList) {
            return;
        }
        if (CollectionUtils.isEmpty(messageEntities)) {
            // The "no more records" toast appears only when this was not a reload and the list
            // already has items; the list then jumps to the top.
            if (!chatPresenter.getNeedReload() && adapter.getItemCount() > 0) {
                ToastUtils.showShort(this, "没有更多记录了~");
                chatList.getRefreshableView().scrollToPosition(0);
            }
            return;
        } else if (adapter.getItemCount() > 0) {
            // If the page starts with the same message id as the top of the list, the same page
            // came back and nothing is added.
            if (messageEntities.get(0).getMessageId() == adapter.getMessages().get(0).getMessageId()) {
                ToastUtils.showShort(SkynetChatActivityrv.this, "没有更多记录了~");
                return;
            }
        }
        ConsultChatActivityrv.mergeMessageLists(adapter.getMessages(), messageEntities);
        // The presenter's latest cursor is recorded as the cursor of the last history request.
        chatPresenter.setLastReqHistoryMsgId(chatPresenter.getLastMsgId());
        chatPresenter.setLastReqHistoryMsgTime(chatPresenter.getLastMsgTime());
        // During a reload the old list is cleared only here, after a non-empty page has arrived,
        // so a failed or empty reload keeps what is shown.
        if (chatPresenter.getReloading()) {
            adapter.clearMessages();
            chatPresenter.setReloading(false);
        }
        adapter.prependMessages(messageEntities);
        LinearLayoutManager layoutManager = (LinearLayoutManager) chatList.getRefreshableView().getLayoutManager();
        if (layoutManager != null) {
            // Keeps the user's place: with 20 new messages added before 15 existing ones, the list
            // scrolls to position 20, the first previously shown message, with a 25 dp offset. If
            // nothing was shown before, it goes to the last new message.
            if (adapter.getItemCount() > messageEntities.size()) {
                layoutManager.scrollToPositionWithOffset(messageEntities.size(), (int) DensityUtils.dp2px(this, 25.0F));
            } else {
                layoutManager.scrollToPositionWithOffset(messageEntities.size() - 1, 0);
            }
        }
        // The page advances only after a non-empty page was added.
        chatPresenter.setPage(chatPresenter.getPage() + 1);
    }

    /**
     * 更新消息发送状态
     *
     * @param messageEntity
     * @param isSuccess
     */
    @Override
    public void updateSendStatus(MessageEntity messageEntity, boolean isSuccess) {
        // Resends through the presenter, which swaps in a copy with a fresh time.
        chatPresenter.updateMessage(messageEntity, isSuccess);
    }

}
