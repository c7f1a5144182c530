/*
 * Pager adapter that builds one NewManyToManyOptionFragment per question in the list.
 * FragmentStatePagerAdapter calls getItem when a page is needed. Each new fragment gets the
 * question, the answerType value, the readOnly flag, the current mode as its record id, and the
 * quiz callback.
 */
package com.app.course.newExamlibrary;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.core.utils.CollectionUtils;
import com.app.course.exam.ExamBaseFragment;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.newExamlibrary.examQuizzes.NewQuizzesMarker;

import java.util.List;

/**
 * The question list is held by reference, so changes to it by the caller change what getCount and
 * getItem see.
 */
public class NewManyToManyQuestionFragmentAdapter extends FragmentStatePagerAdapter {
    private List<ExamQuestionEntity> questions;
    private int answerType;
    private boolean readOnly;
    private NewQuizzesMarker listener;
    private int mode;

    /**
     * The context argument is not kept.
     */
    public NewManyToManyQuestionFragmentAdapter(Context context, FragmentManager fm, List<ExamQuestionEntity> questions, int answerType, boolean readOnly, NewQuizzesMarker listener) {
        super(fm);
        this.answerType = answerType;
        this.questions = questions;
        this.readOnly = readOnly;
        this.listener = listener;
    }

    /**
     * Read in getItem, so it only affects fragments created after this call.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        return CollectionUtils.isEmpty(questions) ? 0 : questions.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end returns null instead of throwing.
        if (!CollectionUtils.isEmpty(questions) && position < questions.size()) {
            // answerType is passed in the slot that the fragment treats as the question total.
            ExamBaseFragment fragment = NewManyToManyOptionFragment.newInstance(questions.get(position), answerType, readOnly);
            fragment.setRecordId(mode);
            fragment.setQuizCallback(listener);
            return fragment;
        }
        return null;
    }
}
