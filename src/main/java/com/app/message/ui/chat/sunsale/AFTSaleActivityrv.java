/*
 * Runs the after-sale (refund-type) consult chat screen for one order, identified by peerId, by
 * joining the shared base chat activity to an AftSaleChatPresenter and to callbacks on the
 * ConsultManager singleton. initChatAdapter loads the stored consult session, builds the
 * presenter, registers listeners and starts the first history request. The ConsultManager
 * callbacks then feed new messages and resends to messageHandler, and queue counts to the adapter
 * and visible rows. consultInfo is state shared by several callbacks and read by onBackPressed,
 * which may show a queue-wait or comment dialog instead of leaving. Some listeners are removed
 * again in onStop, onBackPressed and onDestroy.
 */
package com.app.message.ui.chat.sunsale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.core.utils.CollectionUtils;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.R;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.consult.ConsultStatus;
import com.app.message.im.consult.model.ConsultCloseNotifyModel;
import com.app.message.im.consult.model.ConsultInfoModel;
import com.app.message.im.consult.model.TeacherOfflineNotifyModel;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.ui.chat.base.BaseChatActivityrv;
import com.app.message.ui.chat.base.ChatView;
import com.app.message.ui.chat.groupchat.GroupChatUtils;
import com.app.message.ui.chat.sunconsult.ConsultChatActivityrv;
import com.app.message.ui.chat.teacher.EvaluateTeacherActivity;

import java.util.List;

/**
 * 售后订单聊天页面
 */
@Route(path = "/message/AFTSaleActivityrv")
public class AFTSaleActivityrv extends BaseChatActivityrv {

    /**
     * Stored consult session for this order. When the database has none, an empty entity takes its
     * place, so later getOrderName and getMessageId calls get an object rather than null;
     * hideEmotionKeyboard swaps in a newer stored row.
     */
    private  ConsultSessionEntity consultSession;
    /**
     * Null until initChatAdapter runs; onDestroy and hideEmotionKeyboard check for null, while the
     * other callers assume it already exists.
     */
    private AftSaleChatPresenter<ChatView> chatPresenter;

    /**
     * Latest consult state. It is set on consult creation success and on a close notification, and
     * is filled lazily from ConsultManager.getConsultInfoModel() by the queue listener and
     * onBackPressed when still null.
     */
    ConsultInfoModel consultInfo;
    AlertDialog commentDialog;
    AlertDialog waitDialog;
    /**
     * Becomes true once the user confirms queue cancellation in the wait dialog, so that the
     * following call to onBackPressed skips the wait dialog.
     */
    boolean cancelRequested = false;

    /**
     * On failure, calls resetSendingMessages for this session and posts a full list redraw to the
     * UI thread.
     */
    ConsultManager.CreateConsultCallback createConsultCallback = new ConsultManager.CreateConsultCallback() {
        @Override
        public void onCreateConsultFailed(int code, String errName) {
            resetSendingMessages();
            runOnUiThread(() -> adapter.notifyDataSetChanged());
        }

        @Override
        public void onCreateConsultSuccess(ConsultInfoModel model) {
            consultInfo = model;
        }
    };
    ConsultManager.CloseConsultListener closeConsultListener = new ConsultManager.CloseConsultListener() {
        @Override
        public void onCloseConsult(ConsultCloseNotifyModel closeConsultModel) {
            consultInfo = closeConsultModel;
        }
    };

