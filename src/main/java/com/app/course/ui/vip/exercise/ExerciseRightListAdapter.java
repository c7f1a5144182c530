/*
 * Supplies rows for a list of subjects. Each row shows the subject name, a test count followed by
 * 考点, a finished/total count, and a progress bar filled to the finished share. Every value is read
 * from the SubjectEntity at that position, and nothing here writes back to the entities.
 */
package com.app.course.ui.vip.exercise;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.core.greendao.entity.SubjectEntity;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import java.util.List;

/**
 * 描述：右侧listview数据
 *
 */
public class ExerciseRightListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Held by reference. A null list yields zero rows.
     */
    private List<SubjectEntity> subjects;

    public ExerciseRightListAdapter(Activity activity, List<SubjectEntity> list) {
        this.inflater = LayoutInflater.from(activity);
        this.subjects = list;
    }

    public int getCount() {
        return subjects == null ? 0 : subjects.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RightListViewHolder rightListViewHolder;
        if (convertView == null) {
            // Passing the parent supplies layout params, and false leaves adding the row to the
            // list itself.
            convertView = inflater.inflate(LayoutRes2.item_exercise_rightlist, parent, false);
            rightListViewHolder = new RightListViewHolder();
            rightListViewHolder.titleText = (TextView) convertView.findViewById(ViewIds.title_exercise_rightlist);
            rightListViewHolder.pointText = (TextView) convertView.findViewById(ViewIds.point_exercise_rightlist);
            rightListViewHolder.numText = (TextView) convertView.findViewById(ViewIds.num_exercise_rightlist);
            rightListViewHolder.progressBar = (ProgressBar) convertView.findViewById(ViewIds.progress_exercise_rightlist);
            convertView.setTag(rightListViewHolder);
        } else {
            rightListViewHolder = (RightListViewHolder) convertView.getTag();
        }

        int finishedNum = subjects.get(position).getFinishedNum();
        int totalNum = subjects.get(position).getTotalNum();

        rightListViewHolder.titleText.setText(subjects.get(position).getSubjectName());
        // Plain concatenation, so a test count of 12 shows "12考点".
        rightListViewHolder.pointText.setText(subjects.get(position).getTestNum() + "考点");
        // Raw counts, for example "3/8" for 3 finished out of 8.
        rightListViewHolder.numText.setText(finishedNum + "/" + totalNum);
        // A total of 0 is handled separately, which avoids an integer division by zero.
        if (totalNum != 0) {
            // Multiplying before dividing keeps the share. 3*100/8 truncates to 37, while 3/8*100
            // would be 0. The result stays within 0..100 as long as finished does not exceed
            // total.
            rightListViewHolder.progressBar.setProgress(finishedNum * 100 / totalNum);
        } else {
            rightListViewHolder.progressBar.setProgress(0);
        }

        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter.
     */
    static class RightListViewHolder {
        TextView titleText, pointText, numText;
        ProgressBar progressBar;
    }
}
