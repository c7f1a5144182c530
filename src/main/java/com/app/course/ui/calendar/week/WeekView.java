/*
 * Draws one week as seven equal-width cells holding day-of-month numbers from startDate onward,
 * with a background image under the selected day and a lesson, test or combined icon for days that
 * match an entry in scheduleList. The selected year, zero-based month and day live in this view,
 * but the highlight is drawn only when calendarView's own selection fields match as well. Taps
 * reach handleTap through the GestureDetector; the tapped cell becomes a date, and selectDate
 * looks it up in scheduleByDay, filled during the last draw, to pick onDayClick or onEmptyDayClick
 * before it stores the selection and redraws. The constructor must set startDate and the text size
 * before the paint is built and today is selected.
 */
package com.app.course.ui.calendar.week;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.app.course.DrawableRes;
import com.app.course.StyleableRes;
import com.app.course.entity.ScheduleForYearEntity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * WeekView 封装星期视图，用来显示指定日期的一周视图
 */
public class WeekView extends View {
    /**
     * 描绘日期的画笔
     */
    private Paint paint;

    private GestureDetector gestureDetector;

    /**
     * Drawn for schedule entries with flag 2.
     */
    private Bitmap bothBitmap;

    /**
     * 绘制日期选中的背景图片
     */
    private Bitmap selectBitmap;

    /**
     * Drawn for schedule entries with flag 0.
     */
    private Bitmap lessonBitmap;

    /**
     * Drawn for schedule entries with flag 1.
     */
    private Bitmap testBitmap;

    private int iconSize;

    /**
     * 屏幕宽高
     */
    private DisplayMetrics metrics;


    /**
     * 选中日期的文本颜色
     */
    private int selectedTextColor;

    /**
     * 当前日期的正常颜色
     */
    private int normalTextColor;

    /**
     * 默认起始日期是星期天
     */
    private DateTime startDate;

    /**
     * 选中的日期：天
     */
    private int selectDay;

    /**
     * 选择的年
     */
    private int selectYear;

    /**
     * 选择的月
     */
    private int selectMonth;


    /**
     * 每个日期占用的宽度
     */
    private int cellWidth;

    /**
     * 控件的高度
     */
    private int viewHeight;

    /**
     * 正常日期文本大小
     */
    private int dayTextSize;

    /**
     * 是否在绘制后回调监听器
     */
    private boolean needsCallback = false;

    /**
     * 日期点击的回调事件
     */
    private WeekClickListener listener;

    /**
     * 记录当天的day值
     */
    private int todayDay;

    /**
     * Its selectYear, selectMonth (zero-based) and selectDay fields decide, together with
     * selectDay here, which cell is highlighted.
     */
    private WeekCalendarView calendarView;

    /**
     * Each entry's date is read as year-month-day with a one-based month, matching Joda's
     * getMonthOfYear.
     */
    private List<ScheduleForYearEntity> scheduleList;

    /**
     * Keyed by day of month only. It is cleared and refilled on every draw, and selectDate
     * uses it to choose between onDayClick and onEmptyDayClick. Seven consecutive days never
     * repeat a day of month, so keys within one week do not collide.
     */
    private Map<Integer, ScheduleForYearEntity> scheduleByDay = new HashMap<>();

    public WeekView(Context context, TypedArray attrs, DateTime startDate, WeekCalendarView week) {
        this(context, attrs, null, startDate, week);
    }

    public WeekView(Context context, TypedArray attrs, AttributeSet attributeSet, DateTime startDate, WeekCalendarView week) {
        this(context, attrs, attributeSet, 0, startDate, week);
    }

    public WeekView(Context context, TypedArray attrs, AttributeSet attributeSet, int defStyle, DateTime startDate, WeekCalendarView calendarView) {
        super(context, attributeSet, defStyle);
        // 初始化属性
        this.calendarView = calendarView;
        // initAttributes sets dayTextSize, used by initPaint, and startDate, used by selectToday,
        // so it must run first.
        initAttributes(attrs, startDate);
        // 初始化画笔
        initPaint();
        // 自动选择今天
        selectToday();
        // 手势处理
        initGestureDetector();
    }