    /**
     * Return rules: -1 when the message or session is null, the screen is finishing, or the type
     * is not REFUND; peerId when a REFUND message belongs to another order; otherwise the
     * message's orderId, after the message is forwarded to messageHandler with what 4097. Example:
     * with peerId 100, a REFUND message for order 100 is handled and returns 100, while one for
     * order 200 is not handled and also returns 100.
     */
    ConsultManager.OnNewConsultMessageListener newMessageListener = new ConsultManager.OnNewConsultMessageListener() {
        @Override
        public int onNewConsultMessage(MessageEntity message) {
            if (message != null && session != null && !AFTSaleActivityrv.this.isFinishing()) {
                if (message.getMessageType() == ConsultType.REFUND.ordinal()) {
                    if (message.getOrderId() == peerId) {
                        Message msg = new Message();
                        msg.what = 4097;
                        msg.obj = message;
                        messageHandler.sendMessage(msg);
                    } else {
                        return peerId;
                    }
                } else {
                    return -1;
                }
                return message.getOrderId();
            }
            return -1;
        }
    };
    /**
     * Acts only while the current consult is CONSULT_IN_QUEUE and the notice matches both its
     * orderId and its service. adapter.updateQueueText returns the row position, or -1, which
     * updateQueuePosition uses to rewrite a visible row in place.
     */
    ConsultManager.OnCurrentQueueSizeChangeListener queueSizeListener = new ConsultManager.OnCurrentQueueSizeChangeListener() {
        @Override
        public void onCurrentQueueSizeChangeListeners(ConsultInfoModel consultInfoModel) {
            if(consultInfoModel == null) {
                return;
            }

            String msg = "收到排队人数变化通知 == " + consultInfoModel.getmQueueCnt();

            if(consultInfo == null) {
                consultInfo = ConsultManager.getInstance().getConsultInfoModel();
            }
            if(consultInfo != null && consultInfo.getType() == ConsultStatus.CONSULT_IN_QUEUE.ordinal()
                    && consultInfoModel.getOrderId() == consultInfo.getOrderId()
                    && consultInfoModel.getService() == consultInfo.getService()) {
                int position = adapter.updateQueueText(consultInfoModel, consultInfo);
                updateQueuePosition(position, consultInfoModel);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The checks use the trimmed text, but the untrimmed content is what gets sent. Empty or blank
     * input shows a toast, and so does a trimmed length above 500; 500 characters pass, 501 do
     * not.
     */
    @Override
    public void sendText(String content) {
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.showShort(AFTSaleActivityrv.this, "\u60a8\u9700\u8981\u8f93\u5165\u6587\u5b57\u6216\u6dfb\u52a0\u56fe\u7247");
            return;
        }

        if(content.trim().length() > 500) {
            ToastUtils.showShort(AFTSaleActivityrv.this,
                    "\u6d88\u606f\u4e0d\u652f\u6301\u8d85\u8fc7500\u5b57\uff0c\u8bf7\u91cd\u65b0\u7f16\u8f91\u540e\u53d1\u9001~");
            return;
        }

        // Builds a REFUND message for order peerId with send status 2, or 5 when the presenter
        // reports no available consult; the presenter's sendMessage later overwrites orderId with
        // the session id.
        MessageEntity message = GroupChatUtils.createMessageEntity(AFTSaleActivityrv.this, peerId);
        message.setContent(content);
        message.setMessageType(ConsultType.REFUND.ordinal());
        message.setToName(consultSession.getOrderName());
        message.setSendStatus(2);
        message.setContentType(1);
        message.setOrderId(peerId);
        message.setFromName(AccountUtils.getNickName(this));
        message.setFromPortrait(AccountUtils.getUserId(this));

        if(!chatPresenter.isConsultAvailable()) {
            message.setSendStatus(5);
        }

        // Clears and disables the input, then shows the message in the list before the presenter's
        // send result arrives.
        emoticonKeyboard.getEtChat().setText("");
        emoticonKeyboard.getBtnSend().setEnabled(false);

        adapter.addMessage(message);
        chatPresenter.sendMessage(message);
    }

    /**
     * Delegates to the presenter, which builds the message, sends it and adds it to this view.
     */
    @Override
    protected void sendImage(String localPath) {
        chatPresenter.sendImage(localPath);
    }

    /**
     * The page size of 20 and the consult session are given to the presenter before
     * setLastMsgCursor runs at the end, because that call immediately issues the first history
     * request using the presenter's page and pageSize.
     */
    @Override
    protected void initChatAdapter() {
        super.initChatAdapter();
        chatPresenter = new AftSaleChatPresenter<>(this, session);
        chatPresenter.attachView(this);
        chatPresenter.setPageSize(20);

        consultSession =ConsultDBHelper.getConsultSession(this,
                ConsultType.REFUND.ordinal(), peerId);

        if (consultSession == null) {
            consultSession = new ConsultSessionEntity();
        }

        chatPresenter.setConsultSession(consultSession);
        // The title is the order name followed by a fixed suffix, or a fixed default text when the
        // name is empty.
        setActionBarTitle(TextUtils.isEmpty(consultSession.getOrderName()) ? "\u552e\u540e\u670d\u52a1" : consultSession.getOrderName() + "_\u552e\u540e\u670d\u52a1");

        ConsultManager.getInstance().getConsultState(peerId, 1);
        ConsultManager.getInstance().setCreateConsultCallback(createConsultCallback);
        ConsultManager.getInstance().registerConsultNotifyListener(closeConsultListener);
        ConsultManager.getInstance().registerNewConsultMessageListener(newMessageListener);
        SimpleImManager.getInstance().registerIMLoginStatusListener(imLoginStatusListener);
        ConsultManager.getInstance().registerConsultNotifyListener(teacherOfflineListener);

        // Runs ConsultDBHelper.updateSendingMessage for this session before the first history
        // request is made.
        resetSendingMessages();

        // The cursor starts at the session's last message id when it is positive, otherwise 0,
        // together with its last message time; setLastMsgCursor starts loading from there.
        int curMessageId = session.getLastMessageId() > 0 ?
                (int) session.getLastMessageId() : 0;
        String curMessageTime = session.getLastMessageTime();
        chatPresenter.setLastMsgCursor(curMessageId, curMessageTime);
    }

    @Override
    public void initKeyboard() {
        super.initKeyboard();
        emoticonKeyboard.getEtChat().setHint("\u8bf7\u63cf\u8ff0\u4f60\u7684\u95ee\u9898");
        emoticonKeyboard.getEtChat().setHintTextColor(ContextCompat.getColor(this, R.color.color_value_d5d5d5));
    }

    /**
     * Registers the resend callback here and removes it in onStop, so resend results are handled
     * only between resume and stop; the unread count for this order is reset on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ConsultManager.getInstance().registerNewConsultMessageListener(newMessageListener);
        ConsultManager.getInstance().registerCurrentQueueSizeChangeListener(queueSizeListener);
        ConsultDBHelper.resetConsultSessionUnreadMsgCount(AFTSaleActivityrv.this,
                ConsultType.REFUND.ordinal(), peerId);
        ConsultManager.getInstance().registerResendCallback(resendCallback);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ConsultManager.getInstance().unregisterResendCallback();
    }

    /**
     * Clears the create callback and unregisters the message and queue listeners before
     * super.onDestroy. Detaching the presenter makes its later callbacks find no view: getView()
     * null checks skip them, or checkViewAttached throws and the exception is caught.
     */
    @Override
    protected void onDestroy() {
        ConsultManager.getInstance().setCreateConsultCallback(null);
        ConsultManager.getInstance().unregisterNewConsultMessageListener(newMessageListener);
        ConsultManager.getInstance().unregisterCurrentQueueSizeChangeListener(queueSizeListener);
        if (chatPresenter != null) {
            chatPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * When no consult is available, the send status is set to 5 in a task posted to the UI thread,
     * while super.addMessage is called directly.
     */
    @Override
    public void addMessage(MessageEntity message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!chatPresenter.isConsultAvailable()) {
                    message.setSendStatus(5);
                }
            }
        });

        super.addMessage(message);
    }

