/*
 * Base chat screen that subclasses extend with history loading, sending and input hooks. onCreate
 * reads the session from the intent, finds the views, builds the presenter, adapter and
 * ChatHandler, then attaches listeners; onNewIntent repeats the same steps for a new session.
 * Incoming IM messages reach newMsgListener, which is registered in onResume and removed in
 * onBackPressed and onDestroy. Messages for this session's peer are posted to ChatHandler, which
 * updates the adapter on the main thread. The emoticon keyboard's text watcher, delete-key handler
 * and send button feed sendText, and reaching the list top feeds loadHistory.
 */
package com.app.message.ui.chat.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ConsultType;
import com.app.core.greendao.entity.ImageEmojiEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.emoji.EmojiInfo;
import com.app.core.ui.emoji.EmoticonHelper;
import com.app.core.ui.gallery.ImageGalleryActivity;
import com.app.core.utils.AppConstants;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.LayoutRes;
import com.app.message.ViewIds;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.message.IMMessageHelper;
import com.app.message.ui.chat.groupchat.SunChatAdapterrv;
import com.app.message.utils.AudioPlayer;
import com.app.message.utils.ImageEmojiCache;
import com.app.message.widget.SunlandAddPhotoView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sj.keyboard.XhsEmoticonsKeyBoard;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.FuncLayout;

/**
 * Subclasses supply loadHistory, sendText, sendImage, onFuncVisibilityChanged and
 * onInputTextChanged; the ChatView callbacks below switch to the UI thread before touching the
 * adapter.
 */
