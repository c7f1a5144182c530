/*
 * Supplies one question page per entry of the current question list, choosing the fragment class
 * from the question's type string. Each page factory stores the shared entity in MemoryCache under
 * its index, and clearCache removes those keys when a new entity arrives. Returning POSITION_NONE
 * makes the pager rebuild every page after setEntity.
 */
package com.app.course.ui.vip.exercise;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.utils.cache.MemoryCache;

import java.util.ArrayList;

/**
 * @ClassName ExerciseDetailFragmentPagerAdapter
 * @Description 做题界面适配器
 */
public class ExerciseDetailFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private QuestionDetailEntity detail;
    private ArrayList<QuestionDetailEntity.QuestionListEntity> questionList;

    public ExerciseDetailFragmentPagerAdapter(FragmentManager fm, QuestionDetailEntity detail) {
        super(fm);
        this.detail = detail;
        if (detail != null) {
            questionList = detail.getQuestionList();
        }
    }

    public void setEntity(QuestionDetailEntity detail) {
        // Must run before questionList is replaced, because it removes keys by the old list's
        // indices.
        clearCache();
        this.detail = detail;
        // detail must be non-null here; only the constructor checks for null.
        questionList = detail.getQuestionList();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null entity yields an empty pager.
        return questionList == null ? 0 : questionList.size();
    }

    @Override
    public Fragment getItem(int index) {
        String type = questionList.get(index).getQuestionType();
        if ("SINGLE_CHOICE".equals(type)) {
            // 根据类型获取相应的题
            return ExerciseSingleSelectionFragment.newInstance(detail, index);
        } else if ("FILLIN_BLANKS".equals(type)) {
            return ExerciseFillInBlankFragment.newInstance(detail, index);
        } else if ("MULTI_CHOICE".equals(type) || "UNCERTAIN_CHOICE".equals(type)) {
            return ExerciseMultipleSelectionFragment.newInstance(detail, index);
        } else if ("JUDGE_CHOICE".equals(type)) {
            return ExerciseJudgmentQuestionFragment.newInstance(detail, index);
        } else if ("ACCOUNTING_ENTRY".equals(type)) {
            return ExerciseAccounttingEntryFragment.newInstance(detail,index);
        } else if ("SHORT_ANSWER".equals(type)) {
            return ExerciseShortAnswerFragment.newInstance(detail,index);
        } else
            return ExerciseSingleSelectionFragment.newInstance(detail, index);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every existing page as gone forces recreation after notifyDataSetChanged, so
        // each page rereads the new entity.
        return POSITION_NONE;
    }

    void clearCache() {
        if (questionList != null) {
            MemoryCache cache = MemoryCache.getInstance();
            // For a list of 5 questions this removes "ExerciseDetailFragmentP0" through
            // "ExerciseDetailFragmentP4".
            for (int i = 0; i < questionList.size(); i++) {
                cache.remove("ExerciseDetailFragmentP" + i);
            }
        }
    }
}
