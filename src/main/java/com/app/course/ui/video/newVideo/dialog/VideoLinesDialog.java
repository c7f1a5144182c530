/*
 * Lets the user pick one of three playback lines. onCreate binds the views, sizes the window,
 * gathers the three icon and text views into arrays and highlights the line passed to the
 * constructor. Choosing a row highlights it, logs the choice with a 1-based number, hands the
 * 0-based index to the VideoDialogListener and closes the dialog. It also tells the host
 * NewVideoOnliveActivity to dismiss its screen dialog and hide its more-operation panel and
 * button. Back only closes this dialog.
 */
package com.app.course.ui.video.newVideo.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;

import com.app.core.ui.customView.OutsideTouchDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;

public class VideoLinesDialog extends OutsideTouchDialog implements View.OnClickListener {

    RelativeLayout llLine01;
    ImageView ivLine01;
    TextView tvLine01;
    RelativeLayout llLine02;
    ImageView ivLine02;
    TextView tvLine02;
    RelativeLayout llLine03;
    ImageView ivLine03;
    TextView tvLine03;

    ImageView ivBack;

    ImageView ivMoreOperation;
    private boolean isFreeClass, isLivePage;
    private VideoDialogListener lineListener;
    /**
     * Index i in tvLines and ivLines is line i; initLineViews fills both and highlightLine reads
     * them.
     */
    private TextView[] tvLines;
    private ImageView[] ivLines;
    /**
     * 0-based index of the line highlighted when the dialog is created.
     */
    private int selectedLine;
    /**
     * 0 gives a bottom sheet, any other value a right-side panel.
     */
    private int layoutMode;
    private Context context;

    public VideoLinesDialog(@NonNull Context context, @StyleRes int themeResId, int layoutMode, int line,boolean isFreeClass,boolean isLivePage) {
        super(context, themeResId);
        this.layoutMode = layoutMode;
        this.context = context;
        this.selectedLine = line;
        this.isFreeClass = isFreeClass;
        this.isLivePage = isLivePage;
    }

    /**
     * Has to run before highlightLine, which indexes these arrays; the length of three matches the
     * three bound rows.
     */
    private void initLineViews() {
        ivLines = new ImageView[3];
        ivLines[0] = ivLine01;
        ivLines[1] = ivLine02;
        ivLines[2] = ivLine03;

        tvLines = new TextView[3];
        tvLines[0] = tvLine01;
        tvLines[1] = tvLine02;
        tvLines[2] = tvLine03;
    }

