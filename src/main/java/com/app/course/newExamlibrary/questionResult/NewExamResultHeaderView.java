/*
 * Header for a new-exam result. It shows the score with a font size chosen by its length, the
 * total score and the minutes used. It also toggles a sequence guide from the account setting. The
 * layout is inflated and bound once in the constructor; after a failure, isInflated is false and
 * showScores does nothing.
 */
package com.app.course.newExamlibrary.questionResult;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.course.LayoutRes2;

public class NewExamResultHeaderView extends FrameLayout {
    private boolean isInflated = true;

    TextView newExamResultTotalScore;

    ImageView ivSequenceGuide;

    TextView tvAccurcy;

    TextView tvUsedTime;


    private Context context;

    public NewExamResultHeaderView(@NonNull Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            View view = inflater.inflate(LayoutRes2.exam_result_header_dialog, this, false);
            ButterKnife.bind(this, view);
            addView(view);
        } catch (Exception e) {
            isInflated = false;

            e.printStackTrace();
        }

    }

    public void showScores(int usedTime, double correctCount, double totalCount) {
        if(!isInflated) return;
        // usedTime is shown as a whole number between fixed labels, with no conversion.
        tvUsedTime.setText("用时" + usedTime + "分钟");

        // Longer scores get a smaller font
        if(DensityUtils.formatScore(correctCount).length() >= 3){
            // A formatted score like "100" has three characters and gets 60sp; "95" gets 70sp.
            tvAccurcy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);
        } else {
            tvAccurcy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 70);
        }

        tvAccurcy.setText(DensityUtils.formatScore(correctCount));

        newExamResultTotalScore.setText("总分" + DensityUtils.formatScore(totalCount) + "分");
    }

    public void updateSequenceGuide() {
        // This checks the bound view rather than isInflated; the result is the same, because a
        // failed bind leaves it null.
        if(ivSequenceGuide == null){
            return;
        }
        boolean showSequenceTag = AccountUtils.isShowCardSequenceTag(context);
        if (showSequenceTag) {
            ivSequenceGuide.setVisibility(View.VISIBLE);
        } else {
            ivSequenceGuide.setVisibility(View.INVISIBLE);
        }
    }

}
