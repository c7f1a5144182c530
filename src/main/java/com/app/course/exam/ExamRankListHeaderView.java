/*
 * Shows the top three entries of an exam ranking list in a header whose layout is inflated in the
 * constructor and added as this FrameLayout's child. setHeaderData stores the list and checks
 * whether the first entry's student id equals the logged-in user's id. setTopThree uses that flag
 * to fill the first, second and third text views from indices 1 to 3 when the first entry is the
 * user, and from indices 0 to 2 otherwise. Each line is the name followed by the score and a
 * suffix, with everything after the name colored by a span.
 */
package com.app.course.exam;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.course.LayoutRes2;
import com.app.course.entity.ExamRankListEntity;

import java.util.List;

public class ExamRankListHeaderView extends FrameLayout {

    /**
     * These three are assigned by ButterKnife inside bindViews and stay null until the constructor
     * has run it.
     */
    TextView tvSec;
    TextView tvFirst;
    TextView tvThird;

    private List<ExamRankListEntity> entities;
    /**
     * Kept so setHeaderData can look up the current user id through AccountUtils.
     */
    private Context context;

    public ExamRankListHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public ExamRankListHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamRankListHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the layout params of the XML root are dropped and
        // addView gives the child default FrameLayout params.
        View view = inflater.inflate(LayoutRes2.headerview_exam_ranklist, null);
        bindViews(view);
        addView(view);
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    // 列表第一条是自己时，前三名从第二条开始
    private void setTopThree(boolean isFirstSelf) {
        // The loop covers the whole list, but only indices 0 to 3 match a branch. With isFirstSelf
        // and a list of 3 entries, only tvFirst and tvSec are set and tvThird keeps its previous
        // text.
        int size = entities.size();
        for (int i = 0; i < size; i++) {
            ExamRankListEntity entity = entities.get(i);
            String name = entity.getStuName();
            String score = DensityUtils.formatScore(entity.getTotalScore());
            if (isFirstSelf) {
                if (i == 1) {
                    tvFirst.setText(buildScoreText(name, score));
                } else if (i == 2){
                    tvSec.setText(buildScoreText(name, score));
                } else if (i == 3) {
                    tvThird.setText(buildScoreText(name, score));
                }
            } else {
                if (i == 0) {
                    tvFirst.setText(buildScoreText(name, score));
                } else if (i == 1) {
                    tvSec.setText(buildScoreText(name, score));
                } else if (i == 2) {
                    tvThird.setText(buildScoreText(name, score));
                }
            }
        }
    }

    // name + score + 分, as a SpannableStringBuilder
    private SpannableStringBuilder buildScoreText(String name, String score) {
        String text = name + score + "分";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The span below starts at name.length(), so for name "Li" and score "90" the text is 5
        // characters and the span covers indices 2 to 5, which is the score and the suffix.
        ForegroundColorSpan red = new ForegroundColorSpan(Color.parseColor("#CE0000"));

        // score part red
        builder.setSpan(red, name.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    public void setHeaderData(List<ExamRankListEntity> entities) {
        // Requires a non-empty list, since entities.get(0) below throws on an empty one; the list
        // is kept for setTopThree to read.
        this.entities = entities;

        // 列表第一条是否为当前用户
        int firstStudentId = entities.get(0).getStuId();
        int userId = AccountUtils.getUserIdInt(context);
        setTopThree(userId == firstStudentId);
    }

}