    /**
     * 初始化属性
     *
     * @param attrs TypedArray
     */
    private void initAttributes(TypedArray attrs, DateTime sDate) {
        // With a TypedArray, missing attributes take the defaults given here; without one, fixed
        // colours and a text size of 28 are used.
        if (attrs != null) {
            // 选中的文字颜色
            selectedTextColor = attrs.getColor(
                    StyleableRes.WeekCalendarView_week_selected_text_color, Color.parseColor("#CE0000"));
            // 选中日期的圆圈颜色(非当天)
            attrs.getColor(
                    StyleableRes.WeekCalendarView_week_selected_circle_color, Color.parseColor("#84bf07"));
            // 选中日期的圆圈颜色(当天)
            attrs.getColor(
                    StyleableRes.WeekCalendarView_week_selected_circle_today_color, Color.parseColor("#CE0000"));

            // 正常文字颜色
            normalTextColor = attrs.getColor(
                    StyleableRes.WeekCalendarView_week_normal_text_color, Color.parseColor("#FFFFFF"));

            // 当天的背景样式颜色
            attrs.getColor(
                    StyleableRes.WeekCalendarView_week_mCurrent_today_color, Color.parseColor("#BFE26666"));

            // 安排日期的颜色
            attrs.getColor(
                    StyleableRes.MonthCalendarView_month_mClassDate_circle_color, Color.parseColor("#3FF47676"));

            // 正常日期的文本大小
            dayTextSize = attrs.getInteger(
                    StyleableRes.WeekCalendarView_week_day_text_size, 13);
            // 农历日期的文本大小
            attrs.getInteger(
                    StyleableRes.WeekCalendarView_week_day_lunar_text_size, 8);

        } else {
            // 选中的文字颜色
            selectedTextColor = Color.parseColor("#FFFFFF");
            // 选中日期的圆圈颜色(非当天)
            Color.parseColor("#84bf07");
            // 选中日期的圆圈颜色(当天)
            Color.parseColor("#CE0000");

            // 正常文字颜色
            normalTextColor = Color.parseColor("#FFFFFF");

            // 当天的背景样式颜色
            Color.parseColor("#BFE26666");

            // 安排日期的颜色
            Color.parseColor("#3FF47676");

            // 正常日期的文本大小
            dayTextSize = 28;
        }

        // 课程、考试图标
        lessonBitmap = BitmapFactory.decodeResource(getResources(),
                DrawableRes.activity_week_calendar_lesson_alone);
        testBitmap = BitmapFactory.decodeResource(getResources(),
                DrawableRes.activity_week_calendar_test_alone);
        bothBitmap = BitmapFactory.decodeResource(getResources(),
                DrawableRes.activity_icon_calendar_test_andlesson);

        // 选择日期的背景图片
        selectBitmap = BitmapFactory.decodeResource(getResources(),
                DrawableRes.activity_week_calendar_select_bg);

        // Assigned after the bitmaps are decoded; selectToday and every draw read it.
        startDate = sDate;
    }

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {

                    // Returning true from onDown lets the detector keep receiving the gesture;
                    // returning false would mean onSingleTapUp is never reached.
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // Pixel coordinates are truncated to int before the cell lookup.
                        handleTap((int) e.getX(), (int) e.getY());
                        return true;
                    }
                });
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        // 初始化DisplayMetrics
        metrics = getResources().getDisplayMetrics();
        // 抗锯齿画笔
        paint = new Paint();
        // Text size is dayTextSize in sp: 13 becomes 26 pixels at a scaledDensity of 2.
        paint.setAntiAlias(true);
        // 使用sp来设置文字大小，可以根据系统的“字体大小”自动适应
        paint.setTextSize(dayTextSize * metrics.scaledDensity);
    }

    /**
     * 自动选中今天的日期
     */
    private void selectToday() {
        Calendar now = Calendar.getInstance();

        now.get(Calendar.YEAR);
        now.get(Calendar.MONTH);

        // Only the day of month is kept; year and month of today are inferred from the week below.
        todayDay = now.get(Calendar.DAY_OF_MONTH);

        // Exclusive end: the check below treats the week as [startDate, startDate + 7 days).
        DateTime endDate = startDate.plusDays(7);

        // Example: a week starting 29 January with today 2 February spans two months; 2 is less
        // than 29, so the year and month come from endDate, giving February (month 1 zero-based).
        if (startDate.getMillis() <= System.currentTimeMillis()
                && endDate.getMillis() > System.currentTimeMillis()) {
            // 一周之内
            if (startDate.getMonthOfYear() == endDate.getMonthOfYear()) {
                // 两个日期在同一月
                setSelection(startDate.getYear(),
                        startDate.getMonthOfYear() - 1, todayDay);
            } else {
                // 两个日期在不同月
                if (todayDay < startDate.getDayOfMonth()) {
                    setSelection(endDate.getYear(),
                            endDate.getMonthOfYear() - 1, todayDay);
                } else {
                    // Months are passed zero-based, as Calendar numbers them, hence
                    // getMonthOfYear() - 1.
                    setSelection(startDate.getYear(),
                            startDate.getMonthOfYear() - 1, todayDay);
                }
            }
        } else {
            // 选择第一天
            setSelection(startDate.getYear(), startDate.getMonthOfYear() - 1,
                    startDate.getDayOfMonth());
        }
    }

    /**
     * EXACTLY and UNSPECIFIED take the given sizes unchanged; only AT_MOST is capped.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = widthSize;
        int height = heightSize;

        //高度设置
        if (heightMode == MeasureSpec.AT_MOST) {
            // The height is the smaller of the density-based product and the space the parent
            // offers.
            height = Math.min(metrics.densityDpi * 200, heightSize);
        }
        // 宽度设置
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(metrics.densityDpi * 300, widthSize);
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Integer division leaves any remainder unused at the right edge: a width of 1080 gives cells
     * of 154, covering 1078 pixels.
     */
    private void computeCellSize() {
        // 每个Cell占用的宽度
        cellWidth = getWidth() / 7;
        // 控件的高度
        viewHeight = getHeight();

        // Example: cellWidth 154 gives 48; with viewHeight 80 the loop runs once, since 48 > 40,
        // and gives 36.
        iconSize = (int) (cellWidth / 3.2);
        while (iconSize > viewHeight / 2) {
            iconSize = (int) (iconSize / 1.3);
        }
    }

    /**
     * Cell sizes are recomputed on every draw, so they follow any size change.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 计算Cell大小
        computeCellSize();
        // 绘制周视图日期
        drawWeekDays(canvas);

        // 是否需要回调监听器
        if (needsCallback) {
            needsCallback = false;
            // 回调监听器
            if (listener != null) {
                // drawWeekDays has just refilled scheduleByDay, so this lookup reflects the week
                // as drawn.
                listener.onDayClick(selectYear, selectMonth, selectDay, scheduleByDay.get(selectDay));
            }
        }
    }

    public DateTime getStartDate() {
        return startDate;
    }

    /**
     * Inclusive last day, six days after the start, unlike the exclusive seven-day end in
     * selectToday.
     */
    public DateTime getEndDate() {
        return startDate.plusDays(6);
    }

    /**
     * 设置初始的课程日期
     */
    public void setInitClassDate(List<ScheduleForYearEntity> schedules) {
        this.scheduleList = schedules;
        // Icons appear on the next draw, where drawSchedulesFor matches the new list.
        invalidate();
    }

    /**
     * The bitmap is drawn at its own size with its top-left corner at (x, y); drawTestIcon and
     * drawBothIcon work the same way.
     */
    public void drawLessonIcon(Canvas canvas, int x, int y) {

        Rect src = new Rect();

        src.set(x, y, x + lessonBitmap.getWidth(), y + lessonBitmap.getHeight());

        canvas.drawBitmap(lessonBitmap, x, y, null);
    }

    public void drawTestIcon(Canvas canvas, int x, int y) {

        Rect src = new Rect();

        src.set(x, y, x + testBitmap.getWidth(), y + testBitmap.getHeight());

        canvas.drawBitmap(testBitmap, x, y, null);
    }

    public void drawBothIcon(Canvas canvas, int x, int y) {

        Rect src = new Rect();

        src.set(x, y, x + bothBitmap.getWidth(), y + bothBitmap.getHeight());

        canvas.drawBitmap(bothBitmap, x, y, null);
    }

    /**
     * Flag 0 draws the lesson icon, 1 the test icon and 2 the combined icon; any other value draws
     * nothing.
     */
    private void drawScheduleIcon(Canvas canvas, ScheduleForYearEntity schedule, int x, int y) {
        int schedulType = schedule.getFlag();
        switch (schedulType) {
            case 0:
                drawLessonIcon(canvas, x, y);
                break;
            case 1:
                drawTestIcon(canvas, x, y);
                break;
            case 2:
                drawBothIcon(canvas, x, y);
                break;
        }
    }

    /**
     * Called once per cell from drawWeekDays with a one-based month; no list means no icons and no
     * entries in scheduleByDay.
     */
    public void drawSchedulesFor(Canvas canvas, int year, int month, int day, int x, int y) {
        if (scheduleList == null) {
            return;
        }
        for (ScheduleForYearEntity schedule : scheduleList) {

            if (schedule.getDate() == null) {
                continue;
            }

            // A date such as 2024-3-5 becomes 2024, 3 and 5; parseInt throws on non-numeric parts,
            // and fewer than three parts throws an index exception.
            String[] ymd = schedule.getDate().split("-");
            int scheduleYear = Integer.parseInt(ymd[0]);
            int scheduleMonth = Integer.parseInt(ymd[1]);
            int scheduleDay = Integer.parseInt(ymd[2]);
            if (year == scheduleYear && month == scheduleMonth && day == scheduleDay) {
                drawScheduleIcon(canvas, schedule, x, y);
                // When several entries match one day, each icon is drawn over the last and the
                // last entry is the one kept in the map.
                scheduleByDay.put(day, schedule);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event goes to the detector, and its result tells the system whether the
        // event was consumed.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 处理用户点击的日期
     *
     * @param x 点击的X
     * @param y 点击的Y
     * ####################################################################
     * |　Sunday | Monday | Tuesday | Wednesday | Thursday | Friday | Saturday |
     * ####################################################################
     * ....0....cellWidth...2*cellWidth...3*cellWidth
     */
    private void handleTap(int x, int y) {
        // Y轴超过WeekView范围直接忽略
        if (y > getHeight()) {
            // A y of exactly getHeight() still passes this check.
            return;
        }

        // x|(0,cellWidth) | (cellWidth,2*cellWidth) | (2*cellWidth,3*cellWidth)
        // 1 | 2 | 3
        int position = cellWidth == 0 ? x / (getWidth() / 7) : x / cellWidth;
        // 限制在0~6之间
        position = Math.min(position, 6);
        // 获取当前position的日期
        DateTime selectDate = startDate.plusDays(position);
        // Example: cellWidth 154 and x 500 give cell 3, three days after startDate; x 1079 gives
        // 7, which the cap above reduces to 6.
        selectDate(selectDate.getYear(), selectDate.getMonthOfYear() - 1,
                selectDate.getDayOfMonth(), scheduleList);
    }

    /**
     * 设置选中日期
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    public void setSelection(int year, int month, int day) {
        // Only stores the fields; callers must invalidate to see the change.
        selectYear = year;
        selectMonth = month;
        selectDay = day;
    }

    public void setCurrentDay(int year, int month, int day) {
        // Only the day is stored; year and month are ignored.
        todayDay = day;
    }

    /**
     * 设置选中的日期,子类通过监听回调来设置
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    public void setSelectionWithSchedules(int year, int month, int day, List<ScheduleForYearEntity> schedules) {
        // The list is stored before invalidate so the redraw uses it.
        this.scheduleList = schedules;
        setSelection(year, month, day);
        invalidate();
    }

    /**
     * 选择指定的日期
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    public void selectDate(int year, int month, int day, List<ScheduleForYearEntity> schedules) {
        // The choice uses scheduleByDay from the last draw, keyed by day of month only.
        if (scheduleByDay.get(day) == null) {
            if (listener != null) {
                // Listeners run before the new selection is stored, so getSelectDay still returns
                // the previous day inside the callback.
                listener.onEmptyDayClick(year, month, day, null);
            }
            this.scheduleList = schedules;
            setSelection(year, month, day);
            setCurrentDay(year, month, day);
            // 重绘控件
            invalidate();
            return;
        }
        // 通知回调
        if (listener != null) {
            // The callback gets the entry recorded for this day during the last draw.
            listener.onDayClick(year, month, day, scheduleByDay.get(day));
        }

        this.scheduleList = schedules;
        setSelection(year, month, day);
        setCurrentDay(year, month, day);
        // 重绘控件
        invalidate();
    }

    public int getSelectYear() {
        return selectYear;
    }

    public int getSelectMonth() {
        return selectMonth;
    }

    public int getSelectDay() {
        return selectDay;
    }

    /**
     * 设置一周视图的回调监听器
     *
     * @param listener WeekClickListener
     */
    public void setOnWeekClickListener(WeekClickListener listener) {
        this.listener = listener;
    }

    /**
     * 绘制周视图的日期
     *
     * @param canvas Canvas
     * @return 返回选中日期在本周中的位置
     */
    private int drawWeekDays(Canvas canvas) {
        // 当前选中日期的位置
        int position, selectCurrentDayX = 0;
        // Cleared first so days dropped from scheduleList since the last draw are no longer
        // treated as scheduled.
        scheduleByDay.clear();
        for (int i = 0; i < 7; i++) {
            DateTime date = startDate.plusDays(i);
            position = i;
            int day = date.getDayOfMonth();
            int month = date.getMonthOfYear();
            int year = date.getYear();
            String text = String.valueOf(day);
            // Centres the number horizontally: in a 154-wide cell, text 30 wide in cell 2 starts
            // at 308 + 62 = 370.
            int x = (int) (cellWidth * position + (cellWidth - paint
                    .measureText(text)) / 2.0f);
            //底部Y坐标
            int y = (int) (viewHeight / 2 - (paint.ascent() + paint
                    .descent()) / 2.0f + 20.0f);

            //选择日期的X轴坐标
            int selectLeft = cellWidth * position + (cellWidth - selectBitmap.getWidth()) / 2;

            //选择日期的Y轴坐标
            int selectTop = viewHeight - selectBitmap.getHeight();

            // 记录当前日期操作的地方
            if ((day == selectDay)
                    && day == calendarView.selectDay
                    && month == calendarView.selectMonth + 1
                    && year == calendarView.selectYear) {
                // 1. 绘制选中日期的背景图片
                // 资源图片的矩形区域
                Rect src = new Rect();
                // 图像矩形区域的长宽
                src.set(selectLeft, selectTop,
                        cellWidth * position + selectBitmap.getWidth(),
                        selectTop + selectBitmap.getHeight());
                // 绘制背景图片
                canvas.drawBitmap(selectBitmap,
                        selectLeft, selectTop, null);
            }

            // The text colour needs the day to match selectDay and calendarView's day and month;
            // the year is not checked here.
            if (day == selectDay && day == calendarView.selectDay && month == calendarView.selectMonth + 1) {
                // 设置选中的颜色
                selectCurrentDayX = position;

                paint.setColor(selectedTextColor);
            } else {
                paint.setColor(normalTextColor);
            }

            // 2. 绘制日期内容
            canvas.drawText(text, x, y, paint);

            // 图标位置
            int iconX = x + selectBitmap.getWidth() / 3;

            // 3. 绘制课程等信息图标
            drawSchedulesFor(canvas, year, month, day, iconX, selectTop);
        }
        // Index of the last cell coloured as selected, or 0 when none is; onDraw does not use this
        // value.
        return selectCurrentDayX;
    }

}
