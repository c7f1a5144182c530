/*
 * Supplies one page per question in a QuestionDetailEntity to a ViewPager, and picks the fragment
 * class from each question's type string. Every fragment gets the whole detail entity plus its own
 * position, and all but the accounting-entry page also get the fromList flag. The fill-in-blank
 * page reads that flag as review mode. setQuestionDetail swaps in new data and notifies the pager.
 * Because getItemPosition always answers POSITION_NONE, every existing page is then dropped and
 * rebuilt from the new entity.
 */
package com.app.course.ui.vip.homework;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.core.greendao.entity.QuestionDetailEntity;

import java.util.ArrayList;

public class HomeworkDetailFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private boolean fromList;
    private QuestionDetailEntity detailEntity;
    private ArrayList<QuestionDetailEntity.QuestionListEntity> questionList;

    public HomeworkDetailFragmentPagerAdapter(FragmentManager fm, QuestionDetailEntity
            questionDetail, boolean fromList) {
        super(fm);
        this.detailEntity = questionDetail;
        this.fromList = fromList;
        // A null entity leaves questionList null, and getCount turns that into zero pages.
        if (detailEntity != null) {
            questionList = detailEntity.getQuestionList();
        }
    }

    public void setQuestionDetail(QuestionDetailEntity questionDetail){
        this.detailEntity = questionDetail;
        // The list is taken from the new entity, so getCount and getItem read the same data that
        // the new fragments receive.
        this.questionList = questionDetail.getQuestionList();
        notifyDataSetChanged();
    }

    /**
     * 根据题型创建对应的题目页面
     */
    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions 0 to getCount()-1, so this index falls inside the
        // list.
        String questionType = questionList.get(position).getQuestionType();

        //单选题
        if ("SINGLE_CHOICE".equals(questionType)) {
            return HomeworkSingleSelectionFragment.newInstance(detailEntity, position, fromList);
            //填空题
        } else if ("FILLIN_BLANKS".equals(questionType)) {
            return HomeworkFillInBlankFragment.newInstance(detailEntity, position, fromList);
            //多选题,不定项选择题
        } else if ("MULTI_CHOICE".equals(questionType) || "UNCERTAIN_CHOICE".equals(questionType)) {
            // Multiple-choice and uncertain-choice questions share one fragment class.
            return HomeworkMultipleSelectionFragment.newInstance(detailEntity, position, fromList);
            //判断题
        } else if ("JUDGE_CHOICE".equals(questionType)) {
            return HomeworkJudgmentQuestionFragment.newInstance(detailEntity, position, fromList);
            //会计分录题
        } else if ("ACCOUNTING_ENTRY".equals(questionType)) {
            // This page is created without the fromList flag.
            return HomeworkAccounttingEntryFragment.newInstance(detailEntity, position);
            //简答题
        } else if ("SHORT_ANSWER".equals(questionType)) {
            return HomeworkShortAnswerFragment.newInstance(detailEntity, position, fromList);
        }
        //其他题型按单选题处理
        return HomeworkSingleSelectionFragment.newInstance(detailEntity, position, fromList);
    }

    @Override
    public int getCount() {
        return questionList == null ? 0 : questionList.size();
    }

    @Override
    public int getItemPosition(Object object) {

        // After notifyDataSetChanged, POSITION_NONE makes the pager treat every current fragment
        // as removed, so pages are recreated with fresh arguments instead of being reused.
        return POSITION_NONE;
    }

}
