/*
 * A ViewPager over months. Its MonthAdapter, built from the MonthCalendarView styled attributes,
 * creates the MonthView pages and holds the built ones by position, so a lookup can return null.
 * The pager receives day taps as the pages' OnDateClickListener, records the pick in selectedYear,
 * selectedMonth and selectedDay, and forwards it to the ScheduleDateListener. The class-day list
 * is kept here and handed to the pages already built by setClassDateList, and to a page again when
 * it becomes current through a turn or jumpToDate.
 */
package com.app.course.ui.calendar.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.app.core.utils.CalendarUtils;
import com.app.course.R;
import com.app.course.entity.ScheduleForYearEntity;
import com.app.course.ui.calendar.ScheduleDateListener;

import java.util.Calendar;
import java.util.List;

/**
 * The schedule's month calendar: one MonthView a page, this month in the middle page. The day
 * picked last (0-based month) is shared by all pages, and a page shows the class days it is given.
 * A tapped day reaches the listener as selected; turning a page moves the selection to that
 * page's day and reports the new month.
 */
public class MonthCalendarView extends ViewPager implements OnDateClickListener {

    /**
     * Package-private, so classes of this package can read the selection; all three start at
     * today.
     */
    int selectedYear;
    int selectedMonth;
    int selectedDay;

    private final MonthAdapter monthAdapter;
    private ScheduleDateListener listener;
    private List<ScheduleForYearEntity> classDateList;

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MonthCalendarView);
        // The styled attributes go to the adapter together with this view as the day-click
        // listener.
        monthAdapter = new MonthAdapter(context, array, this);
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH);
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
        setAdapter(monthAdapter);
        // The middle position stands for today's month, leaving about as many months behind as
        // ahead; for example, a count of 1200 puts today at page 600. false skips the scroll
        // animation.
        setCurrentItem(monthAdapter.getMonthCount() / 2, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MonthView view = monthAdapter.getMonthViews().get(position);
                // When the adapter holds no view for this position, the turn is ignored and the
                // selection stays as it was.
                if (view == null) {
                    return;
                }
                // The page re-applies its own picked day with the current class days, and that day
                // becomes the shared selection, so a turn restores the day last picked on that
                // page.
                view.setSelectedDateAndClasses(view.getSelectYear(), view.getSelectMonth(), view.getSelectDay(), classDateList);
                setSelected(view.getSelectYear(), view.getSelectMonth(), view.getSelectDay());
                if (listener != null) {
                    listener.onDateSelected(selectedYear, selectedMonth, selectedDay);
                    // A turn passes null as the entity; only a tap supplies one, through
                    // onDateEntitySelected.
                    listener.onDateEntityChanged(selectedYear, selectedMonth, selectedDay, null);
                }
            }
        });
    }

    private void setSelected(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    @Override
    public void onEmptyDateClick(int year, int month, int day, ScheduleForYearEntity entity) {
        // A day without classes takes the same path as one with classes, so the listener tells
        // them apart only by the entity it gets.
        onScheduledDateClick(year, month, day, entity);
    }

    @Override
    public void onScheduledDateClick(int year, int month, int day, ScheduleForYearEntity entity) {
        // A tap changes the shared selection without switching pages or pushing the date to any
        // page.
        setSelected(year, month, day);
        if (listener != null) {
            listener.onDateEntitySelected(year, month, day, entity);
        }
    }

    public void setOnCalendarClickListener(ScheduleDateListener listener) {
        this.listener = listener;
    }

    /** Shows the page of the date's month with the date picked. */
    public void jumpToDate(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        // monthsBetween counts from today's month to the target, positive ahead; for example,
        // March to the following May gives 2, so the target page is the middle plus 2.
        int position = monthAdapter.getMonthCount() / 2
                + CalendarUtils.monthsBetween(today.get(Calendar.YEAR), today.get(Calendar.MONTH), year, month);
        setSelected(year, month, day);
        setCurrentItem(position, false);
        MonthView view = monthAdapter.getMonthViews().get(position);
        // With no view held for the position, the date reaches no page here.
        if (view != null) {
            view.setSelectedDateAndClasses(year, month, day, classDateList);
        }
    }

    /**
     * Null while the adapter holds no view for the current position.
     */
    public MonthView getCurrentMonthView() {
        return monthAdapter.getMonthViews().get(getCurrentItem());
    }

    public MonthView getItemView() {
        return getCurrentMonthView();
    }

    /** The class days every page marks. */
    public void setClassDateList(List<ScheduleForYearEntity> classDateList) {
        this.classDateList = classDateList;
        // Updates only the pages built so far; valueAt walks the held views by index, not by page
        // position.
        for (int i = 0; i < monthAdapter.getMonthViews().size(); i++) {
            monthAdapter.getMonthViews().valueAt(i).setInitClassDate(classDateList);
        }
    }
}
