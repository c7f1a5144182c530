/*
 * Shows a learner's course schedule as a calendar (ScheduleLayout with a week bar), a year/month
 * picker, and an overlay list of course subjects. It also opens a course when one is tapped.
 * initViews binds the views, registers the fragment as the listener for calendar, picker, overlay
 * and no-network callbacks, and asks ScheduleNetworkLoader for the year's lessons and the subject
 * list. Results come back through the public setters (courses, subjects, class dates, no-data text
 * and the visibility toggles). Most of those setters post their view changes with
 * activity.runOnUiThread. Taps on a course go through playCourse, which picks live, playback, a
 * makeup dialog or a toast from the course's live status and its times.
 */
package com.app.course.ui.calendar;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.core.greendao.dao.ClassDateEntity;
import com.app.core.greendao.dao.CourseEntity;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.entity.NewScheduleListEntity;
import com.app.course.entity.ScheduleForYearEntity;
import com.app.course.entity.ScheduleSecondEntity;
import com.app.course.ViewIds;
import com.app.course.LayoutRes2;
import com.app.course.StyleRes2;
import com.app.course.ui.calendar.schedule.ScheduleLayout;
import com.app.course.ui.calendar.year.CalendarYearController;
import com.app.course.ui.calendar.year.CalendarYearRecylerView;
import com.app.course.ui.video.CourseSelectCallback;
import com.app.course.ui.video.VideoMakeMissdlessonDialog;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;
import com.app.course.util.DurationFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements several listener interfaces so one object receives calendar date picks, picker month
 * changes, list scroll state, overlay clicks and the makeup dialog's choice. Many of these
 * callbacks return early when activity is null, so they do nothing before the fragment is
 * attached.
 */