public abstract class BaseChatActivityrv extends BaseActivity implements ChatView, View.OnClickListener {
    private static final String TAG=BaseChatActivityrv.class.getSimpleName();
    /**
     * Matches a bracketed token of ASCII letters, digits or CJK ideographs at the very end of the
     * input, e.g. "ok[smile]" matches "[smile]"; the delete-key handler tests it against the text
     * before the cursor.
     */
    public static final Pattern EMOTICON_PATTERN = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]$");
    public static final Pattern MENTION_PATTERN = Pattern.compile("@[^@]+\\s$");
    protected Toolbar toolbar;
    protected PullToRefreshRecyclerView chatList;
    protected TextView messageTipsView;
    protected XhsEmoticonsKeyBoard emoticonKeyboard;
    protected ImageView rightHeaderImage;
    protected ImageView backButton;
    protected TextView headerRightCount;

    protected BaseChatPresenter<ChatView> presenter;
    protected int peerId;
    protected int fromType = 0;
    /**
     * Set and cleared by funcKeyBoardListener; touch, back-button and hideEmotionKeyboard read it
     * to decide whether to reset the keyboard panel first.
     */
    protected boolean funcLayoutShown;
    /**
     * findViews runs again from onNewIntent, so this flag keeps initKeyboard to one call per
     * activity instance and stops its listeners and func view from being added twice.
     */
    private boolean keyboardInitialized;

    protected SunChatAdapterrv adapter;
    /**
     * Replaced by each initChatAdapter call; newMsgListener reads the field on every message, so
     * it always posts to the current handler.
     */
    protected ChatHandler messageHandler;


    /**
     * True only between a drag or fling and the next idle state; onScrolled does nothing while it
     * is false.
     */
    boolean isScrolling = false;
    int lastFirstVisiblePos = 0;//上次记录的首个可见位置
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE://停止
                    isScrolling = false;
                    if (recyclerView == null)
                        return;

                    // Reads the layout manager from chatList rather than from the callback
                    // argument; a missing manager ends the handling.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) chatList.getRefreshableView().getLayoutManager();
                    if (layoutManager == null)
                        return;

                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        // Counts as the top only when item 0 is the first visible item and its top
                        // edge is not above the list, so a partly scrolled-off first row does not
                        // load history.
                        if (recyclerView.getChildCount() > 0 && recyclerView.getChildAt(0) != null && recyclerView.getChildAt(0).getTop() >= 0) {
						/*
						如果当前显示在第0个,并且第0个的顶部位置大于，证明已经到头部
						*/
                            presenter.setNeedReload(true);
                            // For teacher sessions the first top-reach while historyPending is
                            // true only clears the flag, and a later top-reach calls loadHistory.
                            // Other session types load history on every top-reach.
                            if (session.getSessionType()==ConsultType.TEACHER.ordinal()){
                                if (!historyPending){
                                    loadHistory();
                                }
                                historyPending=false;
                            }else {
                                loadHistory();
                            }
                        }
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING://拖拽
                    isScrolling = true;
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING://惯性滑动
                    isScrolling = true;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (isScrolling) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) chatList.getRefreshableView().getLayoutManager();
                if (layoutManager == null)
                    return;
                // Moving up lowers the recorded position. lastFirstVisiblePos is only ever lowered
                // here, so from its start of 0 any later first-visible position above it notifies
                // onListScrolled(4) while historyPending is true.
                if (layoutManager.findFirstVisibleItemPosition() < lastFirstVisiblePos) {
                    lastFirstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                } else if (layoutManager.findFirstVisibleItemPosition() > lastFirstVisiblePos) {
                    String debugText = "@@@@@@@@@@@@@@@@@@"+historyPending;
                    if (historyPending){
                        onListScrolled(4);
                    }
                }
            }

        }
    };
    /**
     * Starts true and is changed through setHistoryPending and by the teacher branch of the scroll
     * listener.
     */
    boolean historyPending=true;

    public void setHistoryPending(boolean historyPending) {
        this.historyPending = historyPending;
    }

    /**
     * Closes an open function panel when the list is touched; returning false lets the
     * RecyclerView still handle scrolling.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //隐藏功能区
            if (funcLayoutShown) {
                emoticonKeyboard.reset();
            }

            onChatTouched();

            //让事件继续传递下去
            return false;
        }
    };

    /**
     * The delete key removes the character or emoticon before the cursor. A typeSecond click sends
     * an image emoji by its URL, and an entry without a URL does nothing. Other clicks insert the
     * emoji text at the cursor.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                EmoticonHelper.handleBackspace((EditText) emoticonKeyboard.getEtChat());
            } else {
                if (o == null) {
                    return;
                }

                if (actionType == AppConstants.typeSecond) {
                    if (o instanceof ImageEmojiEntity) {
                        ImageEmojiEntity entity = (ImageEmojiEntity) o;
                        if (TextUtils.isEmpty(entity.getPicUrl()))
                            return;
                        sendImage(entity.getPicUrl());
                    }
                } else {

                    String content = null;
                    if (o instanceof EmojiInfo) {
                        content = ((EmojiInfo) o).text;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    if (TextUtils.isEmpty(content))
                        return;

                    // Inserts at the selection start without removing any selected range.
                    int index = emoticonKeyboard.getEtChat().getSelectionStart();
                    Editable editable = emoticonKeyboard.getEtChat().getText();
                    editable.insert(index, content);
                    UserActionLog.recordAction(BaseChatActivityrv.this,"clickimage","group_chatpage",content);
                }
            }
        }
    };

    /**
     * Scrolls to the bottom whenever the panel opens or closes so the newest message stays visible
     * above it.
     */
    FuncLayout.OnFuncKeyBoardListener funcKeyBoardListener = new FuncLayout.OnFuncKeyBoardListener() {
        @Override
        public void OnFuncPop(int height) {
            funcLayoutShown = true;
            BaseChatActivityrv.this.onFuncVisibilityChanged(true);
            scrollToBottom();
        }

        @Override
        public void OnFuncClose() {
            funcLayoutShown = false;
            BaseChatActivityrv.this.onFuncVisibilityChanged(false);
            scrollToBottom();
        }
    };

    /**
     * Returns -1 when there is no entity or session, the entity's target IM id when it belongs to
     * this chat, and otherwise the activity's peerId field. The local peerId hides that field,
     * hence the qualified access.
     */
    SimpleImManager.OnNewMsgReceiveListener newMsgListener = new SimpleImManager.OnNewMsgReceiveListener() {
        @Override
        public int onNewMessage(MessageEntity entity) {
            if (entity == null || session == null) {
                return -1;
            }

            long peerId = IMMessageHelper.getMessagePeerId(entity);
            if (peerId == session.getPeerId()) {
                // Code 4097 matches the new-message case in ChatHandler. The handler was built on
                // the main thread, so the adapter update runs there.
                Message message = new Message();
                message.what = 4097;
                message.obj = entity;
                messageHandler.sendMessage(message);
                return entity.getToImId();
            } else {
                return BaseChatActivityrv.this.peerId;
            }
        }
    };
    protected SessionEntity session;

    private void hideEmotionKeyboard() {
        if (funcLayoutShown) {
            emoticonKeyboard.reset();
        }
        emoticonKeyboard.getEmotionKbLayout().setVisibility(View.GONE);
    }

    /**
     * Posting defers the scroll until after the current layout pass. The index is clamped at 0: 0
     * or 1 items give 0, and 5 items give 4.
     */
    private void scrollToBottom() {

        chatList.post(new Runnable() {
            @Override
            public void run() {
                chatList.getRefreshableView().scrollToPosition(adapter.getItemCount() - 1 > 0 ? adapter.getItemCount() - 1 : 0);
            }
        });
    }


    private void showEmotionKeyboard() {
        emoticonKeyboard.getEmotionKbLayout().setVisibility(View.VISIBLE);
    }

    protected int getLayoutId() {
        return LayoutRes.activity_chat_default_layout_rv;
    }

    /**
     * Wrapped in runOnUiThread so callers on any thread can switch from the error tip back to the
     * input area.
     */
    public void showChatContent() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showEmotionKeyboard();
                messageTipsView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Needs session from readIntentExtras and chatList from findViews. The handler keeps this
     * adapter, so a later call builds a fresh handler along with the new adapter.
     */
    protected void initChatAdapter() {
        presenter = new BaseChatPresenter<>(this, this.session);
        presenter.attachView(this);
        showLoading();
        adapter = new SunChatAdapterrv(this, presenter, chatList.getRefreshableView());
        adapter.setSession(this.session);
        chatList.getRefreshableView().setAdapter(adapter);
        messageHandler = new ChatHandler(this, adapter);
    }

    public abstract void onInputTextChanged(String text);

    /**
     * Falls back to the built-in emoticon pages when the image-emoji cache is empty.
     */
    public void initKeyboard() {
        EmoticonHelper.installEmoticonFilter(emoticonKeyboard.getEtChat());

        List<ImageEmojiEntity> emojiEntities = ImageEmojiCache.getEmojis(this);

        if (CollectionUtils.isEmpty(emojiEntities)) {
            emoticonKeyboard.setAdapter(EmoticonHelper.buildPageSetAdapter(this, emoticonClickListener));
        } else {
            emoticonKeyboard.setAdapter(EmoticonHelper.buildPageSetAdapterWithList(emojiEntities, emoticonClickListener));
        }

        emoticonKeyboard.addOnFuncKeyBoardListener(funcKeyBoardListener);
        SunlandAddPhotoView funcView = new SunlandAddPhotoView(this);
        funcView.setItemPhotoClickListener(new SunlandAddPhotoView.OnItemPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                // Only the first photo-panel item opens the photo picker, and the panel then
                // closes.
                if (position == 0) {
                    UserActionLog.recordAction(BaseChatActivityrv.this,"addpicture","group_chatpage",peerId);
                    presenter.pickPhotos();
                    emoticonKeyboard.reset();
                }
            }
        });
        emoticonKeyboard.addFuncView(funcView);

        // Growing or shrinking the input box changes the list's visible area, so the list is
        // scrolled back to the bottom.
        emoticonKeyboard.getEtChat().setOnSizeChangedListener((w, h, oldw, oldh) -> scrollToBottom());

        emoticonKeyboard.getEtChat().addTextChangedListener(new TextWatcher() {
            int beforeLength;
            int afterLength;
            int changeStart;
            int changeEnd;
            boolean hasSystemEmoji;
            CharSequence newText;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e(TAG,"before text changed: "+s+"length: "+s.length());
                beforeLength = s.length();
                changeStart = start;
                // changeStart and changeEnd bound the characters about to replace the old range,
                // e.g. start 1 with after 2 gives 1 to 3.
                changeEnd = start + after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled only while the input holds at least one character.
                if (s.length() > 0) {
                    emoticonKeyboard.getBtnSend().setEnabled(true);
                } else {
                    emoticonKeyboard.getBtnSend().setEnabled(false);
                }
                onInputTextChanged(s.toString());
                afterLength = s.length();
                // Takes the range reported by beforeTextChanged as the newly typed part. For
                // example, with a start of 1 and an after count of 2, characters 1 and 2 are checked.
                if (afterLength>beforeLength) {
                    newText = s.subSequence(changeStart, changeEnd);
                    hasSystemEmoji=com.app.core.utils.DensityUtils.containsEmoji(newText.toString());
                    if (hasSystemEmoji){
                        showDialog("抱歉", "暂不支持系统自带的表情，可以先使用鹰视表情系列！");
                        // Removing the range shortens the text, so the nested watcher calls
                        // triggered by delete and setText never pass the length check, and the
                        // cursor is then moved to the end.
                        s.delete(changeStart, changeEnd);
                        emoticonKeyboard.getEtChat().setText(s);
                        emoticonKeyboard.getEtChat().setSelection(s.length());
                    }
                }

                Log.e(TAG,"after text changed: "+s+"  length: "+s.length());


            }
        });

        // Sends the whole input text; anything after that, including clearing the box, is up to
        // sendText.
        emoticonKeyboard.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = emoticonKeyboard.getEtChat().getText().toString();
                sendText(text);
            }
        });


        emoticonKeyboard.getEtChat().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                int keyAction = event.getAction();
                // Acts only on key-down of delete with a collapsed cursor that is not at position
                // 0.
                if (keyCode == KeyEvent.KEYCODE_DEL && keyAction == KeyEvent.ACTION_DOWN) {
                    int index = emoticonKeyboard.getEtChat().getSelectionStart();
                    if (index == emoticonKeyboard.getEtChat().getSelectionEnd()) {
                        if (index > 0) {
                            String text = emoticonKeyboard.getEtChat().getText().toString();
                            String toCursor = text.substring(0, index);
                            Matcher emoticonMatcher = EMOTICON_PATTERN.matcher(toCursor);
                            // "ok[smile]" with the cursor at 9 matches from 2, giving len 7, so
                            // seven delete presses remove the token. Calling onKeyDown directly
                            // skips this listener, and returning true consumes the original key.
                            if (emoticonMatcher.find()) {
                                int start = emoticonMatcher.start();
                                int len = emoticonMatcher.end() - start;
                                for (int i = 0; i < len; i++)
                                    emoticonKeyboard.getEtChat().onKeyDown(KeyEvent.KEYCODE_DEL, event);
                                return true;
                            }
                            return handleDelete(toCursor, text);
                        }
                    }
                }
                return false;
            }
        });

    }

    /**
     * Hook for the remaining delete cases; returning false lets the EditText delete one character
     * normally.
     */
    public boolean handleDelete(String toCursor, String text) {
        return false;
    }

    /**
     * With no session extra, a toast is shown and an empty SessionEntity stands in so later code
     * has a non-null session, while peerId keeps its previous value. Otherwise the long peer id is
     * cast to int.
     */
    protected void readIntentExtras() {
        Intent intent = getIntent();
        session = intent.getParcelableExtra("mSessionEntity");
        fromType = intent.getIntExtra("mIsFrom", 0);
        if (session == null) {
            ToastUtils.showShort(this, "进入聊天界面入参为空！！！");
            session = new SessionEntity();
        } else {
            peerId = (int) session.getPeerId();
        }

        String entityLog = "entity: " + session;
    }

    protected void setListeners() {
        backButton.setOnClickListener(this);
        rightHeaderImage.setOnClickListener(this);
        chatList.getRefreshableView().setOnTouchListener(touchListener);
        chatList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-to-refresh passes false to setNeedReload, whereas reaching the top by
                // scrolling passes true.
                presenter.setNeedReload(false);
                loadHistory();
            }
        });

        chatList.getRefreshableView().setOnScrollListener(scrollListener);
    }

    protected void findViews() {
        toolbar = findViewById(ViewIds.toolbar);
        chatList = findViewById(ViewIds.chat_listView);
        messageTipsView = findViewById(ViewIds.message_tips_tv);
        LinearLayout contentLayout = findViewById(ViewIds.content_layout_ll);
        FrameLayout guideFrameLayout = findViewById(ViewIds.guide_root_fl);
        emoticonKeyboard = findViewById(ViewIds.sun_ek_bar);
        // The vertical LinearLayoutManager must be set here because the scroll listener and
        // setLoading cast to it.
        chatList.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        TextView titleView = actionBarView.findViewById(ViewIds.actionbarTitle);
        backButton = actionBarView.findViewById(ViewIds.actionbarButtonBack);
        rightHeaderImage = actionBarView.findViewById(ViewIds.headerRightImage);
        headerRightCount = actionBarView.findViewById(ViewIds.headerRightCountTv);
        emoticonKeyboard.getBtnSend().setEnabled(false);
        if (!keyboardInitialized) {
            keyboardInitialized = true;
            initKeyboard();
        }
    }

    public abstract void loadHistory();

    public abstract void sendText(String string);

    protected abstract void sendImage(String filePath);

    public abstract void onFuncVisibilityChanged(boolean shown);

    /**
     * Re-renders the failed message by id on the UI thread.
     */
    @Override
    public void onSendFailed(MessageEntity entity) {
        runOnUiThread(() -> adapter.updateMessageById(entity));
    }

    @Override
    public void showUserInfo(UserInfoEntity entity) {

    }

    public void showDialog(String title, String content) {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setRightText("我知道了");
        builder.build().show();
    }

    @Override
    public void onPhotosPicked(List<PhotoInfo> photos, boolean fromUserCrop) {

    }

    @Override
    public void onMessageSent(MessageEntity entity) {

    }

    /**
     * Unregisters the message listener before leaving; an IllegalStateException from the
     * superclass is printed rather than thrown.
     */
    @Override
    public void onBackPressed() {
        SimpleImManager.getInstance().unregisterNewMsgReceiveListener(newMsgListener);
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the back button is handled: the first press closes an open panel, and a press with no
     * panel open leaves.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.actionbarButtonBack) {
            if (funcLayoutShown) {
                emoticonKeyboard.reset();
            } else {
                onBackPressed();
            }
        }
    }

    /**
     * readIntentExtras must run before initChatAdapter because the presenter and adapter take the
     * session, and findViews before setListeners because listeners attach to those views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(getLayoutId());
        super.onCreate(savedInstanceState);
        readIntentExtras();
        findViews();
        initChatAdapter();
        setListeners();

    }

    /**
     * Detaches the presenter, releases the shared audio player and unregisters the listener, which
     * may already be gone after a back press.
     */
    @Override
    protected void onDestroy() {
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        AudioPlayer.getInstance().release();
        SimpleImManager.getInstance().unregisterNewMsgReceiveListener(newMsgListener);
        super.onDestroy();

    }

    @Override
    public void onError(String error) {
        super.onError(error);
        ToastUtils.showShort(this, error);
    }

    /**
     * Reuses the activity for a new session by detaching the old presenter and re-running setup
     * with the new intent; the keyboard keeps its single initialization.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (presenter != null) {
            presenter.detachView();
        }

        setIntent(intent);
        readIntentExtras();
        findViews();
        initChatAdapter();
        setListeners();
    }

    @Override
    protected void onResume() {
        // Registering in onResume and unregistering only on back or destroy keeps messages
        // arriving while the activity is stopped.
        super.onResume();
        checkNetworkOrToast();
        SimpleImManager.getInstance().checkOnlineState();
        SimpleImManager.getInstance().registerNewMsgReceiveListener(newMsgListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideLoading();
        AudioPlayer.getInstance().stop();
    }

    @Override
    public ArrayList<MessageEntity> getMessages() {
        if (adapter != null) {
            return adapter.getMessages();
        } else {
            return null;
        }
    }

    @Override
    public void replaceMessage(MessageEntity oldEntity, MessageEntity newEntity, boolean needScrollToTheBottom) {
        runOnUiThread(() -> {
            // Scrolls to the bottom after every replacement, whatever needScrollToTheBottom says;
            // the flag goes only to the adapter.
            adapter.replaceOrAppend(oldEntity, newEntity, needScrollToTheBottom);
            scrollToBottom();
        });
    }

    @Override
    public void addMessage(MessageEntity entity) {
        runOnUiThread(() -> adapter.addMessage(entity));
    }

    @Override
    public void showErrorMessage(String message) {
        runOnUiThread(() -> {
            hideEmotionKeyboard();
            messageTipsView.setVisibility(View.VISIBLE);
            messageTipsView.setText(message);
        });
    }

    /**
     * Logs the avatar tap and opens the user page route for the given user id.
     */
    @Override
    public void setUnreadCount(int userId) {
        UserActionLog.recordAction(this, "clickavatar", "group_chatpage", userId);
        ARouter.getInstance().build("/bbs/user").withInt("otherUserId", userId).navigation();
    }

    @Override
    public void setLoading(boolean loading) {
        // Only the false case acts, ending a running pull-to-refresh.
        if (loading) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) chatList.getRefreshableView().getLayoutManager();
        } else {
            if (chatList.isRefreshing()) {
                chatList.onRefreshComplete();
            }
        }
    }

    @Override
    public void onMessageRevoked(MessageEntity entity) {
        runOnUiThread(() -> adapter.replaceMessage(entity));
    }

    protected void onChatTouched() {

    }

    @Override
    public void showImages(ArrayList<String> urls, int position) {
        startActivity(ImageGalleryActivity.createIntent(this, urls, position));
    }

    public void onListScrolled(int scrollState){

    }

    /**
     * Static with a weak activity reference, so queued messages do not keep a finished activity
     * alive; they are dropped once it is collected.
     */
    public static class ChatHandler extends Handler {
        private WeakReference<BaseChatActivityrv> activityRef;

        private SunChatAdapterrv adapter;

        public ChatHandler(BaseChatActivityrv chatActivity, SunChatAdapterrv adapter) {
            activityRef = new WeakReference<>(chatActivity);
            this.adapter = adapter;
        }

        @Override
        public void handleMessage(Message msg) {
            BaseChatActivityrv chatActivity = activityRef.get();
            if (chatActivity == null) {
                return;
            }

            switch (msg.what) {
                case 4097:
                    MessageEntity messageEntity = (MessageEntity) msg.obj;
                    // Entities with content type 13 replace an existing row, and all other content
                    // types are appended.
                    if (messageEntity.getContentType() == 13) {
                        adapter.replaceMessage(messageEntity);
                    } else {
                        adapter.addMessage(messageEntity);
                    }
                    break;
                case 4098:
                    if (msg.obj instanceof MessageEntity)
                        adapter.updateMessageById((MessageEntity) msg.obj);
                    break;
                // A null payload switches back to the chat content, while a String payload is
                // shown as the error tip.
                case 4099:

                    if (msg.obj == null) {
                        chatActivity.showChatContent();
                    } else if (msg.obj instanceof String) {
                        chatActivity.showErrorMessage((String) msg.obj);
                    }

                    break;
            }

        }
    }
}
