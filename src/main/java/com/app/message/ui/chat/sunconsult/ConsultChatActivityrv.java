/*
 * Runs the student side of a one-to-one teacher consultation chat. It restores the stored consult
 * session, registers itself with the ConsultManager singleton for new messages, queue size
 * changes, close, offline and human-handover notices, and passes sending, paging and FAQ loading
 * to a ConsultPresenter, which answers through the ConsultView callbacks. Outgoing and incoming
 * messages are posted to Handlers so list updates run in queue order. The top FAQ card pager and
 * the bottom guess-question strip are set up only after both the consult state and the first
 * history page have arrived, which two flags track under a shared lock. Back navigation can be
 * held by a comment dialog or a queue-exit dialog before listeners are released.
 */
package com.app.message.ui.chat.sunconsult;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.core.utils.CollectionUtils;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ConsultType;
import com.app.core.RouteNavigator;
import com.app.core.greendao.imentity.ConsultFaqEntity;
import com.app.core.greendao.imentity.ConsultFaqExtraEntity;
import com.app.core.greendao.imentity.ConsultRobotAnswerEntity;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.GuessQuestionsEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.service.channelservice.ChannelHolder;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.JsonUtils;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.CompatUtils.ClickThrottle;
import com.app.message.R;
import com.app.message.entity.CardQuestionDtosEntity;
import com.app.message.entity.FaqWrapper;
import com.app.message.entity.TeacherNotifyEntity;
import com.app.message.entity.TeacherQRCodeEntity;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.consult.ConsultStatus;
import com.app.message.im.consult.TeacherQRCodeDialog;
import com.app.message.im.consult.model.ConsultCloseNotifyModel;
import com.app.message.im.consult.model.ConsultInfoModel;
import com.app.message.im.consult.model.TeacherOfflineNotifyModel;
import com.app.message.ui.chat.base.BaseChatActivityrv;
import com.app.message.ui.chat.groupchat.GroupChatUtils;
import com.app.message.ui.chat.groupchat.faq.BottomFaqAdapter;
import com.app.message.ui.chat.teacher.EvaluateTeacherActivity;
import com.app.message.ui.chat.teacher.TeacherNoticeActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path, so other modules can open the screen by route string
 * instead of by class.
 */
@Route(path = "/message/ConsultChatActivityrv")
public class ConsultChatActivityrv extends BaseChatActivityrv implements ConsultView {
    /**
     * Created and attached in initChatAdapter. Nearly every send, page load and FAQ request goes
     * through it, so a callback that fires before initChatAdapter has run cannot use it.
     */
    public ConsultPresenter<ConsultView> chatPresenter;
    /**
     * Only read in onBackPressed: while it is showing, a back press dismisses it and does nothing
     * else.
     */
    PopupWindow faqPopupWindow;
    /**
     * Each dialog is built on first use and kept, so later calls only show it again.
     */
    AlertDialog closeConsultDialog, waitQueueDialog, teacherNoticeDialog;
    /**
     * 老师头顶部Faq
     */
    private ElasticViewPager topFaqViewPager;
    /**
     * Holds one dot view per FAQ page. setupFaqPoints rebuilds it, and the page-change listener in
     * initTopFaq indexes into it by page number.
     */
    private LinearLayout topFaqPointLayout;
    /**
     * The dot that is highlighted now. onPageSelected resets it to the normal drawable before
     * highlighting the new one.
     */
    private ImageView selectedPointView;
    /**
     * Replaced with a new adapter each time showConsultFaq runs. showFaqWrapper goes through
     * whichever instance is current.
     */
    private FaqPagerAdapter faqPagerAdapter;
    /**
     * Starts hidden in initTopFaq and is shown only when the FAQ response has at least one card.
     * onListScrolled reads its visibility to choose the list margin.
     */
    private AppBarLayout appBarLayout;
    /**
     * 底部保底Faq
     */
    private RelativeLayout bottomFaqLayout;
    /**
     * Horizontal list of guess questions. Its parent bottomFaqLayout is toggled by
     * showGuessQuestions and showAskOpenState.
     */
    private RecyclerView bottomFaqRecycler;
    BottomFaqAdapter bottomFaqAdapter;
    /**
     * 老师通知
     */
    TextView noticeContentView;
    /**
     * Read by the detail button when it is clicked, not when it is built, so a reused dialog opens
     * the link of the latest notice.
     */
    private TeacherNotifyEntity currentNotice;
    /**
     * 本地咨询会话记录
     */
    private ConsultSessionEntity consultSession;
    /**
     * Built with the no-argument Handler constructor in initChatAdapter, so it is bound to the
     * Looper of the thread that runs initChatAdapter.
     */
    private ChatMessageHandler chatHandler;
    /**
     * 咨询状态信息(问老师/等待接听中)
     */
    ConsultInfoModel consultInfo;

    // 咨询状态与历史消息是否已就绪
    private boolean consultReady, messagesLoaded;

    /**
     * Guards consultReady and messagesLoaded. The consult-state callback and the first history
     * load may finish in either order, and whichever sets its flag last runs the FAQ check.
     */
    private final Object sessionLock = new Object();

