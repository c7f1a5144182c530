/*
 * Runs a schedule screen that keeps a month calendar (mcvCalendar), a week calendar (wcvCalendar)
 * and a pull-to-refresh list of lesson and mock entries showing the same selected day.
 * SchedulePresenter does the loading and calls back into setClassDates, onScheduleLoaded and
 * onLoadFailed. Those callbacks and the click and scroll handlers all converge on setCalendarDate
 * and selectDateWithScroll. Tapping a day in either calendar moves the other calendar's pager by
 * the week or month difference and reloads the list from that day. Scrolling the list moves both
 * calendars to the date of the top entry. The shared state is the current date
 * (currentYear/Month/Day, 0-based month), the saved pager items (weekPosition, monthPosition) and
 * selectedDate, which anchors list loading and scrolling.
 */
package com.app.course.ui.calendar;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.RouteNavigator;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.ImagePreviewDialog;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CalendarUtils;
import com.app.core.utils.InputMethodUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.R2;
import com.app.course.StringResources;
import com.app.course.ViewIds;
import com.app.course.entity.NewScheduleListEntity;
import com.app.course.entity.ScheduleForYearEntity;
import com.app.course.ui.calendar.month.MonthCalendarView;
import com.app.course.ui.calendar.month.MonthView;
import com.app.course.ui.calendar.week.WeekCalendarView;
import com.app.course.ui.calendar.week.WeekView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

@Route(path = "/course/newscheduleactivity")
public class NewScheduleActivity extends BaseActivity implements View.OnClickListener {
    long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24L;

    private List<NewScheduleListEntity.DataEntity> scheduleList = new ArrayList<>();
    private ScheduleMainListAdapter adapter;
    // Today's date; the month is 1-based here
    private int todayYear;
    private int todayMonth;
    private int todayDay;
    private SchedulePresenter presenter;
    /**
     * Index into classDateList. setClassDates sets it to the last class date not after now, and
     * findTodayIndex resets it to the entry equal to selectedDate, or 0 when there is none.
     */
    private int todayIndex;
    /**
     * Stays true while the list's top entry is still the selected date. The first scroll that
     * shows a different top date is ignored and clears it.
     */
    private boolean isInitialScroll = true;
    private LinearLayoutManager layoutManager;
    /**
     * Pager items that showed today when the calendars were first positioned. resetToToday and the
     * to-today button return to them.
     */
    private int monthTodayPosition;
    private int weekTodayPosition;
    /**
     * Only stored and returned through the offset getters and setters below; nothing else in this
     * class reads them.
     */
    private int weekOffset;
    private int monthOffset;
    /**
     * Flipped by the toggle button and passed to setCalendarMode, so true means the month calendar
     * is visible.
     */
    private boolean isWeekMode = false;
    /**
     * Whether the displayed month needs six week rows. It is recomputed from
     * CalendarUtils.getWeekRowCount whenever autoSixRowCheck is true.
     */
    private boolean isSixRowMonth = true;
    private boolean autoSixRowCheck = true;

    /**
     * Previous pager items, compared with the current item in the onDateSelected callbacks to log
     * which way the user swiped.
     */
    private int lastWeekPosition;
    private int lastMonthPosition;
    /**
     * The same list setClassDates also puts in classDateList. The to-today button checks it for
     * emptiness to decide whether a reload is worthwhile.
     */
    private List<ScheduleForYearEntity> allClassDates;

    /**
     * True until the first onScheduleLoaded that has a reference date. That load sets the today
     * fields and skips calendar syncing.
     */
    private boolean isFirstLoad=true;

    @BindView(R2.id.activity_calendar_for_month_left_onclick)
    ImageView activityCalendarForMonthLeftOnclick;
    @BindView(R2.id.activity_calendar_for_month_right_onclick)
    ImageView activityCalendarForMonthRightOnclick;
    @BindView(R2.id.weekContentMonth)
    TextView weekContentMonth;
    @BindView(R2.id.weekContentYear)
    TextView weekContentYear;
    @BindView(R2.id.activity_week_click_to_month_layout)
    RelativeLayout activityWeekClickToMonthLayout;
    @BindView(R2.id.activity_week_click_to_month)
    ImageView activityWeekClickToMonth;
    @BindView(R2.id.ivNodata)
    ImageView ivNodata;
    @BindView(R2.id.tvNodata)
    TextView tvNodata;
    @BindView(R2.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R2.id.headerRightText_schedule)
    TextView headerRightTextSchedule;
    @BindView(R2.id.monthContent)
    TextView monthContent;
    @BindView(R2.id.mcvCalendar)
    MonthCalendarView mcvCalendar;
    @BindView(R2.id.wcvCalendar)
    WeekCalendarView wcvCalendar;

