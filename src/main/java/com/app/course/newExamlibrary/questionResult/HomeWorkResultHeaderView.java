/*
 * Header above a homework result that shows the score, total, time used and correct rate, styles
 * the rank text around its "/", and shows a difficulty star rating for every exam type except
 * QUESTION_EXAM_HOMEWORK. The constructor inflates the layout and binds the fields once. If that
 * fails, isInflated becomes false and both public methods return without touching any view.
 */
package com.app.course.newExamlibrary.questionResult;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.course.LayoutRes2;
import com.app.course.StyleRes2;
import com.app.course.newExamlibrary.StarsView;

public class HomeWorkResultHeaderView extends FrameLayout {
    /**
     * Stays true only when inflation and binding both succeed; otherwise the bound fields stay
     * null, so every public method checks this first.
     */
    private boolean isInflated = true;

    TextView tvAccurcy;
    TextView oldExamQuestCount;
    TextView usedTime;
    TextView rightPro;
    TextView rankLable;

    TextView realExamQuestHard;
    StarsView realExamQuestStars;
    RelativeLayout realLayout;

    ImageView ivSequenceGuide;

    private Context context;
    private String examType;

    public HomeWorkResultHeaderView(@NonNull Context context, String examType) {
        super(context);
        this.context = context;
        this.examType = examType;

        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            // The root is created detached and added only after its views are bound, so a failure
            // in binding leaves this frame empty.
            View view = inflater.inflate(LayoutRes2.activity_old_exam_header, this, false);
            ButterKnife.bind(this, view);
            addView(view);
        } catch (Exception e) {
            isInflated = false;

            e.printStackTrace();
        }

    }


    public void showResult(Double correctCount, Double totalCount, int usedTime, String correctRate, String examRank, String hardLevel) {
        if(!isInflated) return;
        tvAccurcy.setText(DensityUtils.formatScore(correctCount));

        oldExamQuestCount.setText("总分" + DensityUtils.formatScore(totalCount) + "分");
        // The int parameter shadows the TextView field, hence this.; the empty-string prefix makes
        // the number text, since setText(int) would treat it as a resource id.
        this.usedTime.setText("" + usedTime);
        this.rightPro.setText(!TextUtils.isEmpty(correctRate) ? correctRate : "");

        // Difficulty defaults to 2 when hardLevel is empty or not an integer; a parse failure is
        // only logged.
        int star = 2;
        if (!TextUtils.isEmpty(hardLevel)) {
            try {
                star = Integer.parseInt(hardLevel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Style the part before "/" and the part after it differently
        if (!TextUtils.isEmpty(examRank)) {
            // For "12/300", str[0] is "12", so the first style covers indexes 0 to 2 and the
            // second covers "/300". String.split drops trailing empty parts, so "12/" gives one
            // part and no styling; then rankLable keeps its earlier text.
            String[] str = examRank.split("/");
            if (str.length > 1) {
                SpannableString spannableString = new SpannableString(examRank);
                spannableString.setSpan(new TextAppearanceSpan(context, StyleRes2.homeworkResultStyle1), 0, str[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(context, StyleRes2.homeworkResultStyle2), str[0].length(), examRank.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rankLable.setText(spannableString, TextView.BufferType.SPANNABLE);
            }
        }

        // Any other examType, null included, shows the difficulty row.
        if (!"QUESTION_EXAM_HOMEWORK".equals(examType)) {
            realLayout.setVisibility(View.VISIBLE);
            if(star != 0){
                // StarsView gets twice the level, so hardLevel "3" gives 6 and the default gives
                // 4.
                star *= 2;
            }

            realExamQuestStars.setScore(star);
        } else {
            realLayout.setVisibility(View.GONE);
        }

    }

    /**
     * INVISIBLE keeps the guide's space in the layout; the setting is read from AccountUtils on
     * every call.
     */
    public void updateSequenceGuide() {
        if(!isInflated) return;
        boolean showSequenceTag = AccountUtils.isShowCardSequenceTag(context);
        if (showSequenceTag) {
            ivSequenceGuide.setVisibility(View.VISIBLE);
        } else {
            ivSequenceGuide.setVisibility(View.INVISIBLE);
        }
    }

}
