/*
 * Collects feedback on a video: a list of labels from VideoFeedbackPresenter plus optional free
 * text, submitted together through the same presenter. onCreate binds the views, builds the list
 * adapter, sizes the window and only then creates the presenter and asks it for options.
 * setFeedbackList fills parallel text and id arrays for the adapter, and onFlagsChanged receives
 * the per-row checked flags. On submit, checked indices are mapped to their texts and ids, the
 * text is screened for emoji, and at least one label is required. Submitting, the more icon,
 * outside touches and a delayed task in onStart tell the host NewVideoOnliveActivity to hide its
 * more-operation panel and button, so the context must be that activity.
 */
package com.app.course.ui.video.newVideo.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.FeedBackLabelsEntity;
import com.app.core.greendao.entity.FeedbacEntity;
import com.app.core.ui.customView.OutsideTouchDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.ui.video.VideoFeedbackPresenter;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands itself to VideoFeedbackAdapter as the listener, so the adapter can report checked rows
 * through onFlagsChanged.
 */
public class VideoFeedbackDialog extends OutsideTouchDialog implements android.view.View.OnClickListener, FeedbackLabelsListener {

    /**
     * The view fields below are filled by VideoFeedbackDialog_ViewBinding during ButterKnife.bind
     * in onCreate and are null before that and after unbind.
     */
    RecyclerView mRecyclerView;

    EditText etDetail;

    Button btnSubmit;

    ImageView ivBack;

    TextView dialog_cancel;

    ImageView ivMoreOperation;

    TextView tvHintFeedback;

    private VideoFeedbackAdapter adapter;
    private VideoFeedbackPresenter feedbackPresenter;
    private String videoId;
    private long courseId;
    /**
     * feedbackIds and feedbackTexts are parallel arrays filled by setFeedbackList: index i of both
     * describes the same option, and the same index in checkedItems marks it as chosen.
     */
    private int[] feedbackIds;
    private String[] feedbackTexts;
    /**
     * 0 lays the dialog out as a bottom sheet; any other value docks it to the right edge.
     */
    private int layoutMode;
    /**
     * Null until onFlagsChanged first runs; getSelectedDetails treats null or empty as no
     * selection.
     */
    private boolean[] checkedItems;
    /**
     * Filled by getSelectedDetails as a side effect and read straight after it in onClick to build
     * the id array sent with the feedback.
     */
    List<Integer> selectedIds = new ArrayList<>();
    private boolean isLivePage, isFreeClass;
    private Context context;

    public VideoFeedbackDialog(@NonNull Context context, @StyleRes int themeResId, @NonNull String videoId, long courseId, int layoutMode, boolean isLivePage, boolean isFreeClass) {
        super(context, themeResId);
        this.layoutMode = layoutMode;
        this.context = context;
        this.videoId = videoId;
        this.courseId = courseId;
        this.isLivePage = isLivePage;
        this.isFreeClass = isFreeClass;
    }

    /**
     * For each true flag, appends that option's text and a comma, and records its id. Example:
     * flags {true,false,true}, texts {"A","B","C"} and ids {5,6,7} give "A,C," and add 5 and 7 to
     * selectedIds. The trailing comma is kept. Assumes checkedItems is no longer than
     * feedbackTexts and feedbackIds.
     */
    private String getSelectedDetails() {
        if (checkedItems == null || checkedItems.length == 0) {
            return "";
        }
        StringBuilder selectedDetails = new StringBuilder();
        for (int i = 0; i < checkedItems.length; i++) {
            if (checkedItems[i]) {
                selectedDetails.append(feedbackTexts[i]).append(",");
                selectedIds.add(feedbackIds[i]);
            }
        }
        return selectedDetails.toString();
    }

    private void loadFeedbackLabels() {
        feedbackPresenter.loadOptionList();
    }

