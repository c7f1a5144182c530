/*
 * Feeds a ViewPager one fragment per exam question, choosing the fragment class from the
 * question's type string. Each choice, fill-blank or essay page gets the same question amount,
 * analysis flag, mode (as its record id) and quiz callback. Essay pages also get the mode and
 * source tag directly. Other questions get an empty placeholder Fragment, and a null question gets
 * null.
 */
package com.app.course.newExamlibrary;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.course.exam.ExamBaseFragment;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.newExamlibrary.examQuizzes.NewQuizzesMarker;
import com.app.course.newExamlibrary.question.ChoiceQuestionOldFragment;
import com.app.course.newExamlibrary.question.NewDiscussQuestionFragment;

import java.util.List;

public class NewExamSynthesiseQuestionAdapter extends FragmentStatePagerAdapter {

    // 参数
    private List<ExamQuestionEntity> questions;//试题集
    /**
     * Passed unchanged to every question fragment as its question amount.
     */
    private int amount;//试题集数量
    private boolean analysis;
    private NewQuizzesMarker listener;
    private String sourceTag;
    /**
     * Read each time getItem builds a page, so a setMode call only affects pages built after it.
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public NewExamSynthesiseQuestionAdapter(FragmentManager fm, Context context, List<ExamQuestionEntity> questions, int amount, boolean analysis, NewQuizzesMarker listener, String sourceTag) {
        super(fm);
        this.questions = questions;//设置 试题集
        this.amount = amount;//设置 试题数量
        this.analysis = analysis;//设置 解析模式
        this.listener = listener;// 设置 listener对象
        this.sourceTag = sourceTag;//设置标记
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return questions == null ? 0 : questions.size();
    }

    /**
     * 设置有选择题，主观题
     */
    @Nullable
    @Override
    public Fragment getItem(int position) {

        // A position past the end of the list falls through and returns null.
        if (questions != null && position < questions.size()) {

            ExamQuestionEntity question = questions.get(position);
            if (question == null) return null;
            String type = question.questionType;
            // A question with no type gets an empty Fragment, the same as an unknown type further
            // down.
            if (type == null) return new Fragment();
            if (type.equals("SINGLE_CHOICE") || type.equals("MULTI_CHOICE") || type.equals("JUDGE_CHOICE")) {
                // Single choice, multiple choice and true/false questions share one choice
                // fragment.
                ExamBaseFragment current = ChoiceQuestionOldFragment.newInstance(question, amount, analysis);
                current.setRecordId(mode);
                current.setQuizCallback(listener);
                return current;

            } else if (type.equals("DISORDER_FILL_BLANK") || type.equals("ORDER_FILL_BLANK")) {
                // Ordered and unordered fill-blank questions use the same fragment.
                ExamBaseFragment current = NewExamFillBlankFragment.newInstance(question, amount, analysis);
                current.setRecordId(mode);
                current.setQuizCallback(listener);
                return current;

            } else if (type.equals("JUDGE_ESSAY") || type.equals("ESSAY")) {
                // Unlike the other types, the essay fragment also receives mode and sourceTag in
                // its factory.
                ExamBaseFragment current = NewDiscussQuestionFragment.newInstance(question, amount, analysis, this.mode, sourceTag);
                current.setRecordId(mode);
                current.setQuizCallback(listener);
                return current;
            } else {
                return new Fragment();
            }

        }

        return null;

    }

}
