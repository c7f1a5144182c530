/*
 * Supplies one ManyToManyOptionFragment per question to a view pager, with the shared total count
 * and read-only flag. A null or empty list gives zero pages. Each getItem call creates a new
 * fragment and passes it the position last given to setPosition as its record id.
 */
package com.app.course.exam.question;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.core.utils.CollectionUtils;
import com.app.course.exam.ExamQuestionEntity;

import java.util.List;

public class ManyToManyQuestionFragmentAdapter extends FragmentStatePagerAdapter {
    private List<ExamQuestionEntity> questions;
    private int position;
    private int totalCount;
    private boolean readOnly;

    public ManyToManyQuestionFragmentAdapter(Context context, FragmentManager fm, List<ExamQuestionEntity> questions, int totalCount, boolean readOnly) {
        super(fm);
        this.totalCount = totalCount;
        this.questions = questions;
        this.readOnly = readOnly;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(questions) ? 0 : questions.size();
    }

    @Override
    public Fragment getItem(int position) {
        return ManyToManyOptionFragment.newInstance(questions.get(position), totalCount, readOnly)
                .setRecordId(this.position);
    }
}
