/*
 * Lets the viewer pick one of four playback speeds, indexed 0 to 3 for 1x, 1.25x, 1.5x and 2x.
 * onCreate sets the layout, binds views through ButterKnife, places the window according to
 * layoutMode, gathers the rows into arrays, wires the clicks and highlights initialSpeed. Tapping
 * a row logs the action, shows a toast, highlights the row, passes its index to the optional
 * listener, cancels and tells the activity to hide its more-operation views. The context must be a
 * NewVideoOnliveActivity, because clicks and outside touches cast it.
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

import butterknife.ButterKnife;

import com.app.core.ui.customView.OutsideTouchDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;

public class VideoSpeedPlayDialog extends OutsideTouchDialog implements View.OnClickListener {


    /**
     * Package-private so the binding class can fill these fields in, and they stay null until
     * ButterKnife.bind runs.
     */
    ImageView ivLine01;
    TextView tvLine01;
    RelativeLayout llLine01;
    ImageView ivLine02;
    TextView tvLine02;
    RelativeLayout llLine02;
    ImageView ivLine03;
    TextView tvLine03;
    RelativeLayout llLine03;
    ImageView ivLine04;
    TextView tvLine04;
    RelativeLayout llLine04;
    ImageView ivBack;
    ImageView ivMoreOperation;

    private Context context;
    private int layoutMode; // 布局模式：0 竖屏，其他横屏

    /**
     * Index i holds row i, the same index that onLineChanged receives and that selectLine
     * highlights.
     */
    private ImageView[] ivLines;
    private TextView[] tvLines;
    /**
     * Expected to be 0 to 3; any other value leaves every row unhighlighted, because no loop index
     * in selectLine matches it.
     */
    private int initialSpeed;
    private boolean isFreeClass;
    private VideoDialogListener speedListener;


    /**
     * No cast happens here, so a wrong context type fails only when the first click or outside
     * touch arrives.
     */
    public VideoSpeedPlayDialog(@NonNull Context context, int themeResId, int layoutMode, int initialSpeed, boolean isFreeClass) {
        super(context, themeResId);
        this.context = context;
        this.layoutMode = layoutMode;
        this.initialSpeed = initialSpeed;
        this.isFreeClass = isFreeClass;
    }

    /**
     * Must run after ButterKnife.bind; run earlier, both arrays would hold nulls.
     */
    private void collectLineViews() {
        ivLines = new ImageView[4];
        ivLines[0] = ivLine01;
        ivLines[1] = ivLine02;
        ivLines[2] = ivLine03;
        ivLines[3] = ivLine04;

        tvLines = new TextView[4];
        tvLines[0] = tvLine01;
        tvLines[1] = tvLine02;
        tvLines[2] = tvLine03;
        tvLines[3] = tvLine04;
    }

    private void bindListeners() {
        llLine01.setOnClickListener(this);
        llLine02.setOnClickListener(this);
        llLine03.setOnClickListener(this);
        llLine04.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivMoreOperation.setOnClickListener(this);
    }

    /**
     * Only stores the mode, and the window changes only when adjustWindow is called again.
     */
    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    /**
     * Reads ivMoreOperation, so it is only usable once views are bound. Both branches hide that
     * button.
     */
    public void adjustWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        if (wlp != null) {
            if (layoutMode == 0) {
                window.setWindowAnimations(StyleRes2.rightInRightOut);  //添加动画
                window.setGravity(Gravity.BOTTOM);
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Portrait: a full-width sheet 400 dp tall at the bottom.
                wlp.height = (int) DensityUtils.dpToPx(context, 400);
                window.setAttributes(wlp);

                ivMoreOperation.setVisibility(View.GONE);
            } else {
                window.setWindowAnimations(StyleRes2.rightInRightOut);  //添加动画
                window.setGravity(Gravity.RIGHT);
                // Any non-zero mode: a panel 237 dp wide that fills the height along the right
                // edge.
                wlp.width = (int) DensityUtils.dpToPx(context, 237);
                wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(wlp);

                ivMoreOperation.setVisibility(View.GONE);
            }
        }

    }



    @Override
    public void onClick(View v) {
        // The four row branches differ only in the index and the toast text, and the small
        // differences in step order have no effect on the result.
        int id = v.getId();
        if (id == ViewIds.ll_line_01) {
            selectLine(0);
            // The log label tells free classes apart from replays, and it is the same for every
            // speed.
            if (isFreeClass) {
                UserActionLog.recordAction(context, "click_videospeed_choose", "freeclass");
            } else {
                UserActionLog.recordAction(context, "click_videospeed_choose", "replaypage");
            }
            ToastUtils.showShort(context, "正常速度播放");
            // The listener is optional, so without setListener a choice only changes the
            // highlight.
            if (speedListener != null) {
                speedListener.onLineChanged(0);
            }
            // Cancels first, then the activity hides its more-operation panel and button.
            cancel();
            ((NewVideoOnliveActivity)context).hideMoreOperation();
            ((NewVideoOnliveActivity)context).hideMoreOperationButton();
        } else if (id == ViewIds.ll_line_02) {
            if (isFreeClass) {
                UserActionLog.recordAction(context, "click_videospeed_choose", "freeclass");
            } else {
                UserActionLog.recordAction(context, "click_videospeed_choose", "replaypage");
            }
            selectLine(1);
            ToastUtils.showShort(context, "1.25倍速度播放");
            if (speedListener != null) {
                speedListener.onLineChanged(1);
            }
            cancel();
            ((NewVideoOnliveActivity)context).hideMoreOperation();
            ((NewVideoOnliveActivity)context).hideMoreOperationButton();
        } else if (id == ViewIds.ll_line_03) {
            if (isFreeClass) {
                UserActionLog.recordAction(context, "click_videospeed_choose", "freeclass");
            } else {
                UserActionLog.recordAction(context, "click_videospeed_choose", "replaypage");
            }
            ToastUtils.showShort(context, "1.5倍速度播放");
            selectLine(2);
            if (speedListener != null) {
                speedListener.onLineChanged(2);
            }
            cancel();
            ((NewVideoOnliveActivity)context).hideMoreOperation();
            ((NewVideoOnliveActivity)context).hideMoreOperationButton();
        } else if (id == ViewIds.ll_line_04) {
            if (isFreeClass) {
                UserActionLog.recordAction(context, "click_videospeed_choose", "freeclass");
            } else {
                UserActionLog.recordAction(context, "click_videospeed_choose", "replaypage");
            }
            ToastUtils.showShort(context, "2倍速度播放");
            selectLine(3);
            if (speedListener != null) {
                speedListener.onLineChanged(3);
            }
            cancel();
            ((NewVideoOnliveActivity)context).hideMoreOperation();
            ((NewVideoOnliveActivity)context).hideMoreOperationButton();
        } else if (id == ViewIds.dialog_back) {

            // Back only cancels; unlike the other close paths, it doesn't call hideMoreOperation or
            // hideMoreOperationButton.
            cancel();

        } else if (id == ViewIds.iv_more_operation_speed) {
            // Closes exactly like choosing a row, without changing speed or notifying the
            // listener.
            cancel();
            ((NewVideoOnliveActivity)context).hideMoreOperation();
            ((NewVideoOnliveActivity)context).hideMoreOperationButton();

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_video_speed_play);
        // Binds the views declared in the dialog's content, so it must follow setContentView.
        ButterKnife.bind(this);
        adjustWindow();
        collectLineViews();
        bindListeners();

        // Example: initialSpeed 2 shows the third check icon and colours the "1.5x" row as
        // selected.
        selectLine(initialSpeed);
    }

    /**
     * Can be called before or after show, because clicks read the field at the time they happen.
     */
    public void setListener(VideoDialogListener speedListener) {
        this.speedListener = speedListener;
    }

    @Override
    protected void onOutsideTouch() {
        ((NewVideoOnliveActivity)context).hideMoreOperation();
        ((NewVideoOnliveActivity)context).hideMoreOperationButton();
    }

    /**
     * For each of the four rows, shows the check icon and selected colour only when the index
     * matches line, and otherwise hides the icon and uses the normal text colour.
     */
    private void selectLine(int line) {
        for (int i = 0; i < 4; i++) {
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