    private void bindClickListeners() {
        llLine01.setOnClickListener(this);
        llLine02.setOnClickListener(this);
        llLine03.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivMoreOperation.setOnClickListener(this);
    }
    /**
     * Only stores the value; setupWindow reads it, so it takes effect when the window is set up.
     */
    public void setLineMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    //设置窗口
    public void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            // Mode 0 gives a full-width window 400dp tall at the bottom; anything else gives a
            // 237dp wide, full-height window on the right. The more-operation icon is hidden
            // either way.
            if (layoutMode == 0) {
                // 底部弹出，宽度占满
                window.setWindowAnimations(StyleRes2.rightInRightOut);
                window.setGravity(Gravity.BOTTOM);
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = (int) DensityUtils.dpToPx(context, 400);
                window.setAttributes(params);
                ivMoreOperation.setVisibility(View.GONE);
            } else {
                // 右侧弹出，高度占满
                window.setWindowAnimations(StyleRes2.rightInRightOut);
                window.setGravity(Gravity.RIGHT);
                params.width = (int) DensityUtils.dpToPx(context, 237);
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                ivMoreOperation.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Rows map to 0, 1 and 2 for highlighting and the listener, but to 1, 2 and 3 in the log.
        // The tag is freeclass if set, else livepage or replaypage. For example, the second row on
        // a replay page logs 2 with replaypage and calls onModeChanged(1).
        if (v.getId() == ViewIds.ll_line_01) {
            highlightLine(0);
            if (isFreeClass) {
                UserActionLog.recordAction(context, "click_line_choose", "freeclass", 1);
            } else {
                if (isLivePage) {
                    UserActionLog.recordAction(context, "click_line_choose", "livepage", 1);
                } else {
                    UserActionLog.recordAction(context, "click_line_choose", "replaypage", 1);
                }
            }
            // Without a listener the choice is only highlighted and logged, and the dialog still
            // closes.
            if (lineListener != null) {
                lineListener.onModeChanged(0);
            }
            // Closing here also asks the host to dismiss its screen dialog; the casts need the
            // context to be a NewVideoOnliveActivity.
            cancel();
            ((NewVideoOnliveActivity) context).dismissScreenDialog();
            ((NewVideoOnliveActivity) context).hideMoreOperation();
            ((NewVideoOnliveActivity) context).hideMoreOperationButton();

        } else if (v.getId() == ViewIds.ll_line_02) {
            highlightLine(1);

            if (isFreeClass) {
                UserActionLog.recordAction(context, "click_line_choose", "freeclass", 2);
            } else {
                if (isLivePage) {
                    UserActionLog.recordAction(context, "click_line_choose", "livepage", 2);
                } else {
                    UserActionLog.recordAction(context, "click_line_choose", "replaypage", 2);
                }
            }
            if (lineListener != null) {
                lineListener.onModeChanged(1);
            }
            cancel();
            ((NewVideoOnliveActivity) context).dismissScreenDialog();
            ((NewVideoOnliveActivity) context).hideMoreOperation();
            ((NewVideoOnliveActivity) context).hideMoreOperationButton();

        } else if (v.getId() == ViewIds.ll_line_03) {
            highlightLine(2);
            if (isFreeClass) {
                UserActionLog.recordAction(context, "click_line_choose", "freeclass", 3);
            } else {
                if (isLivePage) {
                    UserActionLog.recordAction(context, "click_line_choose", "livepage", 3);
                } else {
                    UserActionLog.recordAction(context, "click_line_choose", "replaypage", 3);
                }
            }
            if (lineListener != null) {
                lineListener.onModeChanged(2);
            }
            cancel();
            ((NewVideoOnliveActivity) context).dismissScreenDialog();
            ((NewVideoOnliveActivity) context).hideMoreOperation();
            ((NewVideoOnliveActivity) context).hideMoreOperationButton();

        } else if (v.getId() == ViewIds.dialog_back) {
            // Back closes this dialog without touching the host's panels.
            cancel();
        } else if (v.getId() == ViewIds.iv_more_operation_changeline) {
            // The more-operation icon closes the dialog and hides the host's panel and button, but
            // sends no line change.
            cancel();
            ((NewVideoOnliveActivity) context).hideMoreOperation();
            ((NewVideoOnliveActivity) context).hideMoreOperationButton();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_video_lines);
        // Binding comes first because setupWindow, initLineViews and bindClickListeners read bound
        // view fields, and initLineViews must precede highlightLine.
        ButterKnife.bind(this);
        setupWindow();
        initLineViews();
        bindClickListeners();
        highlightLine(selectedLine);

    }

    /**
     * Optional; onClick checks for null before each call.
     */
    public void setLineListener(VideoDialogListener lineListener) {
        this.lineListener = lineListener;
    }

    @Override
    protected void onOutsideTouch() {
        ((NewVideoOnliveActivity) context).hideMoreOperation();
        ((NewVideoOnliveActivity) context).hideMoreOperationButton();
    }

    // 选中状态样式相关处理
    private void highlightLine(int line) {
        // Shows the icon and the selected colour only on the row at index line and resets the
        // others; a value outside 0 to 2 leaves all three unselected.
        for (int i = 0; i < 3; i++) {
            if (line == i) {
                ivLines[i].setVisibility(View.VISIBLE);
                tvLines[i].setTextColor(Color.parseColor("#CE0000"));
            } else {
                ivLines[i].setVisibility(View.GONE);
                tvLines[i].setTextColor(Color.parseColor("#323232"));
            }
        }
    }
}
