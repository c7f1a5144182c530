/*
 * Drives the class schedule screen against the local API server. One test waits for the list
 * loaded at open, switches to the month calendar and taps today's cell, then expects the list to
 * drop from five lessons to three. The other moves the month calendar a page on, taps a day, and
 * checks that the week strip turns to that week. It then jumps the strip six weeks ahead and
 * checks the month calendar's selected month. Days are tapped by drawing a month page and sending
 * a down/up touch at the computed cell centre. Every wait sleeps and idles the main looper so
 * posted work runs.
 */
package com.app.course.ui.calendar;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CalendarUtils;
import com.app.course.ViewIds;
import com.app.course.ui.calendar.month.MonthCalendarView;
import com.app.course.ui.calendar.month.MonthView;
import com.app.course.ui.calendar.week.WeekCalendarView;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import api.ApiServer;

/** The class schedule: the lessons around today listed at today; in the month calendar today picked, the list holds today's lessons and later ones; the week strip and the month calendar follow each other. */
@RunWith(RobolectricTestRunner.class)
public class NewScheduleActivityTest {

    @Before
    public void setUp() throws Exception {
        // The local API server runs before each test, and user 10001 is set before the activity
        // opens.
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
    }

    /**
     * Polls up to 2000 times, 10 ms apart (about 20 s at most), idling the main looper each round;
     * on timeout it returns silently and leaves the following assertions to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String firstLesson(RecyclerView list) {
        // An empty string when nothing is laid out yet, so the assertion fails with a readable
        // mismatch instead of an exception.
        return list.getChildCount() == 0 ? "" : ((TextView) list.getChildAt(0).findViewById(ViewIds.schedule_list_item_course_name)).getText().toString();
    }

    /** Taps the day's cell on a month page (7 columns from Sunday, 6 rows). The canvas is twice the page, as a
     *  Saturday's icon reaches past the page's right edge and Robolectric's bitmap cannot draw outside its own. */
    private static void tapDay(MonthView page, Calendar day) {
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888)));
        // Zero-based cell index; with a first-day value of 4, the 15th is cell 15 + 4 − 2 = 17,
        // which is row 2, column 3.
        int cell = day.get(Calendar.DAY_OF_MONTH) + CalendarUtils.getFirstDayWeek(day.get(Calendar.YEAR), day.get(Calendar.MONTH)) - 2;
        // Integer division gives the column width, so on a 700-px page column 3 is centred at 3.5
        // × 100 = 350.
        float x = (cell % 7 + 0.5f) * (page.getWidth() / 7);
        float y = (cell / 7 + 0.5f) * (page.getHeight() / 6);
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point make a tap without movement.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The schedule's route, as RouteNavigator.openNewSchedule builds it (with this test's application: ARouter keeps the first one). */
    private static NewScheduleActivity open() {
        // Passing the application as context makes ARouter start the activity through it, so its
        // shadow records the intent.
        ARouter.getInstance().build("/course/newscheduleactivity").navigation(RuntimeEnvironment.getApplication());
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewScheduleActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(NewScheduleActivity.class, open).setup().get();
    }

    @Test
    public void aClassDayPickedInTheMonthListsItsLessonsFirst() throws Exception {
        NewScheduleActivity activity = open();
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(ViewIds.activity_calendar_for_course_list)).getRefreshableView();
        // Five items are loaded at open, and at least one row must be laid out so firstLesson can
        // read it.
        waitFor(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0);
        assertEquals("Lesson 2: Journals", firstLesson(list));
        assertEquals("下载", ((TextView) list.getChildAt(0).findViewById(ViewIds.schedule_list_item_course_btn1)).getText().toString());

        // Switches from the week strip to the month calendar; idling lets the switch finish before
        // the month view is read.
        activity.findViewById(ViewIds.activity_week_click_to_month_layout).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        MonthCalendarView month = activity.findViewById(ViewIds.mcvCalendar);
        Calendar today = Calendar.getInstance();
        tapDay(month.getCurrentMonthView(), today);
        // After today is tapped the list reloads; the wait does not fail on timeout, so the count
        // is asserted again after one more idle.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Lesson 2: Journals", firstLesson(list));
    }

    @Test
    public void theWeekStripAndTheMonthCalendarFollowEachOther() throws Exception {
        NewScheduleActivity activity = open();
        activity.findViewById(ViewIds.activity_week_click_to_month_layout).performClick();
        // The month page is moved on here because the day tapped below is in next month, and it
        // must be on the current page.
        activity.findViewById(ViewIds.activity_calendar_for_month_right_onclick).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        MonthCalendarView month = activity.findViewById(ViewIds.mcvCalendar);
        WeekCalendarView week = activity.findViewById(ViewIds.activity_calendar_for_week);
        Calendar picked = Calendar.getInstance();
        picked.add(Calendar.MONTH, 1);
        // The 15th always lands in row 2 for first-day values 1 to 7 (cells 14 to 20), away from
        // the page's top and bottom edges.
        picked.set(Calendar.DAY_OF_MONTH, 15);
        tapDay(month.getCurrentMonthView(), picked);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // the week strip turns to the picked day's week (its Sunday first)
        picked.add(Calendar.DAY_OF_MONTH, 1 - picked.get(Calendar.DAY_OF_WEEK));
        // picked now holds the Sunday of its week: adding 1 − DAY_OF_WEEK moves a Wednesday (4)
        // back 3 days, across a month boundary if need be.
        DateTime sunday = week.getCurrentWeekView().getStartDate();
        // Calendar months are zero-based and Joda's are one-based, hence the + 1.
        assertEquals(new LocalDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH) + 1, picked.get(Calendar.DAY_OF_MONTH)), sunday.toLocalDate());

        // six weeks on in the strip, the month calendar shows that week's month
        week.setCurrentItem(week.getCurrentItem() + 6, false);
        // The strip jumped six pages without smooth scrolling; idling lets the month calendar
        // follow before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        sunday = week.getCurrentWeekView().getStartDate();
        // Both sides become a month count, year × 12 + zero-based month; year Y with Joda month 3
        // gives Y × 12 + 2, which getSelectMonth must match as it stands.
        assertEquals(sunday.getYear() * 12 + sunday.getMonthOfYear() - 1,
                month.getCurrentMonthView().getSelectYear() * 12 + month.getCurrentMonthView().getSelectMonth());
    }
}
