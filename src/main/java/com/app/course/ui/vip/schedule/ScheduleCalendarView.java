/*
 * Month-paged course calendar. A ViewPager holds 13 pages centred on the current month, and each
 * page is a freshly built MonthView whose grid shows blank leading cells and then day numbers.
 * Days found in classDates show a course indicator. A tap sets the shared selectedDate and then
 * either reports the day through onDateSelected or calls onSelectionCleared, after which every
 * page is rebuilt. reportedDate remembers the last day reported, so later renders do not repeat
 * the callback.
 */
package com.app.course.ui.vip.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.tencent.stat.StatService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ScheduleCalendarView extends LinearLayout {

    /**
     * Shared static formatters. SimpleDateFormat keeps internal state, so these suit single-thread
     * use such as the UI thread. MONTH_FORMAT labels pages and compares months. DAY_FORMAT
     * produces the keys matched against classDates and reportedDate.
     */
    public static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("yyyy年MM月");
    public static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Set once during construction. Every page is an offset from it, so a view that stays alive
     * past midnight keeps the earlier day.
     */
    private Date today;
    private Date selectedDate;
    /**
     * Day string last passed to onDateSelected. A tap on a day without class resets it to null, so
     * a later render can report that day again.
     */
    private String reportedDate;

    /**
     * 有课的日期
     */
    private Set<String> classDates = new HashSet<>();

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    /**
     * Scratch calendar shared by initDates and instantiateItem. Each page resets it to today
     * before applying its offset, so nothing carries over between pages.
     */
    private Calendar calendar;
    private CalendarListener listener;

    private Context context;

    public ScheduleCalendarView(Context context) {
        this(context, null);
    }

    public ScheduleCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Copies dateSet's entries and forces every page to rebuild through POSITION_NONE. The rebuild
     * re-evaluates the class markers and may fire onDateSelected if the selected day now has a
     * class; a null dateSet throws from addAll.
     */
    public void setClassDateSet(Set<String> dateSet) {
        classDates.clear();
        classDates.addAll(dateSet);
        pagerAdapter.notifyDataSetChanged();
    }

    public ScheduleCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        calendar = Calendar.getInstance();
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // The view's own context must implement the listener; otherwise construction throws a
        // RuntimeException.
        if (!(getContext() instanceof CalendarListener)) {
            throw new RuntimeException(getContext().toString() + " must implement CalendarListener");
        }
        listener = (CalendarListener) getContext();

        // The order matters: instantiateItem reads today, so the dates come first, and initAdapter
        // sets the adapter on viewPager, so the pager is inflated before it.
        initDates();
        initViewPager();
        initAdapter();
    }

    private void initDates() {
        // These fields are still null during construction, so today becomes now and the selection
        // starts on today.
        if (today == null) {
            today = new Date();
        }
        if (selectedDate == null) {
            selectedDate = today;
        }
        calendar.setTime(today);
    }

    private void initViewPager() {
        View view = View.inflate(getContext(), LayoutRes2.layout_schedule_calendar, null);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(view, params);
        viewPager = (ViewPager) view.findViewById(ViewIds.calendarViewPager);
    }

    private void initAdapter() {
        pagerAdapter = new MonthPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Page 6 of 0..12 is offset 0, the current month, leaving six months on each side.
        viewPager.setCurrentItem(6);
    }

    /**
     * 回调函数
     */
    public interface CalendarListener {
        void onDateSelected(String date);

        /**
         * 选取的日期没课，清空数据
         */
        void onSelectionCleared();
    }

    class MonthPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Positions 0..12 map to month offsets -6..+6 from today.
            return 13;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, which is
            // how new selections and class dates get redrawn.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The analytics event fires whenever a page is created, including neighbouring pages
            // built off-screen and pages rebuilt after notifyDataSetChanged.
            StatService.trackCustomEvent(getContext(), "calendar-choicemonth");
            calendar.setTime(today);
            // If today falls in March, position 4 gives offset -2, which is January. Calendar.add
            // rolls the year, so position 0 lands on September of the previous year.
            calendar.add(Calendar.MONTH, position - 6);
            // getTime returns a new Date, so later changes to calendar leave this page's month
            // unchanged.
            MonthView monthView = new MonthView(getContext(), calendar.getTime());
            container.addView(monthView);

            return monthView;
        }
    }

    /**
     * 创建单个月的控件
     */
    class MonthView extends LinearLayout {
        private final String tag = MonthView.class.getSimpleName();

        /**
         * 日期
         */
        private Date month;
        private TextView monthTitle;
        private GridView gridView;
        private DayAdapter dayAdapter;
        private Calendar monthCalendar = Calendar.getInstance();

        /**
         * firstDayOffset counts the blank cells before day 1, from 0 for Sunday to 6 for Saturday.
         * todayIndex stays -1 in months without today, so no cell there matches isToday.
         */
        private int firstDayOffset = -1;
        private int todayIndex = -1;

        /**
         * Grid cells in order: -1 for each leading blank, then 1 to the month's length.
         */
        private ArrayList<Integer> dayList = new ArrayList<>();

        public MonthView(Context context, Date month) {
            super(context);
            this.month = month;
            initMonthView();
            setupGrid();
        }

        private void computeDays() {
            dayList.clear();
            monthCalendar.setTime(month);
            monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives a
            // Sunday-first column. A month starting on Wednesday (4) gets 3 blanks.
            firstDayOffset = monthCalendar.get(Calendar.DAY_OF_WEEK) - 1;

            firstDayOffset = (firstDayOffset < 0) ? firstDayOffset + 7 : firstDayOffset;

            for (int i = 0; i < firstDayOffset; i++) {
                dayList.add(-1);
            }

            //获取当前月的天数。
            monthCalendar.add(Calendar.MONTH, 1);
            // After moving to the next month, day 0 rolls back to the last day of this month, so
            // DAY_OF_MONTH reads the month's length; February in a leap year gives 29.
            monthCalendar.set(Calendar.DAY_OF_MONTH, 0);
            int totalDays = monthCalendar.get(Calendar.DAY_OF_MONTH);

            for (int i = 1; i <= totalDays; i++) {
                dayList.add(i); //添加当前月的天数
            }
            if (isTodayInMonth()) {  //记录今天的位置。
                monthCalendar.setTime(today);
                // With an offset of 3 and today on the 10th, today's cell index is 3 + 10 - 1 =
                // 12.
                todayIndex = firstDayOffset + monthCalendar.get(Calendar.DAY_OF_MONTH) - 1;
            }
            String message = "monthStartIndex: " + firstDayOffset + " todayIndex: " + todayIndex;
        }

        /**
         * 当前月是否包含今天
         */
        private boolean isTodayInMonth() {
            // Two dates match when their year and month format identically, so the day and time of
            // day are ignored.
            String todayFormat = MONTH_FORMAT.format(today);
            String currentFormat = MONTH_FORMAT.format(month);
            return todayFormat.equals(currentFormat);
        }

        /**
         * 初始化月视图。
         */
        private void initMonthView() {
            View view = View.inflate(getContext(), LayoutRes2.layout_schedule_month, null);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            addView(view, params);
            monthTitle = (TextView) view.findViewById(ViewIds.calendarMonthText);
            gridView = (GridView) view.findViewById(ViewIds.monthGridView);
            monthTitle.setText(MONTH_FORMAT.format(month));
        }

        /**
         * 设置日期网格
         */
        private void setupGrid() {
            // The adapter keeps a reference to dayList itself, so computeDays must fill the list
            // first.
            computeDays();
            dayAdapter = new DayAdapter(dayList);
            gridView.setAdapter(dayAdapter);
        }

        /**
         * Each getView call inflates a fresh view and never reuses convertView.
         */
        class DayAdapter extends BaseAdapter {
            private ArrayList<Integer> days;

            public DayAdapter(ArrayList<Integer> days) {
                this.days = days;
            }

            @Override
            public int getCount() {
                return days.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String message = "position: " + position;
                // Values of 0 or less mark the leading blanks; dayList holds only -1 and 1..N.
                int date = days.get(position);
                if (date <= 0) {
                    return createEmptyView();
                } else {
                    return createDayView(position, date);
                }
            }

            private View createDayView(int position, int date) {
                // monthCalendar is reset from month on each call, because computeDays and earlier
                // cells leave it on other dates.
                monthCalendar.setTime(month);
                monthCalendar.set(Calendar.DAY_OF_MONTH, date);
                Date dat = monthCalendar.getTime();
                String dateStr = String.valueOf(date);
                // month carries today's time of day, but the comparison uses yyyy-MM-dd strings,
                // so only the day counts.
                boolean selected = isSameDay(dat, selectedDate);
                boolean isToday = isToday(position);
                // Weekend and today are decided by grid position rather than by date.
                boolean isWeekend = isWeekend(position);
                boolean hasClass = hasClass(dat);

                View view = buildDayView(dateStr, selected, isToday, isWeekend, hasClass);

                // Reports a selected class day once, not again on later renders of the same day.
                // At start this reports today if it has a class.
                if (selected && hasClass && !DAY_FORMAT.format(dat).equals(reportedDate)) {
                    // 默认选中今天的日期
                    reportedDate = DAY_FORMAT.format(dat);
                    listener.onDateSelected(reportedDate);
                }
                // Both branches tag the cell with its Date for the click handler; only the
                // attached listener differs.
                if (hasClass) {
                    view.setTag(dat);
                    bindClassClick(view);
                } else {
                    view.setTag(dat);
                    bindPlainClick(view);

                    String message = " date  : " + date;
                    return view;
                }
                return view;
            }

            /**
             * A tap on a day without class selects that day, clears reportedDate, tells the
             * listener to clear its data, and rebuilds the pages so the highlight moves.
             */
            private void bindPlainClick(View view) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatService.trackCustomEvent(getContext(), "calendar-choiceday");
                        Date d = (Date) v.getTag();
                        DAY_FORMAT.format(d);
                        UserActionLog.recordAction(context,
                                "click_date", "schedulepage", -1);
                        selectedDate = d;
                        // With reportedDate cleared, a later render reports this day again if it
                        // gains a class, for example after setClassDateSet.
                        reportedDate = null;
                        listener.onSelectionCleared();
                        pagerAdapter.notifyDataSetChanged();
                    }
                });
            }

            private boolean isToday(int position) {
                // Only cells in today's month can match, since todayIndex is -1 everywhere else.
                return position == todayIndex;
            }

            private boolean isSameDay(Date date1, Date date2) {
                if (date1 == null || date2 == null) {
                    return false;
                }
                String f1 = DAY_FORMAT.format(date1);
                String f2 = DAY_FORMAT.format(date2);
                return f1.equals(f2);
            }

            private boolean isWeekend(int position) {
                // Columns are Sunday-first, so column 0 is Sunday and column 6 is Saturday;
                // position 13 falls in column 6, a Saturday. Blank cells take up columns too, so
                // positions stay aligned.
                int week = position % 7;
                return week == 0 || 6 == week;
            }

            /**
             * 根据时间获取是否有课程数据
             *
             * @param date
             * @return
             */
            private boolean hasClass(Date date) {
                // The date is formatted to yyyy-MM-dd and looked up in classDates, so the time of
                // day never affects the result.
                return classDates.contains(DAY_FORMAT.format(date));
            }

            private View buildDayView(String dateStr, boolean selected, boolean isToday,
                                      boolean isWeekend, boolean hasClass) {
                View view = View.inflate(getContext(),
                        LayoutRes2.layout_schedule_date, null);
                ImageView bgImageView = (ImageView) view.findViewById(ViewIds.backgroundImage);
                View thumbUpView = view.findViewById(ViewIds.courseIndicator);
                TextView dateText = (TextView) view.findViewById(ViewIds.calendarDateTextView);

                // Styling priority is selected, then today, then weekend, then an ordinary day. A
                // selected day that is also today gets the selected background.
                if (selected) {
                    // 选中状态
                    bgImageView.setImageResource(DrawableRes2.schedule_bg_selected);
                    dateText.setTextColor(ContextCompat.getColor(getContext(),
                            ColorRes2.color_value_t0_ffffff));
                } else if (isToday) {
                    // 今天的日期
                    bgImageView.setImageResource(DrawableRes2.schedule_bg_today);
                    dateText.setTextColor(ContextCompat.getColor(getContext(),
                            ColorRes2.color_value_t0_ffffff));
                } else if (isWeekend) {
                    // 周六日
                    bgImageView.setVisibility(View.GONE);
                    dateText.setTextColor(ContextCompat.getColor(getContext(),
                            ColorRes2.color_value_t50_ce0000));
                } else {
                    // 普通的日期
                    bgImageView.setVisibility(View.GONE);
                    dateText.setTextColor(ContextCompat.getColor(getContext(),
                            ColorRes2.color_value_323232));
                }

                // The indicator is only hidden here; days with class keep the visibility the
                // layout gives it.
                if (!hasClass) {
                    //没有课
                    thumbUpView.setVisibility(View.GONE);
                }
                dateText.setText(dateStr);
                return view;
            }

            private View createEmptyView() {
                // Leading blank cells use a separate layout and get no click handler.
                return View.inflate(getContext(), LayoutRes2.layout_schedule_empty, null);
            }

            /**
             * A tap on a class day selects it and reports its date through onDateSelected.
             * reportedDate is set before the rebuild, so the re-render does not report the day a
             * second time.
             */
            private void bindClassClick(View view) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatService.trackCustomEvent(getContext(), "calendar-choiceday");
                        Date d = (Date) v.getTag();
                        DAY_FORMAT.format(d);
                        UserActionLog.recordAction(context,
                                "click_date", "schedulepage", -1);
                        selectedDate = d;
                        //回调选中的日期。
                        reportedDate = DAY_FORMAT.format(selectedDate);
                        listener.onDateSelected(reportedDate);
                        pagerAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

}
