/*
 * Draws watch records as rows with course and subject names, played and total time, a progress bar
 * and, in edit mode, a delete checkbox. It reads the list it was given directly, so additions made
 * by the activity appear after notifyDataSetChanged. The activity supplies todayCount and
 * weekCount, from which getView puts a date header on the first row of each group: today, the
 * previous week and earlier. Rows are recycled through a ViewHolder kept in the row's tag.
 */
package com.app.course.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.CheckableVideoPlayDataEntity;
import com.app.core.utils.DensityUtils;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;

import java.util.List;

public class RecentWatchListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, never copied; null makes the adapter report no rows.
     */
    private List<CheckableVideoPlayDataEntity> items;
    private LayoutInflater inflater;
    /**
     * Sizes of the first two groups from the top of the list; the third group starts at their sum.
     */
    private int todayCount;
    private int weekCount;
    private boolean editMode;

    public RecentWatchListAdapter(Context context, List<CheckableVideoPlayDataEntity> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        if (this.items == null) {
            return null;
        }
        CheckableVideoPlayDataEntity response = null;
        // A position past the end gives null instead of throwing.
        if (this.items.size() > position) {
            response = this.items.get(position);
        }
        return response;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Only new rows get a holder; recycled rows reuse theirs, so every view below is set
            // on each path to clear what a previous item left.
            convertView = inflater.inflate(LayoutRes2.watch_record_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //判断时间是否有grouoCount
        if (todayCount != 0 && position == 0) {
            holder.llRecordTag.setVisibility(View.VISIBLE);
            holder.circleBackground.setBackgroundResource(DrawableRes2.recent_watch_list_today_circle);
            holder.tvRecordTag.setText("今日");
        } else if (weekCount != 0 && todayCount == position) {
            holder.llRecordTag.setVisibility(View.VISIBLE);
            holder.circleBackground.setBackgroundResource(DrawableRes2.recent_watch_list_week_circle);
            holder.tvRecordTag.setText("此前一周");
        } else if (todayCount + weekCount == position) {
            holder.llRecordTag.setVisibility(View.VISIBLE);
            holder.circleBackground.setBackgroundResource(DrawableRes2.recent_watch_list_earlier_circle);
            holder.tvRecordTag.setText("更早");
        } else {
            holder.llRecordTag.setVisibility(View.GONE);
        }

        // A position beyond the list gets only its header.
        if (this.items.size() <= position) {
            return convertView;
        }
        CheckableVideoPlayDataEntity entry = this.items.get(position);

        //course name
        holder.tvCourseName.setText(entry.getCourseName());
        //subject name
        if ("16bit".equals(entry.getSubjectsName())) {
            holder.tvSubjectName.setText("");
        } else {
            holder.tvSubjectName.setText(entry.getSubjectsName());
        }

        //time
        long[] fileTime = buildDurationParts(entry.getPlayPosition(), entry.getTotalTime());
        holder.tvTime.setText(context.getString(StringResources.recent_watch_time, fileTime[0], fileTime[1], fileTime[2], fileTime[3]));

        double play = entry.getPlayPosition();
        double total = entry.getTotalTime();
        // Played share of the total as a whole percentage, truncated: 300 of 1200 gives 25.
        double pro = play * 100 / total;
        holder.pbProgress.setProgress((int) pro);

        //编辑状态设置
        if (editMode) {
            holder.cbDelete.setVisibility(View.VISIBLE);
        } else {
            holder.cbDelete.setVisibility(View.GONE);
        }
        if (entry.isChecked()) {
            holder.cbDelete.setChecked(true);
        } else {
            holder.cbDelete.setChecked(false);
        }
        return convertView;
    }

    /**
     * Folds the first three parts of each split time into one number with weights 1440, 60 and 1,
     * and keeps the fourth part. Example: parts 0, 1, 5 and 30 give 65 and 30.
     */
    private long[] buildDurationParts(long play, long total) {
        long[] playDuration = DensityUtils.splitTime(play);
        long[] totalDuration = DensityUtils.splitTime(total);
        long playHour = playDuration[0] * 24 * 60
                + playDuration[1] * 60
                + playDuration[2];
        return new long[] { playHour, playDuration[3], totalDuration[0] * 24 * 60
                + totalDuration[1] * 60
                + totalDuration[2], totalDuration[3] };
    }

    public void setGroupCounts(int today, int week) {
        this.todayCount = today;
        this.weekCount = week;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    class ViewHolder {
        LinearLayout llRecordTag;//日期标签
        View circleBackground;//圆形背景
        TextView tvRecordTag;//日期标签
        TextView tvCourseName;
        TextView tvSubjectName;
        TextView tvTime;
        ProgressBar pbProgress;
        CheckBox cbDelete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
