/*
 * Shows a bottom-anchored answer sheet for one live-class question and reports the answer to the
 * server. onCreate inflates the layout, sizes the window, wires the listeners and sets a
 * countdown, and onStart attaches the handler for when the countdown ends. Every exit path calls
 * submitAnswer and then the activity's onAnswerFinished: a choice, the close or background button,
 * an outside touch, or the countdown ending. A choice sends a letter and the other paths send
 * null. The hosting context must be a NewVideoOnliveActivity, because the constructor casts it.
 */
package com.app.course.ui.video.newVideo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.ui.customView.CountDownProgress;
import com.app.core.ui.customView.OutsideTouchDialog;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.databinding.DialogVideoAnswerSheetBinding;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;

/**
 * 课程新版直播播放器 答题卡 dialog
 */
public class AnswerSheetDialog extends OutsideTouchDialog implements View.OnClickListener {

    private Context context;
    private boolean isYesNo;
    private long teachUnitId;
    private String questionId;
    /**
     * Same object as context, cast once so the exit paths can call onAnswerFinished.
     */
    private NewVideoOnliveActivity activity;
    /**
     * Null until onCreate runs, so no method that touches views may run before the dialog is
     * created.
     */
    private DialogVideoAnswerSheetBinding binding;
    /**
     * Set by the first checked button and never cleared, so any later check is undone and a second
     * choice is never submitted by this instance.
     */
    private boolean answered;

    public AnswerSheetDialog(@NonNull Context context, int themeResId, boolean isYesNo,
                             long teachUnitId, String questionId) {
        super(context, themeResId);
        this.context = context;
        this.isYesNo = isYesNo;
        this.teachUnitId = teachUnitId;
        this.questionId = questionId;
        // Throws ClassCastException if the dialog is built with any other kind of Context.
        activity = (NewVideoOnliveActivity) context;
    }