    /**
     * Handles two codes. 4101 comes from onMessageSent and appends and sends an outgoing message.
     * 4100 comes from newConsultMessageListener and only sets click flags on an incoming entity.
     */
    protected class ChatMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The status is changed to 5 before the entity is added when the presenter reports
                // the consult as unavailable, so the row is drawn with that status from the start.
                case 4101:
                    MessageEntity _msgEntity = (MessageEntity) msg.obj;
                    if (!chatPresenter.isConsultAvailable()) {
                        _msgEntity.setSendStatus(5);
                    }
                    if (funcLayoutShown) {
                        emoticonKeyboard.reset();
                    }
                    adapter.addMessage(_msgEntity);
                    // Scroll target is clamped to zero: with 0 or 1 items it scrolls to 0, with 7
                    // items to index 6.
                    chatList.getRefreshableView().scrollToPosition(adapter.getItemCount() - 1 > 0 ? adapter.getItemCount() - 1 : 0);
                    chatPresenter.sendSingleChannelMessage(_msgEntity);
                    break;
                // Only mutates the entity. The same object is posted to messageHandler with code
                // 4097 right after this message is queued, so the flags set here stay on it
                // wherever that handler uses it.
                case 4100:
                    MessageEntity msgEntity = (MessageEntity) msg.obj;
                    ConsultRobotAnswerEntity robotAnswer = JsonUtils.fromJson(msgEntity.getContent(), ConsultRobotAnswerEntity.class);
                    // Show-list click is enabled only for content type 99 with a non-null answer
                    // that has no "##" and an answer type of 200 or 300. For example, type 99 with
                    // answer type 300 and answer "see below" qualifies; the same answer containing
                    // "##" does not. Answer type is a boxed Integer, so it is null-checked before
                    // comparing to avoid an unboxing NullPointerException.
                    if (robotAnswer != null && msgEntity.getContentType() == 99
                            && robotAnswer.getAnswer() != null && !robotAnswer.getAnswer().contains("##")
                            && robotAnswer.getAnswerType() != null
                            && (robotAnswer.getAnswerType() == 200 || robotAnswer.getAnswerType() == 300)) {
                        msgEntity.setShowListClickable(true);
                    }
                    // A separate test from the one above: answer type 100 on a content-type-99
                    // message enables the human-handover click, whatever the answer text is.
                    if (robotAnswer != null && msgEntity.getContentType() == 99
                            && robotAnswer.getAnswerType() != null && robotAnswer.getAnswerType() == 100) {
                        msgEntity.setArtificialClickable(true);
                    }
                    // The extra JSON is decoded on its own. Only a non-empty relation-question
                    // list is handed to the presenter's filterOversizedPhotos.
                    ConsultFaqExtraEntity faqExtraEntity = JsonUtils.fromJson(msgEntity.getExtra(), ConsultFaqExtraEntity.class);
                    if (faqExtraEntity != null && !CollectionUtils.isEmpty(faqExtraEntity.getRelationQuestions())) {
                        chatPresenter.filterOversizedPhotos(faqExtraEntity.getRelationQuestions());
                    }
                    break;
            }
        }
    }

    /**
     * 是否开启Faq，值为1时开启
     */
    public static final boolean isFaqEnabled(int teacherSign) {
        return teacherSign == 1;
    }

    /**
     * Handle when model sent.
     */
    @Override
    public void onMessageSent(MessageEntity msgEntity) {
        Message msg = new Message();
        msg.what = 4101;
        msg.obj = msgEntity;
        chatHandler.sendMessage(msg);
    }

    /**
     * Left empty, so touching the chat list has no extra effect on this screen.
     */
    @Override
    protected void onChatTouched() {
    }

    /**
     * Shows each FAQ card at 70% width so the next card peeks in. tagList records the tags the
     * base adapter gives its fragments, so updateFaqWrapper can find the live fragment instance
     * later, which may differ from the object kept in fragmentList.
     */
    private class FaqPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;
        ArrayList<Fragment> fragmentList;
        List<String> tagList = new ArrayList<>();

        FaqPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.fragmentManager = fm;
        }

        /**
         * Rebuilds the tag that FragmentPagerAdapter gives an item, using the position as the item
         * id (the default getItemId). For container id 123 and position 2 the tag is
         * "android:switcher:123:2".
         */
        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        /**
         * Looks up the fragment whose tag sits at fragmentIndex in tagList and casts it to
         * TopFaqFragment. Before this is called, the page must have been instantiated and must be
         * attached to the fragment manager.
         */
        public void updateFaqWrapper(FaqWrapper faqWrapper, int fragmentIndex) {
            Fragment fragment = fragmentManager.findFragmentByTag(tagList.get(fragmentIndex));
            ((TopFaqFragment) fragment).showFaqPage(faqWrapper);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        /**
         * Records the tag on first instantiation only, so a page that is destroyed and rebuilt
         * when it comes back into the offscreen window does not add a duplicate entry.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String name = makeFragmentName(container.getId(), position);
            if (!tagList.contains(name)) {
                tagList.add(name);
            }
            return super.instantiateItem(container, position);
        }

        /**
         * A width fraction below 1 lets the ViewPager lay out part of the next page beside the
         * current one.
         */
        @Override
        public float getPageWidth(int position) {
            return .7f;
        }
    }

    @Override
    public void showFaqEmpty() {
        ConsultFaqEntity faqEntity = IMDBHelper.getConsultFaqData(this, peerId);
        if (faqEntity != null) {
            chatPresenter.loadLocalFaq(this, peerId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consult_chat_layout_rv;
    }

    @Override
    protected int getActionBarLayoutId() {
        return R.layout.activity_consult_chat_titlebar_layout;
    }

    @Override
    protected void initChatAdapter() {
        super.initChatAdapter();
        chatHandler = new ChatMessageHandler();
        // This is the chat list's live LayoutParams object; onListScrolled edits its margins in
        // place rather than assigning new params.
        contentLayoutParams = (RelativeLayout.LayoutParams) chatList.getLayoutParams();
        chatPresenter = new ConsultPresenter<>(this, session);
        chatPresenter.attachView(this);
        //得到本地咨询会话记录

        consultSession = ConsultDBHelper.getConsultSession(ConsultChatActivityrv.this, ConsultType.TEACHER.ordinal(), peerId);

        // 会话为空时，创建一个默认的会话模型
        if (consultSession == null) {
            // A blank session stands in when nothing is stored, so later calls such as
            // getOrderName, getUnreadCount and getLastMsgId always have an object to use.
            consultSession = new ConsultSessionEntity();
        }
        chatPresenter.setConsultSession(consultSession);
        updateUnreadBadge(consultSession.getUnreadCount());
        setActionBarTitle(consultSession.getOrderName());

        //获取或更新咨询状态
        ConsultManager.getInstance().getConsultState(peerId, 0, () -> {
            synchronized (sessionLock) {
                consultReady = true;
                checkConsultSessionIfReady();
            }

        });
        // The manager keeps one create-consult callback slot; onDestroy clears it by passing null.
        ConsultManager.getInstance().setCreateConsultCallback(createConsultCallback);
        //监听老师端关闭问题
        ConsultManager.getInstance().registerConsultNotifyListener(closeConsultListener);
        //监听新消息
        ConsultManager.getInstance().registerNewConsultMessageListener(newConsultMessageListener);
        //监听老师离线
        ConsultManager.getInstance().registerConsultNotifyListener(teacherOfflineListener);
        //监听人工接入成功
        ConsultManager.getInstance().registerArtificialSuccessListener(artificialSuccessListener);
        // Brings the stored send status of this teacher's in-flight messages up to date before
        // history is read, so the first page shows that updated status.
        updateSendingMessage();

        // Negative or zero ids become 0, for example -1 turns into 0 and 5120 stays 5120. The
        // value is narrowed to int for the presenter's cursor.
        int endTime = (int) (session.getLastMessageId() > 0 ? session.getLastMessageId() : 0);

        // The cursor must be set before loadNextPage so that the first request starts from the
        // session's last message.
        chatPresenter.setLastMsgCursor(endTime, session.getLastMessageTime());
        chatPresenter.loadTeacherNotify(peerId);

        chatPresenter.loadNextPage();
        adapter.notifyDataSetChanged();

        // A missing cache entry triggers a request. A cached entry with bind status 2 is requested
        // again only when its date value is not today's. Any other cached status, such as 1, is
        // not requested again.
        TeacherQRCodeEntity.TeacherQRCodeConv teacherQRCodeConv = getQrCodeConvFromCache(String.valueOf(peerId));
        if(teacherQRCodeConv == null) {
            chatPresenter.loadGroupWechatQRCode(peerId);
        } else if (teacherQRCodeConv.getBindStatus() == 2) {
            String today = TimeUtils.formatDate(System.currentTimeMillis()); // 不是同一天则重新获取
            if (!today.equals(teacherQRCodeConv.getData())) {
                chatPresenter.loadGroupWechatQRCode(peerId);
            }
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ConsultManager.getInstance().registerConsultOfflineSessionListener(offlineSessionListener);
    }

    @Override
    public void initKeyboard() {
        // Sets the input hint text and its color after the base keyboard has been built.
        super.initKeyboard();
        emoticonKeyboard.getEtChat().setHint("输入您想说的话");
        emoticonKeyboard.getEtChat().setHintTextColor(ContextCompat.getColor(this, R.color.color_value_cccccc));
    }

    private void showBottomFaq() {
        bottomFaqLayout.setVisibility(View.VISIBLE);
    }

    private void hideBottomFaq() {
        bottomFaqLayout.setVisibility(View.GONE);
    }

    /**
     * Resets paging only when the stored session has a higher last message id than the one held,
     * for example 120 against 100. It then moves to page 0, sets the reloading flag and empties
     * the cursor, so the next history result clears the list before prepending. It does not start
     * a load itself.
     */
    private void reloadIfSessionUpdated() {
        ConsultSessionEntity sessionEntity = ConsultDBHelper.getConsultSession(ConsultChatActivityrv.this, ConsultType.TEACHER.ordinal(), peerId);
        if (sessionEntity == null) {
            return;
        }
        if (sessionEntity.getLastMsgId() > consultSession.getLastMsgId()) {
            consultSession = sessionEntity;
            // The session is replaced before this check, so even without a presenter the newer id
            // is remembered and a repeat call will not reset again.
            if (chatPresenter == null) {
                return;
            }

            //重置历史消息
            chatPresenter.setPage(0);
            chatPresenter.setReloading(true);
            chatPresenter.setLastMsgCursor(0, "");
        }
    }

    @Override
    protected void findViews() {
        // Both FAQ areas must be found here, because the FAQ callbacks that arrive later use these
        // views without null checks.
        super.findViews();
        initTopFaq();
        initBottomFaq();
        rightHeaderImage.setVisibility(View.GONE);
    }

    /**
     * A question tapped in the strip is sent with fromBottom set to false, which showGuessQuestion
     * maps to enter type 300.
     */
    private void initBottomFaq() {
        bottomFaqRecycler = (RecyclerView) findViewById(R.id.bottom_faq_recycler);
        bottomFaqLayout = (RelativeLayout) findViewById(R.id.bottom_faq_layout);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bottomFaqRecycler.setLayoutManager(mLayoutManager);
        bottomFaqAdapter = new BottomFaqAdapter();
        bottomFaqAdapter.setOnQuestionClickListener(entity -> showGuessQuestion(entity, false));
        bottomFaqRecycler.setAdapter(bottomFaqAdapter);
    }

    /**
     * Counts of zero or below hide the badge. 1–9, 10–99 and 100 or more each get a wider
     * background, and 100 or more also shows "99+". For example, 7 shows "7", 42 shows "42" and
     * 150 shows "99+". A negative value such as the -1 that showTeacherNotify can pass hides it.
     */
    private void updateUnreadBadge(int unreadCnt) {
        headerRightCount.setText(String.valueOf(unreadCnt));
        if (unreadCnt <= 0) {
            headerRightCount.setVisibility(View.GONE);
        } else {
            headerRightCount.setVisibility(View.VISIBLE);
            headerRightCount.setTextColor(Color.WHITE);
            if (unreadCnt < 10) {
                headerRightCount.setBackgroundResource(R.drawable.message_remind_bg_x);
            } else if (unreadCnt < 100) {
                headerRightCount.setBackgroundResource(R.drawable.message_remind_bg_xx);
            } else {
                headerRightCount.setText("99+");
                headerRightCount.setBackgroundResource(R.drawable.message_remind_bg_xxx);

            }
        }
    }

    /**
     * The continue button starts the evaluation screen with request code 8740; onActivityResult
     * finishes this screen when that result comes back OK.
     */
    private void showCloseConsultDialog() {
        if (closeConsultDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.advisorDialogTheme);
            View layout = getLayoutInflater().inflate(R.layout.dialog_to_command_layout, null);
            layout.findViewById(R.id.m_deny_btn).setOnClickListener(view -> {
                closeConsultDialog.dismiss();
                UserActionLog.recordAction(ConsultChatActivityrv.this, "click_canceal_close_conversation", "chat_exit_page", peerId);
            });
            layout.findViewById(R.id.m_continue_btn).setOnClickListener(view -> {
                closeConsultDialog.dismiss();
                ConsultManager.getInstance().setConsultCommentState(false);
                ConsultChatActivityrv.this.startActivityForResult(EvaluateTeacherActivity.newIntent(ConsultChatActivityrv.this, session, consultInfo), 8740);
                UserActionLog.recordAction(ConsultChatActivityrv.this, "click_leave_and_evaluate", "chat_exit_page", peerId);

            });
            builder.setView(layout);
            closeConsultDialog = builder.create();
        }
        closeConsultDialog.show();

    }

    /**
     * Set only after the user confirms leaving the queue, so the next onBackPressed skips the
     * queue dialog. Nothing in this class resets it.
     */
    boolean queueExitAllowed = false;

    /**
     * The deny button only dismisses the dialog and keeps the user queued. The continue button
     * cancels the queue, sets queueExitAllowed and then calls onBackPressed. The flag must be set
     * before that call, or the same dialog would open again.
     */
    private void showWaitQueueDialog() {
        if (waitQueueDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.advisorDialogTheme);
            View layout = getLayoutInflater().inflate(R.layout.dialog_wait_connect_layout, null);
            layout.findViewById(R.id.m_deny_btn).setOnClickListener(view -> {
                waitQueueDialog.dismiss();
                UserActionLog.recordAction(ConsultChatActivityrv.this, "click_wait_continue", "queue_exit_page", peerId);

            });
            layout.findViewById(R.id.m_continue_btn).setOnClickListener(view -> {
                waitQueueDialog.dismiss();
                //退出排队
                ConsultManager.getInstance().cancelQueue(session.getPeerId(), 0, null);
                queueExitAllowed = true;
                onBackPressed();
                UserActionLog.recordAction(ConsultChatActivityrv.this, "click_no_wait", "queue_exit_page", peerId);

            });
            builder.setView(layout);
            waitQueueDialog = builder.create();
        }
        waitQueueDialog.show();
    }

    @Override
    public void onBackPressed() {
        if (faqPopupWindow != null && faqPopupWindow.isShowing()) {
            faqPopupWindow.dismiss();
        } else {
            if (consultInfo == null) {
                consultInfo = ConsultManager.getInstance().getConsultInfoModel();
            }
            if (ConsultManager.getInstance().isConsultNeedComment(ConsultType.TEACHER.ordinal())) {
                showCloseConsultDialog();
                return;
            }
            if (consultInfo != null && consultInfo.getType() == ConsultStatus.CONSULT_IN_QUEUE.ordinal()) {
                if (!queueExitAllowed) {
                    showWaitQueueDialog();
                    return;
                }
            }
            // Releases the listeners that onResume and initChatAdapter registered; onDestroy
            // repeats these calls.
            ConsultManager.getInstance().unregisterNewConsultMessageListener(newConsultMessageListener);
            ConsultManager.getInstance().unregisterCurrentQueueSizeChangeListener(queueSizeChangeListener);
            ConsultManager.getInstance().unregisterArtificialSuccessListener(artificialSuccessListener);

            super.onBackPressed();
        }
    }

    // 重发消息
    ConsultManager.ResendConsultCallback resendCallback = msgEntity -> {
        if (msgEntity == null) {
            return;
        }
        if (session == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (msgEntity.getOrderId() != peerId) {
            return;
        }
        Message message = new Message();
        message.what = 4098;
        message.obj = msgEntity;
        messageHandler.sendMessage(message);
    };

    // 收到消息
    ConsultManager.OnNewConsultMessageListener newConsultMessageListener = new ConsultManager.OnNewConsultMessageListener() {
        @Override
        public int onNewConsultMessage(MessageEntity messageEntity) {
            if (messageEntity == null) {
                return -1;
            }
            if (session == null) {
                return -1;
            }
            if (isFinishing()) {
                return -1;
            }
            if (messageEntity.getMessageType() != ConsultType.TEACHER.ordinal()) {
                return -1;
            }
            if (messageEntity.getOrderId() != peerId) {
                return peerId;
            }

            // The entity is posted twice: first to chatHandler to set click flags, then to
            // messageHandler to be shown.
            Message message = new Message();
            message.what = 4100;
            message.obj = messageEntity;
            chatHandler.sendMessage(message);

            Message message2 = new Message();
            message2.what = 4097;
            message2.obj = messageEntity;
            messageHandler.sendMessage(message2);

            return messageEntity.getOrderId();
        }
    };

    /**
     * 人工接入成功时，插入一条老师消息
     */
    private final ConsultManager.OnArtificialSuccessListener artificialSuccessListener = consultInfoModel -> {
        if (isFinishing()) {
            return;
        }
        if (consultInfoModel == null || consultInfoModel.getOrderId() != peerId) {
            return;
        }
        // 与老师的第一句话
        MessageEntity textEntity = new MessageEntity();
        textEntity.setFromName(consultInfoModel.getTeacherName());
        textEntity.setFromPortrait(consultInfoModel.getTeacherPortrait());
        textEntity.setContent("");
        textEntity.setContentType(1000);
        long currentTime = System.currentTimeMillis();
        String messageTime = TimeUtils.formatDateTimeMillis(currentTime);
        // The same time-based code serves as both the message id and the local id.
        int localId = TimeUtils.generateCode(currentTime);

        textEntity.setMessageId(localId);
        textEntity.setFromImId(consultInfoModel.getTeacherId());
        textEntity.setFromIdentity(consultInfoModel.getTeacherIdentity());
        textEntity.setLocalId(localId);
        textEntity.setSendStatus(4);
        textEntity.setMessageTime(messageTime);

        // The stored IM id string is parsed as an int; a non-numeric value throws
        // NumberFormatException here.
        textEntity.setToImId(Integer.parseInt(AccountUtils.getUserImId(getApplicationContext())));
        textEntity.setOrderId(peerId);
        textEntity.setMessageType(ConsultType.TEACHER.ordinal());
        adapter.addMessage(textEntity);

        IMDBHelper.saveMsgToDB(this, textEntity);
        chatList.getRefreshableView().scrollToPosition(adapter.getItemCount() - 1 > 0 ? adapter.getItemCount() - 1 : 0);
    };

    /**
     * Both callers hold sessionLock while calling, so the two flags are read consistently.
     */
    private void checkConsultSessionIfReady() {
        if (consultReady && messagesLoaded) {
            checkConsultSession();
        }
    }

    /**
     * 检查老师会话是否需要更新
     */
    private void checkConsultSession() {
        ConsultSessionEntity consultSession = ConsultDBHelper.getConsultSession(this, ConsultType.TEACHER.ordinal(), peerId);
        if (consultSession == null ||
                TimeUtils.isOverOneHour(consultSession.getFaqUpdateTime() == null ? 0 : consultSession.getFaqUpdateTime(), System.currentTimeMillis())) {
            chatPresenter.loadAskOpenStatus(peerId);
        } else {
            if (ConsultChatActivityrv.isFaqEnabled(consultSession.getHasAskOpen() == null ? 0 : consultSession.getHasAskOpen())) {
                loadFaqData();
            }
        }
    }

    /**
     * The welcome message is requested again when none is stored or the last one is not from
     * today. FAQ comes from the server when none is stored or it is over an hour old, and from the
     * local record otherwise.
     */
    private void loadFaqData() {
        // 更新欢迎语
        MessageEntity welcomeMsg = IMDBHelper.getLastWelcomeMsg(this, peerId);
        // The stored message time is parsed with the "yyyy-MM-dd HH:mm:ss" pattern before the
        // same-day comparison.
        if (welcomeMsg == null || !TimeUtils.isSameDay(TimeUtils.parseTime(welcomeMsg.getMessageTime(), "yyyy-MM-dd HH:mm:ss"), System.currentTimeMillis())) {
            chatPresenter.sendAiWelcomeMessage(peerId);
        }
        // 更新faq
        ConsultFaqEntity faqEntity = IMDBHelper.getConsultFaqData(this, peerId);
        if (faqEntity == null || TimeUtils.isOverOneHour(faqEntity.getUpdateTime(), System.currentTimeMillis())) {
            chatPresenter.loadConsultFaq(peerId);
        } else {
            // 直接先展示本地数据。
            chatPresenter.loadLocalFaq(this, peerId);
        }
    }

    @Override
    public void showAskOpenState(int teacherSign) {
        ConsultDBHelper.updateConsultSessionFaqSwitch(this, ConsultType.TEACHER.ordinal(), peerId, teacherSign);
        if (ConsultChatActivityrv.isFaqEnabled(teacherSign)) {
            loadFaqData();
        } else {
            hideBottomFaq();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.headerRightImage) {
            TeacherNoticeActivity.start(this, peerId);
            UserActionLog.recordAction(this, "click_headteacher_notice_button", "teacher_student_chat_page", peerId);
        }
    }

    @Override
    public void showGuessQuestions(List<GuessQuestionsEntity> guessQuestionsEntityList) {
        if (CollectionUtils.isEmpty(guessQuestionsEntityList)) {
            hideBottomFaq();
        } else {
            showBottomFaq();
            bottomFaqAdapter.setQuestions(guessQuestionsEntityList);
        }
    }

    @Override
    public void addMessage(MessageEntity messageEntity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!chatPresenter.isConsultAvailable()) {
                    messageEntity.setSendStatus(5);
                }
                // Calls setSendEnabled(false), which writes false into the adapter's closed flag
                // and opens the emoji panel when neither panel is showing.
                if (adapter.isConsultClosed()) {
                    setSendEnabled(false);
                }
            }
        });

        super.addMessage(messageEntity);
    }

    /**
     * 列表原始布局参数
     */
    private RelativeLayout.LayoutParams contentLayoutParams = null;

    @Override
    public void onListScrolled(int firstVisibleItemPosition) {
        View child = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) child.getLayoutParams();
        if (appBarLayout.getVisibility() == View.VISIBLE && firstVisibleItemPosition <= 3) {
            contentLayoutParams.setMargins(contentLayoutParams.leftMargin, (int) DensityUtils.dip2px(ConsultChatActivityrv.this, 180), contentLayoutParams.rightMargin, contentLayoutParams.bottomMargin);
            if (params != null) {
                params.setScrollFlags(0);
                child.setLayoutParams(params);
            }
        } else {
            contentLayoutParams.setMargins(contentLayoutParams.leftMargin, (int) DensityUtils.dip2px(ConsultChatActivityrv.this, 0), contentLayoutParams.rightMargin, contentLayoutParams.bottomMargin);
            if (params != null) {
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                child.setLayoutParams(params);
            }
        }
    }

    /**
     * QR 二维码，已绑定的情况下将信息缓存到本地，接口短时间不再访问
     */
    private TeacherQRCodeEntity.TeacherQRCodeConv getQrCodeConvFromCache(String teacherId) {
        String cache = AccountUtils.getBlockTeacherQrcode(this);
        if (!TextUtils.isEmpty(cache)) {
            try {
                JSONObject jsonObject = new JSONObject(cache);
                String fromJson = jsonObject.optString(teacherId);
                if (!TextUtils.isEmpty(fromJson)) {
                    return JsonUtils.fromJson(fromJson, TeacherQRCodeEntity.TeacherQRCodeConv.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A read-modify-write on the shared JSON: only this teacher's key is replaced. If the existing
     * cache fails to parse, the exception is caught and nothing is saved.
     */
    private void saveQrCodeToCache(String teacherId, TeacherQRCodeEntity teacherQRCodeEntity) {
        String cache = AccountUtils.getBlockTeacherQrcode(this);
        try {
            JSONObject jsonObject;
            if (!TextUtils.isEmpty(cache)) {
                jsonObject = new JSONObject(cache);
            } else {
                jsonObject = new JSONObject();
            }
            String teacherQrCodeStr = JsonUtils.toJson(teacherQRCodeEntity.converEntity());
            JSONObject tempObject = new JSONObject(teacherQrCodeStr);
            jsonObject.put(teacherId, tempObject);
            AccountUtils.setBlockTeacherQrcode(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNewMessage(MessageEntity messageEntity) {
        adapter.addMessage(messageEntity);
    }

    @Override
    public void addHistoryMessages(List<MessageEntity> messageList, boolean hasNewMsg) {
        hideLoading();
        setLoading(false);
        int oldVolume = adapter.getItemCount();

        // 消息为空
        if (CollectionUtils.isEmpty(messageList)) {
            // An empty page shows the end-of-history toast only when the presenter reports a
            // reload is needed and the list already has rows.
            if (chatPresenter.getNeedReload() &&
                    adapter.getItemCount() > 0) {
                ToastUtils.showShort(this, "没有更多记录了~");
                chatList.getRefreshableView().scrollToPosition(0);
                onListScrolled(0);
                setHistoryPending(true);
            }
        } else {
            // 重复的消息，取local和history里面第一个fromSource判断
            if (adapter.getItemCount() > 0) {
                if (messageList.get(0).getFromSource() == ((MessageEntity) adapter.getMessages().get(0)).getFromSource()) {
                    ToastUtils.showShort(this, "没有更多记录了~");
                    onListScrolled(0);
                    setHistoryPending(true);
                    return;
                }
            }

            setHistoryPending(false);
            if (adapter.getItemCount() > 0) {
                // Trims, in place, the trailing messages of the new page that already appear in
                // the first part of the current list. The return value is not needed because
                // messageList itself is changed.
                mergeMessageLists(adapter.getMessages(), messageList);
            }
            chatPresenter.setLastReqHistoryMsgId(chatPresenter.getLastMsgId());
            chatPresenter.setLastReqHistoryMsgTime(chatPresenter.getLastMsgTime());
            // 重置数据
            if (chatPresenter.getReloading()) {
                adapter.clearMessages();
                chatPresenter.setReloading(false);
            }

            adapter.prependMessages(messageList);

            LinearLayoutManager mLayoutManager = (LinearLayoutManager) chatList.getRefreshableView().getLayoutManager();
            if (mLayoutManager != null) {
                // When older rows were added above existing ones, the previous top row stays in
                // view 25dp from the top. For the first page it jumps to the newest row. For
                // example, 20 rows over 30 existing scroll to index 20; 20 rows into an empty list
                // scroll to index 19.
                if (adapter.getItemCount() > messageList.size()) {
                    mLayoutManager.scrollToPositionWithOffset(messageList.size(), (int) DensityUtils.dip2px(this, 25));
                } else {
                    mLayoutManager.scrollToPositionWithOffset(messageList.size() - 1, 0);
                }
            }
            // Page 1 means the first page has just been shown, which is when the manager is asked
            // to resume the last consult for this order.
            chatPresenter.setPage(chatPresenter.getPage() + 1);
            if (chatPresenter.getPage() == 1) {
                ConsultManager.getInstance().checkResumeLastConsult(peerId);
            }
        }
        synchronized (sessionLock) {
            if (oldVolume == 0) {
                messagesLoaded = true;
                checkConsultSessionIfReady();
            }
        }
    }

    @Override
    public void setSendEnabled(boolean b) {
        runOnUiThread(() -> {
            adapter.setConsultClosed(b);
            if (!b) {
                if (!emoticonKeyboard.isShowKeyBoardOrEmoji()) {
                    emoticonKeyboard.showEmojiKb();
                }
            }
        });
    }

    /**
     * For this order only, a teacher-offline notice makes the manager re-check and resume the
     * queue.
     */
    private final ConsultManager.ConsultTeacherOfflineListener teacherOfflineListener = new ConsultManager.ConsultTeacherOfflineListener() {
        @Override
        public void onConsultTeacherOffline(TeacherOfflineNotifyModel teacherOfflineNotifyModel) {
            if (isFinishing()) {
                return;
            }
            if (teacherOfflineNotifyModel == null) {
                return;
            }
            if (teacherOfflineNotifyModel.getOrderId() != peerId) {
                return;
            }
            ConsultManager.getInstance().checkAndResumeQueue();
        }
    };


    /**
     * On failure it refreshes stored sending statuses, calls setSendEnabled(true) for code -12,
     * and redraws the list on the UI thread. On success it keeps the model for onBackPressed, the
     * queue-size listener and the evaluation screen.
     */
    ConsultManager.CreateConsultCallback createConsultCallback = new ConsultManager.CreateConsultCallback() {
        @Override
        public void onCreateConsultFailed(int code, String msg) {
            updateSendingMessage();
            if (code == -12) {
                setSendEnabled(true);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onCreateConsultSuccess(ConsultInfoModel consultInfoModel) {
            consultInfo = consultInfoModel;
            if (consultInfoModel.getType() != ConsultStatus.CONSULT_NORMAL.ordinal() && consultInfoModel.getType() != ConsultStatus.CONSULT_OFFLINE_MESSAGE.ordinal()) {

            } else {
            }
        }
    };


    /**
     * The close notice replaces consultInfo, so the evaluation screen started from the close
     * dialog receives it.
     */
    ConsultManager.CloseConsultListener closeConsultListener = new ConsultManager.CloseConsultListener() {
        @Override
        public void onCloseConsult(ConsultCloseNotifyModel consultCloseNotifyModel) {
            consultInfo = consultCloseNotifyModel;
        }
    };

    /**
     * An empty list checks for a newer session anyway. Otherwise every entry for this order
     * triggers the check; a repeat call finds no higher last message id and changes nothing.
     */
    private ConsultManager.ConsultOfflineSessionListener offlineSessionListener = list -> {
        if (isFinishing()) {
            return;
        }
        if (CollectionUtils.isEmpty(list)) {
            reloadIfSessionUpdated();
        } else {
            for (ConsultSessionEntity entity : list) {
                if (entity.getOrderId() == peerId) {
                    reloadIfSessionUpdated();
                }
            }
        }
    };

    /**
     * Acts only while the current consult is queued and the notice matches both its order and its
     * service. The adapter returns the row to refresh, or -1.
     */
    ConsultManager.OnCurrentQueueSizeChangeListener queueSizeChangeListener = new ConsultManager.OnCurrentQueueSizeChangeListener() {
        @Override
        public void onCurrentQueueSizeChangeListeners(ConsultInfoModel consultInfoModel) {
            if (consultInfoModel == null) {
                return;
            }
            String tips = "收到排队人数变化通知 == " + consultInfoModel.getmQueueCnt();
            if (consultInfo == null) {
                consultInfo = ConsultManager.getInstance().getConsultInfoModel();
            }
            if (consultInfo == null || consultInfo.getType() != ConsultStatus.CONSULT_IN_QUEUE.ordinal()) {
                return;
            }

            if (consultInfoModel.getOrderId() == consultInfo.getOrderId() && consultInfoModel.getService() == consultInfo.getService()) {
                int position = adapter.updateQueueText(consultInfoModel, consultInfo);
                updateQueueText(position, consultInfoModel);
            }
        }
    };

    /**
     * Trims list2 from the end while each item is also in list1, limited to list2's length, and
     * always keeps index 0. For example, list1 [a,b,c,d] and list2 [x,b,c] give [x]; list2 [b,x,c]
     * gives [b,x], because x stops the loop. list1 is only viewed through subList and is not
     * modified; list2 must support remove.
     */
    public static <T> List<T> mergeMessageLists(List<T> list1, List<T> list2) {
        // list1最多保留与list2相同的长度
        if (list1.size() > list2.size()) {
            list1 = list1.subList(0, list2.size());
        }
        // 从末尾起移除list2中已包含在list1里的元素，第0个保留
        for (int j = list2.size() - 1; j > 0; j--) {
            if (!list1.contains(list2.get(j))) {
                break;
            }
            list2.remove(j);
        }
        return list2;
    }

    /**
     * The dialog is inflated once. Later notices only replace the text and currentNotice before
     * showing it again.
     */
    private void showTeacherNotice(TeacherNotifyEntity teacherNotifyEntity) {
        if (teacherNotifyEntity == null) {
            return;
        }
        currentNotice = teacherNotifyEntity;
        if (teacherNoticeDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.advisorDialogTheme);
            View layout = getLayoutInflater().inflate(R.layout.dialog_teacher_notice_layout, null);
            noticeContentView = layout.findViewById(R.id.m_notice_content_tv);
            noticeContentView.setText(teacherNotifyEntity.getContent());
            layout.findViewById(R.id.m_notice_cancel_btn).setOnClickListener(view -> {
                teacherNoticeDialog.dismiss();
                UserActionLog.recordAction(this, "click_close", "headteacher_popup_page", peerId);
            });
            layout.findViewById(R.id.m_detail_btn).setOnClickListener(view -> {
                RouteNavigator.openInformDetail(currentNotice.getLinkUrl(), AccountUtils.getImageUrl(this), false);
                UserActionLog.recordAction(this, "click_see_detail_button", "headteacher_popup_page", peerId);
            });
            builder.setView(layout);
            teacherNoticeDialog = builder.create();
            teacherNoticeDialog.show();
        } else {
            noticeContentView.setText(teacherNotifyEntity.getContent());
            teacherNoticeDialog.show();
        }
    }

    /**
     * The entity travels as a Parcelable argument. The dialog is shown only while the activity is
     * alive, and any exception from show is swallowed.
     */
    private void showTeacherQRCodeDialog(TeacherQRCodeEntity teacherQRCodeEntity) {
        TeacherQRCodeDialog dialog = new TeacherQRCodeDialog();
        Bundle args = new Bundle();
        args.putParcelable("bundleData", teacherQRCodeEntity);
        dialog.setArguments(args);
        if (!isFinishing() && !isDestroyed()) {
            try {
                dialog.show(getSupportFragmentManager(), "TeacherQRCodeDialog");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Rewrites the queue count on a row only if it is on screen. Child views are indexed from the
     * first visible row: position 12 with first visible 9 uses child 3.
     */
    private void updateQueueText(int position, ConsultInfoModel consultInfoModel) {
        if (position == -1) return;
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) chatList.getRefreshableView().getLayoutManager();
        if (mLayoutManager != null) {
            int firstVisibelItem = mLayoutManager.findFirstVisibleItemPosition();
            int lastVisibelItem = mLayoutManager.findLastVisibleItemPosition();
            if (position < firstVisibelItem || position > lastVisibelItem) {
                return;
            }
            View itemView = chatList.getRefreshableView().getChildAt(position - firstVisibelItem);
            if (itemView != null) {
                TextView contentView = itemView.findViewById(R.id.tv_content);
                if (contentView != null) {
                    String content = getResources().getString(R.string.txt_consulting_in_queue, consultInfoModel.getmQueueCnt());
                    contentView.setText(content);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 8740) {
                finish();
            }
        }
    }

    /**
     * A sticky subscription on the main thread, so the last posted ChannelHolder is delivered as
     * soon as onCreate registers. The badge is re-read from the database each time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSingleChannalUnReadMessageEvent(ChannelHolder channelHolder) {
        Log.e("alex-single", "in HomePageFragment receive single channel unread count: " + channelHolder.getChannelId());
        if (isFinishing()) {
            return;
        }

        ConsultSessionEntity consultSession = ConsultDBHelper.getConsultSession(this, ConsultType.TEACHER.ordinal(), peerId);
        if (consultSession != null) {
            updateUnreadBadge(consultSession.getUnreadCount());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        ConsultManager.getInstance().setCreateConsultCallback(null);
        ConsultManager.getInstance().unregisterNewConsultMessageListener(newConsultMessageListener);
        ConsultManager.getInstance().unregisterCurrentQueueSizeChangeListener(queueSizeChangeListener);
        ConsultManager.getInstance().unregisterArtificialSuccessListener(artificialSuccessListener);
        if (chatPresenter != null) {
            chatPresenter.detachView();
        }
        ConsultManager.getInstance().insertPendingListToDB(peerId);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();


        ConsultManager.getInstance().registerNewConsultMessageListener(newConsultMessageListener);
        ConsultManager.getInstance().registerCurrentQueueSizeChangeListener(queueSizeChangeListener);

        ConsultSessionEntity consultSession = ConsultDBHelper.getConsultSession(this, ConsultType.TEACHER.ordinal(), peerId);
        if (consultSession != null) {
            updateUnreadBadge(consultSession.getUnreadCount());
        }
        ConsultDBHelper.resetConsultSessionUnreadMsgCount(this, ConsultType.TEACHER.ordinal(), peerId);
        ConsultManager.getInstance().registerResendCallback(resendCallback);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ConsultManager.getInstance().unregisterResendCallback();
    }

    @Override
    public void loadHistory() {
        chatPresenter.loadNextPage();
    }


    @Override
    public void onPhotosPicked(List<PhotoInfo> photoInfoList, boolean isSource) {
        chatPresenter.sendImages(photoInfoList, isSource);
    }

    @Override
    public void showGuessQuestion(GuessQuestionsEntity guessQuestionsEntity, boolean fromBottom) {
        MessageEntity textEntity = GroupChatUtils.createMessageEntity(this, peerId);
        textEntity.setContent(guessQuestionsEntity.getQuestion());
        textEntity.setMessageType(ConsultType.TEACHER.ordinal());
        textEntity.setSessionName(consultSession.getOrderName());
        textEntity.setSendStatus(2);
        textEntity.setContentType(1);
        textEntity.setOrderId(peerId);
        textEntity.setFromName(AccountUtils.getNickName(this));
        textEntity.setFromPortrait(AccountUtils.getImageUrl(this));
        int enterType = fromBottom ? 200 : 300;
        ConsultFaqExtraEntity faqExtraEntity = new ConsultFaqExtraEntity();
        faqExtraEntity.setEnterType(enterType);
        faqExtraEntity.setQuestionId(guessQuestionsEntity.getQuestionId());
        textEntity.setConsultFaqExtraEntity(faqExtraEntity);

        if (!chatPresenter.isConsultAvailable()) {
            textEntity.setSendStatus(5);
        }

        // 隐藏表情、功能模块框
        if (funcLayoutShown) {
            emoticonKeyboard.reset();
        }

        adapter.addMessage(textEntity);
        chatList.getRefreshableView().scrollToPosition(adapter.getItemCount() - 1 > 0 ? adapter.getItemCount() - 1 : 0);

        chatPresenter.sendSingleChannelMessage(textEntity);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFaqWrapper(FaqWrapper faqWrapper, int fragmentIndex) {
        faqPagerAdapter.updateFaqWrapper(faqWrapper, fragmentIndex);
    }

    @Override
    public void showTeacherQRCode(TeacherQRCodeEntity teacherQRCodeEntity) {
        if (teacherQRCodeEntity.getBindStatus() == 1 || teacherQRCodeEntity.getBindStatus() == 2) {
            saveQrCodeToCache(String.valueOf(peerId), teacherQRCodeEntity);
        } else {
            View teacherQrCodeOpenView = actionBarView.findViewById(R.id.teacher_qrcode_open);
            teacherQrCodeOpenView.setVisibility(View.VISIBLE);
            teacherQrCodeOpenView.setOnClickListener(v -> {
                ClickThrottle.throttleClick(v);

                showTeacherQRCodeDialog(teacherQRCodeEntity);
            });
        }
    }

    /**
     * One list is reused: showConsultFaq clears it before adding new fragments.
     */
    private ArrayList<Fragment> faqFragments = new ArrayList<>();

    @Override
    public void showConsultFaq(ConsultFaqEntity consultFaqEntity) {
        faqFragments.clear();
        if (CollectionUtils.isEmpty(consultFaqEntity.getCardQuestionDtos())) {
            appBarLayout.setVisibility(View.GONE);
            return;
        }
        appBarLayout.setVisibility(View.VISIBLE);
        onListScrolled(adapter.getItemCount());
        for (int index = 0; index < consultFaqEntity.getCardQuestionDtos().size(); index++) {
            CardQuestionDtosEntity faqEntity = (CardQuestionDtosEntity) consultFaqEntity.getCardQuestionDtos().get(index);
            Fragment fragmentA = new TopFaqFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("cardQuestionDtos", faqEntity);
            bundle.putInt("fragmentIndex", index);
            bundle.putInt("orderId", peerId);
            fragmentA.setArguments(bundle);
            faqFragments.add(fragmentA);
        }
        FragmentManager mFragmentManager = getSupportFragmentManager();
        faqPagerAdapter = new FaqPagerAdapter(mFragmentManager, faqFragments);
        topFaqViewPager.setAdapter(faqPagerAdapter);
        setupFaqPoints(faqFragments.size());
    }

    /**
     * An offscreen limit of 4 keeps up to four pages on each side alive, so their fragments and
     * tags stay available to updateFaqWrapper.
     */
    private void initTopFaq() {
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        appBarLayout.setVisibility(View.GONE);
        topFaqViewPager = (ElasticViewPager) findViewById(R.id.top_faq_view_pager);
        topFaqViewPager.setOffscreenPageLimit(4);
        topFaqViewPager.setCurrentItem(0);
        topFaqViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (selectedPointView != null) {
                    selectedPointView.setBackgroundResource(R.drawable.top_faq_pager_point_normal);
                }
                // Assumes setupFaqPoints has made one dot for each page, so the selected index
                // always has a child.
                ImageView tempView = (ImageView) topFaqPointLayout.getChildAt(i);
                tempView.setBackgroundResource(R.drawable.top_faq_pager_point_selected);
                selectedPointView = tempView;

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        topFaqPointLayout = (LinearLayout) findViewById(R.id.top_faq_point);
    }

    /**
     * The normal dot drawable is decoded only to size every dot to its pixel width and height,
     * with 10px side margins. The first dot starts selected and is remembered as the selected
     * view.
     */
    private void setupFaqPoints(int size) {
        Bitmap normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.top_faq_pager_point_normal);
        topFaqPointLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView tempView = new ImageView(this);
            if (i == 0) {
                tempView.setBackgroundResource(R.drawable.top_faq_pager_point_selected);
                selectedPointView = tempView;
            } else {
                tempView.setBackgroundResource(R.drawable.top_faq_pager_point_normal);
            }
            LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(normalBitmap.getWidth(), normalBitmap.getHeight());
            pointParams.setMargins(10, 0, 10, 0);
            tempView.setLayoutParams(pointParams);
            topFaqPointLayout.addView(tempView);
        }
    }

    @Override
    public void showTeacherNotify(TeacherNotifyEntity teacherNotifyEntity) {
        if(teacherNotifyEntity == null || TextUtils.isEmpty(teacherNotifyEntity.getRelId()))
            return;
        showTeacherNotice(teacherNotifyEntity);
        updateUnreadBadge(consultSession.getUnreadCount() - 1);
        ConsultDBHelper.reduceConsultSessionNotifyUnreadCnt(this, ConsultType.TEACHER.ordinal(), peerId);
    }

    @Override
    public void updateSendStatus(MessageEntity messageEntity, boolean isFaq) {
        chatPresenter.handleSendResult(messageEntity, isFaq);
    }

    /**
     * 更新数据库中发送中的消息状态
     */
    private void updateSendingMessage() {
        ConsultDBHelper.updateSendingMessage(this, ConsultType.TEACHER.ordinal(), (int) session.getPeerId());
    }

    @Override
    protected void sendImage(String imagePath) {
        PhotoInfo photo = new PhotoInfo();
        photo.setPhotoPath(imagePath);
        chatPresenter.sendImages(Collections.singletonList(photo), false);
    }

    @Override
    public void onInputTextChanged(String inputText) {

    }

    @Override
    public void onFuncVisibilityChanged(boolean show) {

    }

    @Override
    public void sendText(String textData) {
        if (TextUtils.isEmpty(textData.trim())) {
            ToastUtils.showShort(this, "您需要输入文字或添加图片");
            return;
        }
        if (textData.trim().length() > 500) {
            ToastUtils.showShort(this, "消息不支持超过500字，请重新编辑后发送~");
            return;
        }

        UserActionLog.recordAction(this, "click_send_button", "teacher_student_chat_page", peerId);

        MessageEntity textEntity = GroupChatUtils.createMessageEntity(this, peerId);
        textEntity.setContent(textData);
        textEntity.setMessageType(ConsultType.TEACHER.ordinal());
        textEntity.setSessionName(consultSession.getOrderName());
        textEntity.setSendStatus(2);
        textEntity.setContentType(1);
        textEntity.setOrderId(peerId);
        textEntity.setFromName(AccountUtils.getNickName(this));
        textEntity.setFromPortrait(AccountUtils.getImageUrl(this));
        if (!chatPresenter.isConsultAvailable()) {
            textEntity.setSendStatus(5);
        }

        boolean consultClosed = adapter.isConsultClosed();
        if (consultClosed) {
            setSendEnabled(false);
        }

        // The input is cleared and the send button disabled before the message is added and sent,
        // so the same text cannot be sent twice.
        emoticonKeyboard.getEtChat().setText("");
        emoticonKeyboard.getBtnSend().setEnabled(false);

        adapter.addMessage(textEntity);
        chatPresenter.sendSingleChannelMessage(textEntity);
        adapter.notifyDataSetChanged();
        chatList.getRefreshableView().scrollToPosition(adapter.getItemCount() - 1 > 0 ? adapter.getItemCount() - 1 : 0);
    }
}
