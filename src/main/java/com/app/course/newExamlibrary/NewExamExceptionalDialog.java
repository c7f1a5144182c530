/*
 * Reward dialog offering three coin amounts whose values depend on membership: 3, 5 and 10 for
 * members, otherwise 1, 3 and 5. Choosing an option highlights it, shows its smile icon, stores
 * the amount in selectedCoins and enables submit. Both submit and close log a user action, send a
 * request through ExamRewardSender with the reward target and source ids, and then cancel the
 * dialog. Close sends zero coins with the final flag false; submit sends the chosen amount with
 * true.
 */
package com.app.course.newExamlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;

import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

/**
 * <p>
 *     新的考试打赏dialog
 *
 */


public class NewExamExceptionalDialog extends Dialog implements View.OnClickListener{
    RelativeLayout dialogExceptionalCancel;
    ImageView sendGoldCoinsOneSmile;
    TextView sendGoldCoinsOne;
    ImageView sendGoldCoinsTwoSmile;
    TextView sendGoldCoinsTwo;
    ImageView sendGoldCoinsThreeSmile;
    TextView sendGoldCoinsThree;
    RelativeLayout sendGoldCoinsLayout;
    Button dialogExceptionalSubmitLayou;
    /**
     * Created in the constructor and never reassigned, so both onClick paths reach it.
     */
    private ExamRewardSender rewardPresenter;
    private Activity activity;
    private String sourceId;
    private String sourceName;
    private int rewardTargetId;
    private int rewardTargetType;
    /**
     * Zero until an option is chosen. It is set only in selectCoins and is sent only on submit.
     */
    private int selectedCoins;
    private boolean isMember;


    public NewExamExceptionalDialog(@NonNull Activity context, @StyleRes int themeResId, int rewardTargetId, int rewardTargetType, String sourceId, String sourceName, boolean isMember) {
        super(context, themeResId);
        this.activity = context;
        this.rewardTargetId = rewardTargetId;
        this.rewardTargetType = rewardTargetType;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.isMember = isMember;
        rewardPresenter = new ExamRewardSender(context, this);
    }

    private void initViews() {
        ButterKnife.bind(this);
        // These labels must match the amounts assigned in selectCoins for the same membership
        // state, or the amount shown would differ from the amount sent.
        if (isMember){
            sendGoldCoinsOne.setText("3金币");
            sendGoldCoinsTwo.setText("5金币");
            sendGoldCoinsThree.setText("10金币");
        }else {
            sendGoldCoinsOne.setText("1金币");
            sendGoldCoinsTwo.setText("3金币");
            sendGoldCoinsThree.setText("5金币");
        }
    }

    /**
     * Needs the views bound by initViews, so it only works after onCreate has run
     * ButterKnife.bind.
     */
    public void setClickListeners() {
        sendGoldCoinsOne.setOnClickListener(this);
        sendGoldCoinsTwo.setOnClickListener(this);
        sendGoldCoinsThree.setOnClickListener(this);
        dialogExceptionalSubmitLayou.setOnClickListener(this);
        dialogExceptionalCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Option ids map to choices 1 to 3; the coin amount comes from selectCoins, not from the
        // label text.
        if(id == ViewIds.send_gold_coins_one){
            selectCoins(1);
        }else if(id == ViewIds.send_gold_coins_two){
            selectCoins(2);
        }else if(id == ViewIds.send_gold_coins_three){
            selectCoins(3);
        }else if(id == ViewIds.dialog_exceptional_cancel){
            UserActionLog.recordAction(activity,"click_closeReward","resultOfClassWork");
            if (rewardPresenter != null) {
                // Closing still sends a request, with 0 coins and false as the last argument,
                // unlike submit.
                rewardPresenter.requestRewardCoin(rewardTargetId, rewardTargetType, sourceId,
                        "QUIZZES", sourceName, 0.0F, false);
            }
            dismissDialog();
        }else if(id == ViewIds.dialog_exceptional_submit_layou){
            UserActionLog.recordAction(activity,"click_reward","resultOfClassWork");
            if (rewardPresenter != null) {
                // Example: a member who picked the second option sends 5 coins with true. If no
                // option was picked, selectedCoins is still 0.
                rewardPresenter.requestRewardCoin(rewardTargetId, rewardTargetType, sourceId,
                        "QUIZZES", sourceName, selectedCoins, true);
            }
            dismissDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.item_exceptional_layout);
        initViews();
        setClickListeners();
    }



    /**
     * The submit button is enabled at once, while the highlighting goes through runOnUiThread,
     * which runs immediately on the main thread and posts otherwise. Any remark other than 1 to 3
     * enables submit without changing the selection or the amount.
     */
    public void selectCoins(final int remark) {
        dialogExceptionalSubmitLayou.setEnabled(true);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (remark) {
                    case 1:
                        sendGoldCoinsOne.setSelected(true);
                        sendGoldCoinsOneSmile.setVisibility(View.VISIBLE);
                        sendGoldCoinsTwo.setSelected(false);
                        sendGoldCoinsTwoSmile.setVisibility(View.INVISIBLE);
                        sendGoldCoinsThree.setSelected(false);
                        sendGoldCoinsThreeSmile.setVisibility(View.INVISIBLE);
                        if (isMember){
                            selectedCoins = 3;
                        }else {
                            selectedCoins = 1;
                        }
                        break;
                    case 2:
                        sendGoldCoinsOne.setSelected(false);
                        sendGoldCoinsOneSmile.setVisibility(View.INVISIBLE);
                        sendGoldCoinsTwo.setSelected(true);
                        sendGoldCoinsTwoSmile.setVisibility(View.VISIBLE);
                        sendGoldCoinsThree.setSelected(false);
                        sendGoldCoinsThreeSmile.setVisibility(View.INVISIBLE);
                        if (isMember){
                            selectedCoins = 5;
                        }else {
                            selectedCoins = 3;
                        }
                        break;
                    case 3:
                        sendGoldCoinsOne.setSelected(false);
                        sendGoldCoinsOneSmile.setVisibility(View.INVISIBLE);
                        sendGoldCoinsTwo.setSelected(false);
                        sendGoldCoinsTwoSmile.setVisibility(View.INVISIBLE);
                        sendGoldCoinsThree.setSelected(true);
                        sendGoldCoinsThreeSmile.setVisibility(View.VISIBLE);
                        if (isMember){
                            selectedCoins = 10;
                        }else {
                            selectedCoins = 5;
                        }
                        break;
                }

            }
        });
    }


    public void dismissDialog() {
        this.cancel();
    }
}