    @BindView(R2.id.activity_calendar_for_month_layout)
    RelativeLayout activityCalendarForMonthLayout;
    @BindView(R2.id.activity_calendar_for_month_show_title_layout)
    LinearLayout activityCalendarForMonthShowTitleLayout;
    @BindView(R2.id.activity_calendar_for_month_to_today)
    ImageView activityCalendarForMonthToToday;
    @BindView(R2.id.calendarForMonth_dateLayout)
    RelativeLayout calendarForMonthDateLayout;
    @BindView(R2.id.calendarForMonth_viewLayout)
    RelativeLayout calendarForMonthViewLayout;
    @BindView(R2.id.activity_week_orTitlelayout)
    RelativeLayout activityWeekOrTitleLayout;
    @BindView(R2.id.actionbarTitle_schedule)
    TextView actionbarTitleSchedule;
    @BindView(R2.id.actionbarButtonBack_schedule)
    ImageView actionbarButtonBackSchedule;
    @BindView(R2.id.mCourse_ptr_main_list)
    PullToRefreshRecyclerView mCoursePtrMainList;
    @BindView(R2.id.activity_week_title_layout)
    RelativeLayout activityWeekTitleLayout;
    @BindView(R2.id.fragment_schedule_weekbar)
    WeekBarView fragmentScheduleWeekbar;
    @BindView(R2.id.no_data_text)
    TextView noDataText;
    @BindView(R2.id.no_data_image)
    ImageView noDataImage;
    @BindView(R2.id.no_data_layout)
    RelativeLayout nodataLayout;
    @BindView(R2.id.no_network_layout)
    SunlandNoNetworkLayout noNetLayout;
    private RecyclerView recyclerView;
    /**
     * Date the list is anchored on. It is null until setClassDates or a selection sets it, and
     * pull-to-refresh does nothing while it is null.
     */
    private Date selectedDate;

    /**
     * Days carrying classes, handed to both calendars for marking and searched by findTodayIndex.
     */
    private List<ScheduleForYearEntity> classDateList = new ArrayList<>();
    /**
     * Pager items saved after each sync. restoreMonthPosition and restoreWeekPosition move back to
     * them before a new difference is applied, so each offset is added to a known base.
     */
    private int monthPosition;
    private int weekPosition;
    // Cleared after a programmatic jump so the next scroll callback does not change the selection
    private boolean skipNextScroll = true;
    /**
     * Date the calendars currently show, with a 0-based month. It is written only by
     * setCalendarDate.
     */
    private int currentDay;
    private int currentYear;
    private int currentMonth;
    private SimpleDateFormat dateFormat;

