/*
 * Shows a single forum floor (a reply post) above its list of replies, and lets the user reply,
 * praise, delete and insert emoji. onCreate injects the routed fields, binds the views, creates
 * PostFloorPresenter, builds the list header and starts loading the post and its replies by
 * postSlaveId. Public methods such as bindPostFloor, setReplyAdapter, onReplySent and stopRefresh
 * update the screen, and most of them post their work with runOnUiThread. The bottom bar switches
 * between a praise state and a send state. That switch is driven by keyboardShown, emojiShowing
 * and pendingKeyboardShow, which onGlobalLayout updates from layout height changes.
 */
package com.app.bbs.floor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ActionCallback;
import com.app.bbs.DrawableIds;
import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.KeyboardEmojiPager;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.greendao.entity.FloorReplyEntity;
import com.app.core.greendao.entity.PostFloorEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.ui.customView.viewpagerindicator.CirclePageIndicator;
import com.app.core.ui.gallery.ImageGalleryActivity;
import com.app.core.ui.gallery.PathListCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.LoginDialogUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/bbs/floor")
public class PostFloorActivity extends BaseActivity implements View.OnClickListener, PostFloorClickListener,
        ViewTreeObserver.OnGlobalLayoutListener, PathListCallback, ActionCallback
{
    ViewStub viewStubEmoji;
    ImageView ivEmoji2;
    ImageView ivEmoji;
    ImageView ivPraise;
    TextView btnSend;
    LinearLayout llBottom2;
    RelativeLayout layoutBottom;
    PullToRefreshListView listView;
    KeyBoardEdittext editText;
    EditLayout editLayout;
    /**
     * Id of the floor being shown; both loads in onCreate use it, and it stays 0 when the extra is
     * absent.
     */
    @Autowired
    int postSlaveId;
    /**
     * Together with fromInteract, decides the header's origin-post state in initHeader.
     */
    @Autowired
    boolean fromMsg;
    @Autowired
    public String nickName;
    @Autowired
    public boolean fromInteract;
    /**
     * These reply ids are read only in onStart, and only when fromInteract is set, to preset the
     * presenter's reply target.
     */
    @Autowired
    public int replyUserId;
    @Autowired
    public int replyPostReplyId;

    /**
     * Shared slot for the upload progress dialog and both delete confirmations; each new dialog
     * dismisses the one already showing before it replaces it.
     */
    private Dialog dialog;
    private ImageView backView;
    private TextView titleView;
    private TextView deleteView;
    LinearLayout rlBottom;
    ImageView ivMore;
    TextView tvCount;
    ImageView ivAt;
    ImageView ivShare;
    Unbinder unbinder;
    private RelativeLayout emojiLayout;
    private KeyboardEmojiPager emojiPager;
    private CirclePageIndicator pageIndicator;
    /**
     * When true, onStart opens the soft keyboard 100 ms after the screen starts.
     */
    @Autowired
    boolean showKeyBoardFromPostDetail;
    private PostFloorHeaderView headerView;

    private boolean emojiShowing = false;  // 表情框是否正在显示
    /**
     * Written only by onGlobalLayout, from the height test against keyboardHeightThreshold.
     */
    private boolean keyboardShown;
    /**
     * Set by showEmojiPanel when the keyboard is up; onGlobalLayout clears it and opens the emoji
     * panel once the keyboard is seen hidden.
     */
    private boolean pendingKeyboardShow = false;  // 等待键盘完全隐藏是否显示
    /**
     * Computed at the first layout with a non-zero height difference: 600 px when the screen is
     * taller than 1920 px, otherwise 450 px.
     */
    private int keyboardHeightThreshold = 0;  // 软键盘高度最小值
    /**
     * Stays null until bindPostFloor runs; the send, emoji and delete clicks do nothing while it
     * is null.
     */
    private PostFloorEntity postEntity;
    /**
     * Kept so that bindBackButton can apply the title if the title view is found after
     * bindPostFloor has already run.
     */
    private String titleText;
    private PostFloorPresenter presenter;

    private SunlandLoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // The layout is set and the routed extras are injected before super.onCreate, so
        // base-class setup already sees the routed values.
        setContentView(LayoutIds.fragment_post_floor);
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);

        unbinder = ButterKnife.bind(this);

        // The presenter must exist before initHeader, which reads presenter.getAdapter(), and
        // before bindListeners, which uses presenter.refreshListener.
        presenter = new PostFloorPresenter(this);
        initHeader();
        presenter.loadPostEntity(postSlaveId);
        presenter.loadReplies(postSlaveId);
        bindListeners();

        StatService.trackCustomEvent(this, "PostFloorActivity", "");
    }

    @Override
    protected void onDestroy()
    {
        // Dialogs still on screen are closed before the activity is destroyed, and the view
        // bindings are released after super.onDestroy.
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        if (unbinder != null)
        {
            unbinder.unbind();
        }
    }

    /**
     * Runs on every layout pass of editLayout's tree. The bar visibility uses the flag values from
     * before this pass; flags changed further down take effect on the next layout.
     */
    @Override
    public void onGlobalLayout()
    {
        // 键盘弹起或表情框显示时显示发送按钮
        if (keyboardShown || emojiShowing)
        {
            llBottom2.setVisibility(View.VISIBLE);
            ivEmoji.setVisibility(View.GONE);
            ivPraise.setVisibility(View.GONE);
            btnSend.setVisibility(View.VISIBLE);
        }
        // 键盘未弹起且表情框未显示时展示点赞选项
        else
        {
            llBottom2.setVisibility(View.GONE);
            ivEmoji.setVisibility(View.VISIBLE);
            ivPraise.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.GONE);
        }

        // Worked case: on a 2340 px screen the threshold is 600. A root height of 2400 with
        // editLayout at 1500 gives 900, which counts as keyboard shown; 2400 with 2200 gives 200,
        // which counts as hidden.
        int heightDiff = editLayout.getRootView().getHeight() - editLayout.getHeight();
        // A zero difference gives no information, so the flags and the threshold are left as they
        // are.
        if (heightDiff == 0) return;

        // 未设置键盘高度阈值时按屏幕高度计算键盘高度阈值
        if (keyboardHeightThreshold == 0)
        {
            int screenHeight = DensityUtils.getScreenSize(getContext())[1];
            if (screenHeight > 1920)
            {
                keyboardHeightThreshold = 600;
            }
            else
            {
                keyboardHeightThreshold = 450;
            }
        }

        // 判断软键盘是否弹起
        if (heightDiff > keyboardHeightThreshold)
        {
            // 软键盘弹起如果表情框显示则直接关闭表情框
            keyboardShown = true;
            // The keyboard and the emoji panel are never kept open together; the keyboard wins.
            if (emojiShowing) hideEmojiPanel();
        }
        else
        {
            // 软键盘隐藏
            keyboardShown = false;
            // Completes the two-step switch started in showEmojiPanel: the panel opens only after
            // the keyboard has gone.
            if (pendingKeyboardShow)
            {
                pendingKeyboardShow = false;
                showEmojiPanel();
            }
        }
    }

    // 发送回复
    private void sendReply(Object obj)
    {
        // Empty input sends nothing. Otherwise a non-cancelable progress dialog replaces any
        // dialog already shown, and it stays up until onReplySent or dismissDialog closes it.
        if (presenter == null || editText == null || editText.getText().length() <= 0)
        {
            return;
        }
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
        // 回复显示上传对话框
        dialog = new ProgressDialog(this);
        ((ProgressDialog) dialog).setMessage("上传中......");
        dialog.setCancelable(false);
        dialog.show();

        presenter.sendReply(editText.getText().toString());
    }

    // 发送成功后刷新回复数并隐藏对话框
    public void onReplySent()
    {
        // After a successful send, closes the progress dialog, clears the input, hides the
        // keyboard and the emoji panel, and raises the title count locally instead of reloading
        // it.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (dialog != null && dialog.isShowing())
                {
                    dialog.dismiss();
                }
                if (editText == null) return;
                // 输入框复原
                editText.reset();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                hideEmojiPanel();
                incrementReplyCount();
            }
        });
    }

    /**
     * Not wrapped in runOnUiThread, unlike showDeleteFailed, so it must be called on the main
     * thread.
     */
    public void onDeleteSuccess()
    {
        ToastUtils.showShort(this, "跟贴删除成功");
        onBackPressed();
    }

    public void showDeleteFailed()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                ToastUtils.showShort(PostFloorActivity.this, "跟贴删除失败");
            }
        });
    }


    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    Context getContext()
    {
        // The application context is used for the login checks, the screen size and the user id
        // lookups.
        return this.getApplicationContext();
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == ViewIds.include_section_post_editlayout_btn_send)
        {
            // Send does nothing until the post has loaded; a logged-out user gets the login dialog
            // instead of a send.
            if (postEntity == null) return;
            if (!AccountUtils.isLoggedIn(this))
            {
                showLoginPrompt();
            }
            else
            {
                sendReply(null);
                StatService.trackCustomEvent(this, "bbs_postfloor_send");
                UserActionLog.recordAction(this, "send", "bbs_floordetail", postEntity.getPostMasterId());
            }
        }
        else if (id == ViewIds.include_section_post_editlayout_rl_bottom)
        {
            // This branch is reached only when bindListeners found the user logged out and
            // attached this listener to rlBottom.
            if (!AccountUtils.isLoggedIn(this))
            {
                showLoginPrompt();
            }
        }
        else if (id == ViewIds.toolbar_bbs_iv_back)
        {
            hideKeyboard();
            onBackPressed();
        }
        // 赞的点击事件
        else if (id == ViewIds.include_section_post_editlayout_iv_praise)
        {
            // Logged-out users get the login prompt. Otherwise the header toggles its praise look
            // straight away and onThumbUpClick contacts the server.
            if (headerView == null) return;
            if (!AccountUtils.isLoggedIn(this))
            {
                showLoginPrompt();
                return;
            }
            headerView.togglePraise(1);
            onThumbUpClick();
        }
        else if (id == ViewIds.toolbar_bbs_tv_dele)
        {
            if (postEntity != null)
            {
                // Confirming removes the whole floor through presenter.subscribePost.
                confirmDeletePost(postEntity);
            }
        }
        // 表情键
        else if (id == ViewIds.include_section_post_editlayout_iv_emoji ||
                id == ViewIds.include_section_post_editlayout_iv_emoji2)
        {
            // The emoji button does nothing until the post has loaded, because the logging that
            // follows needs the master post id.
            if (postEntity == null) return;
            toggleEmojiKeyboard();
            UserActionLog.recordAction(this, "addimage", "bbs_floordetail", postEntity.getPostMasterId());
        }
    }

    private void showLoginPrompt()
    {
        LoginDialogUtils.showLoginDialog(this);
    }

    // 从列表中移除回复并刷新
    public void removeReply(
            final AnswerCardAdapter adapter,
            final List<FloorReplyEntity> replies,
            final FloorReplyEntity reply)
    {
        // The list removal and the adapter notification run in the same UI-thread task, so the
        // adapter never sees a changed list without being notified.
        if (adapter == null) return;
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (replies != null)
                {
                    replies.remove(reply);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setReplyAdapter(final AnswerCardAdapter adapter)
    {
        // Replaces the adapter that initHeader set from presenter.getAdapter().
        if (adapter == null || listView == null) return;
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                listView.setAdapter(adapter);
            }
        });
    }

    // 确认删除回复
    public void confirmDeleteReply(final FloorReplyEntity reply)
    {
        // Only the right-hand confirm button is wired; it passes the reply to
        // presenter.deleteReply.
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContent("您要删除此回复吗");
        builder.setRightText("确定");
        builder.setRightClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (reply != null && presenter != null)
                {
                    presenter.deleteReply(reply);
                }
            }
        });
        builder.setLeftText("取消");
        dialog = builder.build();
        dialog.show();
    }

    @Override
    public void toUser(int userId)
    {
        // Opens the profile page with otherUserId and records both an avatar click and a nickname
        // click for the same tap.
        ARouter.getInstance().build("/bbs/user").
                withInt("otherUserId", userId).navigation();
        StatService.trackCustomEvent(this, "bbs_postfloor_avatar");
        UserActionLog.recordAction(this, "clickavatar", "bbs_floordetail", userId);
        UserActionLog.recordAction(this, "clicknickname", "bbs_floordetail", userId);
    }

    @Override
    public void onThumbUpClick()
    {
        // 未登录用户没有点赞权限
        if (!AccountUtils.isLoggedIn(getContext())) return;
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (postEntity == null) return;
                // 已点赞则取消点赞
                if (postEntity.getIsPraise() == 1)
                {
                    presenter.praiseReply(postEntity.getPostSlaveId(), -1,
                            AccountUtils.getUserIdInt(getContext()));
                    UserActionLog.recordAction(PostFloorActivity.this, "slavepraise",
                            "bbs_floordetail", postEntity.getPostSlaveId());
                }
                // 未点赞则新增点赞
                else if (postEntity.getIsPraise() == 0)
                {
                    presenter.praiseReply(postEntity.getPostSlaveId(),
                            1, AccountUtils.getUserIdInt(getContext()));
                }
            }
        });
    }



    // 隐藏软键盘
    private void hideSoftInput()
    {
        // The hide is posted to the UI thread so it can be called from any thread.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        });
    }

    // 隐藏表情面板
    private void hideEmojiPanel()
    {
        // Inflates the stub first, so hiding also works before the panel has ever been shown.
        ensureEmojiPanel();
        emojiLayout.setVisibility(View.GONE);
        emojiShowing = false;
        // 修改按钮背景
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                ivEmoji.setImageResource(DrawableIds.include_section_post_editlayout_iv_emoji_new);
                ivEmoji2.setImageResource(DrawableIds.include_section_post_editlayout_iv_emoji_new);
            }
        });
    }

    // 键盘隐藏后再弹出表情面板
    private void showEmojiPanel()
    {
        // When the keyboard is up, showing is deferred: the flag is set, the keyboard is hidden,
        // and onGlobalLayout calls back here once it sees the keyboard gone.
        if (keyboardShown)
        {
            pendingKeyboardShow = true;
            hideSoftInput();
            return;
        }
        // 显示表情面板
        ensureEmojiPanel();
        emojiLayout.setVisibility(View.VISIBLE);
        emojiShowing = true;

        // 修改按钮背景
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                // While the panel is open, both emoji buttons show the keyboard icon, so a tap on
                // either one switches back to typing.
                ivEmoji.setImageResource(DrawableIds.fragment_section_post_detail_drawable_keyboard);
                ivEmoji2.setImageResource(DrawableIds.fragment_section_post_detail_drawable_keyboard);
            }
        });
    }

    private void ensureEmojiPanel()
    {
        // A ViewStub can be inflated only once, so a non-null emojiPager serves as the flag that
        // inflation is done.
        if (emojiPager != null)
        {
            return;
        }
        this.viewStubEmoji.inflate();
        emojiLayout = editLayout.findViewById(ViewIds.viewstub_section_post_layout);
        emojiPager = editLayout.findViewById(ViewIds.viewstub_section_post_emojilayout);
        pageIndicator = editLayout.findViewById(ViewIds.viewstub_section_post_indicator);
        pageIndicator.setViewPager(emojiPager);
        // Registers this activity as the emoji pager's click listener.
        emojiPager.setEmojiClickListner(this);
    }

    private void toggleEmojiKeyboard()
    {
        // 表情面板显示时按下表情按钮隐藏表情面板
        if (emojiShowing)
        {
            // With the panel open, the button closes it and puts focus back in the input with the
            // keyboard showing. With it closed, showEmojiPanel may first have to wait for the
            // keyboard to go.
            hideEmojiPanel();
            // 显示软键盘
            final Context activity = this;
            runOnUiThread(new Runnable()
            {
                public void run()
                {
                    //设置editText的焦点可用
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
        // 表情面板未显示时按下表情按钮显示表情面板
        else
        {
            showEmojiPanel();
        }
    }

    private void updateDeleteVisibility(PostFloorEntity entity)
    {
        if (entity == null) return;
        // 登录与跟贴主贴作者相同则显示删除能够删除跟贴主贴
        boolean b = AccountUtils.getUserId(this).equals(entity.getUserId() + "");
        deleteView.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void bindPostFloor(PostFloorEntity entity)
    {
        if (entity == null) return;
        postEntity = entity;
        // The title is built as "<count>条回复"; incrementReplyCount relies on this format when it
        // later parses the count.
        titleText = entity.getReplyCount() + "条回复";
        setTitleText(titleText);
        headerView.bindData(entity);
        updateDeleteVisibility(entity);
    }

    private void bindListeners()
    {
        ivPraise.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        ivEmoji.setOnClickListener(this);
        ivEmoji2.setOnClickListener(this);
        // Pull-to-refresh is handled entirely by the presenter's listener.
        listView.setOnRefreshListener(presenter.refreshListener);
        // Registers onGlobalLayout, which drives keyboard detection and the bottom bar state.
        editLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        final Context context = this;
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // Logs on every focus change, gained or lost, using -1 while no post has loaded.
                UserActionLog.recordAction(context, "inputbox", "bbs_floordetail",
                        postEntity == null ? -1 : postEntity.getPostMasterId());
                // 未登录时获得焦点提示登录
                if (hasFocus && !AccountUtils.isLoggedIn(context))
                {
                    showLoginPrompt();
                }
            }
        });
        // 未登录时点击底部栏提示登录
        if (!AccountUtils.isLoggedIn(getContext()))
        {
            rlBottom.setOnClickListener(this);
        }
        editLayout.setHideListner(new EditLayout.HideListener()
        {
            @Override
            public boolean isKeyboardShowing()
            {
                return keyboardShown || emojiShowing;
            }

            @Override
            public boolean isTouchOutside(MotionEvent event)
            {
                // Each flag is true when the touch falls outside its view; both must hold for the
                // touch to count as outside.
                boolean layoutTouched = !DensityUtils.isTouchInView(
                        layoutBottom, event);
                boolean backBtnTouched = !DensityUtils.isTouchInView(backView, event);
                return layoutTouched && backBtnTouched;
            }
        });
        // 为输入框添加输入改变监听
        editText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // The send text turns red when the input has text and gray when it is empty.
                if (charSequence.toString().length() > 0)
                {
                    btnSend.setTextColor(Color.parseColor("#CE0000"));
                }
                else
                {
                    btnSend.setTextColor(Color.parseColor("#888888"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
            }
        });
    }

    private void setTitleText(final String title)
    {
        // 设置Activity标题
        if (titleView == null || title == null) return;
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                titleView.setText(title);
            }
        });
    }

    // 将评论条目数量刷新为+1
    private void incrementReplyCount()
    {
        // Worked case: "12条回复" splits on "条" into "12" and "回复", giving "13条回复". A non-numeric
        // prefix makes parseInt throw, and the title stays as it was. It runs on the UI thread
        // because its only caller is onReplySent's task.
        String title = (String) titleView.getText();
        // 确保标题存在并可解析
        if (title == null) return;
        String[] array = title.split("条");
        if (array.length < 1) return;

        try
        {
            String result = Integer.parseInt(array[0]) + 1 + "条回复";
            titleView.setText(result);
        }
        catch (Exception e)
        {
            // ignored
        }
    }

    @Override
    protected int getActionBarLayoutId()
    {
        return LayoutIds.toolbar_post_floor;
    }

    @Override
    protected void bindBackButton()
    {
        super.bindBackButton();
        // Finds the toolbar views, makes back and delete clickable, and reapplies a title that
        // bindPostFloor may have set before these views existed.
        backView = (ImageView) findViewById(ViewIds.toolbar_bbs_iv_back);
        backView.setOnClickListener(this);
        titleView = findViewById(ViewIds.toolbar_bbs_tv_title);
        deleteView = findViewById(ViewIds.toolbar_bbs_tv_dele);
        deleteView.setOnClickListener(this);
        if (titleText != null)
        {
            setTitleText(titleText);
        }
    }

    public void confirmDeletePost(final PostFloorEntity entity)
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContent("确定删除吗？");
        builder.setRightText("确定");
        // Confirming hands the entity to the presenter and sets result code 10 for the calling
        // screen; the result is set even when no presenter call is made.
        builder.setRightClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (entity != null && presenter != null)
                {
                    presenter.subscribePost(entity);
                }
                setResult(10);
            }
        });
        builder.setLeftText("取消");
        dialog = builder.build();
        dialog.show();
    }

    @Override
    public void onRetry()
    {
        // Sends a delete key-down to the input, which removes one character before the cursor just
        // like backspace.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                //向EditText中发送删除事件
                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                editText.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
            }
        });

    }

    private void initHeader()
    {
        // Hides the toolbar items this screen does not use, then builds the header, links it to
        // the bottom praise icon and passes click handling to this activity.
        ivMore.setVisibility(View.GONE);
        tvCount.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
        ivAt.setVisibility(View.GONE);
        headerView = new PostFloorHeaderView(this);
        headerView.setKeyboardPraise(ivPraise);
        headerView.setHandleClick(this);
        headerView.setImageHandleClick(this);
        // The header is put in origin-post state when the screen was opened from a message or an
        // interaction.
        if (fromMsg || fromInteract)
        {
            headerView.setOriginPostState(true);
        }
        else
        {
            headerView.setOriginPostState(false);
        }
        // The header is added before the adapter is set, because ListView on older Android
        // versions rejects headers added after setAdapter.
        listView.getRefreshableView().addHeaderView(headerView);
        listView.setAdapter(presenter.getAdapter());
    }

    // 回复指定的用户/回复条目
    public void replyToReply(final FloorReplyEntity reply)
    {
        // Points the next send at the chosen reply's author and reply id, then sets the hint to
        // "回复<nickname>:" and opens the keyboard.
        if (presenter == null || reply == null) return;
        // 设置presentre的回复目标
        presenter.setReplyTarget(reply.getUserId(), reply.getReplyId());
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // 设置输入框提示并弹出软键盘
                editText.setHint("回复" + reply.getUserNickname() + ":");
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText,
                        InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    // 打开图片浏览
    @Override
    public void onPathListReady(ArrayList<String> list, int position)
    {
        // Opens the gallery at the tapped position, then records the event and resets
        // AppConstants.invalidValue to 0.
        if (list == null) return;
        Intent intent = ImageGalleryActivity.createIntent(this, list, position);
        if (intent != null)
        {
            startActivity(intent);
        }
        StatService.trackCustomEvent(this, "bbs_postfloor_togallery");
        AppConstants.invalidValue = 0;
    }

    /**
     * Unlike the other keyboard calls here, this one uses SHOW_FORCED; onStart calls it when
     * showKeyBoardFromPostDetail is set.
     */
    public void showKeyboard()
    {
        // 设置editText的焦点可用
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (systemService == null) return;
        systemService.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    public void openReplyPage()
    {
        if (presenter == null) return;
        // A master id of 0 means there is no post to open, so nothing happens.
        if (presenter.getPostMasterId() == 0) return;
        // 跳转主贴详情前隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        StatService.trackCustomEvent(this, "replyme-replyfloor-subject");
        ARouter
                .getInstance()
                .build("/bbs/postdetail")
                .withInt("postMasterId", presenter.getPostMasterId())
                .navigation();
    }

    public void stopRefresh()
    {
        if (listView == null) return;
        // Ends the pull-to-refresh animation on the UI thread after a load finishes.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                listView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Runs on every start, not just the first, so the reply target and the hint are applied
        // again each time the screen returns.
        if (fromInteract)
        {
            presenter.setReplyTarget(replyUserId, replyPostReplyId);
            editText.setHint("回复" + nickName + ":");
        }
        if (showKeyBoardFromPostDetail)
        {
            // The keyboard is opened 100 ms later through a task posted on the input view, not
            // directly inside onStart.
            editText.postDelayed(new Runnable()
            {
                public void run()
                {
                    showKeyboard();
                }
            }, 100);

        }

    }

    @Override
    public void onMessage(String msg)
    {
        if (editText != null)
        {
            String original = editText.getText().toString();
            EditText edit = editText;
            // The message replaces the current selection. For "abcd" with 1 to 3 selected and "X"
            // sent, the text becomes "aXd". The cursor works out as 1 + 1 = 2, right after "X".
            CharSequence subSequence = original.subSequence(0, editText.getSelectionStart());
            int selectionEnd = editText.getSelectionEnd();
            edit.setText(subSequence + msg +
                    original.substring(selectionEnd, original.length()));
            int cursor = subSequence.length() + msg.length();
            int length = editText.length();
            // Clamps the cursor so setSelection never gets an index past the end of the text.
            cursor = cursor > length ? length : cursor;
            editText.setSelection(cursor);
        }
        UserActionLog.recordAction(this, "clickimage", "bbs_floordetail", msg);
    }

    @Override
    public void showLoading()
    {
        // A single loading dialog is reused; nothing happens when the activity is finishing or the
        // dialog is already showing.
        final PostFloorActivity activity = this;
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                if (isFinishing()) return;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    return;
                }
                if (loadingDialog == null)
                {
                    loadingDialog = new SunlandLoadingDialog(activity);
                }
                loadingDialog.show();
            }
        });
    }

    public void dismissLoading()
    {
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Dismisses only while the activity is not finishing; the same dialog is shown
                // again by showLoading.
                if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing())
                {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    // 关闭当前对话框
    public void dismissDialog()
    {
        // Closes whatever dialog occupies the shared slot, whether the upload progress dialog or a
        // delete confirmation.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (dialog != null && dialog.isShowing())
                {
                    dialog.dismiss();
                }
            }
        });
    }
}
