/*
 * Screen-options panel for the video screen that opens or closes the teacher video panel, swaps
 * the main screen between courseware and teacher, and opens the line list. Its state lives in
 * static fields, so every instance shares it and updateViews reads it again each time a dialog is
 * created. onCreate must inflate the binding before updateWindowLayout, updateViews and
 * bindClickListeners run, because all three use it. Each action logs a user action with a page tag
 * chosen from isFreeClass and isLive, calls into the host NewVideoOnliveActivity, and most then
 * close the dialog and hide the host's more-operation panel and button.
 */
package com.app.course.ui.video.newVideo.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.app.core.ui.customView.OutsideTouchDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableRes2;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.databinding.DialogVideoScreenBinding;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;

public class VideoScreenDialog extends OutsideTouchDialog implements View.OnClickListener {

    /**
     * 0 gives a 400dp bottom sheet with the teacher toggle enabled; any other value gives a 237dp
     * right panel with the toggle disabled.
     */
    private int displayMode;

    private Context context;

    private DialogVideoScreenBinding binding;
    private boolean isLive;
    /**
     * True while the teacher panel is open; it picks the close-teacher icon and which way that
     * toggle goes.
     */
    public static boolean isOptionOn = true;
    public static boolean isChatClosed = true;
    //主屏是否显示课件
    public static boolean isExtraOptionOn = true; //true课件  false老师

    /**
     * Zero-based index of the current line, shown to the user plus one.
     */
    public static int selectedLine = 0;
    private boolean isFreeClass;

    /**
     * The context must be a NewVideoOnliveActivity, because the click handlers cast it to that
     * type.
     */
    public VideoScreenDialog(@NonNull Context context, int themeResId, int displayMode, int mode, boolean isLive, boolean lineSwitchEnabled, boolean isFreeClass) {
        super(context, themeResId);
        this.context = context;
        this.displayMode = displayMode;
        this.isLive = isLive;
        this.isFreeClass = isFreeClass;
    }

    private void initExtra() {

    }

    /**
     * Refreshes the icon and both labels from the static state each time the dialog is created.
     */
    private void updateViews() {
        if (isOptionOn) {
            binding.ivCloseTeacherVideo.setImageResource(DrawableRes2.iv_close_teacher_video1);
        } else {
            binding.ivCloseTeacherVideo.setImageResource(DrawableRes2.iv_close_teacher_video);
        }

        if (isExtraOptionOn) {
            binding.tvMainVideo.setText("主屏显示课件");
        } else {
            binding.tvMainVideo.setText("主屏显示老师");
        }

        // For example, selectedLine 0 shows "当前线路1".
        binding.tvChangeRoadMoreOperation.setText("当前线路" + (selectedLine + 1));

    }