public class NewScheduleFragment extends BaseNewFragment implements CalendarYearController,
        ScheduleDateListener, ScheduleListStateCallback, ScheduleViewCallback,
        View.OnClickListener, ScheduleChangeListener, CourseSelectCallback {

    /**
     * Created lazily by showLoadingDialog and reused afterwards; null until the first show.
     */
    private SunlandLoadingDialog loadingDialog;
    /**
     * Backs the calendar's course list; allDateAdapter backs the overlay list, and
     * setCourseEntities gives both the same list.
     */
    private CourseScheduleAdapter scheduleAdapter;
    private CourseScheduleAdapter allDateAdapter;
    /**
     * Built in initViews with this fragment as its callback target; onScheduleRefreshStart checks
     * it for null in case a refresh comes before initViews.
     */
    private ScheduleNetworkLoader presenter;
    /**
     * Stays 0 until initViews reads the logged-in user's id, and every loader request passes it.
     */
    private int studentId = 0;
    /**
     * Shared by both course lists' click handlers, which read it by list position. It must stay
     * the same list the adapters were given, or a tap would open the wrong course.
     */
    private List<CourseEntity> courseEntities = new ArrayList<>();

    private ScheduleLayout scheduleLayout;
    private ListView schedulerListView;

    private RelativeLayout yearListLayout;
    private LinearLayout noTaskLayout;
    private RelativeLayout selectDateLayout;
    private CalendarYearRecylerView yearRecyclerView;
    private TextView noDataTextView;
    private TextView dateTextView;
    private SunlandNoNetworkLayout noNetworkLayout;

    private TextView intentTextView;
    private WeekBarView weekBarView;

    /**
     * Written by onScroll (first visible position is 0) and read when scrolling stops.
     */
    private boolean isListAtTop;

    private RelativeLayout allDateOverlayLayout; // 全部课程科目列表覆盖层
    private ScheduleAllDateLayout allDateShowLayout; // 全部课程科目列表显示层

    private ModuleNameAdapter secondAdapter;

    private ListView scheduleDataListView;
    private ListView allDateListView;
    private LinearLayout itemNoDataLayout;
    private LinearLayout allDateNoDataLayout;
    private TextView allDateShowTitleView; // 全部课程科目列表显示层的标题
    private TextView allDateTitleView; // 选择列表的全部课程科目中的标题栏
    private LinearLayout allDateButtonLayout; // 全部课程科目按钮
    /**
     * Looked up by position when a subject is tapped, so it has to match the list given to
     * secondAdapter.
     */
    private List<ScheduleSecondEntity> secondEntities = new ArrayList<>();
    /**
     * Selected date as passed by onDateEntitySelected, in the calendar's own month numbering
     * (updateMonthTitle adds 1 for display). Refresh and subject taps reuse it.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    
    private ImageView backImageView;

    /**
     * Only sent as the value of the "click_todayquick" log event.
     */
    private String currentDateString;

    /**
     * Must run after initViews has found scheduleLayout and allDateListView, since it reads both.
     */
    private void initAdapters() {
        schedulerListView = scheduleLayout.getSchedulerRecyclerView();
        scheduleAdapter = new CourseScheduleAdapter(activity, null);
        allDateAdapter = new CourseScheduleAdapter(activity, null);
        schedulerListView.setAdapter(scheduleAdapter);
        allDateListView.setAdapter(allDateAdapter);
        // Position i indexes courseEntities directly; the size check drops taps past its end, and
        // a null entry is ignored.
        schedulerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (courseEntities == null || courseEntities.size() <= i) return;
                CourseEntity courseEntity = courseEntities.get(i);
                if (courseEntity == null) return;
                UserActionLog.recordAction(activity, "click_teach_unit", "schedulepage",
                        courseEntity.getCourseId() == 0 ? -1 : courseEntity.getCourseId());
                // An expired course (flag 1) shows a notice instead of playing. The fallback name
                // "课程包" is used when the entity has no expired-lesson name.
                if (courseEntity.getIsExpired() == 1) {
                    String productName = courseEntity.getExpiredLessonName() == null ? "课程包" : courseEntity.getExpiredLessonName();
                    DurationFormatter.displayNotice(activity, productName, String.valueOf(courseEntity.getCourseId()));
                } else {
                    playCourse(courseEntity);
                }
            }
        });
        // Same flow as the calendar list, but it logs "choose_major" before the bounds check, so
        // even an ignored tap is logged.
        allDateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                UserActionLog.recordAction(activity, "choose_major", "schedulepage");
                if (courseEntities == null || courseEntities.size() <= i) return;
                CourseEntity courseEntity = courseEntities.get(i);
                if (courseEntity == null) return;
                if (courseEntity.getIsExpired() == 1) {
                    String productName = courseEntity.getExpiredLessonName() == null ? "课程包" : courseEntity.getExpiredLessonName();
                    DurationFormatter.displayNotice(activity, productName, String.valueOf(courseEntity.getCourseId()));
                } else {
                    playCourse(courseEntity);
                }
            }
        });
    }

    /**
     * Sends one list to the calendar view and both adapters, so the calendar and both lists show
     * the same courses in the same positions.
     */
    public void setCourseEntities(List<CourseEntity> courseEntities) {
        this.courseEntities = courseEntities;
        this.scheduleLayout.setCourseEntityList(courseEntities);
        this.scheduleAdapter.setCourses(courseEntities);
        this.allDateAdapter.setCourses(courseEntities);
    }

    /**
     * The list is stored even when the fragment is detached, so later taps can still index it. The
     * adapter is rebuilt on each call, which also resets any selected position it held.
     */
    public void setSecondEntities(List<ScheduleSecondEntity> secondEntities) {
        this.secondEntities = secondEntities;
        if (activity == null) return;
        secondAdapter = new ModuleNameAdapter(activity, secondEntities);
        scheduleDataListView.setAdapter(secondAdapter);
    }

    @Override
    public void onScheduleRefreshStart() {
        if (presenter == null) return;
        presenter.loadLessonsByMonth(studentId, 0, selectedYear, selectedMonth, selectedDay);
    }

    @Override
    public void onScheduleRefreshEnd() {

    }

    /**
     * Gives the same class-date list to the week/month calendar and to the year picker so both
     * mark the same days.
     */
    public void setClassDateEntities(List<ClassDateEntity> classDateEntities) {
        scheduleLayout.setClassDateEntityList(classDateEntities);
        yearRecyclerView.setClassDateEntityList(classDateEntities);
    }

    @Override
    public void onRetry() {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                allDateShowLayout.setVisibility(View.VISIBLE);
                scheduleLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void initViews() {
        presenter = new ScheduleNetworkLoader(this);
        if (activity != null) studentId = AccountUtils.getUserIdInt(activity);

        scheduleLayout = (ScheduleLayout) findView(ViewIds.slSchedule);
        noTaskLayout = (LinearLayout) findView(ViewIds.rlNoTask);
        weekBarView = (WeekBarView) findView(ViewIds.fragment_schedule_weekbar);
        allDateShowTitleView = (TextView) findView(ViewIds.activity_new_schedule_alldate_show_title);
        dateTextView = (TextView) findView(ViewIds.activity_new_schedule_date);
        backImageView = (ImageView) findView(ViewIds.toolbar_bbs_iv_back);

        allDateTitleView = (TextView) findView(ViewIds.activity_new_schedule_all_date_title);
        allDateButtonLayout = (LinearLayout) findView(ViewIds.activity_new_schedule_all_date);
        allDateListView = (ListView) findView(ViewIds.activity_new_schedule_all_date_list);
        allDateNoDataLayout = (LinearLayout) findView(ViewIds.activity_new_schedule_all_date_list_no_data);
        itemNoDataLayout = (LinearLayout) findView(ViewIds.item_schedule_all_data_list_no_data);

        intentTextView = (TextView) findView(ViewIds.toolbar_bbs_tv_intent);
        yearListLayout = (RelativeLayout) findView(ViewIds.fragment_schedule_year_list_layout);
        noNetworkLayout = (SunlandNoNetworkLayout) findView(ViewIds.view_no_network);

        allDateOverlayLayout = (RelativeLayout) findView(ViewIds.activity_new_schedule_all_date_layout);
        allDateShowLayout = (ScheduleAllDateLayout) findView(ViewIds.activity_new_schedule_all_date_layout_show);

        selectDateLayout = (RelativeLayout) findView(ViewIds.activity_new_schedule_select_date_layout);
        scheduleDataListView = (ListView) findView(ViewIds.item_schedule_all_data_list);

        yearRecyclerView = (CalendarYearRecylerView) findView(ViewIds.pickerView);
        noDataTextView = (TextView) findView(ViewIds.schedule_no_data_text);


        yearRecyclerView.setController(this);
        scheduleLayout.setOnCalendarClickListener(this);
        scheduleLayout.setWeekBarListener(this);
        scheduleLayout.setOnCalendarChangeMonthOrWeekListener(this);
        intentTextView.setOnClickListener(this);
        allDateOverlayLayout.setOnClickListener(this);
        backImageView.setOnClickListener(this);

        allDateButtonLayout.setOnClickListener(this);

        // Each list shows its no-data layout on its own when its adapter is empty.
        allDateListView.setEmptyView(allDateNoDataLayout);
        scheduleDataListView.setEmptyView(itemNoDataLayout);

        allDateShowLayout.setScrollBackListener(this);

        // Tapping a subject reloads the month's lessons for that subject's project id and the
        // stored date. Then, on the UI thread, it sets the titles and selection and hides the
        // overlay.
        scheduleDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() { // 课程大栏目的点击回调
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                presenter.loadLessonsByMonth(studentId, secondEntities.get(i).getProjectId(),
                        selectedYear, selectedMonth, selectedDay);
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Re-checks the index and entry inside the runnable, because the list may
                        // have been replaced by setSecondEntities before the runnable runs.
                        if (secondEntities == null || secondEntities.size() <= i) return;
                        if (secondEntities.get(i) == null) return;
                        allDateTitleView.setText("" + secondEntities.get(i).getProjectName());
                        if (secondAdapter != null) {
                            secondAdapter.setSelectedPosition(i);
                        }
                        // The display title only changes when the adapter has a non-empty name for
                        // that position; otherwise the old title stays.
                        if (!TextUtils.isEmpty(secondAdapter.getProjectNameAt(i))) {
                            allDateShowTitleView.setText(secondAdapter.getProjectNameAt(i));
                        }
                        allDateOverlayLayout.setVisibility(View.GONE);
                    }
                });
            }
        });

        // onScroll keeps isListAtTop current, and the state change passes it to the overlay only
        // once scrolling has stopped, not on every frame.
        allDateListView.setOnScrollListener(new AbsListView.OnScrollListener() { // 全部课程的科目列表的滚动回调
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (isListAtTop) {
                        allDateShowLayout.setSelectStatus(true);
                    } else {
                        allDateShowLayout.setSelectStatus(false);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // Parameter i is the first visible item, so any position other than 0 counts as
                // not at top, even if that item is only partly scrolled.
                if (i == 0) {
                    isListAtTop = true;
                } else {
                    isListAtTop = false;
                }
            }
        });

        // Returning false lets the list handle every touch itself; the listener consumes nothing.
        allDateListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // Asks for the year's lessons, creates the adapters, then asks for the subject list.
        presenter.loadLessonsByYear(studentId);
        initAdapters();
        presenter.loadSecondProjects(studentId);

        // The no-network retry repeats both startup requests but not the month request.
        noNetworkLayout.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadLessonsByYear(studentId);
                presenter.loadSecondProjects(studentId);
            }
        });
    }

    /**
     * Gives up when the activity is finishing or the fragment is detached. The dismiss itself runs
     * on the UI thread and only if a dialog exists and is showing.
     */
    public void dismissLoadingDialog() {
        if (activity.isFinishing() || !isAdded()) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != loadingDialog && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });

    }

    /**
     * Moves the calendar to today, logs currentDateString, shows the week bar and date header, and
     * closes the year picker. Then, on the UI thread, it hides the subject overlay in favour of
     * the calendar.
     */
    public void backToToday() {
        scheduleLayout.backToToday();
        UserActionLog.recordAction(activity, "click_todayquick",  "schedulepage", currentDateString);
        setLoadingVisible(true);
        if (yearListLayout.getVisibility() == View.VISIBLE) {
            yearListLayout.setVisibility(View.GONE);
        }
        if (yearListLayout.getVisibility() == View.VISIBLE) {
            scheduleLayout.setmIsScrolling(true);
        } else {
            scheduleLayout.setmIsScrolling(false);
        }
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                allDateShowLayout.setVisibility(View.GONE);
                scheduleLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onReachBottom() {
        scheduleLayout.onReachBottom();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.activity_new_schedule_all_date) {
            if (activity == null) return;
            UserActionLog.recordAction(activity, "click_major",  "schedulepage");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    allDateOverlayLayout.setVisibility(View.VISIBLE);
                }
            });
        } else if (id == ViewIds.toolbar_bbs_tv_intent) {
            backToToday();
        } else if (id == ViewIds.toolbar_bbs_iv_back) {
            if (activity == null) return;

            UserActionLog.recordAction(activity, "click_back",  "schedulepage");
            activity.finish();
        } else if (id == ViewIds.activity_new_schedule_all_date_layout) {
            if (activity == null) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    allDateOverlayLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onScheduleChanged() {
        View c = allDateListView.getChildAt(0);
        if (c == null) return;
        int top = c.getTop();
        if (top == 0) {
            if (activity == null) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setLoadingVisible(true);
                    allDateShowLayout.setVisibility(View.GONE);
                    scheduleLayout.setVisibility(View.VISIBLE);
                    scheduleLayout.setIsScrolling(true);
                    allDateShowLayout.setSelectStatus(false);
                }
            });

        }
    }

    /**
     * Does not update selectedYear/Month/Day, so a later refresh still uses the date from
     * onDateEntitySelected.
     */
    @Override
    public void onDateSelected(int year, int month, int day) {
        // Loads the date just selected, with project 0, as in onScheduleRefreshStart.
        presenter.loadLessonsByMonth(studentId, 0, year, month, day);
    }

    @Override
    public void onDateEntityChanged(int year, int month, int day, ScheduleForYearEntity entity) {

    }

    @Override
    public void onDateEntitySelected(int year, int month, int day, ScheduleForYearEntity entity) {
        UserActionLog.recordAction(activity, "click_date", "schedulepage", year + "-" + month + "-" + day);
        showLoadingDialog();
        Calendar now = Calendar.getInstance();
        String selectDate = year + "-" + month + "-" + day;
        // Calendar.MONTH is zero-based, matching the month argument (updateMonthTitle adds 1 to
        // it). Both strings therefore go through the same format, so their difference counts whole
        // days.
        String nowDate = now.get(Calendar.YEAR) + "-" + now.get(Calendar.MONTH) + "-" + now.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        Date date1;
        try {
            date = simpleDateFormat.parse(selectDate);
            date1 = simpleDateFormat.parse(nowDate);
            // Dividing by 86,400,000 ms truncates toward zero. One day ahead gives 1
            // ("click_tomorrow"), 2 or 3 give "click_after", -1 gives "click_yesterday", and -2 or
            // -3 give "click_before". A result of 0, or beyond ±3, logs nothing extra.
            if ((date.getTime() - date1.getTime()) / (1000*3600*24) == 1) {
                UserActionLog.recordAction(activity, "click_tomorrow", "schedulepage", year + "-" + month + "-" + day);
            } else if ((date.getTime() - date1.getTime()) / (1000*3600*24) == -1) {
                UserActionLog.recordAction(activity, "click_yesterday", "schedulepage", year + "-" + month + "-" + day);
            } else if ((date.getTime() - date1.getTime()) / (1000*3600*24) <= 3
                    && (date.getTime() - date1.getTime()) / (1000*3600*24) > 0) {
                UserActionLog.recordAction(activity, "click_after", "schedulepage", year + "-" + month + "-" + day);
            } else if ((date.getTime() - date1.getTime()) / (1000*3600*24) < 0
                    && (date.getTime() - date1.getTime()) / (1000*3600*24) >= -3) {
                UserActionLog.recordAction(activity, "click_before", "schedulepage", year + "-" + month + "-" + day);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        setSelectedDate(year, month, day);
        updateMonthTitle(year, month);
        // A date with no entity shows the no-task layout right away and closes the dialog.
        // Otherwise the dialog stays open until dismissLoadingDialog is called once the data
        // arrives.
        if (entity == null) {
            noTaskLayout.setVisibility(View.VISIBLE);
            setNoDataText("今日没有课程了哟");
            dismissLoadingDialog();
        }
    }

    /**
     * Does nothing if the dialog is already showing. Otherwise it creates the dialog once, and any
     * exception thrown by show() is printed rather than raised.
     */
    public void showLoadingDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) return;
                if (loadingDialog == null) loadingDialog = new SunlandLoadingDialog(activity);
                try {
                    loadingDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the text after the first '-' (for "19:00-20:30", "20:30"). The input must contain a
     * '-', or parts[1] is out of range.
     */
    private String getEndDatePart(String s) {
        String[] parts = s.split("-");
        return parts[1];
    }

    /**
     * Returns the text before the first '-', or the whole string if there is none. For
     * "19:00-20:30" it returns "19:00".
     */
    private String getStartDatePart(String s) {
        String[] parts = s.split("-");
        return parts[0];
    }

    /**
     * Opens the video screen with the mode string "ONLIVE" and the flag false.
     */
    public void startLiveActivity(String companyName, CourseEntity data) {
        if (activity == null) return;
        startActivity(NewVideoOnliveActivity.newIntent(activity, data, data.getCourseLiveStatus(), data.getProductionName(), "ONLIVE", false, companyName));
    }

    /**
     * Opens the same screen as startLiveActivity, but with the mode "POINT".
     */
    public void startPlaybackActivity(String companyName, CourseEntity data) {
        if (activity == null) return;
        startActivity(NewVideoOnliveActivity.newIntent(activity, data, data.getCourseLiveStatus(), data.getProductionName(), "POINT", false, companyName));
    }

    @Override
    public void onCourseSelected(String companyName, CourseEntity courseEntity, String archiveGuid) {
        startMakeupPlayback(companyName, courseEntity);
        if (activity == null) return;
        UserActionLog.recordAction(activity, "my_replay_mode", "personalcenter_mycourse", courseEntity.getCourseId());

    }

    @Override
    public void onScheduleSelected(String companyName, NewScheduleListEntity.DataEntity scheduleEntity, String archiveGuid) {

    }

    @Override
    public void onCourseCancelled(String companyName, CourseEntity courseEntity, String archiveGuid) {
        startPlaybackActivity(companyName, courseEntity);
        if (activity == null) return;
        UserActionLog.recordAction(activity, "my_makeup_mode", "personalcenter_mycourse", courseEntity.getCourseId());

    }

    @Override
    public void onScheduleCancelled(String companyName, NewScheduleListEntity.DataEntity scheduleEntity, String archiveGuid) {

    }


    @Override
    public void onYearMonthChange(final int year, final int month) {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scheduleLayout.jumpToMonth(year, month, selectDateLayout.getHeight(), weekBarView.getHeight());
                yearListLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the month plus 1, so a zero-based month 0 appears as 1月.
     */
    public void updateMonthTitle(final int year, final int month) {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dateTextView.setText("" + year + "年" + (month + 1) + "月");
            }
        });
    }

    @Override
    public void setLoadingVisible(final boolean b) {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (b) {
                    weekBarView.setVisibility(View.VISIBLE);
                    selectDateLayout.setVisibility(View.VISIBLE);
                } else {
                    weekBarView.setVisibility(View.GONE);
                    selectDateLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setCurrentDate(String currentDate) {
        this.currentDateString = currentDate;
    }

    /**
     * Sets the text of the no-data message; showing or hiding its layout is left to
     * setNoTaskVisible.
     */
    public void setNoDataText(final String text) {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                noDataTextView.setText(text);
            }
        });

    }

    /**
     * Unlike most setters, this one does not check activity for null before posting.
     */
    public void setNoNetworkVisible(final boolean b) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (b) {
                    noNetworkLayout.setVisibility(View.VISIBLE);
                } else {
                    noNetworkLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setNoTaskVisible(final boolean b) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (b) {
                    noTaskLayout.setVisibility(View.VISIBLE);
                } else {
                    noTaskLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Holds the date that onScheduleRefreshStart and subject taps later reuse.
     */
    private void setSelectedDate(final int year, final int month, final int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    @Nullable
    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(LayoutRes2.fragment_new_schedule, container, false);
    }

    @Override
    public void setEmptyVisible(final boolean b) {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (b) {
                    yearListLayout.setVisibility(View.VISIBLE);
                } else {
                    yearListLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 开始回放
     */
    public void startMakeupPlayback(String companyName, CourseEntity courseEntity) {
        // Both branches open the video screen with mode "POINT" and flag true, the flag that sets
        // it apart from startPlaybackActivity.
        if (activity == null) return;
        if (TextUtils.isEmpty(courseEntity.getLiveProviderMakeUp())) {
            startActivity(NewVideoOnliveActivity.newIntent(activity, courseEntity,
                    courseEntity.getCourseLiveStatus(), courseEntity.getProductionName(), "POINT", true, companyName));

        } else {
            startActivity(NewVideoOnliveActivity.newIntent(activity, courseEntity,
                    courseEntity.getCourseLiveStatus(), courseEntity.getProductionName(), "POINT", true, companyName));
        }
    }

    /**
     * 播放课程
     */
    public void playCourse(CourseEntity courseEntity) {
        // A null course, or one with no live provider, gets the toast "课程暂时无法观看" and nothing else.
        if (courseEntity == null || TextUtils.isEmpty(courseEntity.getLiveProvider())) {
            if (activity == null) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(activity, "课程暂时无法观看");
                }
            });
            return;
        }


        // The live provider is passed on as the company name to every launch below.
        final String companyName = courseEntity.getLiveProvider();
        String attendClassDate = courseEntity.getAttendClassDate();
        String attendClassTime = courseEntity.getAttendClassTime();
        // Splits the time range on '-' and prefixes each half with the class date and a space. For
        // example, a time of "19:00-20:30" gives "<date> 19:00" and "<date> 20:30" for the checks
        // below. The time must contain a '-'.
        String attendClassTimeStart = getStartDatePart(attendClassTime);
        String attendClassTimeEnd = getEndDatePart(attendClassTime);
        final String realStartDate = attendClassDate + " " + attendClassTimeStart;
        final String realEndDate = attendClassDate + " " + attendClassTimeEnd;
        // Picks an action from the live status. 1 opens the live stream; 3 checks the end time; 4
        // plays back or offers makeup; 0 checks the start time. Any other status does nothing.
        switch (courseEntity.getCourseLiveStatus()) {
            case 1:
                startLiveActivity(companyName, courseEntity);
                UserActionLog.recordAction(activity, "watch_live", "Homepage_mycourse", courseEntity.getCourseId());

                break;
            case 3:
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Status 3: if the end time is more than 30 minutes away, the toast says
                        // it is still recording. Otherwise the live screen opens.
                        if (TimeUtils.minutesUntil(realEndDate) > 30) {
                            ToastUtils.showShort(activity, "课程正在录制中，请稍后观看");
                        } else {
                            startLiveActivity(companyName, courseEntity);
                        }
                    }
                });
                break;
            case 4: // 回放
                // Status 4: an empty makeup webcast id means normal playback. Otherwise the makeup
                // dialog opens with this fragment as its callback, and its answer arrives in
                // onCourseSelected or onCourseCancelled.
                boolean playWebcastIdForMakeUp = TextUtils.isEmpty(courseEntity.getPlayWebcastIdForMakeUp());
                if (playWebcastIdForMakeUp) {
                    startPlaybackActivity(companyName, courseEntity); // 正常回放
                    UserActionLog.recordAction(activity, "click_replays", "Homepage_mycourse", courseEntity.getCourseId());
                } else {
                    // 补课
                    VideoMakeMissdlessonDialog makeMissdlessonDialog = new VideoMakeMissdlessonDialog(activity, StyleRes2.shareDialogTheme, courseEntity, courseEntity.getProductionName());
                    makeMissdlessonDialog.setCallback(this);
                    makeMissdlessonDialog.show();
                    if (activity == null) return;
                    UserActionLog.recordAction(activity, "homepage_makeup_mode", "Homepage_mycourse", courseEntity.getCourseId());
                }
                break;

            case 0:
                // Status 0: more than 60 minutes before the start time, the toast says the live
                // class has not begun. Within that window the live screen opens early and the tap
                // is logged as "watch_live".
                if (TimeUtils.minutesUntil(realStartDate) > 60) {
                    ToastUtils.showShort(activity, "直播尚未开始，请稍候");
                } else {
                    startLiveActivity(companyName, courseEntity);
                    UserActionLog.recordAction(activity, "watch_live", "Homepage_mycourse", courseEntity.getCourseId());
                }
                break;
        }
    }
}