    /**
     * Both handled ids take the same path: they send an empty answer, stop the timer, tell the
     * activity and close.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.vv_bac_dialog_answer) {
            submitAnswer(null);
            binding.cdpTimer.stop();
            ToastUtils.showShort(context, "答题结束，请听老师讲解");
            activity.onAnswerFinished();
            cancel();
        } else if (id == ViewIds.iv_close_answer) {
            submitAnswer(null);
            binding.cdpTimer.stop();
            ToastUtils.showShort(context, "答题结束，请听老师讲解");
            activity.onAnswerFinished();
            cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation has to come first, because setupWindow and bindListeners both read views from
        // binding.
        binding = DialogVideoAnswerSheetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupWindow();
        bindListeners();
        setupCountdown();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Replaced on every onStart. This path does not call stop, since it runs when the
        // countdown has already reached its end.
        binding.cdpTimer.setOnCountdownListener(new CountDownProgress.OnCountdownListener() {
            @Override
            public void onCountdownFinish() {
                ToastUtils.showShort(context, "答题结束，请听老师讲解");
                submitAnswer(null);
                activity.onAnswerFinished();
                cancel();
            }
        });
    }

    private void setupCountdown() {
        // 31 * 1000L gives 31,000 ms, a 31-second countdown.
        binding.cdpTimer.setCountdownTime(31 * 1000L);
    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Window sizing is skipped when there are no attributes, but the option labels below are
        // still set.
        if (wlp != null) {
            window.setWindowAnimations(StyleRes2.AnimBottom);  //添加动画
            window.setGravity(Gravity.BOTTOM);
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 456 dp is converted to pixels for the current density, so the sheet has the same
            // physical height on every screen.
            wlp.height = (int) DensityUtils.dpToPx(context, 456);
            window.setAttributes(wlp);
        }
        // With isYesNo false, the sheet becomes a two-choice 是/否 sheet. rb2 and rb3 stay in the
        // layout but are INVISIBLE rather than GONE, so the first two keep their positions, and
        // rb0 and rb1 then submit "Y" and "N".
        if (!isYesNo) {
            binding.rb0.setText("是");
            binding.rb1.setText("否");
            binding.rb2.setVisibility(View.INVISIBLE);
            binding.rb3.setVisibility(View.INVISIBLE);
        }
    }

    private void bindListeners() {
        binding.vvBacDialogAnswer.setOnClickListener(this);
        binding.rb0.setOnCheckedChangeListener(checkedListener);
        binding.rb1.setOnCheckedChangeListener(checkedListener);
        binding.rb2.setOnCheckedChangeListener(checkedListener);
        binding.rb3.setOnCheckedChangeListener(checkedListener);
        binding.ivCloseAnswer.setOnClickListener(this);
    }

    /**
     * Exclusivity is kept by hand: checking one button unchecks the others. Those unchecks call
     * this listener again with isChecked false, which every branch ignores, and a button checked
     * after the first answer is unchecked again, so only one answer is sent.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks a late choice right away; the recursive call that follows has isChecked
            // false and falls through every branch.
            if (isChecked && answered) {
                buttonView.setChecked(false);
                return;
            }
            if (isChecked) {
                answered = true;
            }
            int id = buttonView.getId();
            if (id == ViewIds.rb_0 && isChecked) {
                binding.rb1.setChecked(false);
                binding.rb2.setChecked(false);
                binding.rb3.setChecked(false);
                // In four-option mode this is "A"; in two-option mode it is "Y".
                submitAnswer(isYesNo ? "A" : "Y");
                // The dialog stays open for 500 ms with the chosen button checked, then stops the
                // timer, tells the activity and cancels.
                binding.rb0.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(context, "答题结束，请听老师讲解");
                        binding.cdpTimer.stop();
                        activity.onAnswerFinished();
                        cancel();
                    }
                }, 500);
            } else if (id == ViewIds.rb_1 && isChecked) {
                binding.rb0.setChecked(false);
                binding.rb2.setChecked(false);
                binding.rb3.setChecked(false);
                submitAnswer(isYesNo ? "B" : "N");
                binding.rb1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(context, "答题结束，请听老师讲解");
                        binding.cdpTimer.stop();
                        activity.onAnswerFinished();
                        cancel();
                    }
                }, 500);
            } else if (id == ViewIds.rb_2 && isChecked) {
                binding.rb0.setChecked(false);
                binding.rb1.setChecked(false);
                binding.rb3.setChecked(false);
                // rb2 and rb3 are only visible in four-option mode, so they always send a fixed
                // letter.
                submitAnswer("C");
                binding.rb2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(context, "答题结束，请听老师讲解");
                        binding.cdpTimer.stop();
                        activity.onAnswerFinished();
                        cancel();
                    }
                }, 500);
            } else if (id == ViewIds.rb_3 && isChecked) {
                binding.rb0.setChecked(false);
                binding.rb2.setChecked(false);
                binding.rb1.setChecked(false);
                submitAnswer("D");
                binding.rb3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(context, "答题结束，请听老师讲解");
                        binding.cdpTimer.stop();
                        activity.onAnswerFinished();
                        cancel();
                    }
                }, 500);
            }
        }
    };

    /**
     * Builds and sends one POST carrying the user, teach unit, question and answer; it is called
     * once on each exit path.
     */
    private void submitAnswer(String result) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_uc/live_room/addQuestionAnswer");
        postBuilder.putIntString("userId", AccountUtils.getUserIdInt(context));
        postBuilder.putLong("teachUnitId", teachUnitId);
        postBuilder.putValue("questionId", questionId);
        // A null result is how every path that has no choice marks an unanswered question.
        postBuilder.putValue("questionAnswers", result);
        // Sent asynchronously with no callback, so no result of the request is handled here and
        // closing does not wait for it.
        postBuilder.execute().enqueue(null);
    }

    @Override
    protected void onOutsideTouch() {
        submitAnswer(null);
        binding.cdpTimer.stop();
        ToastUtils.showShort(context, "答题结束，请听老师讲解");
        activity.onAnswerFinished();
    }

}
