/*
 * A ViewPager over weeks. Its WeekAdapter, built from the WeekCalendarView styled attributes,
 * creates the WeekView pages and holds the built ones by position, so a lookup can return null.
 * The pager receives day taps as the pages' WeekClickListener, records the pick in selectYear,
 * selectMonth and selectDay, and forwards it to the ScheduleDateListener. The class-day list is
 * kept here and given to the pages already built by setClassDateList, and to a page again when it
 * becomes current through a turn or jumpToDate.
 */
package com.app.course.ui.calendar.week;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.app.core.utils.CalendarUtils;
import com.app.course.R;
import com.app.course.entity.ScheduleForYearEntity;
import com.app.course.ui.calendar.ScheduleDateListener;

import org.joda.time.DateTime;

import java.util.Calendar;
import java.util.List;

/**
 * The schedule's week calendar: one WeekView (Sunday to Saturday) a page, this week in the middle
 * page. The day picked last (0-based month) is shared by all pages, and a page shows the class days
 * it is given. A tapped day reaches the listener as selected; turning a page moves the selection
 * to that week's Sunday and reports it.
 */
public class WeekCalendarView extends ViewPager implements WeekClickListener {

    /**
     * Package-private, so classes of this package can read the selection; all three start at
     * today.
     */
    int selectYear;
    int selectMonth;
    int selectDay;

    private final WeekAdapter weekAdapter;
    private ScheduleDateListener listener;
    private List<ScheduleForYearEntity> classDateList;

    public WeekCalendarView(Context context) {
        this(context, null);
    }

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WeekCalendarView);
        // The styled attributes go to the adapter together with this view as the day-click
        // listener.
        weekAdapter = new WeekAdapter(context, array, this);
        Calendar today = Calendar.getInstance();
        setSelected(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        setAdapter(weekAdapter);
        // The middle position stands for this week; for example, a count of 1000 puts it at page
        // 500. false skips the scroll animation.
        setCurrentItem(weekAdapter.getWeekCount() / 2, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                WeekView view = weekAdapter.getWeekViews().get(position);
                // When the adapter holds no view for this position, the turn is ignored and the
                // selection stays as it was.
                if (view == null) {
                    return;
                }
                DateTime sunday = view.getStartDate();
                // Joda's getMonthOfYear counts from 1, so 1 is subtracted to match the Calendar
                // month kept here; a Sunday in March gives 3 - 1 = 2.
                setSelected(sunday.getYear(), sunday.getMonthOfYear() - 1, sunday.getDayOfMonth());
                // A turn discards any day picked on the page before: the week's start date becomes
                // the selection and is pushed to the page with the class days.
                view.setSelectionWithSchedules(selectYear, selectMonth, selectDay, classDateList);
                if (listener != null) {
                    listener.onDateSelected(selectYear, selectMonth, selectDay);
                    // A turn passes null as the entity; only a tap supplies one, through
                    // onDateEntitySelected.
                    listener.onDateEntityChanged(selectYear, selectMonth, selectDay, null);
                }
            }
        });
    }

    private void setSelected(int year, int month, int day) {
        selectYear = year;
        selectMonth = month;
        selectDay = day;
    }

    @Override
    public void onDayClick(int year, int month, int day, ScheduleForYearEntity schedule) {
        // A tap changes the shared selection without switching pages or pushing the date to any
        // page.
        setSelected(year, month, day);
        if (listener != null) {
            listener.onDateEntitySelected(year, month, day, schedule);
        }
    }

    @Override
    public void onEmptyDayClick(int year, int month, int day, ScheduleForYearEntity schedule) {
        // A day without classes takes the same path as one with classes, so the listener tells
        // them apart only by the entity it gets.
        onDayClick(year, month, day, schedule);
    }

    public void setOnCalendarClickListener(ScheduleDateListener listener) {
        this.listener = listener;
    }

    /** Shows the page of the date's week with the date picked. */
    public void jumpToDate(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        // weeksBetween counts weeks from today's date to the target, positive ahead; a date two
        // weeks on gives the middle page plus 2.
        int position = weekAdapter.getWeekCount() / 2 + CalendarUtils.weeksBetween(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), year, month, day);
        setSelected(year, month, day);
        setCurrentItem(position, false);
        WeekView view = weekAdapter.getWeekViews().get(position);
        // With no view held for the position, the date reaches no page here.
        if (view != null) {
            view.setSelectionWithSchedules(year, month, day, classDateList);
        }
    }

    public WeekAdapter getWeekAdapter() {
        return weekAdapter;
    }

    public WeekView getCurrentWeekView() {
        // Null while the adapter holds no view for the current position.
        return weekAdapter.getWeekViews().get(getCurrentItem());
    }

    public WeekView getItemView() {
        return getCurrentWeekView();
    }

    /** The class days every page marks. */
    public void setClassDateList(List<ScheduleForYearEntity> classDateList) {
        this.classDateList = classDateList;
        // Updates only the pages built so far; valueAt walks the held views by index, not by page
        // position, and later pages get the stored list when they become current.
        for (int i = 0; i < weekAdapter.getWeekViews().size(); i++) {
            weekAdapter.getWeekViews().valueAt(i).setInitClassDate(classDateList);
        }
    }
}
