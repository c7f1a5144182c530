/*
 * Connects the schedule activity's view fields to the views under a given root, and later releases
 * them. The constructor finds each view by its resource id, casts it to the field's declared type
 * and assigns it to the activity. Unbind then drops the binding's reference to the activity and
 * nulls those same fields, after which the binding cannot be unbound again.
 */
package com.app.course.ui.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.ViewIds;
import com.app.course.ui.calendar.month.MonthCalendarView;
import com.app.course.ui.calendar.week.WeekCalendarView;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class NewScheduleActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. It is set by the constructor and cleared by
     * unbind, and a null value marks the binding as already released.
     */
    private NewScheduleActivity target;

    /**
     * Runs on the UI thread. Every lookup is a required one, so if the layout lacks one of these
     * ids, or holds a view of another type there, the constructor fails with an exception naming
     * the quoted field instead of leaving that field null.
     */
    @UiThread
    public NewScheduleActivity_ViewBinding(NewScheduleActivity target, View source) {
        this.target = target;

        // The assignments do not depend on each other. However, a failure partway leaves the
        // earlier fields assigned and the later ones untouched.
        target.actionbarButtonBackSchedule = Utils.findRequiredViewAsType(source, ViewIds.actionbarButtonBack_schedule, "field 'actionbarButtonBackSchedule'", ImageView.class);
        target.actionbarTitleSchedule = Utils.findRequiredViewAsType(source, ViewIds.actionbarTitle_schedule, "field 'actionbarTitleSchedule'", TextView.class);
        target.headerRightTextSchedule = Utils.findRequiredViewAsType(source, ViewIds.headerRightText_schedule, "field 'headerRightTextSchedule'", TextView.class);
        target.activityWeekTitleLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_week_title_layout, "field 'activityWeekTitleLayout'", RelativeLayout.class);
        target.activityWeekClickToMonth = Utils.findRequiredViewAsType(source, ViewIds.activity_week_click_to_month, "field 'activityWeekClickToMonth'", ImageView.class);
        // The week and month calendars are bound as their own view classes, so the layout must
        // declare those classes or subclasses of them for the cast to succeed.
        target.wcvCalendar = Utils.findRequiredViewAsType(source, ViewIds.activity_calendar_for_week, "field 'wcvCalendar'", WeekCalendarView.class);
        target.activityCalendarForMonthToToday = Utils.findRequiredViewAsType(source, ViewIds.activity_calendar_for_month_to_today, "field 'activityCalendarForMonthToToday'", ImageView.class);
        target.activityCalendarForMonthLeftOnclick = Utils.findRequiredViewAsType(source, ViewIds.activity_calendar_for_month_left_onclick, "field 'activityCalendarForMonthLeftOnclick'", ImageView.class);
        target.activityCalendarForMonthRightOnclick = Utils.findRequiredViewAsType(source, ViewIds.activity_calendar_for_month_right_onclick, "field 'activityCalendarForMonthRightOnclick'", ImageView.class);
        target.activityCalendarForMonthShowTitleLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_calendar_for_month_show_title_layout, "field 'activityCalendarForMonthShowTitleLayout'", LinearLayout.class);
        target.activityWeekOrTitleLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_week_or_title_layout, "field 'activityWeekOrTitleLayout'", RelativeLayout.class);
        target.mCoursePtrMainList = Utils.findRequiredViewAsType(source, ViewIds.activity_calendar_for_course_list, "field 'mCoursePtrMainList'", PullToRefreshRecyclerView.class);
        target.fragmentScheduleWeekbar = Utils.findRequiredViewAsType(source, ViewIds.fragment_schedule_weekbar, "field 'fragmentScheduleWeekbar'", WeekBarView.class);
        target.mcvCalendar = Utils.findRequiredViewAsType(source, ViewIds.mcvCalendar, "field 'mcvCalendar'", MonthCalendarView.class);
        target.activityCalendarForMonthLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_calendar_for_month_layout, "field 'activityCalendarForMonthLayout'", RelativeLayout.class);
        target.calendarForMonthDateLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_calendar_for_month_date_layout, "field 'calendarForMonthDateLayout'", RelativeLayout.class);
        target.calendarForMonthViewLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_calendar_for_month_view_layout, "field 'calendarForMonthViewLayout'", RelativeLayout.class);
        target.monthContent =  Utils.findRequiredViewAsType(source, ViewIds.activity_calendar_for_month_content, "field 'monthContent'", TextView.class);
        target.weekContentYear =  Utils.findRequiredViewAsType(source, ViewIds.activity_calendar_for_week_year, "field 'weekContentYear'", TextView.class);
        target.weekContentMonth =  Utils.findRequiredViewAsType(source, ViewIds.activity_calendar_for_week_month, "field 'weekContentMonth'", TextView.class);
        // Two separate groups of empty-state views are bound: this one under schedule ids, and a
        // second one below under package-list ids. All of them must be found in the same root
        // view.
        target.noNetLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_schedule_no_data, "field 'noNetLayout'", SunlandNoNetworkLayout.class);
        target.noDataImage = Utils.findRequiredViewAsType(source, ViewIds.fragment_schedule_listview_empty, "field 'noDataImage'", ImageView.class);
        target.noDataText = Utils.findRequiredViewAsType(source, ViewIds.fragment_schedule_listview_empty_content, "field 'noDataText'", TextView.class);
        target.nodataLayout = Utils.findRequiredViewAsType(source, ViewIds.fragment_schedule_listview_empty_layout, "field 'nodataLayout'", RelativeLayout.class);
        target.activityWeekClickToMonthLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_week_click_to_month_layout, "field 'activityWeekClickToMonthLayout'", RelativeLayout.class);

        // These three ids come from another naming group than the rest, yet they are looked up in
        // the same source view.
        target.rlNodata =  Utils.findRequiredViewAsType(source, ViewIds.activity_course_packagelist_rl_nodata, "field 'rlNodata'", RelativeLayout.class);
        target.ivNodata =  Utils.findRequiredViewAsType(source, ViewIds.activity_course_packagelist_iv_nodata, "field 'ivNodata'", ImageView.class);
        target.tvNodata =  Utils.findRequiredViewAsType(source, ViewIds.activity_course_packagelist_tv_nodata, "field 'tvNodata'", TextView.class);


    }

    /**
     * Subclasses that override this must call this version, as the CallSuper annotation requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewScheduleActivity target = this.target;
        // A null target means unbind already ran, and a second call is reported as an illegal
        // state rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared before the fields. The local copy is still used
        // below to reach them.
        this.target = null;

        // Nulls exactly the fields the constructor assigned, so the activity no longer holds these
        // views through its fields. Any use of them after this point meets null.
        target.actionbarButtonBackSchedule = null;
        target.actionbarTitleSchedule = null;
        target.headerRightTextSchedule = null;
        target.activityWeekTitleLayout = null;
        target.activityWeekClickToMonth = null;
        target.wcvCalendar = null;
        target.activityCalendarForMonthToToday = null;
        target.activityCalendarForMonthLeftOnclick = null;
        target.activityCalendarForMonthRightOnclick = null;
        target.activityCalendarForMonthShowTitleLayout = null;
        target.activityWeekOrTitleLayout = null;
        target.mCoursePtrMainList = null;
        target.fragmentScheduleWeekbar = null;
        target.mcvCalendar = null;
        target.activityCalendarForMonthLayout = null;
        target.calendarForMonthDateLayout = null;
        target.calendarForMonthViewLayout = null;
        target.monthContent =  null;
        target.weekContentYear =  null;
        target.weekContentMonth =  null;
        target.noNetLayout = null;
        target.noDataImage = null;
        target.noDataText = null;
        target.nodataLayout = null;
        target.activityWeekClickToMonthLayout = null;

        // The second empty-state group is cleared last, in the same order as in the constructor.
        target.rlNodata = null;
        target.ivNodata =  null;
        target.tvNodata =  null;
    }
}
