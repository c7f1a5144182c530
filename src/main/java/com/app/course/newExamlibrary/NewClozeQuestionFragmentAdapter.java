/*
 * Supplies one choice-question page per reading-comprehension sub-question for the cloze
 * fragment's pager. Each page comes from ChoiceQuestionNewFragment.newInstance with the shared
 * bundle index, the read-only flag and the reading-comprehension title, and gets the current
 * selectPosition as its record id plus the quiz listener.
 */
package com.app.course.newExamlibrary;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.core.utils.CollectionUtils;
import com.app.course.StringResources;
import com.app.course.exam.ExamBaseFragment;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.newExamlibrary.examQuizzes.NewQuizzesMarker;
import com.app.course.newExamlibrary.question.ChoiceQuestionNewFragment;

import java.util.ArrayList;
import java.util.List;

public class NewClozeQuestionFragmentAdapter extends FragmentStatePagerAdapter {

    private List<ExamQuestionEntity> subQuestions;
    private Context context;
    private boolean readOnly;
    private int bundleIndex;
    private NewQuizzesMarker quizListener;
    private int selectPosition;

    public NewClozeQuestionFragmentAdapter(Context context, FragmentManager fragmentManager,
                                           List<ExamQuestionEntity> subQuestions, int bundleIndex, boolean readOnly, NewQuizzesMarker quizListener) {
        super(fragmentManager);
        this.context = context;
        this.bundleIndex = bundleIndex;
        // A null list becomes empty, so getCount returns 0. A given list is kept by reference, so
        // later changes to it show after notifyDataSetChanged.
        if (subQuestions == null) {
            this.subQuestions = new ArrayList<>();
        } else {
            this.subQuestions = subQuestions;
        }
        this.readOnly = readOnly;
        this.quizListener = quizListener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(subQuestions) ? 0 : subQuestions.size();
    }

    @Override
    public Fragment getItem(int position) {
        ExamBaseFragment fragment = ChoiceQuestionNewFragment.newInstance(subQuestions.get(position), bundleIndex, readOnly,
                context.getResources().getString(StringResources.question_type_reading_comprehension_title), true);
        // The record id is copied only when a page is created. Setting selectPosition afterwards
        // does not reach pages already built or restored from saved state.
        fragment.setRecordId(selectPosition);
        fragment.setQuizCallback(quizListener);
        return fragment;
    }
}
