/*
 * Shows one impression comment with its replies in a pull-to-refresh list, plus a bottom bar for
 * writing a reply, where an emoji panel and the soft keyboard take turns. ARouter fills the route
 * fields, and onCreate binds views, builds the presenter and adds the header. onStart asks the
 * presenter to reload replies for postSlaveId and attaches the listeners. Several public methods
 * wrap their UI work in runOnUiThread, so they can be called off the main thread. One dialog field
 * holds the current confirm or progress dialog, and each new one dismisses the last.
 * onGlobalLayout infers the keyboard state from layout heights, and that state drives the emoji
 * panel.
 */
package com.app.bbs.user.impression;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ActionCallback;
import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.KeyboardEmojiPager;
import com.app.bbs.R;
import com.app.core.greendao.entity.FloorReplyEntity;
import com.app.core.greendao.entity.ImpressionFloorEntity;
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.stat.StatService;

import java.util.ArrayList;

/**
 * 印象楼层页
 */
@Route(path = "/impression/floor")
public class ImpressionFloorActivity extends BaseActivity implements View.OnClickListener,
        ImpressionReplyListener,
        ViewTreeObserver.OnGlobalLayoutListener,
        PathListCallback,
        ActionCallback {
    /**
     * ButterKnife.bind in onCreate assigns the view fields below, and unbind in onDestroy nulls
     * them again, so code that may run late checks them for null.
     */
    Unbinder unbinder;
    EditLayout editLayout;
    RelativeLayout layoutBottom;
    ImageView ivEmoji;
    ViewStub viewStubEmoji;
    KeyBoardEdittext editText;
    PullToRefreshListView listView;
    RelativeLayout rlBottom;
    Button btnSend;
    TextView tvCount;
    ImageView ivMore;
    /**
     * ARouter.inject fills these from the route extras; otherUserId decides whether the delete
     * action is shown and postSlaveId selects the replies to load.
     */
    @Autowired
    boolean fromMsg;
    @Autowired
    int postSlaveId;
    @Autowired
    int otherUserId;
    Context context;
    /**
     * Set only by onGlobalLayout, from the height gap between the root view and editLayout.
     */
    private boolean keyboardShown;
    private boolean emojiVisible = false;
    /**
     * Set when the emoji panel is asked for while the keyboard is up, and cleared once
     * onGlobalLayout sees the keyboard close and opens the panel.
     */
    private boolean pendingEmojiRestore = false;
    /**
     * Zero means not yet computed; the first layout pass with a nonzero height gap fixes it at 450
     * or 600.
     */
    private int keyboardThreshold = 0;
    /**
     * These stay null until ensureEmojiPanel inflates the view stub.
     */
    private KeyboardEmojiPager emojiPager;
    private CirclePageIndicator emojiIndicator;
    private RelativeLayout emojiLayout;

    private ImpressionFloorPresenter presenter;
    /**
     * Holds whichever confirm or progress dialog is current; code that replaces it dismisses the
     * old one first.
     */
    private Dialog dialog;
    /**
     * Null until setFloorEntity; the send and emoji clicks do nothing until then.
     */
    private ImpressionFloorEntity floorEntity;
    private ImpressionHeaderView headerView;
    private SunlandLoadingDialog loadingDialog;

    /**
     * Closing the keyboard changes the layout, which lets onGlobalLayout clear keyboardShown and
     * act on pendingEmojiRestore.
     */
    private void hideInputMethod() {
        final Context activity=this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        });
    }

    private void hideEmojiPanel() {
        // Inflating first keeps emojiLayout non-null even when the panel was never shown.
        ensureEmojiPanel();
        emojiLayout.setVisibility(View.GONE);
        emojiVisible = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivEmoji.setImageResource(R.drawable.fragment_section_post_detail_drawable_emoji);
            }
        });
    }

    private void ensureEmojiPanel() {
        // A ViewStub can be inflated only once, so the null pager guards against a second inflate.
        if (emojiPager == null) {
            viewStubEmoji.inflate();
            emojiLayout = (RelativeLayout) editLayout.findViewById(R.id.viewstub_section_post_layout);
            emojiPager = (KeyboardEmojiPager) editLayout.findViewById(R.id.viewstub_section_post_emojilayout);
            emojiIndicator = (CirclePageIndicator) editLayout.findViewById(R.id.viewstub_section_post_indicator);
            emojiIndicator.setViewPager(emojiPager);
            emojiPager.setEmojiClickListner(this);
        }
    }

    private void initActionBar5() {
        TextView tvTitle = (TextView) actionBarView.findViewById(R.id.actionbarTitle);
        tvTitle.setText("评论详情");
        TextView textView = (TextView) actionBarView.findViewById(R.id.headerRightText);
        // The delete action appears only when the viewed user's id matches the logged-in user's
        // id.
        if (otherUserId == AccountUtils.getUserIdInt(this)) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        textView.setText("删除");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDialog.Builder builder = new BaseDialog.Builder(context);
                builder.setContent("确定要删除评论吗?");
                builder.setLeftText("取消");
                builder.setRightText("确定");
                builder.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming here leads to confirmDeleteReply, which opens its own
                        // confirmation dialog.
                        confirmDeleteReply();
                    }
                });
                BaseDialog baseDialog = builder.build();
                baseDialog.show();
            }
        });
    }

    /**
     * 初始化头部
     */
    private void initHeader() {
        ivMore.setVisibility(View.GONE);
        tvCount.setVisibility(View.GONE);
        headerView = new ImpressionHeaderView(this);
        headerView.setHandleClick(this);
        headerView.setImageHandleClick(this);
        // The header is added before setAdapter, since older ListView versions reject headers
        // added after an adapter is set.
        listView.getRefreshableView().addHeaderView(headerView);
        listView.setAdapter(presenter.getAdapter());
    }

    /**
     * 未登录时弹出登录弹窗
     */
    private void showLoginDialog() {
        LoginDialogUtils.showLoginDialog(this);
    }

    private void bindListeners() {
        btnSend.setOnClickListener(this);
        ivEmoji.setOnClickListener(this);
        listView.setOnRefreshListener(presenter.refreshListener);
        editLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        final Context activity = this;
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the input while logged out prompts for login instead of allowing
                // typing.
                if (hasFocus && !AccountUtils.isLoggedIn(activity)) {
                    showLoginDialog();
                }
            }
        });
        // Only logged-out users get this click handler, which onClick routes to the login dialog.
        if (!AccountUtils.isLoggedIn(getContext()))
            rlBottom.setOnClickListener(this);
        // Input counts as open when either the keyboard or the emoji panel is showing, and a touch
        // counts as outside when it misses layoutBottom.
        editLayout.setHideListner(new EditLayout.HideListener() {
            @Override
            public boolean isKeyboardShowing() {
                return keyboardShown || emojiVisible;
            }

            @Override
            public boolean isTouchOutside(MotionEvent event) {
                return !DensityUtils.isTouchInView(layoutBottom, event);
            }
        });
    }

    private void showEmojiPanel() {
        // With the keyboard up the panel is deferred: the flag is set and the keyboard hidden, and
        // onGlobalLayout calls this method again once the keyboard is gone, so both never fill the
        // screen together.
        if (keyboardShown) {
            pendingEmojiRestore = true;
            hideInputMethod();
            return;
        }
        ensureEmojiPanel();
        emojiLayout.setVisibility(View.VISIBLE);
        emojiVisible = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivEmoji.setImageResource(R.drawable.fragment_section_post_detail_drawable_keyboard);
            }
        });
    }

    private void toggleEmojiPanel() {
        // Going from emoji back to text focuses the input and asks for the keyboard, and the icon
        // switches back to the emoji image.
        if (emojiVisible) {
            hideEmojiPanel();
            final Context activity = this;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        } else {
            showEmojiPanel();
        }
    }

    public void onDeleteFailed() {
        final Context activity = this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(activity, "评论删除失败");
            }
        });
    }

    public void onDeleteSuccess() {
        ToastUtils.showShort(this, "评论删除成功");
        // After a successful delete the screen closes as if Back were pressed.
        onBackPressed();
    }

    public void dismissCurrentDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Clears the reply input and closes any dialog, the keyboard and the emoji panel together.
     */
    public void resetInput() {
        final Context activity = this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                editText.reset();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                hideEmojiPanel();
            }
        });
    }

    @Override
    public void confirmDeleteReply() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContent("确定删除吗？");
        builder.setRightText("确定");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming hands the action to presenter.reportReply.
                presenter.reportReply();
            }
        });
        builder.setLeftText("取消");
        dialog = builder.build();
        dialog.show();
    }

    @Override
    public void togglePraise() {
        // Logged-out users get no response at all.
        if (!AccountUtils.isLoggedIn(getContext())) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (floorEntity == null) {
                    return;
                }
                // A stored 1 means already praised, so -1 is sent to undo, while 0 sends +1; any
                // other value sends nothing.
                if (floorEntity.getHasPraisedComment() == 1) {
                    presenter.praiseReply(floorEntity.getId(),
                            -1,
                            AccountUtils.getUserIdInt(getContext()),
                            floorEntity.getUserId());
                } else if (floorEntity.getHasPraisedComment() == 0) {
                    presenter.praiseReply(floorEntity.getId(),
                            1,
                            AccountUtils.getUserIdInt(getContext()),
                            floorEntity.getUserId());
                }
            }
        });
    }

    @Override
    public void onRetry() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A synthetic delete key-down makes the edit text act as if Backspace were
                // pressed.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
            }
        });
    }

    Context getContext() {
        // The application context is used for login checks, the user id and the screen size.
        return this.getApplicationContext();
    }

    @Override
    public void onMessage(String emoji) {
        if (editText != null) {
            // The current selection is replaced by the emoji and the caret moves just after it;
            // for "abcd" with selection 1..3 and emoji "X", the text becomes "aXd" with the caret
            // at 2.
            String textNow = editText.getText().toString();
            int selectionStart = editText.getSelectionStart();
            int selectionEnd = editText.getSelectionEnd();
            editText.setText(textNow.subSequence(0, selectionStart) + emoji
                    + textNow.substring(selectionEnd, textNow.length()));
            editText.setSelection(selectionStart + emoji.length());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.include_section_post_editlayout_btn_send) {
            // Sending needs a loaded floor and a logged-in user.
            if (floorEntity == null) return;
            if (!AccountUtils.isLoggedIn(this)) {
                showLoginDialog();
                return;
            }
            sendReply(null);
            StatService.trackCustomEvent(this, "bbs_postfloor_send");
        } else if (id == R.id.include_section_post_editlayout_rl_bottom) {
            showLoginDialog();
        } else if (id == R.id.toolbar_bbs_iv_back) {
            onBackPressed();
        } else if (id == R.id.include_section_post_editlayout_iv_emoji) {
            if (floorEntity == null) return;
            toggleEmojiPanel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // ARouter injection has to precede initActionBar5, which reads otherUserId, and binding
        // has to precede initHeader, which uses the bound views.
        setContentView(R.layout.activity_impression_floor);
        super.onCreate(savedInstanceState);
        context=this;
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        presenter = new ImpressionFloorPresenter(this);
        initActionBar5();
        initHeader();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder!=null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onGlobalLayout() {
        // The gap is the root height minus editLayout's height, and zero is skipped. The threshold
        // is 600 when the second value from getScreenSize exceeds 1920, else 450. For example,
        // root 2340 and layout 1500 give a gap of 840, above 600, so the keyboard counts as shown
        // and the emoji panel closes. A gap of 300 counts as hidden, and any pending emoji request
        // is then shown.
        int heightDiff = editLayout.getRootView().getHeight() - editLayout.getHeight();
        if (heightDiff == 0) return;
        if (keyboardThreshold == 0) {
            keyboardThreshold = DensityUtils.getScreenSize(getContext())[1] > 1920 ? 600 : 450;
        }
        if (heightDiff > keyboardThreshold) {
            keyboardShown = true;
            if (emojiVisible) {
                hideEmojiPanel();
            }
        } else {
            keyboardShown = false;
            if (pendingEmojiRestore) {
                pendingEmojiRestore = false;
                showEmojiPanel();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replies are reloaded on each start, not only the first one.
        presenter.reloadReplies(postSlaveId);
        bindListeners();
    }

    public void finishRefresh() {
        // Skipped after unbind, when listView is null.
        if (listView == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listView.onRefreshComplete();
            }
        });
    }

    @Override
    public void toUser(int otherUserId) {
        // Opens the user page for the tapped avatar's id.
        ARouter.getInstance()
                .build("/bbs/user")
                .withInt("otherUserId", otherUserId)
                .navigation();
        StatService.trackCustomEvent(this, "bbs_postfloor_avatar");
    }

    private void sendReply(Object image) {
        if (presenter == null) return;
        if (editText == null) return;
        // Empty input sends nothing and shows no dialog.
        if (editText.getText().length() <= 0) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A progress dialog replaces the current dialog while the text goes to the presenter.
        dialog = new ProgressDialog(this);
        ((ProgressDialog) dialog).setMessage("上传中......");
        // The dialog cannot be cancelled by the user; resetInput or dismissCurrentDialog dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        presenter.sendReply(editText.getText().toString());
    }

    public void setListAdapter(final ImpressionFloorAdapter adapter) {
        // A null adapter or an unbound list is ignored.
        if (adapter == null || listView == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listView.setAdapter(adapter);
            }
        });
    }

    public void setFloorEntity(ImpressionFloorEntity floorEntity) {
        // Null is ignored, so the previous floor and header content stay.
        if (floorEntity == null) return;
        this.floorEntity = floorEntity;
        headerView.bindFloor(floorEntity);
    }

    public void showDeleteReplyDialog(final FloorReplyEntity floorReplyEntity) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContent("您要删除此回复吗");
        builder.setRightText("确定");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming asks the presenter to refreshAfterUpdate.
                presenter.refreshAfterUpdate();
            }
        });
        builder.setLeftText("取消");
        dialog = builder.build();
        dialog.show();
    }

    public void replyTo(final FloorReplyEntity reply) {
        if (presenter == null || reply == null) return;
        // The presenter records which user and reply the next send answers, and the hint shows
        // "回复<nickname>:".
        presenter.setReplyTarget(reply.getUserId(), reply.getReplyId());
        final Context activity = this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                editText.setHint("回复" + reply.getUserNickname() + ":");
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    @Override
    public void onPathListReady(ArrayList<String> paths, int pos) {
        // Null paths open nothing; otherwise the gallery starts at pos, the event is tracked and
        // AppConstants.invalidValue is reset to 0.
        if (paths == null) return;
        Intent intent = ImageGalleryActivity.createIntent(this, paths, pos);
        if (intent != null) {
            startActivity(intent);
        }
        StatService.trackCustomEvent(this, "bbs_postfloor_togallery");
        AppConstants.invalidValue = 0;
    }

    /**
     * One loading dialog is created lazily and reused, and a call while it is already showing does
     * nothing.
     */
    public void showLoading8() {
        final Context activity=this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    return;
                }
                if (loadingDialog == null)
                    loadingDialog = new SunlandLoadingDialog(activity);
                loadingDialog.show();
            }
        });
    }
}
