/*
 * Robolectric tests of the public-lecture list. setUp starts ApiServer, sets user 10001 and routes
 * to LecturesListActivity with the application context. It then builds the activity from the
 * recorded intent and waits for the coming lecture "How to plan your exam year". The tests read
 * the screen with two tree walks: texts collects shown text in tree order, and find returns a
 * shown Button by exact text. One test signs up for lecture 61, supplies a calendar through the
 * content resolver and checks the calendar insert and the server records. The other moves lecture
 * 61 past the existing sign-up and checks the order of the user's lectures.
 */
package com.app.course.ui.free.lectures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.utils.AccountUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.ApiServer;

/** Public lectures: the list opened by its route, the user's sign-ups, coming and past lectures, signing up and putting the lecture in the calendar. */
@RunWith(RobolectricTestRunner.class)
public class LecturesListActivityTest {
    /**
     * Set in setUp before each test.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        ARouter.getInstance().build("/course/LecturesListActivity").navigation(RuntimeEnvironment.getApplication());
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        activity = Robolectric.buildActivity(LecturesListActivity.class, started).setup().get();
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("How to plan your exam year"));
    }

    private interface Check {
        boolean ok();
    }

    /**
     * Unlike the other poll helpers, this one ends with an assertion, so a condition still false
     * after 2000 rounds of a 10 ms sleep plus a looper drain fails with "timed out".
     */
    private static void waitFor(Check check) throws InterruptedException {
        for (int i = 0; i < 2000 && !check.ok(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", check.ok());
    }

    /**
     * Depth-first walk that adds the text of each shown TextView, Buttons included, in the order
     * the views sit in the tree.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(texts(g.getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Returns the first shown Button, depth first, whose text equals the given text exactly, or
     * null; "已报名" does not match "报名".
     */
    private static View find(View v, String text) {
        if (v instanceof android.widget.Button && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsLecturesAndSignsUp() throws Exception {
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Reading faster"));
        assertTrue(shown.toString(), shown.contains("已报名"));
        // the lectures the user signed up for head the list
        androidx.recyclerview.widget.RecyclerView mine = activity.findViewById(com.app.course.ViewIds.lectures_my_recycleview);
        // subList(0, 1) keeps only the first text in the user's list and throws if that list shows
        // no text.
        assertEquals("[Reading faster]", texts(mine).subList(0, 1).toString());

        // The first shown button reading exactly "报名"; the checks below expect it to belong to
        // lecture 61.
        View signUp = find(activity.getWindow().getDecorView(), "报名");
        assertNotNull(signUp);
        signUp.performClick();
        // Waits for a lectureApplies record for lecture 61; after it, the lecture's subscribeCount
        // in the store is expected to be 6.
        waitFor(() -> ApiServer.store().find("lectureApplies", "lectureId", "61") != null);
        assertEquals(6, ApiServer.store().find("lectures", "id", "61").get("subscribeCount").getAsInt());
        // The sign-up is expected to show a dialog with the calendar checkbox and the confirm
        // button used below.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // the phone already holds the app's calendar (id 7)
        RoboCursor calendars = new RoboCursor();
        // One calendar row with NAME and _ID columns, registered on the activity's content
        // resolver before confirm is clicked, so a Calendars query made on confirm gets id 7.
        calendars.setColumnNames(Arrays.asList(CalendarContract.Calendars.NAME, CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{"示例学堂", 7}});
        Shadows.shadowOf(activity.getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(com.app.course.ViewIds.lectures_calendar_checkbox)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(com.app.course.ViewIds.lectures_calendar_confirm).performClick();
        // The sign-up button disappearing marks the end of the flow.
        waitFor(() -> find(activity.getWindow().getDecorView(), "报名") == null);
        // put in the calendar, and the server told
        boolean added = false;
        // Scans every recorded insert; added becomes true if any one went to Events with calendar
        // id 7 and the exact title, so other inserts do not matter.
        for (ShadowContentResolver.InsertStatement s : Shadows.shadowOf(activity.getContentResolver()).getInsertStatements()) {
            added |= s.getUri().equals(CalendarContract.Events.CONTENT_URI) && s.getContentValues().getAsLong(CalendarContract.Events.CALENDAR_ID) == 7
                    && "【示例学堂公开课】How to plan your exam year 开课了".equals(s.getContentValues().getAsString(CalendarContract.Events.TITLE));
        }
        assertTrue(added);
        // The server side of the calendar step: a courseACalendarRecords entry with id 61.
        waitFor(() -> ApiServer.store().find("courseACalendarRecords", "id", "61") != null);
    }

    @Test
    public void aSignUpJoinsMyLecturesInDateOrder() throws Exception {
        // the coming lecture moved to five weeks after the one the user signed up for, then the list pulled again
        com.google.gson.JsonObject lecture = ApiServer.store().find("lectures", "id", "61");
        // Editing the stored record in place renames lecture 61 and moves it to 2099-02-16, so the
        // refresh below loads the changed lecture.
        lecture.addProperty("lessonName", "Spring exam planning");
        lecture.addProperty("beginTime", "2099-02-16 19:00:00");
        lecture.addProperty("endTime", "2099-02-16 20:00:00");
        ((LecturesListActivity) activity).onPullDownToRefresh(null);
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("Spring exam planning"));
        // Stored before the sign-up click, so the click runs with this setting.
        AccountUtils.setSignUpCourseSyncCalendar(activity, 2);

        find(activity.getWindow().getDecorView(), "报名").performClick();
        androidx.recyclerview.widget.RecyclerView mine = activity.findViewById(com.app.course.ViewIds.lectures_my_recycleview);
        // Two rows expected: the earlier sign-up plus lecture 61.
        waitFor(() -> mine.getAdapter().getItemCount() == 2);
        LecturesListMyAdapter signedUp = (LecturesListMyAdapter) mine.getAdapter();
        // The earlier-dated "Reading faster" comes first, the lecture on 2099-02-16 second.
        assertEquals("Reading faster", signedUp.getItem(0).getLessonName());
        assertEquals("Spring exam planning", signedUp.getItem(1).getLessonName());
    }
}
