/*
 * Shows one comment's reply thread with a reply input bar, driven by an AnswerFloorViewModel.
 * onCreate binds the layout, builds the view model with header and footer views, then calls
 * bindListeners. View-model fields drive the adapter, footer, keyboard, dialogs and closing;
 * scrolling, pull-to-refresh and the emoji panel call back into the view model. onGlobalLayout
 * infers keyboard visibility from the height gap between window and content, swapping the emoji
 * panel with it. onStart applies an interaction's reply target and may open the keyboard.
 */
package com.app.bbs.ask;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.ActionCallback;
import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.LayoutIds;
import com.app.bbs.PostListFooterView;
import com.app.bbs.databinding.ActivityAnswerfloorDetailBinding;
import com.app.core.PostRecyclerView;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.DensityUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.json.JSONObject;

@Route(path = "/bbs/answerFloor")
public class AnswerFloorDetailActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Pixel gap above which the keyboard counts as shown; 0 until onGlobalLayout first sees a
     * non-zero gap, then 600 or 450.
     */
    private int keyboardThreshold;// 判断键盘弹起和隐藏的高度差
    private ActivityAnswerfloorDetailBinding binding;
    private AnswerFloorViewModel viewModel;
    private AnswerFloorHeaderView headerView;

    private PostListFooterView footerView;
    private View.OnClickListener loadMoreListener;
    /**
     * These routed fields are filled from same-named Intent extras; the reply target they describe
     * is applied in onStart only when fromInteract is true.
     */
    @Autowired
    public String nickName;
    @Autowired
    public boolean fromInteract;
    @Autowired
    public int replyPostReplyId;

    @Autowired
    public int replyUserId;
    @Autowired
    public int commentId;//所需的评论的id
    /**
     * 初始化viewModel，头尾布局，初始加载的listItem
     */
    private void initViewModel() {
        viewModel = new AnswerFloorViewModel(this);
        viewModel.showOriginQuestion.set(fromInteract);
        // Read straight from the Intent with 0 as default, so the view model gets the id
        // regardless of the routed commentId.
        viewModel.commentId.set(getIntent().getIntExtra("commentId", 0));
        binding.setVmodel(viewModel);
        // The header is built before any adapter exists; it and the footer are attached in the
        // adapter callback in bindListeners.
        headerView = new AnswerFloorHeaderView(this, viewModel);
        footerView = new PostListFooterView(this);
    }

    private void bindListeners() {
        // Each time the view model publishes a new adapter, header and footer are added to it and
        // it becomes the RecyclerView's adapter.
        viewModel.adapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.adapter.get().addHeader(headerView);
                viewModel.adapter.get().addFooter(footerView);
                binding.recyclerView.getRefreshableView().setAdapter(viewModel.adapter.get());
            }
        });
        binding.recyclerView.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView post, int firstVisibleItem, int visibleItemCount, int totalItemCount, int verticalOffset) {
                RecyclerView view = post.getRefreshableView();
                if (view == null) return;
                RecyclerView.Adapter adapter = view.getAdapter();
                if (!(adapter instanceof BaseRecyclerAdapter)) return;
                BaseRecyclerAdapter baseAdapter = (BaseRecyclerAdapter) adapter;
                // No paging while a load runs or while the list holds only header and footer rows.
                if (viewModel.isLoading.get() || totalItemCount <= baseAdapter.getHeaderCount() + baseAdapter.getFooterCount()) {
                    return;
                }
                // Loads more once fewer than 5 rows remain below the visible ones: total 30,
                // visible 10 and first 16 gives 4 and loads; first 15 gives 5 and returns.
                if (totalItemCount - visibleItemCount - firstVisibleItem >= 5) return;
                viewModel.getComments();
            }
        });
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
               viewModel.refresh();
            }
        });

        viewModel.footerState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int state = viewModel.footerState.get();
                // 1：加载中，2：已到底，3：点击加载更多
                if (state == 1) {
                    showLoadingFooter();
                } else if (state == 2) {
                    showEndFooter();
                } else if (state == 3) {
                    showLoadMoreFooter();
                }
            }
        });

        viewModel.delete.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                JSONObject entity = viewModel.delete.get();
                // delete holds the reply awaiting confirmation; null means none.
                if (entity == null) return;
                confirmDelete(entity);
            }
        });

        viewModel.refreshComplte.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!viewModel.refreshComplte.get()) return;
                binding.recyclerView.onRefreshComplete();
                // Reset so the next true counts as a change again; ObservableBoolean notifies only
                // when its value changes.
                viewModel.refreshComplte.set(false);
            }
        });
        binding.pagerEmoji.setEmojiClickListner(new ActionCallback() {
            @Override
            public void onRetry() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The emoji panel's delete sends a real DEL key-down to the edit text, so
                        // removal follows its normal key handling.
                        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                        binding.edittext.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                    }
                });
            }

            @Override
            public void onMessage(String message) {
                KeyBoardEdittext editText = binding.edittext;
                // The selection ends are ordered, since a backward selection has its start after
                // its end.
                int selectionStart = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
                int selectionEnd = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
                String content = editText.getText().toString();
                // Replaces the selection with the emoji text: "abc" with the caret at 1 and "[x]"
                // gives "a[x]bc", with the caret moved to 4.
                content = content.substring(0, selectionStart) + message + content.substring(selectionEnd);
                editText.setText(content);
                editText.setSelection(selectionStart + message.length());

            }
        });


        viewModel.showOrHideKeyboard.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int keyboard = viewModel.showOrHideKeyboard.get();
                // 1：显示键盘，2：隐藏键盘
                switch (keyboard) {
                    case 1:
                        showKeyboard();
                        break;
                    case 2:
                        hideKeyboard2();
                        break;
                    default:
                        // Other values, including the 0 written below, return before resetting, so
                        // the reset doesn't loop; resetting lets the same request fire again
                        // later.
                        return;
                }
                viewModel.showOrHideKeyboard.set(0);//恢复状态

            }
        });

        // Registers this activity, so onGlobalLayout runs on each layout pass of the window.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        binding.main.setHideListner(new EditLayout.HideListener() {
            @Override
            public boolean isKeyboardShowing() {
                // An open emoji panel counts as a shown keyboard, so outside touches also close
                // it.
                return viewModel.isKeyboardShow.get() || viewModel.showStubEmoji.get();
            }

            @Override
            public boolean isTouchOutside(MotionEvent ev) {
                // Only touches outside the tool bar count as outside.
                return !DensityUtils.isTouchInView(binding.layoutTool, ev);
            }

            @Override
            public void hideKeyboard(Context context, IBinder token) {
                // An open emoji panel is closed first; only when it is already closed does the
                // base handler hide the soft keyboard.
                if (viewModel.showStubEmoji.get()) {
                    viewModel.showStubEmoji.set(false);
                } else {
                    super.hideKeyboard(context, token);
                }
            }
        });

        viewModel.hint.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any hint change opens the keyboard, such as the "回复" + nickName hint set in
                // onStart.
                showKeyboard();
            }
        });

        viewModel.goBack.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a change to true closes the screen.
                if (viewModel.goBack.get()) finish();
            }
        });

        viewModel.showDeleteDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both cancel paths reset the flag so a later request shows the dialog again; the
                // confirm button calls deleteComment.
                if (!viewModel.showDeleteDialog.get()) return;
                BaseDialog.Builder builder = new BaseDialog.Builder(AnswerFloorDetailActivity.this);
                builder.setContent("评论删除后无法恢复，确定删除？" )
                        .setLeftText("取消").setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.showDeleteDialog.set(false);
                    }
                }).setRightText("确定")
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               viewModel.deleteComment();
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        viewModel.showDeleteDialog.set(false);
                    }
                }).build().show();
            }
        });

    }

    /**
     * Hides the soft keyboard for the window that holds the bound root view.
     */
    public void hideKeyboard2() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    @UiThread
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The edit text needs focus for this to show, which is why onStart's delayed task requests
        // focus before calling it.
        imm.showSoftInput(binding.edittext, InputMethodManager.SHOW_IMPLICIT);
    }

    public void showEndFooter() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setEnd("已展示完，去别处看看吧");
    }


    public void showLoadMoreFooter() {
        // Built once and reused, so repeated state-3 updates keep the same listener.
        if (loadMoreListener == null) {
            loadMoreListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   viewModel.getComments();
                }
            };
        }
        footerView.setVisibility(View.VISIBLE);
        footerView.setClick(loadMoreListener);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_answerfloor_detail);
        super.onCreate(savedInstanceState);
        // initViewModel must come before bindListeners, which uses viewModel, headerView and
        // footerView.
        initViewModel();
        bindListeners();

    }


    /**
     * 根据布局的高度，判断键盘的状态
     */
    @Override
    public void onGlobalLayout() {
        View decorView = getWindow().getDecorView();
        // First child of the content frame, i.e. the root of the activity's own layout.
        View mainView = ((ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content))).getChildAt(0);
        int decorHeight = decorView.getHeight();
        int mainHeight = mainView.getHeight();
        int diff = decorHeight - mainHeight;
        // Equal heights give nothing to judge, and the threshold stays uncomputed.
        if (diff == 0) return;
        if (keyboardThreshold == 0) {
            int screenHeight = DensityUtils.getScreenSize(this)[1];
            // Screens taller than 1920 px use 600 px, others 450 px. For example, decor 2340 and
            // content 1400 give a gap of 940, above 600, so the keyboard counts as shown.
            keyboardThreshold = screenHeight > 1920 ? 600 : 450;
        }
        if (diff > keyboardThreshold) {
            viewModel.isKeyboardShow.set(true);
            // The keyboard and the emoji panel never show together.
            viewModel.showStubEmoji.set(false);
        } else {
            viewModel.isKeyboardShow.set(false);
            // A one-shot request: the emoji panel opens only once the keyboard is gone, and the
            // flag is then cleared.
            if (viewModel.showEmojiAfterKeyboard.get()) {
                viewModel.showEmojiAfterKeyboard.set(false);
                viewModel.showStubEmoji.set(true);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen sets the reply target and hint again;
        // the hint callback then opens the keyboard.
        if (fromInteract) {
            viewModel.commentId.set(commentId);
            viewModel.replyToReplyId = replyPostReplyId;
            viewModel.replyToUserId = replyUserId;
            viewModel.hint.set("回复" + nickName);
        }
        if (getIntent().getBooleanExtra("showKeyboard", false)) {
            // Focus and keyboard are requested 1000 ms after start.
            binding.edittext.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.edittext.performClick();
                    binding.edittext.setFocusableInTouchMode(true);
                    binding.edittext.requestFocus();
                    showKeyboard();
                }
            }, 1000);
        }
    }

    /**
     * Launches with the showKeyboard extra that onStart reads; a commentId of 0 launches nothing.
     */
    public static void startWithKeyboard(@NonNull Context context, int commentId) {
        if (commentId == 0) return;
        Intent intent = new Intent();
        intent.setClass(context, AnswerFloorDetailActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("showKeyboard", true);
        context.startActivity(intent);
    }

    public void showLoadingFooter() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setLoading();
    }

    /**
     * 跳转到回复详情
     */
    public static void start(@NonNull Context context, int commentId) {
        // A commentId of 0 launches nothing.
        if (commentId == 0) return;
        Intent intent = new Intent();
        intent.setClass(context, AnswerFloorDetailActivity.class);
        intent.putExtra("commentId", commentId);
        context.startActivity(intent);
    }

    /**
     * Only the right-hand button acts, passing the reply to deleteJson; no listener is set on the
     * left button here.
     */
    private void confirmDelete(JSONObject entity) {
        if (entity == null) return;
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContent("确定删除回复的内容吗？");
        builder.setLeftText("取消").setRightText("删除")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.deleteJson(entity);
                    }
                });
        builder.build().show();
    }
}
