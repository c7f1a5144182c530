package com.app.course.ui.calendar;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.RouteNavigator;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DateUtils2;
import com.app.course.ViewIds;
import com.app.course.ui.calendar.month.MonthCalendarView;
import com.app.course.ui.calendar.month.MonthView;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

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

/** The class schedule: the lessons around today listed at today; in the month calendar today picked, the list holds today's lessons and later ones. */
@RunWith(RobolectricTestRunner.class)
public class NewScheduleActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String firstLesson(RecyclerView list) {
        return list.getChildCount() == 0 ? "" : ((TextView) list.getChildAt(0).findViewById(ViewIds.schedule_list_item_course_name)).getText().toString();
    }

    @Test
    public void aClassDayPickedInTheMonthListsItsLessonsFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.openNewSchedule();
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(NewScheduleActivity.class.getName(), open.getComponent().getClassName());
        NewScheduleActivity activity = Robolectric.buildActivity(NewScheduleActivity.class, open).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(ViewIds.activity_calendar_for_course_list)).getRefreshableView();
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        assertEquals("Lesson 2: Journals", firstLesson(list));

        activity.findViewById(ViewIds.activity_week_click_to_month_layout).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        MonthCalendarView month = activity.findViewById(ViewIds.mcvCalendar);
        MonthView page = month.getCurrentMonthView();
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar today = Calendar.getInstance();
        int cell = today.get(Calendar.DAY_OF_MONTH) + DateUtils2.getFirstDayWeek(today.get(Calendar.YEAR), today.get(Calendar.MONTH)) - 2;
        float x = (cell % 7 + 0.5f) * (page.getWidth() / 7);
        float y = (cell / 7 + 0.5f) * (page.getHeight() / 6);
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Lesson 2: Journals", firstLesson(list));
    }
}