    @Override
    public void onPhotosPicked(List<PhotoInfo> photoInfoList, boolean sourceIsCamera) {
        chatPresenter.sendPhotos(photoInfoList, sourceIsCamera);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        ConsultManager.getInstance().registerConsultOfflineSessionListener(offlineSessionListener);
    }

    /**
     * Asks the presenter for the next page; the result comes back through addHistoryMessages.
     */
    @Override
    public void loadHistory() {
        chatPresenter.loadNextPage();
    }

    /**
     * Loading indicators are cleared in every case, and a failed request stops there. An empty
     * page shows a "no more" toast and scrolls to the top only when no reload is pending and the
     * list already has rows.
     */
    @Override
    public void addHistoryMessages(List<MessageEntity> list, boolean success) {
        hideLoading();
        setLoading(false);
        if (!success) {
            return;
        }
        if (CollectionUtils.isEmpty(list)) {
            if (!chatPresenter.getNeedReload() && adapter.getItemCount() > 0) {
                ToastUtils.showShort(AFTSaleActivityrv.this, "\u6ca1\u6709\u66f4\u591a\u8bb0\u5f55\u4e86~");
                chatList.getRefreshableView().scrollToPosition(0);
            }
        } else {
            // If the first returned id equals the first id already shown, the page is treated as a
            // repeat and nothing is added. Example: the adapter starts with id 500 and the page
            // starts with id 500.
            if (adapter.getItemCount() > 0 && list.get(0).getMessageId() == ((MessageEntity) adapter.getMessages().get(0)).getMessageId()) {
                ToastUtils.showShort(AFTSaleActivityrv.this, "\u6ca1\u6709\u66f4\u591a\u8bb0\u5f55\u4e86~");
                return;
            }

            ConsultChatActivityrv.mergeMessageLists(adapter.getMessages(), list);

            // The presenter's current last message id and time become the cursor recorded for the
            // next history request.
            chatPresenter.setLastReqHistoryMsgId(chatPresenter.getLastMsgId());
            chatPresenter.setLastReqHistoryMsgTime(chatPresenter.getLastMsgTime());

            // A reload requested by hideEmotionKeyboard clears the existing rows first, so the
            // list then holds only this fresh page.
            if (chatPresenter.getReloading()) {
                adapter.clearMessages();
                chatPresenter.setReloading(false);
            }
            adapter.prependMessages(list);
            LinearLayoutManager layoutManager = (LinearLayoutManager)chatList.getRefreshableView().getLayoutManager();
            if(layoutManager != null) {

                // Position list.size() is the row that was first before the prepend, kept near the
                // top with a 25dp offset. Example: 20 new rows added to 15 existing rows makes 35
                // rows and scrolls to 20. When the list holds only the new rows, it scrolls to the
                // last of them.
                if(adapter.getItemCount() > list.size()) {
                    layoutManager.scrollToPositionWithOffset(list.size(), (int)DensityUtils.dp2px(AFTSaleActivityrv.this, 25.0F));
                } else {
                    layoutManager.scrollToPositionWithOffset(list.size() - 1, 0);
                }
            }
            // The page counter advances only after a successful, non-empty, non-repeated page.
            chatPresenter.setPage(chatPresenter.getPage() + 1);
        }
    }