    private void bindClickListeners() {
        binding.dialogBack.setOnClickListener(this);
        binding.ivMoreOperationChangeline.setOnClickListener(this);
        binding.tvChangeTeacherVideo.setOnClickListener(this);
        binding.ivChangeTeacherVideo.setOnClickListener(this);
        binding.rlChangeLine.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Back only closes the dialog and leaves the host's panels as they are.
        if (id == ViewIds.dialog_back) {
            cancel();
        } else if (id == ViewIds.iv_more_operation_changeline) {
            cancel();
            ((NewVideoOnliveActivity)context).hideMoreOperation();
            ((NewVideoOnliveActivity)context).hideMoreOperationButton();

        } else if (id == ViewIds.rl_change_line) {
            ((NewVideoOnliveActivity)context).showLineList();
            // Free classes always log under "freeclass"; other classes log under "livepage" or
            // "replaypage" depending on isLive.
            if (isFreeClass) {
                UserActionLog.recordAction(context, "click_line", "freeclass");
            } else {
                if (!isLive) {
                    UserActionLog.recordAction(context, "click_line", "replaypage");
                } else {
                    UserActionLog.recordAction(context, "click_line", "livepage");
                }
            }
        } else if (id == ViewIds.iv_change_teacher_video || id == ViewIds.tv_change_teacher_video) {
            if(isFreeClass){
                UserActionLog.recordAction(context, "click_screen_mode", "freeclass");
            }else{
                if (isLive){
                    UserActionLog.recordAction(context, "click_screen_mode", "livepage");
                }else{
                    UserActionLog.recordAction(context, "click_screen_mode", "replaypage");
                }

            }

            // The flag is flipped before toggleMainView is called, so it already holds the new
            // value by then.
            if (isExtraOptionOn) {
                isExtraOptionOn = false;
            } else {
                isExtraOptionOn = true;
            }
            ((NewVideoOnliveActivity)context).toggleMainView();
            // The toast is shown and the dialog closed right after the host toggles the main view.
            ToastUtils.showShort(context, "切换成功");

            cancel();
            ((NewVideoOnliveActivity)context).hideMoreOperation();
            ((NewVideoOnliveActivity)context).hideMoreOperationButton();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before updateWindowLayout, which reads several binding views.
        binding = DialogVideoScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        updateWindowLayout();
        updateViews();
        bindClickListeners();
        initExtra();
    }


    @Override
    protected void onOutsideTouch() {
        ((NewVideoOnliveActivity)context).hideMoreOperation();
        ((NewVideoOnliveActivity)context).hideMoreOperationButton();
    }

    public void updateWindowLayout() {
        Window window = this.getWindow();
        // If the window has no attributes, none of the size or toggle setup below runs.
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            if (displayMode == 0) {
                window.setWindowAnimations(StyleRes2.rightInRightOut);
                window.setGravity(Gravity.BOTTOM);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = (int) DensityUtils.dpToPx(context, 400);
                window.setAttributes(lp);
                binding.ivMoreOperationChangeline.setVisibility(View.GONE);

                // In bottom mode the teacher toggle gets dark text and a working click handler.
                binding.itvCloseTeacherVideo.setTextColor(Color.parseColor("#323232"));
                binding.ivCloseTeacherVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap flips isOptionOn, opens or closes the host's teacher panel,
                        // swaps the icon, then closes this dialog and the host's more-operation
                        // UI.
                        if (isOptionOn) {
                            isOptionOn = false;
                            NewVideoOnliveActivity liveActivity = (NewVideoOnliveActivity) context;
                            liveActivity.closeTeacherPanel();
                            binding.ivCloseTeacherVideo.setImageResource(DrawableRes2.iv_close_teacher_video);
                            ToastUtils.showShort(context, "已关闭");
                            cancel();
                            ((NewVideoOnliveActivity)context).hideMoreOperation();
                            ((NewVideoOnliveActivity)context).hideMoreOperationButton();

                        } else {
                            isOptionOn = true;

                            NewVideoOnliveActivity liveActivity = (NewVideoOnliveActivity) context;
                            liveActivity.openTeacherPanel();
                            binding.ivCloseTeacherVideo.setImageResource(DrawableRes2.iv_close_teacher_video1);

                            ToastUtils.showShort(context, "已打开");
                            cancel();
                            ((NewVideoOnliveActivity)context).hideMoreOperation();
                            ((NewVideoOnliveActivity)context).hideMoreOperationButton();

                        }
                    }
                });


            } else {
                window.setWindowAnimations(StyleRes2.rightInRightOut);
                window.setGravity(Gravity.RIGHT);
                // In side mode the panel is 237dp wide and as tall as the screen.
                lp.width = (int) DensityUtils.dpToPx(context, 237);
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                binding.ivMoreOperationChangeline.setVisibility(View.GONE);

                // In side mode the toggle is greyed out and its click handler is removed, so the
                // teacher panel cannot be switched from here.
                binding.itvCloseTeacherVideo.setTextColor(Color.parseColor("#CCCCCC"));
                binding.ivCloseTeacherVideo.setOnClickListener(null);

            }
        }



    }


    /**
     * Updates the label only; the static selectedLine is not changed. Requires onCreate to have
     * run, because binding is null before that.
     */
    public void setSelectedLine(int selectedLine) {
        binding.tvChangeRoadMoreOperation.setText("当前线路" + (selectedLine + 1));
    }

    /**
     * Only stores the mode; updateWindowLayout must run again for the window size and toggle to
     * change.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}
