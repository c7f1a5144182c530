/*
 * Draws one month as a grid of 6 rows and 7 columns and turns taps on it into date selections.
 * Each onDraw recomputes the cell sizes, rebuilds dayGrid and scheduleByDay, then paints the
 * previous month's tail, this month's days with circles and schedule icons, and the next month's
 * head. handleTap reads dayGrid to map a touched cell to a day, and selectDate reads scheduleByDay
 * to choose a listener callback, so both depend on an earlier draw. Months are 0-based here, while
 * schedule date strings carry 1-based months.
 */
package com.app.course.ui.calendar.month;

import android.annotation.SuppressLint;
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

import com.app.core.utils.CalendarUtils;
import com.app.course.DrawableRes2;
import com.app.course.StyleableRes;
import com.app.course.entity.ScheduleForYearEntity;

import java.lang.reflect.Array;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述:月视图
 *
 */
public class MonthView extends View {
    // 选中日期的圆颜色
    private int selectedCircleColor;
    // 选中今天时的圆颜色
    private int selectedTodayCircleColor;
    // 选中日期的文字颜色
    private int selectedTextColor;
    // 普通状态下的文字颜色
    private int normalTextColor;
    // 当前天日期的文字颜色
    private int lunarTextColor;
    // 上个月和下个月的文字颜色
    private int lastMonthTextColor;

    /**
     * Cached by initPaints and reused by onMeasure, so measuring relies on the constructor having
     * run initPaints.
     */
    private DisplayMetrics displayMetrics;

    /**
     * Year and 0-based month this page shows, plus its selected day; all are -1 until
     * initAttributes and initToday fill them.
     */
    private int selectYear = -1;
    private int selectMonth = -1;
    private int selectDay = -1;

    // 日期字体大小
    private int dayTextSize;
    // 解释字体大小
    private int lunarTextSize;
    // 选中日期的圆半径
    private int circleRadius;

    /**
     * Pixel size of one cell, recomputed from the view size at every draw; handleTap divides by
     * these values.
     */
    private int rowHeight;
    private int cellWidth;
    /**
     * 1-based grid row of the highlighted day, written in drawDayCells; it keeps its last value
     * when no day is highlighted.
     */
    private int weekRow;

    private Paint textPaint;
    private Paint lunarPaint;

    /**
     * Day number shown in each cell, rebuilt at every draw; row 0 may start with previous-month
     * days and the last rows may end with next-month days, which handleTap tells apart by value.
     */
    private int[][] dayGrid;
    /**
     * Decoded in initAttributes and chosen by drawEntityIcon from the entity flag.
     */
    private Bitmap lessonBitmap;
    private Bitmap testBitmap;
    private Bitmap testAndLessonBitmap;

    private GestureDetector gestureDetector;

    private OnDateClickListener dateClickListener;

    /**
     * Today's date, read once in initToday.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    /**
     * Maps a day of this month to the schedule entity last drawn on it; cleared and refilled at
     * each draw, and read by selectDate.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, ScheduleForYearEntity> scheduleByDay = new HashMap<Integer, ScheduleForYearEntity>();

    /**
     * Its selectedYear, selectedMonth and selectedDay fields decide which page shows the selection
     * circle.
     */
    private MonthCalendarView calendarView;

    public MonthView(Context context, TypedArray typedArray, int selectYear,
                     int selectMonth, MonthCalendarView calendarView) {
        this(context, typedArray, null, selectYear, selectMonth, calendarView);
    }

    public MonthView(Context context, TypedArray typedArray,
                     AttributeSet attrs, int selectYear, int selectMonth,
                     MonthCalendarView calendarView) {
        this(context, typedArray, attrs, 0, selectYear, selectMonth, calendarView);
    }

