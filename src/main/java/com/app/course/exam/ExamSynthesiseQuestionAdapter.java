/*
 * Supplies exam question pages to a ViewPager through FragmentStatePagerAdapter, choosing the
 * fragment class from each question's questionType string. Each page it creates receives the
 * adapter's answer mode, showResult flag and the current selectedPosition as its record id.
 */
package com.app.course.exam;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.course.exam.question.ChoiceQuestionFragment;
import com.app.course.exam.question.DiscussQuestionFragment;

import java.util.List;

public class ExamSynthesiseQuestionAdapter extends FragmentStatePagerAdapter {

    private List<ExamQuestionEntity> questions;
    private int answerMode;
    private boolean showResult;
    private int selectedPosition;


    public ExamSynthesiseQuestionAdapter(FragmentManager fm, List<ExamQuestionEntity> questions,
                                         int answerMode, boolean showResult) {
        super(fm);
        this.questions = questions;
        this.answerMode = answerMode;
        this.showResult = showResult;
    }

    /**
     * Affects only pages created after this call; pages already built keep the record id they were
     * given.
     */
    public void setSelectedPosition(int newPosition) {
        this.selectedPosition = newPosition;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return questions == null ? 0 : questions.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end or a null question yields null; a null or unknown type gets a
        // blank page.
        if (position >= questions.size()) {
            return null;
        }
        ExamQuestionEntity question = questions.get(position);
        if (question == null) {
            return null;
        }
        String questionType = question.questionType;
        if (questionType == null) {
            return new Fragment();
        }
        // Choice types use ChoiceQuestionFragment, fill-blank types use ExamFillBlankFragment, and
        // essay types use DiscussQuestionFragment. Any other type falls through to a blank page.
        if (questionType.equals("SINGLE_CHOICE")
                || questionType.equals("MULTI_CHOICE")
                || questionType.equals("JUDGE_CHOICE")) {
            // setRecordId's return value is what the pager receives as the page.
            return ChoiceQuestionFragment.newInstance(question, answerMode, showResult)
                    .setRecordId(selectedPosition);
        } else if (questionType.equals("DISORDER_FILL_BLANK")
                || questionType.equals("ORDER_FILL_BLANK")) {
            return ExamFillBlankFragment.newInstance(question, answerMode, showResult)
                    .setRecordId(selectedPosition);
        } else if (questionType.equals("JUDGE_ESSAY")
                || questionType.equals("ESSAY")) {
            return DiscussQuestionFragment.newInstance(question, answerMode, showResult)
                    .setRecordId(selectedPosition);
        }
        return new Fragment();
    }
}
