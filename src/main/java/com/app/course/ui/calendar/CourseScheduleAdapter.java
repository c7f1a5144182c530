/*
 * Feeds a list of course entries to an AdapterView, one row per course, and recycles row views
 * through a holder kept in each view's tag. getView inflates or reuses a row, then
 * ScheduleItemHolder.bind fills in the texts. The same call sets colours, backgrounds and
 * visibility from the live-status code, the expiry flag, attendance and the homework id. Each bind
 * also installs click listeners that log the action and then open a notice, a courseware dialog or
 * the homework route for that row's course. setCourses swaps the backing list and triggers a
 * redraw.
 */
package com.app.course.ui.calendar;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.core.RouteNavigator;
import com.app.core.greendao.dao.CourseEntity;
import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.ui.vip.CoursewareDialog;
import com.app.course.util.DurationFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程节目单Adapter
 */
public class CourseScheduleAdapter extends BaseAdapter {

    /** 课程数据 */
    private List<CourseEntity> courses = new ArrayList<CourseEntity>();
    private LayoutInflater inflater;
    private Activity activity;

    /**
     * Keeps the caller's list by reference and replaces the empty default list. A null list is
     * tolerated because getCount and getItem check for it.
     */
    public CourseScheduleAdapter(Activity activity, List<CourseEntity> courses) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.courses = courses;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the widget requests no views and bind is not reached for
        // it.
        return courses == null ? 0 : courses.size();
    }

    @Override
    public Object getItem(int position) {
        // Guards only against a null list; the position is expected to lie in 0..getCount()-1.
        return courses == null ? null : courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScheduleItemHolder holder = null;
        // A fresh row is inflated and its child views are looked up once. Recycled rows reuse the
        // holder from the tag, so findViewById is not repeated.
        if (convertView == null) {
            // Inflating with a null parent means the XML root's layout_* attributes are not
            // applied to this row.
            convertView = inflater.inflate(LayoutRes2.item_new_schedule_adapter, null);
            holder = new ScheduleItemHolder();
            holder.bindViews(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ScheduleItemHolder) convertView.getTag();
        }

        // Runs for both new and recycled rows, so bind must set every view property that varies
        // between courses, or values from the previously shown course remain.
        holder.bind(courses, position);

        return convertView;
    }

    /**
     * A non-static inner class, so it can read the adapter's activity. It caches one row's child
     * views in bindViews, and bind refreshes them for each course.
     */
    public class ScheduleItemHolder {
        /** 课程时间 */
        private TextView timeText;
        /** 课程名称 */
        private TextView moduleNameText;
        /** 课程名 */
        private TextView courseNameText;
        /** 老师名 */
        private TextView teacherNameText;
        /** 考勤状态 */
        private TextView statusText;
        /** 考勤状态 */
        private TextView statusContentText;
	    /** 课程类型 */
	    private TextView typeText;
	    /** 时间形状 */
	    private TextView timeShapeText;
	    /** 下载 */
	    private LinearLayout downloadLayout;
	    /** 下载标题文字 */
	    private TextView downloadTitleText;
	    /** 下载图片 */
	    private ImageView downloadImage;
        /** 作业 */
        private LinearLayout homeworkLayout;
	    /** 课程类型布局 */
	    private RelativeLayout typeLayout;
        /**
         * Must run before bind. Each ID must exist in the inflated layout with the matching view
         * type, or the cast fails or the field stays null.
         */
        private void bindViews(View convertView) {
            timeText = (TextView) convertView.findViewById(ViewIds.item_schedule_time_text);
            moduleNameText = (TextView) convertView.findViewById(ViewIds.item_schedule_class_module_name);
            courseNameText = (TextView) convertView.findViewById(ViewIds.item_schedule_course_name);
            teacherNameText = (TextView) convertView.findViewById(ViewIds.item_schedule_teacher_name);
            statusText = (TextView) convertView.findViewById(ViewIds.item_schedule_status);
            statusContentText = (TextView) convertView.findViewById(ViewIds.item_schedule_status_content);
	        typeText = (TextView) convertView.findViewById(ViewIds.item_schedule_type_text);
	        timeShapeText = (TextView) convertView.findViewById(ViewIds.item_schedule_time_shape_text);
	        downloadLayout = (LinearLayout) convertView.findViewById(ViewIds.item_schedule_download);
	        downloadTitleText = (TextView) convertView.findViewById(ViewIds.item_schedule_download_title);
	        downloadImage = (ImageView) convertView.findViewById(ViewIds.item_schedule_download_image);
            homeworkLayout = (LinearLayout) convertView.findViewById(ViewIds.item_schedule_homework);
	        typeLayout = (RelativeLayout) convertView.findViewById(ViewIds.item_schedule_type_layout);
        }

        public void bind(List<CourseEntity> courses, int position) {
            // Returns without touching the row when there is no activity or the position is
            // outside the list, so the row keeps whatever it showed before.
            if (activity == null || courses.size() <= position || position < 0) {
                return;
            }

		    final CourseEntity course = courses.get(position);
		    // A null entry is skipped the same way.
		    if (course == null) {
		    	return;
		    }
		    // 课程时间
		    timeText.setText(course.getAttendClassDate() + " " + course.getAttendClassTime());
		    moduleNameText.setText(course.getProductionName());
		    courseNameText.setText("课程:" + course.getCourseName());
		    teacherNameText.setText("老师:" + course.getCourseTeacherName());
		    // The live-status code picks the colour scheme and label for the time text, type badge
		    // and time marker. Codes 2 and 3 share one look, and only code 4 shows the download
		    // button. Any other code changes none of these views.
		    switch (course.getCourseLiveStatus()) {
			    case 0://即将开始
				    timeText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_888888));
				    typeLayout.setBackgroundResource(DrawableRes2.course_detail_explistview_childitem_rightnow);
				    typeText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_6bbfff));
				    timeShapeText.setBackgroundResource(DrawableRes2.item_schedule_shape_blue);
				    typeText.setText("即将开始");
				    downloadLayout.setVisibility(View.GONE);
				    break;
			    case 1://直播中
				    timeText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_db3434));
				    typeLayout.setBackgroundResource(DrawableRes2.schedule_view_course_type_red);
				    typeText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_t0_ffffff));
				    timeShapeText.setBackgroundResource(DrawableRes2.item_schedule_shape_red);
				    typeText.setText("直播中");
				    downloadLayout.setVisibility(View.GONE);
				    break;
			    case 2://录制中
			    case 3:
				    timeText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_666666));
				    typeLayout.setBackgroundResource(DrawableRes2.course_detail_explistview_childitem_recording);
				    typeText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_cccccc));
				    timeShapeText.setBackgroundResource(DrawableRes2.item_schedule_shape_wirth);
				    typeText.setText("录制中");
				    downloadLayout.setVisibility(View.GONE);
				    break;
			    case 4://重播
				    timeText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_666666));
				    typeLayout.setBackgroundResource(DrawableRes2.view_courseware_type_yellow);
				    typeText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_ffa748));
				    timeShapeText.setBackgroundResource(DrawableRes2.item_schedule_shape);
				    typeText.setText("重播");
				    downloadLayout.setVisibility(View.VISIBLE);
				    break;
			    default:
				    break;
		    }

		    // The attendance colour set here is only a default; the expiry block below may replace
		    // it.
		    if (course.getIsAttend()) {// 已出勤
                statusContentText.setText("已出勤");
                statusContentText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_666666));
            } else {// 未出勤
                statusContentText.setText("未出勤");
                statusContentText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_db3434));
            }

		    // The homework button shows only when a homework id is present and the status code is
		    // not 0. Both other paths hide it explicitly, so a recycled row is reset.
		    if (!TextUtils.isEmpty(course.getHomeWorkId())) {
			    // 有作业且不是即将开始的课程时显示作业按钮
			    if(course.getCourseLiveStatus() != 0){
				    homeworkLayout.setVisibility(View.VISIBLE);
			    } else {
				    homeworkLayout.setVisibility(View.GONE);
			    }
		    }else{
			    homeworkLayout.setVisibility(View.GONE);
		    }

		    // Runs after the status switch, so for an expired course (flag 1) it overrides the
		    // time colour and time-marker background chosen there and hides the type badge. The
		    // download button's visibility stays as the switch set it.
		    if (course.getIsExpired() == 1) {
			    timeText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_aaaaaa));
			    moduleNameText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_999999));
			    courseNameText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_aaaaaa));
			    teacherNameText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_aaaaaa));
			    statusContentText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_aaaaaa));
			    statusText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_aaaaaa));
			    // Dims the download button's background and sets its image to half alpha. The else
			    // branch restores both, so a recycled row is not left dimmed.
			    downloadLayout.setBackgroundResource(DrawableRes2.course_detail_explistview_childitem_download_half);
			    downloadImage.setAlpha(0.5f);
			    timeShapeText.setBackgroundResource(DrawableRes2.item_schedule_shape_wirth);
			    downloadTitleText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_expried_download_btn));
			    typeLayout.setVisibility(View.GONE);
			    // An unattended expired course ends with the lighter color_value_eb9999 instead of
			    // the db3434 set above, while an attended one keeps aaaaaa.
			    if (!course.getIsAttend()) {
				    statusContentText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_eb9999));
			    }
		    } else {
			    // The non-expired branch leaves the time colour as the switch chose it.
			    moduleNameText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_323232));
			    courseNameText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_666666));
			    teacherNameText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_666666));
			    statusText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_666666));
			    downloadTitleText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_666666));
			    downloadLayout.setBackgroundResource(DrawableRes2.course_detail_explistview_childitem_download);
			    typeLayout.setVisibility(View.VISIBLE);
			    downloadImage.setAlpha(1f);
			    if (!course.getIsAttend()) {
				    statusContentText.setTextColor(activity.getResources().getColor(ColorRes2.color_value_db3434));
			    }
		    }


            // The listener is replaced on each bind and captures the final course, so a click acts
            // on the course currently shown in this row.
            downloadLayout.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
		            // A course id of 0 is logged as -1; any other id passes through unchanged.
		            int courseId = course.getCourseId() == 0 ? -1 : course.getCourseId();
		            UserActionLog.recordAction(activity, "click_download", "schedulepage", courseId);
		            // 表示课程已过有效期
		            if (course.getIsExpired() == 1 ) {
			            // For an expired course, falls back to the label 课程 when the
			            // expired-lesson name is null or empty. The raw course id is passed as a
			            // string, so id 0 arrives as "0" here, unlike the -1 used for logging.
			            String productionName = TextUtils.isEmpty(course.getExpiredLessonName()) ? "课程" : course.getExpiredLessonName();
			            DurationFormatter.displayNotice(activity, productionName, String.valueOf(course.getCourseId()));
		            } else {// 正常显示的课程
			            // 讲义弹窗
			            CoursewareDialog coursewareDialog = new CoursewareDialog(activity, StyleRes2.shareDialogTheme,
					            course, course.getProductionName());
			            // Otherwise a new courseware dialog, themed with shareDialogTheme, is
			            // built and shown on every click.
			            coursewareDialog.show();
		            }
	            }
            });

            homeworkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same 0-to-minus-1 mapping as the download click. The mapped id is
                    // both logged and handed to the homework route, whereas the expired notice
                    // receives the raw id.
                    int courseId = course.getCourseId() == 0 ? -1 : course.getCourseId();
                    UserActionLog.recordAction(activity, "click_assignment", "schedulepage", courseId);
                    RouteNavigator.openExamHomework(activity, course.getHomeWorkId(),
                            courseId, 0, true, false);
                }
            });
        }
    }

    /**
     * 更新数据
     */
    public void setCourses(List<CourseEntity> courses) {
        // A null or empty list is ignored, so this cannot clear the rows and the previous list
        // stays displayed.
        if (courses == null || courses.size() == 0) {
            return;
        }
        this.courses = courses;
        // Makes the widget query getCount again and rebind the visible rows against the new list.
        notifyDataSetChanged();
    }
}