    /**
     * The success flag is passed as the presenter's isResend argument; updateMessage then replaces
     * the row and sends the message again.
     */
    @Override
    public void updateSendStatus(MessageEntity message, boolean success) {
        chatPresenter.updateMessage(message, success);
    }

    /**
     * Re-reads the stored consult session. When its messageId is greater than the held one, it
     * adopts that row and resets paging: page 0, reloading set, and cursor (0, ""), which makes
     * the presenter request history again. The field is replaced even when the presenter is still
     * null.
     */
    private void hideEmotionKeyboard() {
        ConsultSessionEntity consultSessionEntity = ConsultDBHelper.getConsultSession(this,
                ConsultType.REFUND.ordinal(), peerId);

        if (consultSessionEntity != null && consultSessionEntity.getMessageId() > consultSession.getMessageId()) {
            consultSession =consultSessionEntity;
            if (chatPresenter == null) return;
            chatPresenter.setPage(0);
            chatPresenter.setReloading(true);
            chatPresenter.setLastMsgCursor(0, "");
        }
    }

    /**
     * While queued and not yet cancelled, shows the wait dialog; when not queued and
     * ConsultManager reports a comment is needed, shows the comment dialog. Otherwise it
     * unregisters the message and queue listeners and leaves. Once cancelRequested is set, a
     * queued state leaves directly without checking for a comment.
     */
    @Override
    public void onBackPressed() {
        if(consultInfo == null) {
            consultInfo = ConsultManager.getInstance().getConsultInfoModel();
        }

        if(consultInfo != null) {
            if(consultInfo.getType() == ConsultStatus.CONSULT_IN_QUEUE.ordinal()) {
                if(!cancelRequested) {
                    showWaitDialog();
                    return;
                }
            } else if(ConsultManager.getInstance().isConsultNeedComment(ConsultType.REFUND.ordinal())) {
                showCommentDialog();
                return;
            }
        }

        ConsultManager.getInstance().unregisterNewConsultMessageListener(newMessageListener);
        ConsultManager.getInstance().unregisterCurrentQueueSizeChangeListener(queueSizeListener);
        super.onBackPressed();
    }