    /**
     * Order matters: initAttributes sets the sizes and colors that initPaints reads, and stores
     * the page year and month that initToday compares with today.
     */
    public MonthView(Context context, TypedArray typedArray,
                     AttributeSet attrs, int defStyle, int selectYear, int selectMonth,
                     MonthCalendarView calendarView) {
        super(context, attrs, defStyle);
        initAttributes(typedArray, selectYear, selectMonth);
        this.calendarView = calendarView;
        initPaints();
        initToday();
        initGestureDetector();
    }

    /**
     * 初始化手势Listener
     */
    private void initGestureDetector() {
        // onDown returns true because onTouchEvent returns the detector's result, and refusing the
        // down event would keep the later up event, which triggers onSingleTapUp, from arriving.
        gestureDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        handleTap((int) e.getX(), (int) e.getY());
                        return true;
                    }

                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }
                });
    }

    /**
     * 初始化今天
     */
    private void initToday() {
        // Preselects today when this page shows the current month, otherwise the 1st; it only
        // stores the values and requests no redraw.
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH);
        currentDay = c.get(Calendar.DAY_OF_MONTH);
        if (selectYear == currentYear && selectMonth == currentMonth) {
            setSelectedDate(selectYear, selectMonth, currentDay);
        } else {
            setSelectedDate(selectYear, selectMonth, 1);
        }
    }

    /**
     * 此函数调用在初始化属性之后
     */
    private void initPaints() {
        displayMetrics = this.getResources().getDisplayMetrics();

        // Text sizes are scaled pixels: a dayTextSize of 18 with scaledDensity 2 gives 36 px.
        // textPaint has no fixed color because it is shared by circles and every label, so each
        // draw step sets it first.
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(dayTextSize * displayMetrics.scaledDensity);
        lunarPaint = new Paint();
        lunarPaint.setAntiAlias(true);
        lunarPaint.setTextSize(lunarTextSize * displayMetrics.scaledDensity);
        lunarPaint.setColor(lunarTextColor);
    }

    private void computeCellSize() {
        // Integer division leaves up to 6 pixels on the right and 5 at the bottom outside the
        // grid. Example: 700x300 gives 100x50 cells; the radius starts at 31, exceeds half the row
        // height of 25, and shrinks once to 23.
        cellWidth = getWidth() / 7;
        rowHeight = getHeight() / 6;
        // 设置初始圆的半径
        circleRadius = (int) (cellWidth / 3.2);
        //根据情况压缩圆半径
        while (circleRadius > rowHeight / 2) {
            circleRadius = (int) (circleRadius / 1.3);
        }
    }

    public int getRowSize() {
        return rowHeight;
    }

    public int getSelectDay() {
        return selectDay;
    }

    public int getSelectMonth() {
        return selectMonth;
    }

    public int getSelectYear() {
        return selectYear;
    }

    public int getWeekRow() {
        return weekRow;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sizes and a fresh zeroed dayGrid must exist before the three steps write into the grid.
        // scheduleByDay is emptied first so selectDate only sees entries drawn this time.
        computeCellSize();
        initDayGrid();
        scheduleByDay.clear();
        drawLastMonthTail(canvas);
        drawDayCells(canvas);
        drawMonthDays(canvas);
    }

    /**
     * 绘制下个月的日期
     *
     * @param canvas
     */
    private void drawMonthDays(Canvas canvas) {
        // Paints the next month's leading days, numbered from 1, in the cells after this month's
        // last day, using the gray color.
        textPaint.setColor(lastMonthTextColor); // 置灰
        int nextMonthBlankSize = 0; // 下个月可添加空白大小
        int i = 0;
        int j = 0;
        int lastDay = CalendarUtils.getMonthDays(selectYear, selectMonth); // 最后一天
        int dayOfWeek = CalendarUtils.getFirstDayWeek(selectYear, selectMonth); // 1号x坐标
        // Counts the cells left after the previous month's dayOfWeek - 1 tail and this month's
        // lastDay days. Example: lastDay 30 and dayOfWeek 3 use 2 + 30 cells, leaving 42 - 30 - 3
        // + 1 = 10.
        nextMonthBlankSize = 42 - lastDay - dayOfWeek + 1;
        for (int k = 0; k < nextMonthBlankSize; k++) {
            // The column follows the running cell index, while the row counts back from the last
            // row so the final cell lands at row 5, column 6. Continuing the example, k = 0 is
            // cell 32 at column 4, row 5 - 9 / 7 = 4, and k = 9 is row 5, column 6.
            i = (lastDay + dayOfWeek - 1 + k) % 7;
            j = 5 - ((nextMonthBlankSize - k - 1) / 7);
            try {
                dayGrid[j][i] = k + 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String day = String.valueOf(dayGrid[j][i]);
            // Centres the text in its cell: horizontally by the measured width, and vertically by
            // moving the baseline down by half of ascent plus descent, since ascent is negative.
            canvas.drawText(day,
                    (int) (i * cellWidth + (cellWidth - textPaint
                            .measureText(day)) / 2),
                    (int) (j * rowHeight + rowHeight / 2 -
                            (textPaint.ascent() + textPaint.descent()) / 2),
                    textPaint);
        }

    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = 0;
        int desiredHeight = 0;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST) {
            // Under AT_MOST the default scales with density and is capped at the offered size.
            desiredWidth = Math.min((int) (displayMetrics.density * 300), widthSize); //设置默认宽度
        } else {
            desiredWidth = widthSize;
        }
        // Height follows the same rule with a 200 dp default; at density 3 the cap is 600 px
        // unless the parent offers less.
        if (heightMode == MeasureSpec.AT_MOST) {
            desiredHeight = Math.min((int) (displayMetrics.density * 200), heightSize); //设置默认高度
        } else {
            desiredHeight = heightSize;
        }
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * 初始化界面属性
     *
     * @param typedArray
     */
    private void initAttributes(TypedArray typedArray, int selectYear,
                                int selectMonth) {
        // With no TypedArray fixed values apply, and the day text size is then 28 instead of the
        // attribute default of 18.
        if (typedArray != null) {
            // 选中文字默认颜色
            selectedTextColor = typedArray.getColor(
                    StyleableRes.MonthCalendarView_month_selected_text_color,
                    Color.parseColor("#FFFFFF"));
            // 选中圆默认颜色
            selectedCircleColor = typedArray.getColor(
                    StyleableRes.MonthCalendarView_month_selected_circle_color,
                    Color.parseColor("#ff9a5b"));
            // 选中今天的圆默认颜色
            selectedTodayCircleColor = typedArray
                    .getColor(
                            StyleableRes.MonthCalendarView_month_selected_circle_today_color,
                            Color.parseColor("#ff9a5b"));
            // 默认文字颜色
            normalTextColor = typedArray.getColor(
                    StyleableRes.MonthCalendarView_month_normal_text_color,
                    Color.parseColor("#575471"));
            // 今天的文字颜色
            typedArray.getColor(
                    StyleableRes.MonthCalendarView_month_today_text_color,
                    Color.parseColor("#FF8594"));

            // 当前的今天的圆颜色
            typedArray.getColor(
                    StyleableRes.MonthCalendarView_month_mCurrent_today_color,
                    Color.parseColor("#E26666"));
            // 课程日期的标记颜色
            typedArray.getColor(
                    StyleableRes.MonthCalendarView_month_mClassDate_circle_color,
                    Color.parseColor("#3FF47676"));
            // 上个月或者下个月的文字颜色
            lastMonthTextColor = typedArray
                    .getColor(
                            StyleableRes.MonthCalendarView_month_last_or_next_month_text_color,
                            Color.parseColor("#ACA9BC"));
            // 标记背景
            typedArray
                    .getColor(
                            StyleableRes.MonthCalendarView_month_hint_circle_color,
                            Color.parseColor("#FE8595"));
            // 一些解释文字的颜色
            lunarTextColor = typedArray
                    .getColor(
                            StyleableRes.MonthCalendarView_month_lunar_text_color,
                            Color.parseColor("#CE0000"));
            // Sizes are read as plain integers and multiplied by scaledDensity later in
            // initPaints.
            dayTextSize = typedArray.getInteger(
                    StyleableRes.MonthCalendarView_month_day_text_size, 18);
            lunarTextSize = typedArray
                    .getInteger(
                            StyleableRes.MonthCalendarView_month_day_lunar_text_size,
                            8);
        } else {
            // 选中文字默认颜色
            selectedTextColor = Color.parseColor("#FFFFFF");
            // 选中圆默认颜色
            selectedCircleColor = Color.parseColor("#ff9a5b");
            // 选中今天的圆默认颜色
            selectedTodayCircleColor = Color.parseColor("#ff9a5b");
            // 默认文字颜色
            normalTextColor = Color.parseColor("#575471");
            // 今天的文字颜色
            Color.parseColor("#FF8594");
            // 当前的今天的圆颜色
            Color.parseColor("#E26666");
            // 课程日期的标记颜色
            Color.parseColor("#3FF47676");
            // 上个月或者下个月的文字颜色
            lastMonthTextColor = Color.parseColor("#ACA9BC");
            // 标记背景
            Color.parseColor("#FE8595");
            // 一些解释文字的颜色
            lunarTextColor = Color.parseColor("#CE0000");

            dayTextSize = 28;
            lunarTextSize = 8;
        }
        // Decoded for each MonthView instance when it is constructed.
        this.lessonBitmap = BitmapFactory.decodeResource(this.getResources(), DrawableRes2.activity_week_calendar_lesson_alone);
        this.testBitmap = BitmapFactory.decodeResource(this.getResources(), DrawableRes2.activity_week_calendar_test_alone);
        this.testAndLessonBitmap = BitmapFactory.decodeResource(this.getResources(), DrawableRes2.activity_icon_calendar_test_andlesson);

        // Stored here so that initToday, which runs after this method, sees the page's year and
        // month.
        this.selectYear = selectYear;
        this.selectMonth = selectMonth;
    }

    /**
     * Writes this month's day numbers into dayGrid and draws them with circles, the today label
     * and schedule icons. Returns the row and column of the selected cell, or 0, 0 when none is
     * selected.
     */
    private int[] drawDayCells(Canvas canvas) {
        int[] position = new int[2];
        int lastDay = CalendarUtils.getMonthDays(selectYear, selectMonth);
        int dayOfWeek = CalendarUtils.getFirstDayWeek(selectYear, selectMonth);
        int row = 0;
        int col = 0;
        for (int i = 0; i < lastDay; i++) {
            String day = String.valueOf((i + 1));
            // The 1st sits in column dayOfWeek - 1. Example: dayOfWeek 3 and day 10 (i = 9) give
            // column 11 % 7 = 4 and row 11 / 7 = 1.
            col = (i + dayOfWeek - 1) % 7;
            row = (i + dayOfWeek - 1) / 7;
            dayGrid[row][col] = i + 1;
            if (selectYear == currentYear && currentMonth == selectMonth &&
                    (i + 1) == currentDay) {
                // Today's number is replaced by a fixed label, so the comparisons with
                // String.valueOf(selectDay) below never match today's cell; separate label checks
                // handle it.
                day = "今天";
            }
            int left = col * cellWidth;
            int top = row * rowHeight;
            int right = left + cellWidth;
            int bottom = top + rowHeight;
            int x = (int) (col * cellWidth + (cellWidth -
                    textPaint.measureText(day)) / 2);
            int y = (int) (row * rowHeight + (rowHeight / 2) -
                    (textPaint.ascent() + textPaint.descent()) / 2);
            // The circle for the selected day is drawn only on the page whose year and month equal
            // the calendar-wide selection, so other pages keep their own selectDay without showing
            // it.
            if (day.equals(String.valueOf(selectDay))
                    && selectMonth == calendarView.selectedMonth
                    && selectYear == calendarView.selectedYear) {
                if (selectYear == currentYear && currentMonth == selectMonth
                        && (i + 1) == currentDay) {
                    textPaint.setColor(selectedTodayCircleColor);
                } else {
                    textPaint.setColor(selectedCircleColor);
                }
                canvas.drawCircle((left + right) / 2, (top + bottom) / 2,
                        circleRadius, textPaint);
                weekRow = row + 1;
            }

            // When today is the calendar-wide selection it gets its own circle, 10 px larger than
            // the normal radius, and this also sets weekRow.
            if (day.equals("今天") && selectYear == calendarView.selectedYear
                    && currentMonth == calendarView.selectedMonth && (i + 1) == calendarView.selectedDay) {
                textPaint.setColor(selectedTodayCircleColor);
                canvas.drawCircle((left + right) / 2, (top + bottom) / 2,
                        circleRadius + 10, textPaint);
                weekRow = row + 1;

            }
            // Icons start at the cell top, and the wider today label pushes them 40 px further
            // right.
            if (day.equals("今天")) {
                drawDaySchedules(canvas, selectYear, selectMonth, i + 1, x + 40, top);
            } else {
                drawDaySchedules(canvas, selectYear, selectMonth, i + 1, x, top);
            }
            // 将当前日期置成白色
            if (day.equals(String.valueOf(selectDay))
                    && selectMonth == calendarView.selectedMonth
                    && selectYear == calendarView.selectedYear) {
                // The selected cell's position is kept for the return value, and its text uses
                // selectedTextColor over the circle. The branches below give today's label the
                // same color when it is selected and lunarTextColor when it is not.
                position[0] = row;
                position[1] = col;
                textPaint.setColor(selectedTextColor);
            } else if (day.equals(String.valueOf(currentDay))
                    && (currentDay != selectDay)
                    && currentMonth == selectMonth
                    && currentYear == selectYear) {
                textPaint.setColor(selectedTextColor);
            } else if (day.equals("今天") && selectYear == calendarView.selectedYear
                    && currentMonth == calendarView.selectedMonth && (i + 1) == calendarView.selectedDay) {
                textPaint.setColor(selectedTextColor);
            } else if (day.equals("今天") && (selectYear != calendarView.selectedYear
                    || currentMonth != calendarView.selectedMonth || (i + 1) != calendarView.selectedDay)) {
                textPaint.setColor(lunarTextColor);
            } else {
                textPaint.setColor(normalTextColor);
            }
            canvas.drawText(day, x, y, textPaint);
        }

        return position;
    }

    /**
     * Places the bitmap circleRadius pixels right of canvasX, with its top at Y.
     */
    public void drawTestIcon(Canvas canvas, int canvasX, int Y) {
        Rect rect = new Rect();
        rect.set(canvasX, Y, canvasX + testBitmap.getWidth(), Y + testBitmap.getHeight());
        canvas.drawBitmap(testBitmap, canvasX + circleRadius, Y, null);
    }

    public void drawTestAndLessonIcon(Canvas canvas, int canvasX, int Y) {
        Rect rect = new Rect();
        rect.set(canvasX, Y, canvasX + testAndLessonBitmap.getWidth(), Y + testAndLessonBitmap.getHeight());
        canvas.drawBitmap(testAndLessonBitmap, canvasX + circleRadius, Y, null);
    }

    // 设置初始化数据
    private List<ScheduleForYearEntity> classDates;

    /**
     * Replaces the schedule list and redraws; the icons and scheduleByDay entries come from this
     * list on the next draw.
     */
    public void setInitClassDate(List<ScheduleForYearEntity> list) {
        classDates = list;
        invalidate();
    }

    public void setOnDateClickListener(OnDateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    /**
     * 设置选中的日期
     *
     * @param selectYear
     * @param selectMonth
     * @param selectDay
     */
    public void setSelectedDate(int selectYear, int selectMonth, int selectDay) {
        // Only stores the values, so callers must invalidate to show the change.
        this.selectYear = selectYear;
        this.selectMonth = selectMonth;
        this.selectDay = selectDay;
    }

    /**
     * 设置选中的日期 和课程日期数据
     *
     * @param selectYear
     * @param selectMonth
     * @param selectDay
     */
    public void setSelectedDateAndClasses(int selectYear, int selectMonth,
                                          int selectDay, List<ScheduleForYearEntity> list) {
        // The list is stored before invalidate, so the requested redraw already uses it.
        classDates = list;
        setSelectedDate(selectYear, selectMonth, selectDay);
        invalidate();
    }

    /**
     * 绘制上个月最后几天
     *
     * @param canvas
     */
    private void drawLastMonthTail(Canvas canvas) {
        // January (month 0) wraps to December of the previous year.
        int lastMonth = 0;
        int lastYear = 0;
        if (this.selectMonth == 0) {
            lastMonth = 11;
            lastYear = this.selectYear - 1;
        } else {
            lastMonth = this.selectMonth - 1;
            lastYear = this.selectYear;
        }
        textPaint.setColor(lastMonthTextColor); // 置灰
        int preMonthDays = CalendarUtils.getMonthDays(lastYear, lastMonth);
        int dayOfWeek = CalendarUtils.getFirstDayWeek(selectYear, selectMonth);
        // Fills the first dayOfWeek - 1 cells of row 0 with the last days of the previous month.
        // Example: a 31-day previous month and dayOfWeek 3 give 31 - 3 + 0 + 2 = 30, then 31.
        for (int i = 0; i < dayOfWeek - 1; i++) {
            dayGrid[0][i] = preMonthDays - dayOfWeek + i + 2;
            String day = String.valueOf(dayGrid[0][i]);
            canvas.drawText(day,
                    (int) (i * cellWidth + (cellWidth - textPaint
                            .measureText(day)) / 2),
                    (int) (rowHeight / 2 -
                            (textPaint.ascent() + textPaint.descent()) / 2),
                    textPaint);
        }

    }

    private void drawEntityIcon(Canvas canvas, ScheduleForYearEntity entity, int cavansX, int Y) {
        // Flag 0 draws lessonBitmap, 1 draws testBitmap and 2 draws testAndLessonBitmap; any other
        // flag draws nothing.
        switch (entity.getFlag()) {
            case 0:

                drawLessonIcon(canvas, cavansX, Y);
                break;
            case 1:
                drawTestIcon(canvas, cavansX, Y);
                break;
            case 2:
                drawTestAndLessonIcon(canvas, cavansX, Y);
                break;
        }
    }

    /**
     * Uses the same placement as the other icon helpers: circleRadius pixels right of canvasX,
     * with its top at Y.
     */
    public void drawLessonIcon(Canvas canvas, int canvasX, int Y) {
        Rect rect = new Rect();
        rect.set(canvasX, Y, canvasX + lessonBitmap.getWidth(), Y + lessonBitmap.getHeight());
        canvas.drawBitmap(lessonBitmap, canvasX + circleRadius, Y, null);
    }

    /**
     * 初始化占用日期格子
     */
    private void initDayGrid() {
        // A new zeroed 6x7 array each time, so numbers from an earlier layout never remain.
        int[] dim = {6, 7};
        dayGrid = (int[][]) Array.newInstance(int.class, dim);
    }

    public void drawDaySchedules(Canvas canvas, int selectYear, int selectMonth, int Day, int cavansX, int Y) {
        // Without a list nothing is drawn and scheduleByDay stays empty, so every tap then reports
        // an empty date.
        if (classDates == null) {
            return;
        }
        for (ScheduleForYearEntity entity : classDates) {
            if (entity.getDate() == null) {
                continue;
            }
            // Splits the date on hyphens into year, month and day; the month is 1-based, so
            // selectMonth 2 matches month 3. A part that is not a number throws
            // NumberFormatException, and fewer than three parts throws
            // ArrayIndexOutOfBoundsException, which aborts the draw.
            String[] binner = entity.getDate().split("-");
            int y = Integer.parseInt(binner[0]);
            int m = Integer.parseInt(binner[1]);
            int d = Integer.parseInt(binner[2]);
            if (selectYear == y && (1 + selectMonth) == m && Day == d) {
                // Every matching entity draws its icon at the same spot, and the last one matched
                // is the entry kept for that day.
                drawEntityIcon(canvas, entity, cavansX, Y);
                scheduleByDay.put(Day, entity);
            }
        }
    }

    /**
     * Maps a tap to a cell using the sizes and dayGrid from the last draw, and selects only cells
     * holding this month's days; taps on previous-month or next-month cells do nothing.
     */
    private void handleTap(int x, int y) {
        if (y > this.getHeight()) {
            return;
        }
        // Before the first draw the sizes are zero; they are derived here so the divisions below
        // have a nonzero divisor.
        if (rowHeight == 0 || cellWidth == 0) {
            cellWidth = getWidth() / 7;
            rowHeight = getHeight() / 6;
        }
        int row = y / rowHeight;
        // Clamped because the pixels left over by width / 7 would otherwise give column 7.
        int col = Math.min(x / cellWidth, 6);
        int selectYear = this.selectYear;
        int selectMonth = this.selectMonth;
        if (null == dayGrid) {
            return;
        }
        if (row == 0) {
            // Previous-month days in row 0 are at least 23 (a 28-day month with six tail cells
            // gives 28 - 7 + 0 + 2), while this month's days there are at most 7, so this
            // threshold separates them.
            if (dayGrid[row][col] < 23) {
                selectDate(selectYear, selectMonth, dayGrid[row][col], classDates);
            }
        } else {
            int lastDay = CalendarUtils
                    .getMonthDays(selectYear, selectMonth);
            int dayOfWeek = CalendarUtils.getFirstDayWeek(this.selectYear, this.selectMonth);
            int nextMonthBlankSize = 42 - lastDay - dayOfWeek + 1;
            if (row < 0 || col < 0 || row >= 6 || col >= 7) {
                return;
            }
            // Rows 1 to 3 always hold this month. In rows 4 and 5 this month's days are at least
            // 23, while next-month numbers never exceed nextMonthBlankSize, which is at most 14,
            // so a larger value means this month.
            if (dayGrid[row][col] > nextMonthBlankSize
                    || row < 4) {
                selectDate(selectYear, selectMonth, dayGrid[row][col], classDates);
            }
        }
    }

    /**
     * Chooses the callback from scheduleByDay as filled by the last draw: onEmptyDateClick with a
     * null entity when the day has no entry, onScheduledDateClick with the entity otherwise. The
     * listener runs before the new selection is stored, so the getters still return the previous
     * day during the callback.
     */
    public void selectDate(final int selectYear, final int selectMonth,
                           final int selectDay, final List<ScheduleForYearEntity> list) {
        if (scheduleByDay.get(selectDay) == null) {
            if (dateClickListener != null) {
                dateClickListener.onEmptyDateClick(selectYear, selectMonth, selectDay, null);
            }
            classDates = list;
            setSelectedDate(selectYear, selectMonth, selectDay);
            onDateSelected(selectYear, selectMonth, selectDay);
            invalidate();
            return;
        }
        if (dateClickListener != null) {
            dateClickListener.onScheduledDateClick(selectYear, selectMonth, selectDay, scheduleByDay.get(selectDay));
        }
        // Both paths then store the list and the selection, call the onDateSelected hook and
        // request a redraw.
        classDates = list;
        setSelectedDate(selectYear, selectMonth, selectDay);
        onDateSelected(selectYear, selectMonth, selectDay);
        invalidate();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Empty hook called after each selection is stored; a subclass can override it.
     */
    public void onDateSelected(int selectYear, int selectMonth, int selectDay) {

    }


}
