/*
 * Shows a single answer with its comments, plus a bottom bar for writing a comment whose emoji
 * panel takes turns with the soft keyboard. onCreate binds the views, builds the presenter, reads
 * the intent in initData, wires the listeners and then asks the presenter for comments using an
 * answer id taken from the intent. Public methods such as bindAnswer, onCommentSent,
 * showFooterLoading and dismissProgressDialog update the shared comments list, the adapters, the
 * footer and the dialogs. Scrolling drives both paging and the toolbar title. onGlobalLayout
 * tracks whether the keyboard is up from a height gap and finishes any pending switch to the emoji
 * panel.
 */
package com.app.bbs.qa;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.ActionCallback;
import com.app.bbs.DrawableIds;
import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.KeyboardEmojiPager;
import com.app.bbs.LayoutIds;
import com.app.bbs.PostListFooterView;
import com.app.bbs.ViewIds;
import com.app.bbs.share.SunlandShareDialog;
import com.app.core.PostRecyclerView;
import com.app.core.greendao.entity.AnswerCommentEntity;
import com.app.core.greendao.entity.AnswerEntity;
import com.app.core.net.ServerConfig;
import com.app.core.net.security.AesCipher;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.viewpagerindicator.CirclePageIndicator;
import com.app.core.ui.emoji.EmoticonHelper;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回答详情页
 */

