/*
 * Supplies a ViewPager with monthCount month pages centred on the current month. Each page is a
 * MonthView built from the shared TypedArray, with the owning MonthCalendarView as both its owner
 * and its date-click listener. instantiateItem builds a page the first time its position is needed
 * and caches it in monthViews. destroyItem only detaches the view, so the cached one is reattached
 * later. getMonthViews exposes that cache so the owner can reach pages already built.
 */
package com.app.course.ui.calendar.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.app.course.StyleableRes;

import org.joda.time.DateTime;

public class MonthAdapter extends PagerAdapter {

    private Context context;

    private int monthCount;

    private MonthCalendarView calendarView;
    private TypedArray typedArray;

    private SparseArray<MonthView> monthViews;

    public MonthAdapter(Context context, TypedArray typedArray, MonthCalendarView calendarView) {
        this.context = context;
        this.typedArray = typedArray;
        this.calendarView = calendarView;
        monthViews = new SparseArray<>();
        // Defaults to 48 pages when the attribute is not set.
        monthCount = typedArray.getInteger(StyleableRes.MonthCalendarView_month_count, 48);
    }

    private int[] getYearAndMonth(int position) {
        // Position monthCount / 2 is the current month: with 48 pages, position 24 is now and
        // position 0 is 24 months back. The month is stored 0-based, which is the form MonthView
        // compares with Calendar.MONTH.
        int[] arr = new int[2];// 0=year,1=month
        DateTime dt = new DateTime()
                .plusMonths(position - monthCount / 2);
        arr[0] = dt.getYear();
        arr[1] = dt.getMonthOfYear() - 1;
        return arr;
    }

    public SparseArray<MonthView> getMonthViews() {
        return monthViews;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return monthCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached view is reused as is, so it keeps its selection and schedule list; each new
        // view gets its position as its id.
        if (monthViews.get(position) == null) {
            int[] arr = getYearAndMonth(position);
            MonthView monthView = new MonthView(context, typedArray, arr[0],
                    arr[1], calendarView);
            monthView.setId(position);
            monthView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            monthView.invalidate();
            monthView.setOnDateClickListener(calendarView);
            monthViews.put(position, monthView);
        }
        container.addView(monthViews.get(position));

        return monthViews.get(position);
    }

    public int getMonthCount() {
        return monthCount;
    }
}
