/*
 * Builds and drives a pop-up menu of video actions over the player of a NewVideoOnliveActivity
 * host. Flags arrive from the fragment arguments in onAttach and from setters the host calls.
 * updateViewState, run once the view exists, turns those flags into each button's visibility,
 * label text and colour, and onConfigurationChanged repeats much of that logic when the screen
 * rotates. Every tap goes through onClick, which logs the action with UserActionLog and hands the
 * work to the host activity, in most branches only while operationEnabled is true. The static
 * isOpened and VideoScreenDialog.isChatClosed keep toggle state across instances of the menu.
 */
package com.app.course.ui.video.newVideo;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.DensityUtils;
import com.app.course.R;
import com.app.course.databinding.FragmentNewVideoMoreOperationBinding;
import com.app.course.ui.video.newVideo.dialog.VideoScreenDialog;

/**
 * The host must be a NewVideoOnliveActivity: onAttach casts the context to it, so attaching to any
 * other activity throws ClassCastException.
 */
public class NewVideoMoreOperationFragment extends Fragment implements View.OnClickListener {

    /**
     * Stays null until onCreateView, so each public setter checks it before touching views and
     * otherwise only stores its flag.
     */
    private FragmentNewVideoMoreOperationBinding binding;
    private Context context;
    /**
     * Defaults to false, so until setOperationEnabled(true) is called every action except feedback
     * and close-chat returns early; exam and evaluation taps are still logged before that return.
     */
    private boolean operationEnabled;
    /**
     * Read only when isVideoPoint is false, because in point mode the gift button is relabelled as
     * the speed switch.
     */
    private boolean giftEnabled;
    private boolean examEnabled;
    /**
     * Starts as true. setPortrait can change it before the view is built, and
     * onConfigurationChanged updates it on rotation.
     */
    private boolean isPortrait = true;
    /**
     * Can only be switched on, through enableChangeToIm; nothing resets it to false.
     */
    private boolean changeToImEnabled;
    private String menuType;
    /**
     * Static, so every instance shares it and it outlives a single menu. It decides both the
     * switch label and whether switchChatFragment receives "toIm" or "toOther".
     */
    public static boolean isOpened = false;
    /**
     * The feedback branch does nothing unless the host has supplied this reference through
     * setFeedbackDialog.
     */
    private NewVideoOnliveActivity feedbackDialog;
    private boolean isVideoPoint;
    private boolean isFreeVideo;
    private boolean is16bit;
    private boolean isMakeMissed;
    /**
     * Exam, evaluation, introduction and catalog actions go through this reference and are skipped
     * while it is null; speed, gift, screen and chat-switch actions use activity directly.
     */
    private NewVideoOnliveActivity callback;

    /**
     * Read from the arguments. Anchor visibility compares it with 1 and 3, and the live-mode exam
     * label colour compares it with 3.
     */
    private int supplier;
    /**
     * Any value above zero hides the exam pair in onCreateView.
     */
    private long shortVideoId;

