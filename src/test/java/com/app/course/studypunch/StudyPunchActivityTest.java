/*
 * Exercises the study punch-in screens against ApiServer. StudyPunchActivity sets a plan,
 * StudyPunchResultActivity shows today against it, and the calendar, guide, punch dialog and share
 * page open from there. Each following screen is built from the intent the previous one started,
 * taken from the Robolectric shadow, so extras pass along as in the app. User 10002 saves a new
 * plan, and user 10001 is used for the screens that read a day that reached its plan.
 */
package com.app.course.studypunch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.app.course.studypunch.calendar.StudyCalendarActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/** Study punch-in: set a daily plan from the learn tab's route, then the result page shows it; the guide; a reached day's dialog and share page. */
@RunWith(RobolectricTestRunner.class)
public class StudyPunchActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
    }

    /**
     * Polls up to 2000 times at 10 ms, idling the main looper. It does not fail on timeout and
     * leaves that to the assertions that follow.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void savesANewPlanAndOpensTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(app, "10002");
        // Opened through its ARouter route, then built from the intent the route started.
        ARouter.getInstance().build("/course/StudyPunchActivity").navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        StudyPunchActivity setup = Robolectric.buildActivity(StudyPunchActivity.class, started).setup().get();
        await(() -> text(setup, ViewIds.tv_confirm).length() > 0);
        assertEquals("确认设置", text(setup, ViewIds.tv_confirm));

        // The minutes shown on screen are what gets saved. The stored targetTime is in seconds, so
        // a shown 30 must be stored as 1800.
        int minutes = Integer.parseInt(text(setup, ViewIds.tv_current_time));
        setup.findViewById(ViewIds.tv_confirm).performClick();
        // The server's store is read only after the screen finishes, which follows the confirm
        // tap.
        await(setup::isFinishing);
        JsonObject plan = ApiServer.store().find("studyPlans", "userId", "10002");
        assertEquals(minutes * 60, plan.get("targetTime").getAsInt());
        assertEquals("08:00", plan.get("remindTime").getAsString());
        assertEquals(StudyPunchResultActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theResultAndTheCalendarShowTodayAgainstThePlan() throws Exception {
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        // Built with no intent: the result page loads today's figures for the current user by
        // itself.
        StudyPunchResultActivity result = Robolectric.buildActivity(StudyPunchResultActivity.class).setup().get();
        await(() -> text(result, ViewIds.tv_minute).length() > 0);
        assertEquals("30分钟", text(result, ViewIds.tv_minute));
        assertEquals("40", text(result, ViewIds.tv_punch_get_time));
        assertEquals("1", text(result, ViewIds.tv_study_time_total));
        assertEquals("打卡已完成", text(result, ViewIds.tv_punch_state));
        result.findViewById(ViewIds.ll_go_calendar).performClick();
        // Tapping the calendar entry starts the calendar. Its intent is then used to build it, so
        // it receives the same extras.
        Intent calendarIntent = shadowOf(result).getNextStartedActivity();
        assertEquals(StudyCalendarActivity.class.getName(), calendarIntent.getComponent().getClassName());

        // the calendar opens on this month with today selected: today's study against the plan
        StudyCalendarActivity calendar = Robolectric.buildActivity(StudyCalendarActivity.class, calendarIntent).setup().get();
        // The wait is on the completed wording itself, so any other text in that line keeps the
        // loop going.
        await(() -> text(calendar, ViewIds.tv_punch_warning).startsWith("已完成"));
        assertEquals("已完成打卡：学习40分钟，目标30分钟", text(calendar, ViewIds.tv_punch_warning));
    }

    @Test
    public void theGuideOpensFromThePlanAndACompletedDayIsShared() throws Exception {
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        StudyPunchActivity plan = Robolectric.buildActivity(StudyPunchActivity.class).setup().get();
        plan.findViewById(ViewIds.study_punch_guide).performClick();
        StudyPunchGuideActivity guide = Robolectric.buildActivity(StudyPunchGuideActivity.class,
                shadowOf(plan).getNextStartedActivity()).setup().get();
        // The guide's title is read through the shared action bar id in com.app.core.AppIds, not
        // through the course ViewIds.
        assertEquals("如何打卡", text(guide, com.app.core.AppIds.actionbarTitle));

        // today's plan is reached: the progress opens the punch dialog with the run, the days and the share beaten
        StudyPunchResultActivity result = Robolectric.buildActivity(StudyPunchResultActivity.class).setup().get();
        await(() -> text(result, ViewIds.tv_minute).length() > 0);
        result.findViewById(ViewIds.ll_progress).performClick();
        // Idling lets the dialog fragment's transaction run before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by the tag it was shown under. A different tag gives null, and the
        // next line fails.
        StudyPunchDialog dialog = (StudyPunchDialog) result.getSupportFragmentManager().findFragmentByTag("打卡弹窗");
        android.view.View card = dialog.requireView();
        assertEquals("1", ((TextView) card.findViewById(ViewIds.tv_study_time)).getText().toString());
        assertEquals("100%", ((TextView) card.findViewById(ViewIds.tv_study_time_over)).getText().toString());

        // share: the share page shows the same figures and the dialog is gone
        card.findViewById(ViewIds.tv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the share tap and an idle, no fragment has the dialog's tag, so the dialog has
        // been dismissed.
        assertEquals(null, result.getSupportFragmentManager().findFragmentByTag("打卡弹窗"));
        Intent shareIntent = shadowOf(result).getNextStartedActivity();
        // The share page is built from the intent the result page started, and the test waits
        // until its percent line is set.
        PunchShareActivity share = Robolectric.buildActivity(PunchShareActivity.class, shareIntent).setup().get();
        await(() -> text(share, ViewIds.tv_study_time_over).length() > 0);
        assertEquals("1", text(share, ViewIds.tv_study_time));
        assertEquals("1", text(share, ViewIds.tv_study_time_total));
        assertEquals("100%", text(share, ViewIds.tv_study_time_over));
    }
}
