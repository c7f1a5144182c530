/*
 * Adapter for the package card list. Each card shows the package name, student and teacher
 * progress as percentages of total lessons, an attendance line and, for expired packages, an
 * overlay with teacher progress forced to 100. bindItem fills the content, and onBindViewHolder
 * adds a background drawable chosen by cycling through ten images by position. It also reports
 * taps to the listener with the holder's current adapter position. The list is used as given, so
 * callers must notify the adapter after changing it.
 */
package com.app.course.ui.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.greendao.dao.CoursePackageEntity;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;

import java.util.List;

/**
 * 套餐课程列表
 */

public class CoursePackagesAdapter extends RecyclerView.Adapter<CoursePackagesAdapter.ViewHolder> {
    /**
     * Used to resolve format strings and progress drawables while binding.
     */
    private Context context;

    private List<CoursePackageEntity> entities;

    /**
     * Called on every row tap, so it must be non-null by the time a row is clicked.
     */
    private OnItemClickListener itemClickListener;


    /**
     * Ten card backgrounds. getBackgroundResId picks one by position modulo this length.
     */
    private int[] backgroundResIds = {DrawableRes2.package_bg_01, DrawableRes2.package_bg_02, DrawableRes2.package_bg_03, DrawableRes2.package_bg_04, DrawableRes2.package_bg_05,
            DrawableRes2.package_bg_06, DrawableRes2.package_bg_07, DrawableRes2.package_bg_08,
            DrawableRes2.package_bg_09, DrawableRes2.package_bg_10};//背景图


    public CoursePackagesAdapter(Context context, OnItemClickListener itemClickListener, List<CoursePackageEntity> entities) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.entities = entities;
    }

    private void bindItem(ViewHolder holder, int position) {
        CoursePackageEntity entity = entities.get(position);
        //套餐包名
        holder.tv_title.setText(entity.getPackageName());
        //学习进度
        if (entity.getTotalCount() == 0) {
            holder.tv_studentProgress.setText(context.getString(StringResources.student_progress, 0));
            holder.pb_student.setProgress(0);
        } else {
            // Integer arithmetic truncates, so 7 of 9 lessons gives 700 / 9 = 77. The zero-total
            // branch above prevents division by zero.
            int percentage = entity.getStuFinishedCount() * 100 / entity.getTotalCount();
            holder.tv_studentProgress.setText(context.getString(StringResources.student_progress, percentage));
            holder.pb_student.setProgress(percentage);
        }
        if (entity.getTotalCount() == 0) {
            holder.tv_teacherProgress.setText(context.getString(StringResources.teacher_progress, 0));
            holder.pb_teacher.setProgress(0);
        } else {
            // Same calculation for the teacher count. For expired packages it is overwritten with
            // 100 further down.
            int percentage = entity.getTeafinishedCount() * 100 / entity.getTotalCount();
            holder.tv_teacherProgress.setText(context.getString(StringResources.teacher_progress, percentage));
            holder.pb_teacher.setProgress(percentage);
        }

        holder.tv_present.setText("出勤情况：已出勤" + entity.getStuFinishedCount() + "节课/共" + entity.getTotalCount() + "节课");

        // UNSPECIFIED with size 0 lets the background report its natural height.
        int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // Expired cards show the overlay, sized to the background's measured height so it covers
        // the whole card, and switch both bars to the expired drawable.
        if (entity.getIsExpired() == 1) {
            holder.im_expired.setVisibility(View.VISIBLE);

            //对控件进行重新测量
            holder.background.measure(wSpec, hSpec);
            if (holder.background != null)
                holder.rl_isExpried.getLayoutParams().height = holder.background.getMeasuredHeight();

            holder.rl_isExpried.setVisibility(View.VISIBLE);
            // Overrides the teacher percentage computed above.
            holder.tv_teacherProgress.setText(context.getString(StringResources.teacher_progress, 100));
            holder.pb_teacher.setProgress(100);
            holder.pb_student.setProgressDrawable(context.getResources().getDrawable(DrawableRes2.course_packagelist_item_progressbar_expried));
            holder.pb_teacher.setProgressDrawable(context.getResources().getDrawable(DrawableRes2.course_packagelist_item_progressbar_expried));
        } else {
            // Every branch sets visibility and drawables explicitly, because recycled holders keep
            // state from the previous row.
            holder.im_expired.setVisibility(View.GONE);
            holder.rl_isExpried.setVisibility(View.GONE);
            holder.pb_student.setProgressDrawable(context.getResources().getDrawable(DrawableRes2.course_packagelist_item_progressbar_student));
            holder.pb_teacher.setProgressDrawable(context.getResources().getDrawable(DrawableRes2.course_packagelist_item_progressbar_teacher));
        }
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        bindItem(holder, position);

        // The background is set after bindItem on every bind. Position 12 gives 12 % 10 = 2, which
        // is package_bg_03.
        holder.background.setBackgroundResource(getBackgroundResId(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it follows later moves. It can be
                // RecyclerView.NO_POSITION (-1) while the holder is being removed.
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, not the stored one.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.course_packagelist_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        protected View background;

        protected TextView tv_title;

        protected TextView tv_studentProgress;

        protected TextView tv_teacherProgress;

        protected ProgressBar pb_student;

        protected ProgressBar pb_teacher;
        protected TextView tv_present;
        protected View rl_isExpried;

        protected ImageView im_expired;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the adapter position of a tapped card.
     */
    public interface OnItemClickListener {

        void onItemClick(int position);

    }

    //设置背景
    public int getBackgroundResId(int pos) {
        // Java's remainder keeps the sign, so a negative pos such as -3 stays -3. It then falls to
        // the else branch and uses index 0, as pos 0 does.
        pos = pos % backgroundResIds.length;
        if (pos > 0) {
            return backgroundResIds[pos];
        } else {
            return backgroundResIds[0];
        }

    }

}
