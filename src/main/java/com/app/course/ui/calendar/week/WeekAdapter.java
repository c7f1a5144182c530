/*
 * Provides the pages of a ViewPager, each a WeekView for one week counted from the Sunday on or
 * before today. Page weekCount / 2 shows the current week, and each other page is shifted by whole
 * weeks. instantiateItem builds the requested page and the two before it on demand and keeps them
 * in weekViews, which getWeekViews exposes live. Every WeekView gets the same TypedArray and
 * calendarView, and calendarView also becomes its click listener.
 */
package com.app.course.ui.calendar.week;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.app.course.StyleableRes;

import org.joda.time.DateTime;

public class WeekAdapter extends PagerAdapter {
    /**
     * Cache keyed by page index; this class only adds entries, so a page removed by destroyItem is
     * reused when it returns.
     */
    private SparseArray<WeekView> weekViews;

    private Context context;

    private TypedArray attrs;

    private WeekCalendarView calendarView;

    private DateTime startDate;
    private int weekCount = 220;

    public WeekAdapter(Context context, TypedArray attrs, WeekCalendarView calendarView) {
        super();
        this.context = context;
        this.attrs = attrs;
        this.calendarView = calendarView;
        this.weekViews = new SparseArray<>();
        initStartDate();
        // The week_count attribute replaces the default; initStartDate does not depend on it, so
        // the order here is harmless.
        weekCount = attrs.getInteger(
                StyleableRes.WeekCalendarView_week_count, 220);
    }

    private void initStartDate() {
        startDate = new DateTime();
        // Joda numbers Monday 1 to Sunday 7, and % 7 turns Sunday into 0, so this steps back to
        // the last Sunday: Wednesday (3) goes back 3 days, Sunday stays. The current time of day
        // is kept.
        startDate = startDate.plusDays(-startDate.getDayOfWeek() % 7);
    }

    public SparseArray<WeekView> getWeekViews() {
        return weekViews;
    }

    public int getWeekCount() {
        return weekCount;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return weekCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        for (int i = 0; i < 3; i++) {
            // For position 5 this visits pages 3, 4 and 5; indexes below 0 or at or past weekCount
            // are skipped.
            int index = position - 2 + i;

            if (index < 0 || index >= weekCount) {
                continue;
            }

            if (weekViews.get(index) == null) {
                createWeekView(index);
            }
        }

        container.addView(weekViews.get(position));

        return weekViews.get(position);
    }

    /**
     * 根据索引创建对应的WeekView
     *
     * @param index view在ViewPager中的索引值
     * @return 返回创建的WeekView对象
     */
    public WeekView createWeekView(int index) {
        // 创建WeekView对象, 上下文, 属性集合，起始日期
        if (context == null) {
            return null;
        }
        // With weekCount 220, page 110 gets startDate and page 109 gets the week before.
        WeekView weekView = new WeekView(context, attrs, startDate.plusWeeks(index - weekCount / 2),
                calendarView);
        weekView.setId(index);

        // 设置布局参数
        android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.FILL_PARENT);
        weekView.setLayoutParams(params);

        //设置日期点击事件
        weekView.setOnWeekClickListener(calendarView);

        weekView.invalidate();

        // 加入到缓存中
        weekViews.put(index, weekView);

        return weekView;
    }
}