    /**
     * Must run before setupWindow, because adjustSubmitMargin only resizes the submit button once
     * adapter exists. The adapter starts with whatever feedbackTexts holds now, possibly null, and
     * gets the real options later through setFeedbackList.
     */
    private void initRecyclerView() {
        if (layoutMode == 0) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        }
        mRecyclerView.addItemDecoration(new SpacingDecoration());
        adapter = new VideoFeedbackAdapter(context, feedbackTexts, this);
        mRecyclerView.setAdapter(adapter);
    }

    private void bindClickListeners() {
        btnSubmit.setOnClickListener(this);
        dialog_cancel.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivMoreOperation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_submit) {
            if (isFreeClass) {
                UserActionLog.recordAction(context, "click_feedback_sumbit","freeclass");
            } else {
                if(isLivePage){
                    UserActionLog.recordAction(context, "click_feedback_sumbit", "livepage");
                }else {
                    UserActionLog.recordAction(context, "click_feedback_sumbit","replaypage");
                }
            }
            String trim = etDetail.getText().toString().trim(); // 去除字符串两端的空白字符
            // The emoji check applies only to non-blank text; blank text passes and is sent as an
            // empty string.
            if (!TextUtils.isEmpty(trim)) {
                boolean containsEmoji = DensityUtils.containsEmoji(trim);
                if (containsEmoji) {
                    ToastUtils.showShort(context, context.getString(StringResources.no_support_emoji));
                    return;
                }
            }
            // Has to run before the id array is built, because this call is what fills
            // this.selectedIds.
            String selectedDetails = getSelectedDetails();
            int[] selectedIds = new int[this.selectedIds.size()];
            for (int i = 0; i < this.selectedIds.size(); i++) {
                selectedIds[i] = this.selectedIds.get(i);
            }
            // Text alone is not enough: with no checked label a toast is shown and nothing is
            // sent.
            if (selectedIds.length < 1) {
                ToastUtils.showShort(context, "请选择要提交的反馈信息");
                return;
            }
            // The last argument is 1 on the live page and 0 otherwise.
            feedbackPresenter.submitFeedback(videoId, courseId, selectedDetails, trim, selectedIds, (isLivePage ? 1 : 0));
            // After sending, the dialog closes and the host's panel and button are hidden; the
            // casts throw ClassCastException unless the context is a NewVideoOnliveActivity.
            cancel();
            ((NewVideoOnliveActivity) context).hideMoreOperation();
            ((NewVideoOnliveActivity) context).hideMoreOperationButton();
        } else if (v.getId() == ViewIds.dialog_cancel || v.getId() == ViewIds.dialog_back) {
            // Cancel and back only close this dialog and leave the host's panels as they are.
            cancel();
        } else if (v.getId() == ViewIds.iv_more_operation_feed) {
            cancel();
            ((NewVideoOnliveActivity) context).hideMoreOperation();
            ((NewVideoOnliveActivity) context).hideMoreOperationButton();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_video_feedback);
        // Fills the view fields, so it has to come before every later step that touches a view.
        ButterKnife.bind(this);
        bindClickListeners();
        initRecyclerView();
        setupWindow();
        // Created after the views and adapter exist and before loadFeedbackLabels, which calls it;
        // the context is cast to Activity here.
        feedbackPresenter = new VideoFeedbackPresenter((Activity) context, this);
        loadFeedbackLabels();
        etDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-reports the current flags whenever the text changes, so the submit state is
                // worked out again from both labels and text.
                onFlagsChanged(checkedItems);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on the main thread, so this Handler posts there; 600 ms after the dialog
        // starts, the host hides its more-operation panel and button.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((NewVideoOnliveActivity) context).hideMoreOperation();
                ((NewVideoOnliveActivity) context).hideMoreOperationButton();
            }
        }, 600);
    }

    /**
     * Converts through DensityUtils and truncates the result toward zero with the int cast.
     */
    private int dpToPx(int dp) {
        return (int) DensityUtils.dpToPx(context, dp);
    }

    //控制按钮和反馈的间距
    protected void adjustSubmitMargin(boolean isVertical) {
        // Does nothing until the adapter exists. In both orientations the list gets a one-column
        // grid, and the submit button gets new LinearLayout params 40dp tall with 15dp side and
        // bottom margins; only the top margin differs, 55dp when vertical and 15dp otherwise.
        // These params replace any the layout set.
        if (isVertical) {
            if (adapter != null) {
                mRecyclerView.setLayoutManager(new GridLayoutManager(context, 1));
                adapter.notifyDataSetChanged();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(40));
                params.setMargins(dpToPx(15), dpToPx(55), dpToPx(15), dpToPx(15));
                btnSubmit.setLayoutParams(params);
            }
        } else {
            if (adapter != null) {
                mRecyclerView.setLayoutManager(new GridLayoutManager(context, 1));
                adapter.notifyDataSetChanged();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(40));
                params.setMargins(dpToPx(15), dpToPx(15), dpToPx(15), dpToPx(15));
                btnSubmit.setLayoutParams(params);
            }
        }
    }

    /**
     * Gives every row 11dp below it and 7.5dp on each side, converted with DensityUtils on each
     * call.
     */
    class SpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = (int) DensityUtils.dpToPx(context, 11);
            outRect.left = (int) DensityUtils.dpToPx(context, 7.5f);
            outRect.right = (int) DensityUtils.dpToPx(context, 7.5f);
        }
    }


    //设置窗口
    public void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            // Mode 0 gives a full-width window 400dp tall at the bottom with the vertical button
            // margins; any other value gives a 237dp wide, full-height window on the right. Both
            // branches use the same animation style and hide the more-operation icon.
            if (layoutMode == 0) {
                // 底部弹出，宽度占满
                window.setWindowAnimations(StyleRes2.rightInRightOut);
                window.setGravity(Gravity.BOTTOM);
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = (int) DensityUtils.dpToPx(context, 400);
                window.setAttributes(params);
                adjustSubmitMargin(true);
                ivMoreOperation.setVisibility(View.GONE);
            } else {
                // 右侧弹出，高度占满
                window.setWindowAnimations(StyleRes2.rightInRightOut);
                window.setGravity(Gravity.RIGHT);
                params.width = (int) DensityUtils.dpToPx(context, 237);
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                adjustSubmitMargin(false);
                ivMoreOperation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only stores the mode; initRecyclerView and setupWindow read it, so a change shows on screen
     * only when onCreate or setupWindow runs afterwards.
     */
    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    @Override
    public void onLabelsSelected(FeedBackLabelsEntity feedBackLabelsEntity) {
    }

    @Override
    public void onFlagsChanged(boolean[] checkedItems) {
        this.checkedItems = checkedItems;
        if (hasInput(checkedItems)) {
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(true);
        }
    }

    @Override
    protected void onOutsideTouch() {
        ((NewVideoOnliveActivity) context).hideMoreOperation();
        ((NewVideoOnliveActivity) context).hideMoreOperationButton();
    }

    /**
     * Returns true as soon as any flag is set, and otherwise whether the trimmed text is
     * non-empty. A null array counts as no flags.
     */
    private boolean hasInput(boolean[] checkedItems) {
        for (int i = 0; checkedItems != null && i < checkedItems.length; i++) {
            if (checkedItems[i]) {
                return true;
            }
        }
        String inputText = etDetail.getText().toString().trim();
        return !TextUtils.isEmpty(inputText);
    }

    /**
     * Rebuilds both arrays in list order, so index i maps to entity i's detail and id; an empty
     * list gives zero-length arrays. It dereferences adapter, so it must run after onCreate.
     */
    public void setFeedbackList(List<FeedbacEntity> feedbackList) {

        feedbackTexts = new String[feedbackList.size()];
        feedbackIds = new int[feedbackList.size()];
        for (int i = 0; i < feedbackList.size(); i++) {
            feedbackTexts[i] = feedbackList.get(i).getDetail();
            feedbackIds[i] = feedbackList.get(i).getId();
        }
        adapter.setOptions(feedbackTexts);
    }

    /**
     * Keeps the enabled state and the background drawable in step.
     */
    private void setSubmitEnabled(boolean condition) {
        if (condition) {
            btnSubmit.setEnabled(true);
            btnSubmit.setBackgroundResource(DrawableRes2.video_feedback_btn_enable);
        } else {
            btnSubmit.setEnabled(false);
            btnSubmit.setBackgroundResource(DrawableRes2.video_feedback_btn_unenable);
        }
    }
}
