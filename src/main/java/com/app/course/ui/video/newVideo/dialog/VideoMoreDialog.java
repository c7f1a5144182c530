/*
 * Shows a small menu with a feedback row and a change-line row, docked at the bottom or on the
 * right depending on layoutMode. Each row forwards to the VideoDialogListener and closes the menu,
 * and the change-line row can be hidden through the constructor flag. Unlike the other two dialogs
 * it is a plain Dialog with no outside-touch hook, and it never calls the host activity.
 */
package com.app.course.ui.video.newVideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;

import com.app.core.utils.DensityUtils;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

public class VideoMoreDialog extends Dialog implements View.OnClickListener {

    LinearLayout rootView;

    TextView tvFeedback;

    TextView tvChangeLine;

    private VideoDialogListener listener;
    private int layoutMode;
    private Context context;
    /**
     * Read once in onCreate; false hides the change-line row.
     */
    private boolean showChangeLine = true;

    public VideoMoreDialog(@NonNull Context context, @StyleRes int themeResId, int layoutMode, boolean isShowChangeLine) {
        super(context, themeResId);
        this.layoutMode = layoutMode;
        this.context = context;
        this.showChangeLine = isShowChangeLine;
    }

    private void bindClickListeners() {
        tvFeedback.setOnClickListener(this);
        tvChangeLine.setOnClickListener(this);
    }

    //设置窗口
    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            // Mode 0 sets only gravity and width, so the height stays at the window's default, and
            // uses top_radius_4_white. Other modes give a 210dp wide, full-height window with
            // left_radius_4_white.
            if (layoutMode == 0) {
                window.setGravity(Gravity.BOTTOM); // 底部
                params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度占满
                window.setAttributes(params);
                rootView.setBackgroundResource(DrawableRes2.top_radius_4_white);
            } else {
                window.setGravity(Gravity.RIGHT); // 右侧
                params.width = (int) DensityUtils.dpToPx(context, 210); // 设置宽度
                params.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度占满
                window.setAttributes(params);
                rootView.setBackgroundResource(DrawableRes2.left_radius_4_white);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // 反馈
        int id = v.getId();
        // The feedback row calls onLineChangedFeedback on the listener.
        if (id == ViewIds.tv_feedback) {
            if (listener != null) {
                listener.onLineChangedFeedback();
            }
            cancel();
        } else if (id == ViewIds.tv_change_line) {
            if (listener != null) {
                listener.showLineList();
            }
            cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_video_more);
        // Must precede setupWindow, which sets rootView's background, and bindClickListeners.
        ButterKnife.bind(this);
        setupWindow();
        bindClickListeners();
        if(!showChangeLine){
            tvChangeLine.setVisibility(View.GONE);
        }
    }

    public void setListener(VideoDialogListener listener) {
        this.listener = listener;
    }
}