    /**
     * Request code 200 is the one used when the comment dialog opens EvaluateTeacherActivity; an
     * OK result from it closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            finish();
        }
    }

    /**
     * Uses the session id, cast to int, as the key for the refund-type stored messages.
     */
    private void resetSendingMessages() {
        ConsultDBHelper.updateSendingMessage(AFTSaleActivityrv.this,
                ConsultType.REFUND.ordinal(), (int) session.getSessionId());
    }

    /**
     * Built once on first use and reused afterwards. Deny only dismisses and logs. Continue clears
     * the comment state in ConsultManager and opens the evaluation screen for result code 200.
     */
    private void showCommentDialog() {
        if (commentDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AFTSaleActivityrv.this, R.style.advisorDialogTheme);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_to_command_layout, null);
            dialogView.findViewById(R.id.m_deny_btn).setOnClickListener(v -> {
                commentDialog.dismiss();
                UserActionLog.recordAction(AFTSaleActivityrv.this, "click_canceal_close_conversation_aftersale",
                        "chat_exit_page", peerId); // 点击取消关闭会话
            });
            dialogView.findViewById(R.id.m_continue_btn).setOnClickListener(v -> {
                commentDialog.dismiss();
                ConsultManager.getInstance().setConsultCommentState(false);
                AFTSaleActivityrv.this.startActivityForResult(EvaluateTeacherActivity.newIntent(AFTSaleActivityrv.this, session, consultInfo), 200);
                UserActionLog.recordAction(AFTSaleActivityrv.this, "click_leave_and_evaluate_aftersale",
                        "chat_exit_page", peerId); // 点击离开并评价
            });
            builder.setView(dialogView);
            commentDialog = builder.create();
        }

        commentDialog.show();
    }

    /**
     * Continue cancels the queue, sets cancelRequested and then calls onBackPressed again.
     * cancelRequested must be set before that call, or the wait dialog would open again instead of
     * leaving.
     */
    private void showWaitDialog() {
        if (waitDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AFTSaleActivityrv.this, R.style.advisorDialogTheme);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_wait_connect_layout, null);
            dialogView.findViewById(R.id.m_deny_btn).setOnClickListener(v -> {
                waitDialog.dismiss();
                UserActionLog.recordAction(AFTSaleActivityrv.this, "Go on queque", "If Cancel queue",
                        peerId); // 选择继续排队
            });
            dialogView.findViewById(R.id.m_continue_btn).setOnClickListener(v -> {
                waitDialog.dismiss();
                ConsultManager.getInstance().cancelQueue(peerId, 1, null);
                cancelRequested = true;
                onBackPressed();
                UserActionLog.recordAction(AFTSaleActivityrv.this, "Cancel queque", "If Cancel queue",
                        peerId); // 选择取消排队
            });
            builder.setView(dialogView);
            waitDialog = builder.create();
        }
        waitDialog.show();
    }

    /**
     * Only rows on screen are rewritten, because RecyclerView children cover just the visible
     * range; the child index is position minus firstVisible. Example: firstVisible 10 and position
     * 12 give child 2. A position of -1 or an off-screen row is left alone.
     */
    private void updateQueuePosition(int position, ConsultInfoModel consultInfoModel) {
        if(position == -1) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager)chatList.getRefreshableView().getLayoutManager();
        if(layoutManager != null) {
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            int lastVisible = layoutManager.findLastVisibleItemPosition();

            if(position >= firstVisible && position <= lastVisible) {
                View innerView = chatList.getRefreshableView().getChildAt(position - firstVisible);
                if(innerView != null) {
                    TextView tvContent = innerView.findViewById(R.id.tv_content);
                    if(tvContent != null) {
                        tvContent.setText(getResources().getString(R.string.txt_consulting_in_queue, consultInfoModel.getmQueueCnt()));
                    }
                }
            }
        }
    }

    @Override
    public void onInputTextChanged(String text) {

    }

    @Override
    public void onFuncVisibilityChanged(boolean visible) {

    }

    /**
     * An empty or null list always triggers hideEmotionKeyboard. A non-empty list triggers it once
     * for each entry whose orderId equals peerId.
     */
    private ConsultManager.ConsultOfflineSessionListener offlineSessionListener = new ConsultManager.ConsultOfflineSessionListener() {
        @Override
        public void onConsultOfflineSessions(List<ConsultSessionEntity> offlineSession) {
            if (isFinishing()) {
                return;
            }
            if (CollectionUtils.isEmpty(offlineSession)) {
                hideEmotionKeyboard();
            } else {
                for (ConsultSessionEntity entity : offlineSession) {
                    if (entity.getOrderId() == peerId) {
                        hideEmotionKeyboard();
                    }
                }
            }
        }
    };

    /**
     * Only a teacher-offline notice for this order asks ConsultManager to check and resume the
     * queue.
     */
    private final ConsultManager.ConsultTeacherOfflineListener teacherOfflineListener = new ConsultManager.ConsultTeacherOfflineListener() {
        @Override
        public void onConsultTeacherOffline(TeacherOfflineNotifyModel teacherOfflineModel) {
            if (isFinishing()) {
                return;
            }
            if (teacherOfflineModel != null) {
                int orderId = teacherOfflineModel.getOrderId();
                if (orderId == peerId) {
                    ConsultManager.getInstance().checkAndResumeQueue();
                }
            }
        }
    };

    /**
     * After an IM login success the queue check runs for any peer; the callback's peerId parameter
     * shadows the field and is not used.
     */
    private final SimpleImManager.IMLoginStatusListener imLoginStatusListener = new SimpleImManager.IMLoginStatusListener() {
        @Override
        public void onLogOut() {
        }

        @Override
        public void onLoginSuccess(int peerId) {
            if (isFinishing()) {
                return;
            }
            ConsultManager.getInstance().checkAndResumeQueue();
        }

        @Override
        public void onLoginFailed(int peerId, int code, String name) {
        }
    };

    /**
     * Forwards a resent message for this order to messageHandler with what 4098; messages for
     * other orders are ignored.
     */
    ConsultManager.ResendConsultCallback resendCallback = new ConsultManager.ResendConsultCallback() {
        @Override
        public void onResendSuccess(MessageEntity message) {
            if (message != null && session != null && !AFTSaleActivityrv.this.isFinishing()) {
                if (message.getOrderId() == peerId) {
                    Message msg = new Message();
                    msg.what = 4098;
                    msg.obj = message;
                    messageHandler.sendMessage(msg);
                }
            }
        }
    };

    @Override
    protected void findViews() {
        super.findViews();
        // Hides the right header image that the base chat screen sets up in findViews.
        rightHeaderImage.setVisibility(View.GONE);
    }
}