    /**
     * Needs presenter, so it must run after initListView. It starts the first calendar load with
     * today's date formatted as yyyy-MM-dd.
     */
    private void initDateFormat() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        presenter.loadCalendarData(dateFormat.format(new Date(System.currentTimeMillis())));

    }




    /**
     * Entity of the last tapped day. The entity-changed callbacks reuse it for the title instead
     * of the entity they receive.
     */
    private ScheduleForYearEntity selectedEntity;

    /**
     * Handles taps and page changes in the month calendar and mirrors the choice into the week
     * calendar.
     */
    private ScheduleDateListener monthDateListener = new ScheduleDateListener() {
        @Override
        public void onDateEntitySelected(int year, int month, int day, ScheduleForYearEntity entity) {
            selectedEntity = entity;
            // The week calendar's listener is detached while it is moved programmatically, so its
            // own callbacks don't fire back into this code. It is reattached at the end.
            wcvCalendar.setOnCalendarClickListener(null);
            wcvCalendar.jumpToDate(year, month, day);
            updateTitleForDate(year, month, day, selectedEntity);

            restoreWeekPosition();
            // The week difference is measured from the old currentYear/Month/Day, so it must be
            // taken before setCalendarDate overwrites them. After that call the difference would
            // always be zero.
            int i = CalendarUtils.weeksBetween(currentYear, currentMonth, currentDay, year, month, day);
            setCalendarDate(year, month, day);
            int currentItem = wcvCalendar.getCurrentItem();
            // The week pager is moved by the returned count; for example, if the week pager is on
            // item 100 and the difference is 2, it goes to item 102, and a difference of 0 leaves
            // it where restoreWeekPosition put it.
            currentItem = currentItem + i;
            if (i != 0) wcvCalendar.setCurrentItem(currentItem, false);
            weekPosition = wcvCalendar.getCurrentItem();
            updateWeekView(currentItem);
            setWeekTitleVisible(true);
            wcvCalendar.setOnCalendarClickListener(weekDateListener);
            // Unlike onDateEntityChanged, a tap also re-anchors selectedDate and asks the
            // presenter for entries from that day on.
            selectDate(year, month, day);
            UserActionLog.recordAction(NewScheduleActivity.this, "sc_yuelidate", "schedulepage", AccountUtils.getUserIdInt(NewScheduleActivity.this));

        }

        // Same week-calendar sync as a tap, but it neither stores the entity nor reloads the list
        // or logs the action.
        @Override
        public void onDateEntityChanged(int year, int month, int day, ScheduleForYearEntity entity) {
            wcvCalendar.setOnCalendarClickListener(null);
            wcvCalendar.jumpToDate(year, month, day);
            updateTitleForDate(year, month, day, selectedEntity);

            restoreWeekPosition();
            int i = CalendarUtils.weeksBetween(currentYear, currentMonth, currentDay, year, month, day);
            setCalendarDate(year, month, day);
            int currentItem = wcvCalendar.getCurrentItem();
            currentItem = currentItem + i;
            if (i != 0) wcvCalendar.setCurrentItem(currentItem, false);
            weekPosition = wcvCalendar.getCurrentItem();
            updateWeekView(currentItem);

            setWeekTitleVisible(true);
            wcvCalendar.setOnCalendarClickListener(weekDateListener);
        }

        @Override
        public void onDateSelected(int year, int month, int day) {
            Log.e("calendar_debug", "size:" + wcvCalendar.getHeight());
            updateWeekRowState(year, month);
            // A lower current item than the last one is logged as a right swipe, anything else as
            // a left swipe, and the current item then becomes the new comparison base.
            if (lastMonthPosition > mcvCalendar.getCurrentItem()) {
                UserActionLog.recordAction(NewScheduleActivity.this, "sc_rightyueli"
                        , "schedulepage", AccountUtils.getUserIdInt(NewScheduleActivity.this));
            } else {
                UserActionLog.recordAction(NewScheduleActivity.this, "sc_leftyueli"
                        , "schedulepage", AccountUtils.getUserIdInt(NewScheduleActivity.this));
            }
            lastMonthPosition = mcvCalendar.getCurrentItem();
            // month is 0-based here, so 0 shows as 1月.
            monthContent.setText(year + "年" + (month + 1) + "月");
        }
    };

    /**
     * Handles taps and page changes in the week calendar and mirrors the choice into the month
     * calendar by month difference.
     */
    private ScheduleDateListener weekDateListener = new ScheduleDateListener() {
        @Override
        public void onDateEntitySelected(int year, int month, int day, ScheduleForYearEntity entity) {
            selectedEntity = entity;
            mcvCalendar.setOnCalendarClickListener(null);
            mcvCalendar.jumpToDate(year, month, day);
            updateTitleForDate(year, month, day, selectedEntity);

            restoreMonthPosition();

            // This local shadows the monthOffset field, which stays untouched.
            int monthOffset = CalendarUtils.monthsBetween(
                    currentYear, currentMonth, year, month);
            setCalendarDate(year, month, day);
            if (monthOffset != 0) {

                int currentItem = mcvCalendar.getCurrentItem();
                currentItem = currentItem + monthOffset;
                // For example, month pager item 50 with a difference of -1 moves to item 49.
                mcvCalendar.setCurrentItem(currentItem, false);
            }
            monthPosition = mcvCalendar.getCurrentItem();

            refreshMonthView();
            mcvCalendar.setOnCalendarClickListener(monthDateListener);
            // Six-row state follows the tapped month; the header shows the 0-based month plus one.
            if (autoSixRowCheck)
                isSixRowMonth = CalendarUtils.getWeekRowCount(year, month) == 6;
            weekContentYear.setText("/" + year);
            weekContentMonth.setText("" + (month + 1));
            selectDate(year, month, day);
            UserActionLog.recordAction(NewScheduleActivity.this, "sc_rilidate", "schedulepage", AccountUtils.getUserIdInt(NewScheduleActivity.this));

        }

        // Same month sync as a tap in the week calendar, without reloading the list or logging.
        @Override
        public void onDateEntityChanged(int year, int month, int day, ScheduleForYearEntity entity) {
            mcvCalendar.setOnCalendarClickListener(null);
            mcvCalendar.jumpToDate(year, month, day);
            updateTitleForDate(year, month, day, selectedEntity);

            restoreMonthPosition();

            int monthOffset = CalendarUtils.monthsBetween(
                    currentYear, currentMonth, year, month);
            setCalendarDate(year, month, day);
            if (monthOffset != 0) {

                int currentItem = mcvCalendar.getCurrentItem();
                currentItem = currentItem + monthOffset;
                mcvCalendar.setCurrentItem(currentItem, false);
            }
            monthPosition = mcvCalendar.getCurrentItem();

            refreshMonthView();
            mcvCalendar.setOnCalendarClickListener(monthDateListener);
            if (autoSixRowCheck)
                isSixRowMonth = CalendarUtils.getWeekRowCount(year, month) == 6;
            weekContentYear.setText("/" + year);
            weekContentMonth.setText("" + (month + 1));
        }

        @Override
        public void onDateSelected(int year, int month, int day) {

            // Paging within the same month keeps the row count, so it is recomputed only when the
            // displayed month changes.
            if (autoSixRowCheck && (currentMonth != month)) {
                isSixRowMonth = CalendarUtils.getWeekRowCount(year, month) == 6;
            }
            weekContentYear.setText("/" + year);
            weekContentMonth.setText("" + (month + 1));
            // Same swipe-direction logging as the month calendar, using lastWeekPosition.
            if (lastWeekPosition > wcvCalendar.getCurrentItem()) {
                UserActionLog.recordAction(NewScheduleActivity.this, "sc_rightrili", "schedulepage", AccountUtils.getUserIdInt(NewScheduleActivity.this));
            } else {
                UserActionLog.recordAction(NewScheduleActivity.this, "sc_leftrili", "schedulepage", AccountUtils.getUserIdInt(NewScheduleActivity.this));
            }
            lastWeekPosition = wcvCalendar.getCurrentItem();
        }
    };
    /**
     * Set by setTitleToToday. The title click acts only while this is true.
     */
    private boolean showBackToToday = false;


    /**
     * Highlights the current date in the visible week page.
     */
    private void updateWeekView(int currentItem) {
        WeekView cureentWeekView = wcvCalendar.getCurrentWeekView();
        if (cureentWeekView != null) {
            cureentWeekView.setSelection(currentYear,
                    currentMonth, currentDay);
            cureentWeekView.setCurrentDay(currentYear,
                    currentMonth, currentDay);
            cureentWeekView.invalidate();
        } else {
            // When the pager has no current view yet, the view for currentItem is taken from the
            // adapter. If that is also missing, nothing is highlighted.
            cureentWeekView = wcvCalendar.getWeekAdapter().getWeekViews().get(currentItem);
            if (cureentWeekView == null) return;
            cureentWeekView.setSelection(currentYear,
                    currentMonth, currentDay);
            cureentWeekView.setCurrentDay(currentYear,
                    currentMonth, currentDay);
            cureentWeekView.invalidate();
            // Selecting the item here makes the highlighted page the visible one.
            wcvCalendar.setCurrentItem(currentItem);
        }
    }

    /**
     * Syncs the calendars to the list: each scroll selects the date of the top visible entry
     * unless skipNextScroll says the scroll was caused by a programmatic jump.
     */
    @NonNull
    private RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!skipNextScroll) {
                    // Re-arms the flag so only one scroll callback is skipped per jump.
                    skipNextScroll = true;
                    return;
                }
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == RecyclerView.NO_POSITION || firstVisibleItemPosition >= scheduleList.size())
                    return;
                NewScheduleListEntity.DataEntity dataEntity = scheduleList.get(firstVisibleItemPosition);
                if (dataEntity == null)
                    return;
                // Mock entries carry their day in the mock calendar date; other types use the
                // class attendance date.
                String date = "mock".equals(dataEntity.getType()) ? dataEntity.getMockCalendarDate() : dataEntity.getAttendClassDate();
                if (TextUtils.isEmpty(date))
                    return;
                String[] dateParts = date.split("-");
                // On the initial positioning, a top entry for another day does not drag the
                // calendars away from selectedDate; only that first mismatch is dropped.
                if (isInitialScroll && !date.equals(dateFormat.format(selectedDate))) {
                    isInitialScroll = false;
                    return;
                }

                if (dateParts != null && dateParts.length >= 3) {
                    // Parts come from a yyyy-MM-dd string, so the month is 1-based, as
                    // selectDateWithScroll expects; passing true makes it restore saved pager
                    // items first.
                    selectDateWithScroll(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]), Integer.parseInt(dateParts[2]), true);
                }


            }
        };
    }

    /**
     * Returns the first classDateList index whose date string equals selectedDate formatted as
     * yyyy-MM-dd, or 0 when none matches. Comparing strings ignores the time of day in
     * selectedDate.
     */
    private int findTodayIndex() {
        for (int i = 0; i < classDateList.size(); i++) {
            Date date = getSelectedDate();
            String classDate = classDateList.get(i).getDate();
            String dataFormat = dateFormat.format(date);
            if (classDate != null && classDate.equals(dataFormat)) {
                return i;
            }


        }
        return 0;
    }

    /**
     * Pulling down asks the presenter for earlier entries and pulling up for later ones. The
     * results come back through onScheduleLoaded with a negative or positive offset.
     */
    @NonNull
    private PullToRefreshBase.OnRefreshListener2<RecyclerView> createRefreshListener() {
        return new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (selectedDate == null) return;
                try {
                    presenter.loadPreviousDates();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The loading dialog is shown even if the request threw, and hideLoading in
                // onScheduleLoaded or onLoadFailed closes it.
                showLoadingDialog();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (selectedDate == null) return;
                try {
                    presenter.loadNextDates();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showLoadingDialog();
            }
        };
    }

    /**
     * Creates the presenter, so it must run before initDateFormat, which uses it. The adapter is
     * given scheduleList itself, so later changes only need notifyDataSetChanged.
     */
    private void initListView() {
        presenter = new SchedulePresenter(NewScheduleActivity.this);
        recyclerView = mCoursePtrMainList.getRefreshableView();
        mCoursePtrMainList.setRefreshingLabel("下拉显示更多课程", PullToRefreshBase.Mode.PULL_FROM_START);
        mCoursePtrMainList.setRefreshingLabel("上拉显示更多课程", PullToRefreshBase.Mode.PULL_FROM_END);
        mCoursePtrMainList.getLoadingLayoutProxy(true, false).setLoadingDrawable(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScheduleMainListAdapter(this);
        adapter.setItems(scheduleList);
        recyclerView.setAdapter(adapter);
        mCoursePtrMainList.setOnRefreshListener(createRefreshListener());
        // Kept for findFirstVisibleItemPosition in the scroll listener and scrollToDate.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    /**
     * Puts both calendars on the device's today and records the resulting pager items as today,
     * last and saved positions, so later differences start from a consistent base.
     */
    private void initCalendarPositions() {
        Calendar calendar = Calendar.getInstance();
        setCalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mcvCalendar.jumpToDate(currentYear, currentMonth, currentDay);
        wcvCalendar.jumpToDate(currentYear, currentMonth, currentDay);
        monthTodayPosition = mcvCalendar.getCurrentItem();
        weekTodayPosition = wcvCalendar.getCurrentItem();
        lastMonthPosition = mcvCalendar.getCurrentItem();
        lastWeekPosition = wcvCalendar.getCurrentItem();
        monthPosition = mcvCalendar.getCurrentItem();
        weekPosition = wcvCalendar.getCurrentItem();
    }

    /**
     * Reapplies the current date as selection in the visible month page. It does nothing when the
     * pager has no current view.
     */
    private void refreshMonthView() {
        MonthView currentMonthView = mcvCalendar.getCurrentMonthView();
        if (currentMonthView != null) {
            currentMonthView.setSelectedDate(
                   currentYear, currentMonth,  currentDay);
            currentMonthView.onDateSelected(
                    currentYear, currentMonth, currentDay);
            currentMonthView.invalidate();
        }
    }

    /**
     * Runs on every successful load; it is skipped offline and while the activity is finishing or
     * destroyed.
     */
    private void showCalendarGuide() {
        if (!isNetworkAvailable()) return;
        if (this.isDestroyed() || this.isFinishing()) return;
        ImagePreviewDialog calendarGuideDialog = new ImagePreviewDialog(this, "NewScheduleActivity");
        calendarGuideDialog.setImages(DrawableRes2.activity_calendar_guide_one,
                DrawableRes2.activity_calendar_guide_two,
                DrawableRes2.activity_calendar_guide_three,
                DrawableRes2.activity_calendar_guide_four);
        calendarGuideDialog.show();
    }

    /**
     * on=true shows the month calendar with its header and to-today button and hides the week
     * calendar. The work is posted with runOnUiThread, so it may be called from any thread.
     */
    public void setCalendarMode(final boolean on) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE rather than GONE keeps the hidden calendar's layout space, and
                // updateTitleForDate checks for exactly INVISIBLE.
                wcvCalendar.setVisibility(on ? View.INVISIBLE : View.VISIBLE);
                mcvCalendar.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
                activityCalendarForMonthToToday.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
                activityCalendarForMonthShowTitleLayout.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
                activityCalendarForMonthLayout.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
                activityWeekClickToMonth.setImageResource(on ? DrawableRes2.new_schedule_icon_close : DrawableRes2.activity_week_icon_calendar);
            }
        });

    }


    /**
     * Swaps the list for the no-data layout and back.
     */
    public void setNoDataVisible(final boolean on) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nodataLayout.setVisibility(on ? View.VISIBLE : View.GONE);
                mCoursePtrMainList.setVisibility(on ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * on=true changes the title to the back-to-today text and enables the title click in onClick.
     */
    public void setTitleToToday(final boolean on) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showBackToToday = on;
                actionbarTitleSchedule.setText(on ? "回到今天" : "课程表");

            }
        });

    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    /**
     * Shows or hides the month and year labels in the week header.
     */
    public void setWeekTitleVisible(final boolean on) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                weekContentYear.setVisibility(on ? View.VISIBLE : View.GONE);
                weekContentMonth.setVisibility(on ? View.VISIBLE : View.GONE);
            }
        });

    }

    /**
     * Package-level accessors for state held by this screen.
     */
    int getTodayIndex() {
        return todayIndex;
    }

    List<ScheduleForYearEntity> getClassDateList() {
        return classDateList;
    }

    int getMonthOffset() {
        return monthOffset;
    }

    SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    int getWeekOffset() {
        return weekOffset;
    }

    public void hideNoData() {
        rlNodata.setVisibility(View.GONE);
    }

    /**
     * Creates dateFormat before any callback that formats dates can run, then attaches the two
     * calendar listeners.
     */
    public void initCalendarListeners() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        mcvCalendar.setOnCalendarClickListener(monthDateListener);
        wcvCalendar.setOnCalendarClickListener(weekDateListener);
    }

    /**
     * Must run after initListView because the scroll listener is added to recyclerView created
     * there.
     */
    public void bindClickListeners() {
        activityCalendarForMonthLeftOnclick.setOnClickListener(this);
        activityCalendarForMonthRightOnclick.setOnClickListener(this);
        activityWeekClickToMonthLayout.setOnClickListener(this);
        headerRightTextSchedule.setOnClickListener(this);
        actionbarTitleSchedule.setOnClickListener(this);
        activityCalendarForMonthToToday.setOnClickListener(this);
        actionbarButtonBackSchedule.setOnClickListener(this);
        activityCalendarForMonthLayout.setOnClickListener(this);
        recyclerView.addOnScrollListener(createScrollListener());
    }



    /**
     * Only ever turns the back-to-today title on; todayMonth - 1 converts it to the 0-based month
     * of currentMonth.
     */
    public void updateTitleForSelection() {
        if (!(currentYear == todayYear && currentMonth == todayMonth - 1 && currentDay == todayDay))
            setTitleToToday(true);
    }

    /**
     * Shows the rlNodata panel with the no-network picture and empties the list.
     */
    public void showNoNetwork() {
        if (this.isFinishing() || this.isDestroyed()) return;
        rlNodata.setVisibility(View.VISIBLE);
        ivNodata.setImageResource(DrawableRes2.sunland_no_network_pic);
        tvNodata.setText(StringResources.no_network_tips);
        scheduleList.clear();
        adapter.notifyDataSetChanged();

    }

    /**
     * Receives the class dates, marks them in both calendars, selects the last class date not
     * after now and asks for entries around it. A null list leaves everything unchanged.
     */
    public void setClassDates(List<ScheduleForYearEntity> classDates) throws ParseException, JSONException {
        if (classDates == null) return;
        this.allClassDates=classDates;
        for (ScheduleForYearEntity date : classDates) {
            String s = "setClassDateEntityList: " + date.getDate();
        }
        this.classDateList = classDates;
        // Both calendars get the same list instance.
        mcvCalendar.setClassDateList(classDateList);
        wcvCalendar.setClassDateList(classDateList);
        long todayMillis = System.currentTimeMillis();
        // Pick the last class date that is not after now
        for (int i = 0; i < classDateList.size(); i++) {
            String date = classDateList.get(i).getDate();
            if (date != null) {
                // Dates parse to midnight, so today's entry has a distance of zero or less and
                // counts; for example, at noon it is about twelve hours negative. If no entry
                // qualifies, todayIndex keeps its previous value.
                long distance = dateFormat.parse(date).getTime() - todayMillis;

                if (distance <= 0 && distance > -Long.MAX_VALUE) {
                    todayIndex = i;
                }
            }
        }
        // An empty list still reaches the calendars but leaves the selection and list untouched.
        if (classDates.isEmpty()) return;
        if (todayIndex >= classDates.size()) todayIndex = 0;
        String date = classDates.get(todayIndex).getDate();
        if (date == null) return;
        Date today = dateFormat.parse(date);
        // The chosen class date becomes the anchor before the presenter loads around it.
        setSelectedDate(today);
        presenter.loadDatesAroundToday(today);
    }


    /**
     * Returns the month pager to the item saved at the last sync without animation.
     */
    public void restoreMonthPosition() {
        mcvCalendar.setCurrentItem(monthPosition, false);
    }


    public void setMonthOffset(int monthOffset1) {
        monthOffset = monthOffset1;
    }


    public void setWeekOffset(int weekOffset1) {
        weekOffset = weekOffset1;

    }

    /**
     * Moves both pagers to their recorded today items and jumps to today, then highlights it. If
     * the week page view is missing, the month highlight is skipped too.
     */
    public void resetToToday() {
        wcvCalendar.setCurrentItem(weekTodayPosition, false);
        wcvCalendar.jumpToDate(todayYear, todayMonth - 1, todayDay);
        mcvCalendar.setCurrentItem(monthTodayPosition, false);
        mcvCalendar.jumpToDate(todayYear, todayMonth - 1, todayDay);
        WeekView weekItemView = wcvCalendar.getItemView();
        // The early return skips only the visual highlight; the pagers have already moved.
        if (weekItemView == null) return;
        weekItemView.setSelection(todayYear, todayMonth - 1, todayDay);
        weekItemView.invalidate();
        MonthView monthItemView = mcvCalendar.getItemView();

        if (monthItemView == null) return;
        monthItemView.setSelectedDate(todayYear, todayMonth - 1, todayDay);

        monthItemView.invalidate();
    }

    public void restoreWeekPosition() {
        wcvCalendar.setCurrentItem(weekPosition, false);
    }

    @Override
    public void onBackPressed() {
        UserActionLog.recordAction(this, "sc_back", "schedulepage", AccountUtils.getUserId(this));
        finish();
    }

    /**
     * Dispatches every click registered in bindClickListeners by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The arrows page the month calendar by one, with the default animation.
        if (id == ViewIds.activity_calendar_for_month_left_onclick) {
            mcvCalendar.setCurrentItem(mcvCalendar.getCurrentItem() - 1);
        } else if (id == ViewIds.activity_calendar_for_month_right_onclick) {
            mcvCalendar.setCurrentItem(mcvCalendar.getCurrentItem() + 1);
        } else if (id == ViewIds.activity_week_click_to_month_layout) {
            UserActionLog.recordAction(NewScheduleActivity.this, "sc_yuelibotton", "schedulepage", AccountUtils.getUserIdInt(NewScheduleActivity.this));
            // Toggles between week and month calendars; the week header labels show only in week
            // mode.
            this.isWeekMode = !this.isWeekMode;
            setCalendarMode(isWeekMode);
            setWeekTitleVisible(!isWeekMode);
        } else if (id == ViewIds.headerRightText_schedule) {
            UserActionLog.recordAction(NewScheduleActivity.this, "sc_myclass", "schedulepage", AccountUtils.getUserIdInt(NewScheduleActivity.this));
            RouteNavigator.openCourseList();
        } else if (id == ViewIds.actionbarTitle_schedule) {
            // Only acts while the title reads back-to-today. It resets to today in week mode and
            // reloads around today.
            if (showBackToToday) {

                UserActionLog.recordAction(NewScheduleActivity.this, "sc_title"
                        , "schedulepage", AccountUtils.getUserIdInt(NewScheduleActivity.this));
                setTitleToToday(false);
                setCalendarMode(false);
                selectDateAndLoad(todayYear, todayMonth - 1, todayDay);
                resetToToday();
                // The reload and jump scroll the list, and this makes the scroll listener ignore
                // that first scroll.
                skipNextScroll = false;
            }
        } else if (id == ViewIds.activity_calendar_for_month_to_today) {
            UserActionLog.recordAction(NewScheduleActivity.this, "sc_backtoday", "schedulepage", AccountUtils.getUserIdInt(NewScheduleActivity.this));
            setWeekTitleVisible(true);
            setTitleToToday(false);
            setCalendarMode(false);
            // Without class dates there is nothing to load, so only the pagers return to today's
            // items.
            if (allClassDates == null || allClassDates.size() == 0) {
                setCalendarMode(false);
                wcvCalendar.setCurrentItem(weekTodayPosition, false);
                mcvCalendar.setCurrentItem(monthTodayPosition, false);
            } else {
                selectDateAndLoad(todayYear, todayMonth - 1, todayDay);
                resetToToday();
            }
        } else if (id == ViewIds.actionbarButtonBack_schedule) {
            finish();
        } else if (id == ViewIds.activity_calendar_for_month_layout) {
            setCalendarMode(false);
            setWeekTitleVisible(true);
        }
    }

    /**
     * setContentView and ButterKnife.bind come before super.onCreate so the bound views exist
     * early. The init calls depend on each other's order: presenter comes from initListView before
     * initDateFormat, and recyclerView before bindClickListeners.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutRes2.activity_new_schedule);
        ButterKnife.bind(NewScheduleActivity.this);
        super.onCreate(savedInstanceState);
        this.initCalendarPositions();
        this.initListView();
        this.initCalendarListeners();
        this.bindClickListeners();
        // Last, so the first load starts after all listeners are attached.
        this.initDateFormat();
        // Every layout pass hands the class dates to the calendars again, so calendar views laid
        // out after setClassDates also receive them.
        mcvCalendar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (classDateList != null && classDateList.size() > 0) {
                    mcvCalendar.setClassDateList(classDateList);
                }
            }
        });
        wcvCalendar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (classDateList != null && classDateList.size() > 0) {
                    wcvCalendar.setClassDateList(classDateList);
                }
            }
        });
    }




    @Override
    protected void onDestroy() {
        InputMethodUtils.releaseInputMethodRefs(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Updates the six-row flag for the month shown when autoSixRowCheck is on.
     */
    private void updateWeekRowState(int year, int month) {
        if (autoSixRowCheck) {
            boolean b = CalendarUtils.getWeekRowCount(year, month) == 6;
            int finalRowHeight = mcvCalendar.getHeight() / 6;
            if (isSixRowMonth != b) {
                isSixRowMonth = b;
            }
        }


    }

    /**
     * Shows or hides the no-network layout, posted to the UI thread.
     */
    public void setNoNetworkVisible(final boolean on) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (on) {
                    noNetLayout.setVisibility(View.VISIBLE);
                } else {
                    noNetLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    // Scrolls the list to the latest entry that is not after the given date
    private void scrollToDate(Date targetDate) {
        // Tracks the smallest non-negative distance seen; if no entry qualifies or the list is
        // empty, pos stays 0 and the list scrolls to the top.
        long minRange = Long.MAX_VALUE;
        int pos = 0;
        for (int i = 0; i < scheduleList.size(); i++) {
            NewScheduleListEntity.DataEntity dataEntity = scheduleList.get(i);
            // Lesson entries use the attendance date and every other type the mock calendar date.
            String data = "lesson".equals(dataEntity.getType()) ?
                    dataEntity.getAttendClassDate() :
                    dataEntity.getMockCalendarDate();
            if (data == null) continue;

            try {
            targetDate.getTime();
            dateFormat.parse(data).getTime();

                long distanceMillis = targetDate.getTime() - dateFormat.parse(data).getTime();

                // For example, with entries on the 8th, 9th and 12th and a target of the 10th, the
                // 9th wins with one day; the 12th is negative and is skipped. Entries that fail to
                // parse are skipped by the catch.
                if (distanceMillis >= 0 && distanceMillis < minRange)
                {
                    pos = i;
                    minRange = distanceMillis;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Offset 0 puts the chosen entry at the top of the list.
        layoutManager.scrollToPositionWithOffset(pos, 0);
    }


    /**
     * month is 0-based. This is the only writer of the current date, so callers take any week or
     * month differences before calling it.
     */
    private void setCalendarDate(int year, int month, int day) {
        currentYear = year;
        currentMonth = month;
        currentDay = day;
        monthContent.setText(year + "年" + (month + 1) + "月");
        weekContentYear.setText("/" + year);
        weekContentMonth.setText("" + (month + 1));



    }


    /**
     * Merges a page of entries into the list and re-syncs scroll and calendars. offset 0 replaces,
     * a negative offset prepends and a positive one appends. needScroll is forwarded as the
     * restore flag of selectDateWithScroll.
     */
    public void onScheduleLoaded(NewScheduleListEntity scheduleList1, int offset, boolean needScroll) {
        if (scheduleList1 == null) return;
        hideNoData();
        hideLoading();
        showCalendarGuide();
        if (offset == 0) {
            scheduleList.clear();
        }
        // Negative offset prepends earlier entries, otherwise they are appended
        if (scheduleList1.getData() != null) {
            scheduleList.addAll(offset < 0 ? 0 : scheduleList.size(), scheduleList1.getData());
        }
        mCoursePtrMainList.onRefreshComplete();
        adapter.notifyDataSetChanged();
        // With an empty list, scrollToDate just scrolls to position 0.
        if (scheduleList.size() == 0) {
            scrollToDate(selectedDate);
        } else {
            // The reference entry is the newest one after an append and the first one otherwise.
            NewScheduleListEntity.DataEntity lastData = offset > 0 ? scheduleList.get(scheduleList.size() - 1) : scheduleList.get(0);
            String lastDataType = lastData.getType();
            // Types other than lesson and mock give an empty date. When offset is not 0, parsing
            // it throws, and the catch then skips the scroll and sync.
            String lastDataDate = "lesson".equals(lastDataType) ? lastData.getAttendClassDate() : "mock".equals(lastDataType) ? lastData.getMockCalendarDate() : "";
            if (lastDataDate != null) {
                try {
                    String[] dateParts;
                    // A full reload scrolls back to selectedDate, while paging scrolls to the
                    // entry for the reference date.
                    if (offset == 0) {
                        scrollToDate(selectedDate);
                        dateParts = dateFormat.format(selectedDate).split("-");
                    } else {
                        scrollToDate(dateFormat.parse(lastDataDate));
                        dateParts = lastDataDate.split("-");
                    }
                    // The first load records the device's today (1-based month) and leaves the
                    // calendars where initCalendarPositions put them.
                    if (isFirstLoad) {
                        String[] todayParts = dateFormat.format(selectedDate).split("-");
                        if (todayParts != null && todayParts.length >= 3) {
                            Calendar cal = Calendar.getInstance();
                            todayYear = cal.get(Calendar.YEAR);
                            todayMonth = cal.get(Calendar.MONTH) + 1;
                            todayDay = cal.get(Calendar.DAY_OF_MONTH);
                            isFirstLoad = false;
                        }
                    } else if (dateParts != null && dateParts.length >= 3) {
                        // Later loads move the calendars to the date just scrolled to, with a
                        // 1-based month from the string.
                        selectDateWithScroll(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]), Integer.parseInt(dateParts[2]), needScroll);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The toast appears when the page had no data list, or when it was empty and the whole
        // list is empty too.
        if (scheduleList1.getData() == null || (scheduleList1.getData().size() == 0 && scheduleList.size() == 0)) {
            ToastUtils.showShort(this, "近期没有课程了");
        }
    }

    /**
     * Re-anchors on the given day (0-based month), moves the calendar date there and loads entries
     * around it.
     */
    public void selectDateAndLoad(int year, int month, int day) {

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();

        // Only the date fields are set, so the time of day stays that of the current moment.
        // Formatting with yyyy-MM-dd still yields the intended day.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        date.setTime(calendar.getTimeInMillis());
        setSelectedDate(date);
        setCalendarDate(year, month, day);
        // findTodayIndex reads selectedDate, so it must follow setSelectedDate.
        todayIndex = findTodayIndex();
        try {
            presenter.loadDatesAroundToday(date);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Ends the loading dialog and refresh spinner on failure. A null exception stops there.
     */
    public void onLoadFailed(int date, Exception e) {
        hideLoading();
        mCoursePtrMainList.onRefreshComplete();
        if (e == null) {
            return;
        }
        // Failures with this exact message don't switch to the no-network state; any other message
        // clears the list and shows it.
        if (!"请求参数错误".equals(e.getMessage())) {
            ToastUtils.showShort(this, "网络断开连接");
            showNoNetwork();
        }
    }


    public void setSelectedDate(Date newDate) {
        selectedDate = newDate;

    }

    /**
     * Same date building as selectDateAndLoad, but it leaves the calendar date alone and asks for
     * entries from that day on.
     */
    public void selectDate(int year, int month, int day) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        date.setTime(calendar.getTimeInMillis());
        setSelectedDate(date);
        todayIndex = findTodayIndex();
        try {
            // Errors building the request are printed and no load happens.
            presenter.loadDatesAfterDate(date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // month is 1-based, as parsed from a "yyyy-MM-dd" string
    public void selectDateWithScroll(int year, int month, int day, boolean updateRv) {
        // When true, both pagers return to their saved items first, so the week and month
        // differences below are added to the item that matches currentYear/Month/Day.
        if (updateRv) {
            restoreMonthPosition();
            restoreWeekPosition();
        }
        // The calendars take 0-based months, hence month - 1.
        wcvCalendar.jumpToDate(year, month - 1, day);
        mcvCalendar.jumpToDate(year, month - 1, day);
        updateTitleForDate(year, month - 1, day, selectedEntity);

        // Both differences use the old current date, so they must come before setCalendarDate.
        // month - 1 converts to the 0-based month the calendars use.
        int weeksBetween = CalendarUtils.weeksBetween(
                currentYear, currentMonth, currentDay, year, month - 1, day);
        int monthBetween = CalendarUtils.monthsBetween(
                currentYear, currentMonth, year, month - 1);
        setCalendarDate(year, month - 1, day);
        int currentItem = wcvCalendar.getCurrentItem();
        currentItem = currentItem + weeksBetween;
        // A zero difference leaves the week pager on its restored item.
        if (weeksBetween != 0) wcvCalendar.setCurrentItem(currentItem, false);
        weekPosition = wcvCalendar.getCurrentItem();
        updateWeekView(currentItem);
        // month is already 1-based, so there is no +1 here, unlike in setCalendarDate.
        monthContent.setText(year + "年" + (month) + "月");
        // Same adjustment for the month pager. For example, with a difference of 1, item 50
        // becomes 51.
        if (monthBetween != 0) {

            currentItem = mcvCalendar.getCurrentItem();
            currentItem = currentItem + monthBetween;
            mcvCalendar.setCurrentItem(currentItem, false);
        }
        monthPosition = mcvCalendar.getCurrentItem();

        refreshMonthView();
        // The row count is taken for the 0-based month now shown.
        if (autoSixRowCheck)
            isSixRowMonth = CalendarUtils.getWeekRowCount(year, month - 1) == 6;
        weekContentYear.setText("/" + year);
        weekContentMonth.setText("" + (month));
        updateTitleForSelection();
    }

    /**
     * month is 0-based. The title reads back-to-today unless the date is today.
     */
    public void updateTitleForDate(int year, int month, int dayOfMonth, ScheduleForYearEntity entity) {
        // Compares with todayMonth - 1 because the today fields hold a 1-based month. Until the
        // first load sets them, they are 0, so every date shows back-to-today.
        if (todayYear == year && todayMonth - 1 == month && todayDay == dayOfMonth)
            setTitleToToday(false);
        else setTitleToToday(true);
        // A hidden week calendar means month mode is showing; picking a date switches back to the
        // week calendar.
        if (wcvCalendar.getVisibility() == View.INVISIBLE)
        {
            setCalendarMode(false);
        }
    }
}