    private NewVideoOnliveActivity activity;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (NewVideoOnliveActivity)context;
        if (getArguments() != null) {
            this.isVideoPoint = getArguments().getBoolean("videoIsPoint");
            this.isFreeVideo = getArguments().getBoolean("videoIsFreeVideo");
            this.is16bit = getArguments().getBoolean("is16bit");
            this.isMakeMissed = getArguments().getBoolean("isMakeMissed");
            this.supplier = getArguments().getInt("supplier");
            this.shortVideoId = getArguments().getLong("shortVideoId");
        }
    }

    @Override
    public void onClick(View v) {
        // Each action has an icon and a label with separate ids, and both ids route to the same
        // branch.
        int i = v.getId();
        if (i == R.id.iv_exam_more_opration || i == R.id.itv_exam_more_opration) {
            if (isVideoPoint) {

                // Logging comes before the operationEnabled check, so taps on a disabled menu are
                // still recorded.
                UserActionLog.recordAction(activity, "click_test","replaypage");
            } else {
                UserActionLog.recordAction(activity, "click_test","livepage");
            }
            if (!operationEnabled) {
                return;
            }
            if (callback != null) {
                // Besides a non-null callback, the quiz request also needs
                // DensityUtils.isNotFastClick() to return true.
                if(DensityUtils.isNotFastClick()){
                    callback.showQuizzesIfAvailable();
                }
            }


        } else if (i == R.id.iv_comment_teacher_more_opration || i == R.id.tv_comment_teacher_more_opration) {
            if (isVideoPoint) {
                UserActionLog.recordAction(activity, "click_evaluate","replaypage");
            } else {
                UserActionLog.recordAction(activity, "click_evaluate","livepage");
            }
            if (!operationEnabled) {
                return;
            }
            if (callback != null) {
                callback.showEvaluationDialog();
            }

        }else if (i == R.id.iv_gift_more_opration || i == R.id.tv_gift_more_opration) {
            // Unlike exam and evaluation, this branch returns before logging, so taps on a
            // disabled menu leave no record.
            if (!operationEnabled) {
                return;
            }

            // In point mode updateViewState relabels this button as the speed switch, so the tap
            // opens the speed dialog; otherwise it is the gift button.
            if (isVideoPoint) {
                if(isFreeVideo){
                    UserActionLog.recordAction(activity, "click_videospeed", "freeclass");
                }else {
                    if (isVideoPoint) {
                        UserActionLog.recordAction(activity, "click_videospeed", "replaypage");
                    } else {
                        UserActionLog.recordAction(activity, "click_videospeed", "livepage");
                    }
                }

                activity.showSpeedDialog();
            } else {
                if(isVideoPoint){
                    UserActionLog.recordAction(activity, "click_present", "replaypage");
                }else {
                    UserActionLog.recordAction(activity, "click_present", "livepage");
                }
                // The tap is already logged at this point, so a disabled gift feature records the
                // click, shows a toast and stops.
                if (!giftEnabled) {
                    ToastUtils.showShort(context,"老师暂时关闭礼物功能");
                    return;
                }
                activity.showGiftDialog();
            }
        }else if (i == R.id.iv_screen_more_opration || i == R.id.tv_screen_more_opration) {
            if (!operationEnabled) {
                return;
            }
            // The dialog is opened before the click is logged. The log source is "freeclass" for
            // free videos and otherwise depends on isVideoPoint.
            activity.showScreenDialog();
            if(isFreeVideo){
                UserActionLog.recordAction(activity, "click_screensetting", "freeclass");
            }else {
                if (isVideoPoint) {
                    UserActionLog.recordAction(activity, "click_screensetting", "replaypage");
                } else {
                    UserActionLog.recordAction(activity, "click_screensetting", "livepage");
                }
            }
        }else if (i == R.id.iv_changetoim_more_opration || i == R.id.tv_changetoim_more_opration) {
            if (!operationEnabled) {
                return;
            }
            // Flipping the static flag and the label together keeps this text in line with the
            // rule updateViewState uses, so a rebuilt menu shows the same label.
            if(isOpened){
                isOpened = false;
                binding.tvChangetoimMoreOpration.setText("切换至聊天");
                activity.switchChatFragment("toOther");
            }else {
                isOpened = true;
                binding.tvChangetoimMoreOpration.setText("切换至章节定位");
                activity.switchChatFragment("toIm");
            }
        }else if (i == R.id.iv_feedback_more_opration || i == R.id.tv_feedback_more_opration) {
            // The feedback action ignores operationEnabled and depends only on the reference set
            // through setFeedbackDialog.
            if(feedbackDialog != null){
                feedbackDialog.onLineChangedFeedback();//打开反馈弹框
                if(isFreeVideo){
                    UserActionLog.recordAction(activity, "click_feedback", "freeclass");
                }else {
                    if (isVideoPoint) {
                        UserActionLog.recordAction(context, "click_feedback", "replaypage");
                    } else {
                        UserActionLog.recordAction(context, "click_feedback", "livepage");
                    }
                }
            }
        } else if (i == R.id.iv_brief_more_opration || i == R.id.tv_brief_more_opration) {

            if (!operationEnabled) {
                return;
            }
            // Logged as "freeclass" whatever the video mode.
            UserActionLog.recordAction(activity, "click_introduction", "freeclass");
            if (callback != null) {
                callback.showIntroduction();
            }
        } else if (i == R.id.iv_close_chat_more_opration || i == R.id.tv_close_chat_more_opration) {
          // VideoScreenDialog.isChatClosed is static and shared. The "closeChat" preference is
          // always stored as its inverse, and both must change together.
          boolean closeChat = VideoScreenDialog.isChatClosed;
            // The chat toggle also skips the operationEnabled check. Both branches close the menu
            // after switching, and hideMoreOperation runs before hideMoreOperationButton.
            if(closeChat){
                VideoScreenDialog.isChatClosed = false ;
                PreferenceHelper.getInstance(context).put("closeChat",true);
                ((NewVideoOnliveActivity)context).openChatView();
                // This label is set again from VideoScreenDialog.isChatClosed the next time
                // updateViewState runs.
                binding.tvCloseChatMoreOpration.setText("开启聊天区");
                ToastUtils.showShort(context,"已关闭");
                ((NewVideoOnliveActivity)context).hideMoreOperation();
                ((NewVideoOnliveActivity)context).hideMoreOperationButton();
            }else {
                VideoScreenDialog.isChatClosed = true ;
                PreferenceHelper.getInstance(context).put("closeChat",false);
                ((NewVideoOnliveActivity)context).closeChatPanel();//打开聊天区
                binding.tvCloseChatMoreOpration.setText("关闭聊天区");
                ToastUtils.showShort(context,"已打开");
                ((NewVideoOnliveActivity)context).hideMoreOperation();
                ((NewVideoOnliveActivity)context).hideMoreOperationButton();
            }
        } else if (i == R.id.iv_anchor_more_opration || i == R.id.tv_anchor_more_opration) {
            // Opens the catalog through callback and does nothing while callback is null.
            if (!operationEnabled) {
                return;
            }
            if(callback != null){
                callback.showCatalogDialog();
            }
        }
    }


    /**
     * The fragment receives this only when the host handles the rotation itself; if the activity
     * is recreated, updateViewState sets up the layout instead.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The 210 passed to the activity is the same dp width setLandscapeLayout gives the panel.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isPortrait = false;
            setLandscapeLayout();
            ((NewVideoOnliveActivity) context).layoutMoreOperationMargin(210);
            // Nothing in this block hides the introduction pair. It only shows it, for free videos
            // when is16bit is false.
            if (isFreeVideo && !is16bit) {
                binding.ivBriefMoreOpration.setVisibility(View.VISIBLE);
                binding.tvBriefMoreOpration.setVisibility(View.VISIBLE);
            }
            // The anchor pair is shown in two cases: a point video that is not free, or a free
            // point video with is16bit set. Both also need isMakeMissed false and supplier 1 or 3.
            // For example, point true, free false, missed false and supplier 3 shows it; supplier
            // 2 leaves it as it was, which is GONE after a portrait pass.
            if (isVideoPoint && !isFreeVideo && !isMakeMissed && (supplier == 1 || supplier == 3)) {
                binding.ivAnchorMoreOpration.setVisibility(View.VISIBLE);
                binding.tvAnchorMoreOpration.setVisibility(View.VISIBLE);
            } else if (isVideoPoint && isFreeVideo && is16bit && !isMakeMissed && (supplier == 1 || supplier == 3)) {
                binding.ivAnchorMoreOpration.setVisibility(View.VISIBLE);
                binding.tvAnchorMoreOpration.setVisibility(View.VISIBLE);
            }
            // In landscape the chat switch is always hidden and the close-chat pair is always
            // shown; the portrait branch reverses both.
            binding.ivChangetoimMoreOpration.setVisibility(View.GONE);
            binding.tvChangetoimMoreOpration.setVisibility(View.GONE);
            binding.ivCloseChatMoreOpration.setVisibility(View.VISIBLE);
            binding.tvCloseChatMoreOpration.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation== Configuration.ORIENTATION_PORTRAIT) {
            isPortrait = true;
            setPortraitLayout();
            // Portrait hides the introduction pair only for free videos; for other videos it keeps
            // its current visibility.
            if (isFreeVideo) {
                binding.ivBriefMoreOpration.setVisibility(View.GONE);
                binding.tvBriefMoreOpration.setVisibility(View.GONE);
            }
            binding.ivAnchorMoreOpration.setVisibility(View.GONE);
            binding.tvAnchorMoreOpration.setVisibility(View.GONE);
            // When changeToImEnabled is false this leaves the pair as it was rather than hiding
            // it.
            if (changeToImEnabled) {
                binding.ivChangetoimMoreOpration.setVisibility(View.VISIBLE);
                binding.tvChangetoimMoreOpration.setVisibility(View.VISIBLE);
            }

            binding.ivCloseChatMoreOpration.setVisibility(View.GONE);
            binding.tvCloseChatMoreOpration.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The exam pair is hidden here before anything else runs. updateViewState only ever sets
        // it to GONE, so for short videos it stays hidden.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_video_more_operation, container, false);
        if(shortVideoId > 0){
            binding.ivExamMoreOpration.setVisibility(View.GONE);//隐藏测试
            binding.itvExamMoreOpration.setVisibility(View.GONE);//隐藏测试
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // updateViewState needs the binding from onCreateView and the flags from onAttach and the
        // setters. Listeners are attached only after the visibility has been decided.
        initViews();
        updateViewState();
        bindClickListeners();
        initData();
    }

    private void initData() {
    }

    private void initViews() {
    }

    private void updateViewState() {
        // The mask gets its half-transparent black tint (alpha 0x80) 300 ms after creation. A
        // hideMask call made before then is overwritten when this runnable runs.
        binding.vNoUse.postDelayed(new Runnable() {
            @Override
            public void run() {

                binding.vNoUse.setBackgroundColor(Color.parseColor("#80000000"));

            }
        },300);
        // When the menu is built in landscape, the panel layout is applied at once but the
        // activity's margin update is posted 300 ms later on a new Handler.
        if(!isPortrait){
            setLandscapeLayout();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((NewVideoOnliveActivity) context).layoutMoreOperationMargin(210);
                }
            },300);
        }
        // Point mode turns the gift button into the speed switch, and gift and exam colours are
        // handled only in live mode. The exam label is dark when examEnabled is true or supplier
        // is 3, and light grey otherwise.
        if (isVideoPoint) {
            binding.tvGiftMoreOpration.setText("倍速切换");
            binding.ivGiftMoreOpration.setImageResource(R.drawable.new_video_icon_speed);
        } else {
            if (giftEnabled) {
                binding.tvGiftMoreOpration.setTextColor(Color.parseColor("#666666"));
            } else {
                binding.tvGiftMoreOpration.setTextColor(Color.parseColor("#cccccc"));
            }
            if (examEnabled) {
                binding.itvExamMoreOpration.setTextColor(Color.parseColor("#666666"));
            }else {
                if(supplier == 3){
                    binding.itvExamMoreOpration.setTextColor(Color.parseColor("#666666"));
                }else {
                    binding.itvExamMoreOpration.setTextColor(Color.parseColor("#cccccc"));
                }

            }
        }

        // Free videos lose the exam and evaluation pairs. In portrait the panel is 341 dp tall,
        // the same height setPortraitLayout uses for free videos.
        if (isFreeVideo) {
            binding.ivExamMoreOpration.setVisibility(View.GONE);
            binding.itvExamMoreOpration.setVisibility(View.GONE);
            if(isPortrait){
                RelativeLayout.LayoutParams relayoutParams = (RelativeLayout.LayoutParams) binding.slContentMoreOperation.getLayoutParams();
                relayoutParams.height = (int) DensityUtils.dpToPx(context,341);
                relayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                relayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                binding.slContentMoreOperation.setLayoutParams(relayoutParams);
            }
            // For a free point video the gift button stays visible because it is the speed switch,
            // and the introduction pair appears only in landscape when is16bit is false.
            if (isVideoPoint) {
                if(isPortrait){
                    binding.ivBriefMoreOpration.setVisibility(View.GONE);
                    binding.tvBriefMoreOpration.setVisibility(View.GONE);
                }else {
                    if(!is16bit){
                        binding.ivBriefMoreOpration.setVisibility(View.VISIBLE);
                        binding.tvBriefMoreOpration.setVisibility(View.VISIBLE);
                    }
                }
                binding.ivGiftMoreOpration.setVisibility(View.VISIBLE);
                binding.tvGiftMoreOpration.setVisibility(View.VISIBLE);
            } else {
                binding.ivGiftMoreOpration.setVisibility(View.GONE);
                binding.tvGiftMoreOpration.setVisibility(View.GONE);
                if(!is16bit){
                    binding.ivBriefMoreOpration.setVisibility(View.VISIBLE);
                    binding.tvBriefMoreOpration.setVisibility(View.VISIBLE);
                }
            }
            binding.ivCommentTeacherMoreOpration.setVisibility(View.GONE);
            binding.tvCommentTeacherMoreOpration.setVisibility(View.GONE);
            binding.ivExamMoreOpration.setVisibility(View.GONE);
            binding.itvExamMoreOpration.setVisibility(View.GONE);

            // Reapplying the current flag recolours the labels now that the view exists. This runs
            // only for free videos and overrides the gift colour set above.
            setOperationEnabled(operationEnabled);
        }

        // Uses the same anchor rule as onConfigurationChanged: always hidden in portrait, and
        // shown in landscape only in the two listed cases.
        if (isPortrait) {
            binding.ivAnchorMoreOpration.setVisibility(View.GONE);
            binding.tvAnchorMoreOpration.setVisibility(View.GONE);
        } else {
            if (isVideoPoint&&!isFreeVideo&&!isMakeMissed&&(supplier == 1 || supplier == 3)) {
                binding.ivAnchorMoreOpration.setVisibility(View.VISIBLE);
                binding.tvAnchorMoreOpration.setVisibility(View.VISIBLE);
            }else if(isVideoPoint&&isFreeVideo&&is16bit &&!isMakeMissed&&(supplier == 1 || supplier == 3)){
                binding.ivAnchorMoreOpration.setVisibility(View.VISIBLE);
                binding.tvAnchorMoreOpration.setVisibility(View.VISIBLE);
            }
        }
        if(isPortrait){
            binding.ivCloseChatMoreOpration.setVisibility(View.GONE);
            binding.tvCloseChatMoreOpration.setVisibility(View.GONE);
        }else {
            binding.ivCloseChatMoreOpration.setVisibility(View.VISIBLE);
            binding.tvCloseChatMoreOpration.setVisibility(View.VISIBLE);
        }
        // isMakeMissed hides the exam pair whatever the other flags are.
        if(isMakeMissed){
            binding.ivExamMoreOpration.setVisibility(View.GONE);
            binding.itvExamMoreOpration.setVisibility(View.GONE);
        }
        if(isPortrait){
            if (changeToImEnabled) {
                binding.ivChangetoimMoreOpration.setVisibility(View.VISIBLE);
                binding.tvChangetoimMoreOpration.setVisibility(View.VISIBLE);
            }

        }else {
            binding.ivChangetoimMoreOpration.setVisibility(View.GONE);
            binding.tvChangetoimMoreOpration.setVisibility(View.GONE);
        }
        // The label follows the static isOpened flag, which onClick flips, so it matches the last
        // switch made from any instance.
        if(isOpened){
            binding.tvChangetoimMoreOpration.setText("切换至章节定位");
        }else {
            binding.tvChangetoimMoreOpration.setText("切换至聊天");
        }
        //细分标题
        if("knowledgeList".equals(menuType)){
            binding.tvAnchorMoreOpration.setText("章节定位");
        }else if("chapterEntities".equals(menuType)){
            binding.tvAnchorMoreOpration.setText("章节定位");
        }

        // Reads the shared static flag, so the label reflects a change made in VideoScreenDialog
        // or in an earlier menu.
        if(VideoScreenDialog.isChatClosed){
            binding.tvCloseChatMoreOpration.setText("关闭聊天区");
        }else {
            binding.tvCloseChatMoreOpration.setText("打开聊天区");
        }

    }

    private void bindClickListeners() {
        // A tap on the mask closes the menu, calling hideMoreOperation and then
        // hideMoreOperationButton on the activity.
        binding.vNoUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.hideMoreOperation();
                activity.hideMoreOperationButton();
            }
        });
        // Passing null still makes the content area clickable with no action, so taps on its empty
        // space are consumed there and do not reach views underneath.
        binding.rlContentMoreOperation.setOnClickListener(null);
        // Every icon and label shares this fragment as its listener, and onClick tells them apart
        // by view id.
        binding.ivExamMoreOpration.setOnClickListener(this);
        binding.itvExamMoreOpration.setOnClickListener(this);
        binding.ivCommentTeacherMoreOpration.setOnClickListener(this);
        binding.tvCommentTeacherMoreOpration.setOnClickListener(this);
        binding.ivGiftMoreOpration.setOnClickListener(this);
        binding.tvGiftMoreOpration.setOnClickListener(this);
        binding.ivScreenMoreOpration.setOnClickListener(this);
        binding.tvScreenMoreOpration.setOnClickListener(this);
        binding.ivChangetoimMoreOpration.setOnClickListener(this);
        binding.tvChangetoimMoreOpration.setOnClickListener(this);
        binding.ivFeedbackMoreOpration.setOnClickListener(this);
        binding.tvFeedbackMoreOpration.setOnClickListener(this);
        binding.ivBriefMoreOpration.setOnClickListener(this);
        binding.tvBriefMoreOpration.setOnClickListener(this);
        binding.ivAnchorMoreOpration.setOnClickListener(this);
        binding.tvAnchorMoreOpration.setOnClickListener(this);
        binding.ivCloseChatMoreOpration.setOnClickListener(this);
        binding.tvCloseChatMoreOpration.setOnClickListener(this);
    }

    /**
     * Anchors the panel to the bottom at full width: 341 dp tall for free videos and 400 dp
     * otherwise. Rules are only ever added, so rules set by an earlier landscape pass stay on
     * these params.
     */
    public void setPortraitLayout(){
        // 横版切竖版
        RelativeLayout.LayoutParams relayoutParams = (RelativeLayout.LayoutParams) binding.slContentMoreOperation.getLayoutParams();
        if(isFreeVideo){
            relayoutParams.height = (int) DensityUtils.dpToPx(context,341);
        }else {
            relayoutParams.height = (int) DensityUtils.dpToPx(context,400);
        }
        relayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        relayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.slContentMoreOperation.setLayoutParams(relayoutParams);
        binding.rlContentMoreOperation.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        // Placing the mask above the content means the whole area above the panel closes the menu
        // when tapped.
        RelativeLayout.LayoutParams relayoutParamss = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relayoutParamss.addRule(RelativeLayout.ABOVE, R.id.rl_content_more_operation);
        binding.vNoUse.setLayoutParams(relayoutParamss);
        ((NewVideoOnliveActivity)context).layoutMoreOperationBottom();
        // Portrait uses 40 dp left and 40 dp top icon margins; landscape uses 63 and 30.
        setIconMargins(40,40);
    }
    /**
     * Converts x and y from dp to pixels with DensityUtils.dpToPx, truncates to int, and sets them
     * as the left and top margins of each icon, leaving right and bottom at 0.
     */
    private void setIconMargins(int x, int y){
        RelativeLayout.LayoutParams relayoutParams = (RelativeLayout.LayoutParams) binding.ivBriefMoreOpration.getLayoutParams();
        relayoutParams.setMargins((int) DensityUtils.dpToPx(context,x),(int) DensityUtils.dpToPx(context,y),0,0);
        binding.ivBriefMoreOpration.setLayoutParams(relayoutParams);
        RelativeLayout.LayoutParams relayoutParams1 = (RelativeLayout.LayoutParams) binding.ivExamMoreOpration.getLayoutParams();
        relayoutParams1.setMargins((int) DensityUtils.dpToPx(context,x),(int) DensityUtils.dpToPx(context,y),0,0);
        binding.ivExamMoreOpration.setLayoutParams(relayoutParams1);
        RelativeLayout.LayoutParams relayoutParams2 = (RelativeLayout.LayoutParams) binding.ivCommentTeacherMoreOpration.getLayoutParams();
        relayoutParams2.setMargins((int) DensityUtils.dpToPx(context,x),(int) DensityUtils.dpToPx(context,y),0,0);
        binding.ivCommentTeacherMoreOpration.setLayoutParams(relayoutParams2);
        RelativeLayout.LayoutParams relayoutParams3 = (RelativeLayout.LayoutParams) binding.ivAnchorMoreOpration.getLayoutParams();
        relayoutParams3.setMargins((int) DensityUtils.dpToPx(context,x),(int) DensityUtils.dpToPx(context,y),0,0);
        binding.ivAnchorMoreOpration.setLayoutParams(relayoutParams3);
        RelativeLayout.LayoutParams relayoutParams4 = (RelativeLayout.LayoutParams) binding.ivGiftMoreOpration.getLayoutParams();
        relayoutParams4.setMargins((int) DensityUtils.dpToPx(context,x),(int) DensityUtils.dpToPx(context,y),0,0);
        binding.ivGiftMoreOpration.setLayoutParams(relayoutParams4);
        RelativeLayout.LayoutParams relayoutParams5 = (RelativeLayout.LayoutParams) binding.ivScreenMoreOpration.getLayoutParams();
        relayoutParams5.setMargins((int) DensityUtils.dpToPx(context,x),(int) DensityUtils.dpToPx(context,y),0,0);
        binding.ivScreenMoreOpration.setLayoutParams(relayoutParams5);
        RelativeLayout.LayoutParams relayoutParams6 = (RelativeLayout.LayoutParams) binding.ivChangetoimMoreOpration.getLayoutParams();
        relayoutParams6.setMargins((int) DensityUtils.dpToPx(context,x),(int) DensityUtils.dpToPx(context,y),0,0);
        binding.ivChangetoimMoreOpration.setLayoutParams(relayoutParams6);
        RelativeLayout.LayoutParams relayoutParams7 = (RelativeLayout.LayoutParams) binding.ivCloseChatMoreOpration.getLayoutParams();
        relayoutParams7.setMargins((int) DensityUtils.dpToPx(context,x),(int) DensityUtils.dpToPx(context,y),0,0);
        binding.ivCloseChatMoreOpration.setLayoutParams(relayoutParams7);
        RelativeLayout.LayoutParams relayoutParams8 = (RelativeLayout.LayoutParams) binding.ivFeedbackMoreOpration.getLayoutParams();
        relayoutParams8.setMargins((int) DensityUtils.dpToPx(context,x),(int) DensityUtils.dpToPx(context,y),0,0);
        binding.ivFeedbackMoreOpration.setLayoutParams(relayoutParams8);
    }
    /**
     * Sets the same margins as setIconMargins(63, 30) would, written out inline. The panel fills
     * the height at 210 dp wide on the right, and the mask sits to its left.
     */
    public void setLandscapeLayout(){
        // 竖版切横版
        RelativeLayout.LayoutParams relayoutParams = (RelativeLayout.LayoutParams) binding.slContentMoreOperation.getLayoutParams();
        relayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        relayoutParams.width = (int) DensityUtils.dpToPx(context,210);
        relayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        binding.slContentMoreOperation.setLayoutParams(relayoutParams);
        binding.rlContentMoreOperation.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        // The mask is given new params each time, so rules from the portrait layout (ABOVE) do not
        // carry over to it.
        RelativeLayout.LayoutParams relayoutParamss = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relayoutParamss.addRule(RelativeLayout.LEFT_OF, R.id.rl_content_more_operation);
        binding.vNoUse.setLayoutParams(relayoutParamss);

        RelativeLayout.LayoutParams relayoutParams1 = (RelativeLayout.LayoutParams) binding.ivBriefMoreOpration.getLayoutParams();
        relayoutParams1.setMargins((int) DensityUtils.dpToPx(context,63),(int) DensityUtils.dpToPx(context,30),0,0);
        binding.ivBriefMoreOpration.setLayoutParams(relayoutParams1);

        RelativeLayout.LayoutParams relayoutParams2 = (RelativeLayout.LayoutParams) binding.ivExamMoreOpration.getLayoutParams();
        relayoutParams2.setMargins((int) DensityUtils.dpToPx(context,63),(int) DensityUtils.dpToPx(context,30),0,0);
        binding.ivExamMoreOpration.setLayoutParams(relayoutParams2);

        RelativeLayout.LayoutParams relayoutParams3 = (RelativeLayout.LayoutParams) binding.ivCommentTeacherMoreOpration.getLayoutParams();
        relayoutParams3.setMargins((int) DensityUtils.dpToPx(context,63),(int) DensityUtils.dpToPx(context,30),0,0);
        binding.ivCommentTeacherMoreOpration.setLayoutParams(relayoutParams3);

        RelativeLayout.LayoutParams relayoutParams4 = (RelativeLayout.LayoutParams) binding.ivAnchorMoreOpration.getLayoutParams();
        relayoutParams4.setMargins((int) DensityUtils.dpToPx(context,63),(int) DensityUtils.dpToPx(context,30),0,0);
        binding.ivAnchorMoreOpration.setLayoutParams(relayoutParams4);

        RelativeLayout.LayoutParams relayoutParams5 = (RelativeLayout.LayoutParams) binding.ivGiftMoreOpration.getLayoutParams();
        relayoutParams5.setMargins((int) DensityUtils.dpToPx(context,63),(int) DensityUtils.dpToPx(context,30),0,0);
        binding.ivGiftMoreOpration.setLayoutParams(relayoutParams5);

        RelativeLayout.LayoutParams relayoutParams6 = (RelativeLayout.LayoutParams) binding.ivScreenMoreOpration.getLayoutParams();
        relayoutParams6.setMargins((int) DensityUtils.dpToPx(context,63),(int) DensityUtils.dpToPx(context,30),0,0);
        binding.ivScreenMoreOpration.setLayoutParams(relayoutParams6);

        RelativeLayout.LayoutParams relayoutParams7 = (RelativeLayout.LayoutParams) binding.ivChangetoimMoreOpration.getLayoutParams();
        relayoutParams7.setMargins((int) DensityUtils.dpToPx(context,63),(int) DensityUtils.dpToPx(context,30),0,0);
        binding.ivChangetoimMoreOpration.setLayoutParams(relayoutParams7);

        RelativeLayout.LayoutParams relayoutParams8 = (RelativeLayout.LayoutParams) binding.ivCloseChatMoreOpration.getLayoutParams();
        relayoutParams8.setMargins((int) DensityUtils.dpToPx(context,63),(int) DensityUtils.dpToPx(context,30),0,0);
        binding.ivCloseChatMoreOpration.setLayoutParams(relayoutParams8);

        RelativeLayout.LayoutParams relayoutParams9 = (RelativeLayout.LayoutParams) binding.ivFeedbackMoreOpration.getLayoutParams();
        relayoutParams9.setMargins((int) DensityUtils.dpToPx(context,63),(int) DensityUtils.dpToPx(context,30),0,0);
        binding.ivFeedbackMoreOpration.setLayoutParams(relayoutParams9);
    }
    /**
     * Read only in updateViewState, so it affects the label only if set before the view is
     * created.
     */
    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }
    /**
     * One-way switch: the chat toggle appears only in portrait and only after this has been
     * called.
     */
    public void enableChangeToIm() {
        this.changeToImEnabled = true;
    }

    /**
     * Always stores the flag. The label is recoloured now only if the view exists; otherwise
     * updateViewState applies the colour later, in live mode.
     */
    public void setGiftEnabled(boolean enabled) {
        this.giftEnabled = enabled;
        if (binding == null || binding.ivGiftMoreOpration == null
                || binding.tvGiftMoreOpration == null) {
            return;
        }
        if (this.giftEnabled) {
            binding.tvGiftMoreOpration.setTextColor(Color.parseColor("#666666"));
        } else {
            binding.tvGiftMoreOpration.setTextColor(Color.parseColor("#cccccc"));
        }
    }

    /**
     * Only stores the value and does not relayout, so it takes effect when updateViewState runs.
     */
    public void setPortrait(boolean isPortrait) {
        this.isPortrait = isPortrait;
    }

    /**
     * Dark grey when enabled and light grey otherwise. A later setOperationEnabled call overwrites
     * this colour.
     */
    public void setExamEnabled(boolean isExamEnabled) {
        this.examEnabled = isExamEnabled;
        if (binding == null || binding.itvExamMoreOpration == null) {
            return;
        }
        binding.itvExamMoreOpration.setTextColor(Color.parseColor(examEnabled?"#666666":"#cccccc"));

    }

    /**
     * The flag is stored before the null check, so onClick respects it even when the view does not
     * exist yet.
     */
    public void setOperationEnabled(boolean enabled) {
        this.operationEnabled = enabled;
        if (binding == null || binding.itvExamMoreOpration == null
                || binding.tvCommentTeacherMoreOpration == null || binding.tvGiftMoreOpration == null
                || binding.tvScreenMoreOpration == null
                || binding.tvChangetoimMoreOpration == null || binding.tvBriefMoreOpration == null
                || binding.tvCloseChatMoreOpration == null) {
            return;
        }
        // Recolours seven labels: exam, evaluation, gift, introduction, screen, chat switch and
        // close-chat. The anchor and feedback labels keep their colour.
        binding.itvExamMoreOpration.setTextColor(this.operationEnabled?
                Color.parseColor("#666666"):Color.parseColor("#cccccc"));
        binding.tvCommentTeacherMoreOpration.setTextColor(this.operationEnabled?
                Color.parseColor("#666666"):Color.parseColor("#cccccc"));
        binding.tvGiftMoreOpration.setTextColor(this.operationEnabled?
                Color.parseColor("#666666"):Color.parseColor("#cccccc"));
        binding.tvBriefMoreOpration.setTextColor(this.operationEnabled?
                Color.parseColor("#666666"):Color.parseColor("#cccccc"));
        binding.tvScreenMoreOpration.setTextColor(this.operationEnabled?
                Color.parseColor("#666666"):Color.parseColor("#cccccc"));
        binding.tvChangetoimMoreOpration.setTextColor(this.operationEnabled?
                Color.parseColor("#666666"):Color.parseColor("#cccccc"));
        binding.tvCloseChatMoreOpration.setTextColor(this.operationEnabled?
                Color.parseColor("#666666"):Color.parseColor("#cccccc"));
    }

    /**
     * Makes the mask fully transparent without removing its click-to-close behaviour; does nothing
     * before the view exists.
     */
    public void hideMask(){
        if(binding != null){
            if(binding.vNoUse != null){
                binding.vNoUse.setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
    }

    /**
     * Must be set for the feedback action to do anything, since onClick calls
     * onLineChangedFeedback on this reference.
     */
    public void setFeedbackDialog(NewVideoOnliveActivity FeedbackDialog) {
        this.feedbackDialog = FeedbackDialog;
    }

    /**
     * Needed for the exam, evaluation, introduction and catalog actions, which are skipped while
     * it is null.
     */
    public void setCallback(NewVideoOnliveActivity callback) {
        this.callback = callback;
    }
}
