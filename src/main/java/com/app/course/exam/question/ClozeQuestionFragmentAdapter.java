/*
 * Supplies the reading comprehension pager with one choice-question page per sub-question, built
 * lazily in getItem through ChoiceQuestionFragment.Builder. setMode must come before pages are
 * built, since each page takes that value as its record id when created.
 */
package com.app.course.exam.question;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.core.utils.CollectionUtils;
import com.app.course.StringResources;
import com.app.course.exam.ExamBaseFragment;
import com.app.course.exam.ExamQuestionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 完型的嵌套子页面适配器
 *
 */
public class ClozeQuestionFragmentAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private int examId;
    private List<ExamQuestionEntity> subQuestions;
    private int mode;
    private boolean readOnly;

    public ClozeQuestionFragmentAdapter(Context context, FragmentManager fm, List<ExamQuestionEntity> subQuestions, int examId, boolean readOnly) {
        super(fm);
        this.context = context;
        this.examId = examId;
        // A null list becomes an empty one, giving zero pages.
        if (subQuestions == null) {
            subQuestions = new ArrayList<>();
        }
        this.subQuestions = subQuestions;
        this.readOnly = readOnly;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(subQuestions) ? 0 : subQuestions.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each page hides its own question body because the parent shows the passage. It shows
        // correct answers when read-only and receives examId through setQuestionTotal.
        ChoiceQuestionFragment.Builder builder = new ChoiceQuestionFragment.Builder();

        builder.setQuestion(subQuestions.get(position));
        builder.setQuestionTotal(examId);
        builder.setCustomQuestionName(context.getResources().getString(StringResources.question_type_reading_comprehension_title));
        builder.setShowCorrect(readOnly);
        builder.setHideQuestionBody(true);
        ExamBaseFragment fragment = builder.build();
        fragment.setRecordId(mode);
        return fragment;
    }
}