@Route(path = "/bbs/answerdetailact") // 页面路由
public class AnswerDetailActivity extends BaseActivity
        implements View.OnClickListener, ActionCallback, ViewTreeObserver.OnGlobalLayoutListener {


    /**
     * Filled from the "nickName" intent extra by the ARouter injector class.
     */
    @Autowired
    public String nickName;
    PostRecyclerView rvComment;
    TextView tvTitle;
    TextView tvCount;
    ImageView ivMore;
    RelativeLayout rlMianView;

    LinearLayout llTitle;
    TextView tvQcontent;//问题标题
    TextView tvQnum;//这个问题下多少回答

    ImageView ivShare;
    ImageView ivDelete;

    ImageView ivEmoji;
    EditLayout editLayout;
    ViewStub viewStubEmoji;//表情
    Button btnSend;
    KeyBoardEdittext editText;
    FrameLayout layoutBottom;

    LinearLayout llNullPic;//空页面的提示

    /**
     * Used for every comment load and share record. It stays 0 when no intent source supplies an
     * id, and showShareDialog then does nothing.
     */
    private int answerId;
    private AnswerDetailPresenter presenter;
    private AnswerDetailAdapter adapter;
    private AnswerEntity answerEntity;
    /**
     * One list instance handed to the adapter. bindAnswer appends pages to it, and onCommentSent
     * clears it before reloading.
     */
    private List<AnswerCommentEntity> comments = new ArrayList<>();

    /**
     * The question block inside the header view; its position in the window decides which toolbar
     * title is shown.
     */
    private LinearLayout askContentLayout;
    /**
     * Set when the scroll listener requests the next page and cleared only by showFooterLoading,
     * so repeated scroll events do not request again in between.
     */
    private boolean isLoading = false;
    private Dialog progressDialog;
    //表情键盘
    private KeyboardEmojiPager emojiPager;
    private CirclePageIndicator emojiIndicator;
    private RelativeLayout emojiLayout;
    /**
     * The same footer instance is added to both adapters, as is headerView.
     */
    private PostListFooterView footerView;
    private AnswerDetailActHeaderView headerView;
    private AnswerDetailActAdapterNoData noDataAdapter;
    // state
    private boolean keyboardShown;
    /**
     * True while the emoji panel is visible; ivEmoji's icon follows this flag.
     */
    private boolean emojiShown = false;
    /**
     * Set when the emoji button is tapped while the keyboard is up. onGlobalLayout clears it and
     * shows the panel once the keyboard is gone.
     */
    private boolean emojiPending = false;
    /**
     * 0 means not computed yet; onGlobalLayout sets it once, from the screen height.
     */
    private int keyboardHeightThreshold = 0;
    /**
     * Read from the intent; when true, initData opens the keyboard at once.
     */
    private boolean isFromCommentButton = false;
    /**
     * Decides whether tapping the toolbar title finishes this page or opens the question page.
     * onStop resets it.
     */
    private boolean fromQuestionDetail = false;
    /**
     * Filled by the ARouter injector; when true, the header shows its link to the question and the
     * input gets a different hint.
     */
    @Autowired
    public boolean fromInteract;

    @Override
    //获取标题栏布局名
    protected int getActionBarLayoutId() {
        return LayoutIds.toolbar_answer_detail;
    }

    /**
     * Each scroll callback first updates the toolbar title, then decides whether to request the
     * next page of comments.
     */
    private void setupCommentScroll() {
        rvComment.addScrollListener((listView, firstItem, itemCount, total, state) -> {
            int[] location = new int[2];
            askContentLayout.getLocationInWindow(location);

            // Once the question block's top is above y = 92 in window coordinates, the toolbar
            // shows the question text and its count, e.g. "12个回答>" for questionAnswerCount 12.
            // Otherwise the plain title returns.
            if (location[1] < 92) {
                if (answerEntity != null && tvQnum != null && tvQcontent != null) {
                    // Null or empty question text keeps the plain title even after scrolling past
                    // the block.
                    if (answerEntity.questionContent != null && !answerEntity.questionContent.equals("")) {
                        tvTitle.setVisibility(View.GONE);
                        llTitle.setVisibility(View.VISIBLE);
                        tvQcontent.setText(EmoticonHelper.toEmoticonSpannable(
                                tvQcontent, answerEntity.questionContent));
                        tvQnum.setText(answerEntity.questionAnswerCount + "个回答>");
                    } else {
                        tvTitle.setVisibility(View.VISIBLE);
                        llTitle.setVisibility(View.GONE);
                        tvTitle.setText("回答详情");
                    }
                }
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                llTitle.setVisibility(View.GONE);
                tvTitle.setText("回答详情");
            }


            RecyclerView refreshableView = listView.getRefreshableView();
            if (null == refreshableView) {
                return;
            }
            RecyclerView.Adapter rawAdapter = refreshableView.getAdapter();
            // Paging runs only while the comments adapter is attached, not the empty-state
            // adapter.
            if (!(rawAdapter instanceof AnswerDetailAdapter)) {
                return;
            }
            AnswerDetailAdapter descriptionAdapter = (AnswerDetailAdapter) rawAdapter;
            if (isLoading) {
                return;
            }
            int headerCount = descriptionAdapter.getHeaderCount();
            int footerCount = descriptionAdapter.getFooterCount();

            // A list that holds only header and footer rows has no comment page to extend.
            if (total <= (headerCount + footerCount)) {
                return;
            }
            // A load starts once fewer than 5 rows remain after the visible ones. With total 30,
            // firstItem 20 and itemCount 6, 4 rows remain and the next page is requested; with
            // firstItem 15, 9 remain and nothing happens.
            if (total - firstItem - itemCount >= 5) {
                return;
            }
            presenter.loadComments(answerId);
            isLoading = true;
        });
    }


    /**
     * 隐藏键盘
     */
    private void hideKeyboard5() {
        // Posted to the UI thread. The resulting layout change lets onGlobalLayout see the
        // keyboard as hidden.
        runOnUiThread(() -> {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(editText.getWindowToken(), 0);
        });
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        // Blank input, or a missing presenter or editText, sends nothing and opens no dialog.
        if (presenter == null || editText == null || editText.getText().length() <= 0) {
            return;
        }
        // A dialog still open from an earlier send is closed before the field points to a new one,
        // so only one is showing.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        progressDialog = new ProgressDialog(AnswerDetailActivity.this);
        ((ProgressDialog) progressDialog).setMessage("上传中......");
        // Not cancelable, so it stays up while the post is pending until dismissProgressDialog
        // closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        presenter.postComment(editText.getText().toString(), answerEntity);
    }

    private void hideEmojiPanel() {
        // Inflating first guarantees emojiLayout is not null even if the panel was never opened,
        // as when onCommentSent calls this method.
        initEmojiPanel();
        emojiLayout.setVisibility(View.GONE);
        emojiShown = false;
        runOnUiThread(() -> {
            ivEmoji.setImageResource(DrawableIds.fragment_section_post_detail_drawable_emoji);
        });
    }

    private void initEmojiPanel() {
        // A null emojiPager marks the stub as not yet inflated. A ViewStub can be inflated only
        // once, so this guard keeps the inflate to a single call.
        if (emojiPager == null) {
            viewStubEmoji.inflate();
            emojiLayout = (RelativeLayout) editLayout.findViewById(ViewIds.viewstub_section_post_layout);
            emojiPager = (KeyboardEmojiPager) editLayout
                    .findViewById(ViewIds.viewstub_section_post_emojilayout);
            emojiIndicator = (CirclePageIndicator) editLayout.findViewById(ViewIds.viewstub_section_post_indicator);
            emojiIndicator.setViewPager(emojiPager);
            emojiPager.setEmojiClickListner(this);
        }
    }

    /*根据不同的方式进入这个界面，
     * 不同的获知answerId 无疑获取评论*/
    private void loadAnswerDetail() {
        // The id comes from, in order: the serialized entity, a non-zero "answerId" int extra, or
        // the "answerId" field of a JSON "answerString" extra. If none applies, or the JSON has no
        // such field, answerId keeps its current value (0 on a fresh start), and that value is
        // still passed to loadComments.
        if (answerEntity != null) {
            answerId = answerEntity.answerId;
        } else if (getIntent().getIntExtra("answerId", 0) != 0) {
            answerId = getIntent().getIntExtra("answerId", 0);
        } else if (getIntent().getStringExtra("answerString") != null) {
            String answerString = getIntent().getStringExtra("answerString");
            try {
                JSONObject jsonObject = new JSONObject(answerString);
                answerId = jsonObject.getInt("answerId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        presenter.loadComments(answerId);
    }

    //////////////入口1
    public static Intent newIntentFromComment(Context ctx, AnswerEntity answerEntity, boolean fromQuestionDetail) {
        Intent intent = new Intent();
        intent.setClass(ctx, AnswerDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("answerEntity", answerEntity);
        bundle.putBoolean("isFromCommentButton", true);
        bundle.putBoolean("isFromQuestionDetail", fromQuestionDetail);
        intent.putExtras(bundle);
        return intent;
    }

    //////////////入口2
    public static Intent newIntentFromQuestion(Context ctx, AnswerEntity answerEntity, boolean fromQuestionDetail) {
        Intent intent = new Intent();
        intent.setClass(ctx, AnswerDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("answerEntity", answerEntity);
        bundle.putBoolean("isFromQuestionDetail", fromQuestionDetail);
        intent.putExtras(bundle);
        return intent;
    }
    //////////////入口3
    public static Intent newIntentById(Context ctx, int answerId) {
        Intent intent = new Intent();
        intent.setClass(ctx, AnswerDetailActivity.class);
        intent.putExtra("answerId", answerId);
        return intent;
    }

    /**
     * Runs after ButterKnife.bind because it touches bound views. Both adapters share one header
     * and one footer view, and only one adapter is attached at a time.
     */
    private void initData() {
        answerEntity = (AnswerEntity) getIntent().getSerializableExtra("answerEntity");
        isFromCommentButton = getIntent().getBooleanExtra("isFromCommentButton", false);
        fromQuestionDetail = getIntent().getBooleanExtra("isFromQuestionDetail", false);
        ivMore.setVisibility(View.GONE);
        tvCount.setVisibility(View.GONE);
        if (isFromCommentButton) {
            showSoftKeyboard();
        }
        tvTitle.setText("回答详情");
        editText.setTextSize(14);
        if (fromInteract) {
            editText.setHint("在此输入评论");
        }
        // 封装回答展示的 header
        headerView = new AnswerDetailActHeaderView(this);
        headerView.setGotoQuestionVisibile(fromInteract ? View.VISIBLE : View.GONE);
        footerView = new PostListFooterView(this);
        noDataAdapter = new AnswerDetailActAdapterNoData(AnswerDetailActivity.this, answerEntity);
        noDataAdapter.addHeader(headerView);
        noDataAdapter.addFooter(footerView);
        adapter = new AnswerDetailAdapter(this, comments, answerEntity);
        adapter.addHeader(headerView);
        adapter.addFooter(footerView);
        // Starts with the comments adapter; bindAnswer swaps in noDataAdapter when there are no
        // comments.
        rvComment.getRefreshableView().setAdapter(adapter);

        // Taken from the header so the scroll listener can track where the question sits in the
        // window.
        askContentLayout = (LinearLayout) headerView.findViewById(ViewIds.activity_answer_detail_header_ll_ask_content);
    }

    private void bindListeners() {
        findViewById(ViewIds.toolbar_answer_detail_iv_back).setOnClickListener(this);
        ivShare.setOnClickListener(this);
        // Needs presenter to exist already, which onCreate ensures by building it before this
        // call.
        rvComment.setOnRefreshListener(presenter.refreshListener);
        setupCommentScroll();
        ivDelete.setOnClickListener(this);
        ivEmoji.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        llTitle.setOnClickListener(this);

        // Gives EditLayout the current keyboard state and whether a touch falls outside
        // layoutBottom.
        editLayout.setHideListner(new EditLayout.HideListener() {
            @Override
            public boolean isKeyboardShowing() {
                return keyboardShown;
            }

            @Override
            public boolean isTouchOutside(MotionEvent event) {
                return !DensityUtils.isTouchInView(layoutBottom, event);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled for 1 to 500 characters. An empty field disables it, and 501
                // characters shows a toast and disables it again after the first branch had
                // enabled it.
                if (s.length() <= 0) {
                    btnSend.setEnabled(false);
                } else {
                    btnSend.setEnabled(true);
                }
                if (s.length() > 500) {
                    ToastUtils.showShort(AnswerDetailActivity.this, "输入内容已超过上线");
                    btnSend.setEnabled(false);
                }
            }
        });
    }

    private void updateDeleteVisibility() {
        // Only the answer's author, matched by the stored user id parsed as an int, sees the
        // delete button. Nothing changes while answerEntity is null.
        int uid = Integer.parseInt(AccountUtils.getUserId(this));
        if (answerEntity != null) {

            if (uid == answerEntity.userId) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }

        }
    }

    private void showEmojiPanel() {
        // With the keyboard up, the panel waits: the request is parked in emojiPending and
        // completed by onGlobalLayout after the keyboard hides, so the two never overlap.
        if (keyboardShown) {
            emojiPending = true;
            hideKeyboard5();
            return;
        }
        initEmojiPanel();
        emojiLayout.setVisibility(View.VISIBLE);
        emojiShown = true;
        // The icon switches to the keyboard image, so the next tap goes back to typing.
        runOnUiThread(() -> ivEmoji.setImageResource(DrawableIds.fragment_section_post_detail_drawable_keyboard));
    }

    private void toggleEmojiPanel() {
        // An open panel closes and gives way to the keyboard. Otherwise showEmojiPanel opens the
        // panel, possibly in two steps.
        if (emojiShown) {
            hideEmojiPanel();
            runOnUiThread(this::showSoftKeyboard);
            return;
        }
        showEmojiPanel();
    }

    private void showShareDialog() {

        // 0 means no id was found, so no share is built.
        if (answerId == 0) {
            return;
        }

        // Each put has its own try block, so a failure on one field still leaves the other in the
        // message.
        JSONObject msg = new JSONObject();
        try {
            msg.put("answerId", answerEntity.answerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            msg.put("userId", answerEntity.userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SunlandShareDialog.Builder builder = new SunlandShareDialog.Builder(this);
        builder.setTitle(answerEntity.questionContent);
        builder.setDescription(answerEntity.answerContent);
        builder.setWebPage(buildShareUrl(answerEntity));
        builder.applyMsgParams(msg, 2);
        // Each handled page code records the share through the presenter with the same id and code
        // 6, but a different tag, and logs a matching user action. Any other code records nothing.
        builder.setOnShareClick(whichPage -> {
                    switch (whichPage) {
                        case 2:
                            presenter.recordShare(answerId, 6, "Share_weixin");
                            UserActionLog.recordAction(AnswerDetailActivity.this, "Share weixin", "Share answer", answerId);
                            break;
                        case 4:
                            presenter.recordShare(answerId, 6, "Share_friends");
                            UserActionLog.recordAction(AnswerDetailActivity.this, "Share friends", "Share answer", answerId);
                            break;
                        case 1:
                            presenter.recordShare(answerId, 6, "Share_group");
                            UserActionLog.recordAction(AnswerDetailActivity.this, "Share group", "Share answer", answerId);
                            break;
                        default:
                            break;
                    }
                });
        builder.build().show();
    }

    public void enableShareButton() {
        ivShare.setEnabled(true);
    }

    public void dismissProgressDialog() {
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });
    }

    public void clearComments() {
        // The clear and the adapter refresh run together on the UI thread.
        runOnUiThread(() -> {
            if (comments != null) {
                comments.clear();
            }
            adapter.notifyDataSetChanged();
        });
    }

    public void showContent() {
        llNullPic.setVisibility(View.GONE);
        rlMianView.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        llNullPic.setVisibility(View.VISIBLE);
        rlMianView.setVisibility(View.GONE);
    }

    public void showSoftKeyboard() {
        // Focus is requested first because showSoftInput acts on the focused view.
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void disableShareButton() {
        ivShare.setEnabled(false);
    }

    public void showFooterLoading() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setLoading();
        // Clearing the flag lets the scroll listener request another page.
        isLoading = false;
    }

    @Override
    public void onRetry() {
        // A synthetic KEYCODE_DEL down event makes the edit text delete as the hardware key would.
        runOnUiThread(() -> {
            // 模拟按下回删键的操作
            KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            editText.onKeyDown(KeyEvent.KEYCODE_DEL, key);
        });
    }

    @Override
    public void onMessage(String text) {
        // Inserts text at the cursor, replacing any selection. For "abcd" with selection 1..3 and
        // text "X": before is "a", the tail is "d", the result is "aXd", and the cursor goes to 2.
        // The check keeps setSelection within the new length.
        if (editText != null) {
            String msg = editText.getText().toString();
            String before = String.valueOf(msg.subSequence(0, editText.getSelectionStart()));
            int selectionEnd = editText.getSelectionEnd();
            editText.setText(before + text + msg.substring(selectionEnd));
            int position = before.length() + text.length();
            if (position <= editText.length()) {
                editText.setSelection(position);
            }
        }
    }

    public void onCommentSent() {
        editText.reset();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
        hideEmojiPanel();
        // The page index is reset and the list cleared before loadComments, so the reload starts
        // from index 0 on an empty list instead of appending to the old pages.
        presenter.setPageIndex(0);
        clearComments();
        presenter.loadComments(answerId);
        // Ends any pull-to-refresh animation still showing.
        refreshComments();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.toolbar_answer_detail_iv_back) {
            finish();
        }
        //分享
        else if (view.getId() == ViewIds.toolbar_answer_detail_share) {
            // Share, delete, send and the title tap all need answerEntity, so taps before it is
            // known are ignored.
            if (answerEntity == null) {
                return;
            }
            UserActionLog.recordAction(AnswerDetailActivity.this, "Share", "Share answer", answerId);
            showShareDialog();
        }
        else if (view.getId() == ViewIds.toolbar_answer_detail_delete) {
            if (answerEntity == null) {
                return;
            }
            presenter.showDeleteDialog(this);
        } else if (view.getId() == ViewIds.include_section_post_editlayout_iv_emoji) {
            toggleEmojiPanel();
        } else if (view.getId() == ViewIds.include_section_post_editlayout_btn_send) {

            if (answerEntity == null) {
                return;
            }

            // Text in which DensityUtils.containsEmoji finds emoji is refused with a toast before
            // any dialog opens.
            if (DensityUtils.containsEmoji(editText.getText().toString())) {
                ToastUtils.showShort(this, "暂不支持发送emoji表情哦");
                return;
            }
            sendComment();
        } else if (view.getId() == ViewIds.toolbar_answer_detail_ll_title) {
            if (answerEntity == null) {
                return;
            }
            // When the user came from the question page, finishing returns there. Otherwise a new
            // question page opens for answerEntity.questionId.
            if (fromQuestionDetail) {
                finish();
            } else {
                startActivity(QuestionDetailActivity.createIntentById(this, answerEntity.questionId));
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set and views are bound before initData touches them. The presenter is
        // built before bindListeners reads its refreshListener and before loadAnswerDetail calls
        // it.
        setContentView(LayoutIds.activity_answer_detail);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        presenter = new AnswerDetailPresenter(this);
        initData();
        bindListeners();
        loadAnswerDetail();

    }

    @Override
    public void onGlobalLayout() {
        // The gap between the decor view's height and the content's first child is taken as the
        // keyboard's height; a gap of 0 returns at once.
        View rootView = getWindow().getDecorView();
        View contentView = ((ViewGroup) getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0);
        int difference = rootView.getHeight() - contentView.getHeight();
        if (difference == 0) {
            return;
        }
        if (keyboardHeightThreshold == 0) {
            int[] size = DensityUtils.getScreenSize(this);
            // Screens taller than 1920 use 600, all others 450. On a 2340-tall screen, a gap of
            // 700 counts as keyboard shown and 300 as hidden.
            keyboardHeightThreshold = size[1] > 1920 ? 600 : 450;
        }
        if (difference > keyboardHeightThreshold)//if keyboard was shown
        {
            keyboardShown = true;
            // The keyboard and the emoji panel are kept apart: the keyboard appearing closes the
            // panel.
            if (emojiShown) {
                hideEmojiPanel();
            }
        } else//if keyboard was hidden
        {
            keyboardShown = false;
            // Completes the switch started in showEmojiPanel.
            if (emojiPending) {
                emojiPending = false;
                showEmojiPanel();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared so that, after the page has been stopped, tapping the title opens the question
        // page instead of finishing.
        fromQuestionDetail = false;
    }

    public void refreshComments() {
        if (rvComment != null) {
            runOnUiThread(() -> rvComment.onRefreshComplete());
        }
    }

    /**
     * INVISIBLE hides the footer but keeps its space in the list.
     */
    public void hideFooter() {
        footerView.setVisibility(View.INVISIBLE);
    }


    private String buildShareUrl(AnswerEntity entity) {
        // The answer URL with the id appended is joined with four parameters by
        // DensityUtils.buildUrl. The user id is encrypted with AesCipher.keyTwo; if encryption
        // throws, the plain user id is used instead.
        String link = ServerConfig.getAnswerUrl() + entity.answerId;
        String answerId = "param=" + entity.answerId;
        String user;
        try {
            user = "userid=" + AesCipher.encrypt(AccountUtils.getUserId(AnswerDetailActivity.this), AesCipher.keyTwo);
        } catch (Exception e) {
            user = "userid=" + AccountUtils.getUserId(AnswerDetailActivity.this);
        }
        return DensityUtils.buildUrl(link, answerId, "pagedetail=answerdetail", user, "shorturl=AdBR");
    }

    /**
     * There are three cases. A non-empty resultList is appended to comments, re-attaching the
     * comments adapter if the empty one was showing. An empty result with no comments yet shows
     * noDataAdapter and hides the footer. An empty result after earlier pages keeps the existing
     * rows and only hides the footer.
     */
    public void bindAnswer(AnswerEntity answer) {
        answerEntity = answer;
        updateDeleteVisibility();
        headerView.setHeaderData(answerEntity);
        if (null != answer.resultList && answer.resultList.size() != 0) {
            if (rvComment.getRefreshableView().getAdapter() instanceof AnswerDetailActAdapterNoData) {
                rvComment.getRefreshableView().setAdapter(adapter);
            }
            comments.addAll(answer.resultList);
            adapter.setComments(comments);
        } else if (comments == null || comments.size() == 0) {
            rvComment.getRefreshableView().setAdapter(noDataAdapter);
            hideFooter();
        } else {
            hideFooter();
        }
    }
}
