/*
 * Exercises the experience-course cards on the home screen against the local ApiServer, with each
 * test signing in a phone number and, where needed, adding a free series and its lessons to the
 * server's freeSeriesUsers and freeSeries tables before home opens. openHome builds HomeActivity,
 * lets Shell.settle run, and digs the HomeExperienceLayout out of the window with find; text then
 * locates visible labels to assert on or tap. Taps are checked through the next intent the
 * application recorded, and reminders through the fake content resolver primed by
 * phoneHoldsTheAppsCalendar. Two tests destroy home and advance the looper clock to show pending
 * countdowns no longer touch the cards.
 */
package com.app.course.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.course.ui.free.learn.FreeLearnVideoActivity;
import com.app.ucapp.Shell;
import com.app.ucapp.ui.main.HomeActivity;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;

import java.time.Duration;
import java.util.Arrays;

import api.ApiServer;

/** The experience-course cards at the top of home: the student's next free lesson, put in the calendar, or one on now entered. */
@RunWith(RobolectricTestRunner.class)
public class HomeExperienceLayoutTest {

    /**
     * Depth-first search in child order that tests the root first, so the first matching view in
     * pre-order is returned, or null when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Matches only exact text on a view that is itself VISIBLE; a visible label inside a hidden
     * parent still matches, and the first hit in child order is returned.
     */
    private static TextView text(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                && view.getVisibility() == View.VISIBLE) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The phone already holds the app's calendar (id 7), where a reminded lesson goes. */
    private static void phoneHoldsTheAppsCalendar(View cards) {
        // A fake cursor with one row, named with id 7, answers queries on the calendars URI, so
        // the reminder code finds calendar 7; the tests then expect events filed under that id.
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(Arrays.asList(CalendarContract.Calendars.NAME, CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{"示例学堂", 7}});
        shadowOf(cards.getContext().getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
    }

    @Before
    public void routeToThisApplication() throws Exception {
        Shell.routeFromThisApplication();
    }

    private static HomeExperienceLayout openHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        // The cards are searched only after Shell.settle returns, so they reflect what home
        // loaded.
        Shell.settle();
        // Returns null if home holds no such layout; callers then fail on first use.
        return find(home.getWindow().getDecorView(), HomeExperienceLayout.class);
    }

    @Test
    public void aLessonOnNowIsFeaturedAndEntered() throws Exception {
        // The signed-in number picks the student; 13800000002 is paired with sunlandUid 10002 in
        // the rows the other tests add.
        Shell.signIn("13800000001");
        HomeExperienceLayout cards = openHome();
        assertNotNull(text(cards, "正在直播"));
        assertNotNull(text(cards, "Day 2: cash flow"));
        // A lesson on now offers no reminder button.
        assertNull(text(cards, "提醒我"));

        // its time is over: it opens as a replay
        text(cards, "进入课堂").performClick();
        // The player intent carries the lesson's show id and the POINT status, the replay mode the
        // comment above names.
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("live-2", player.getStringExtra("courseOnShowId"));
        assertEquals("POINT", player.getStringExtra("newVideoStatus"));
    }

    @Test
    public void withoutASeriesTheCardOpensTheShortVideos() throws Exception {
        Shell.signIn("13800000002");
        HomeExperienceLayout cards = openHome();
        // With no freeSeriesUsers row for this student, tapping the card's first child opens the
        // short-video activity.
        find(cards, ExpCardView.class).getChildAt(0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FreeLearnVideoActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void whenAllLessonsAreOverTheyAreListedForReplay() throws Exception {
        Shell.signIn("13800000002");
        // The added rows link user 10002 to series 9, whose two lessons both carry past times.
        ApiServer.store().table("freeSeriesUsers").add(JsonParser.parseString(
                "{\"sunlandUid\":\"10002\",\"seriesCourseId\":9}"));
        ApiServer.store().table("freeSeries").add(JsonParser.parseString("{\"id\":9,\"name\":\"Done\",\"freeCourses\":["
                + "{\"id\":21,\"status\":4,\"teachUnitId\":921,\"startTime\":\"2026-11-01 19:00:00\",\"endTime\":\"2026-11-01 20:00:00\","
                + "\"name\":\"Recap 1\",\"liveId\":\"live-21\",\"freeTeacher\":{\"name\":\"Mr. Wu\"}},"
                + "{\"id\":22,\"status\":3,\"teachUnitId\":922,\"startTime\":\"2026-11-02 19:00:00\",\"endTime\":\"2026-11-02 20:00:00\","
                + "\"name\":\"Recap 2\",\"liveId\":\"live-22\",\"freeTeacher\":{\"name\":\"Mr. Wu\"}}]}"));
        HomeExperienceLayout cards = openHome();
        assertNotNull(text(cards, "往期回顾"));
        assertNotNull(text(cards, "Recap 2"));
        ((View) text(cards, "Recap 1").getParent()).performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Recap 1 opens with its own liveId, live-21.
        assertEquals("live-21", player.getStringExtra("courseOnShowId"));
    }

    @Test
    public void afterRecordingsTheNextLessonIsRemindedAndTheLastReplayed() throws Exception {
        Shell.signIn("13800000002");
        ApiServer.store().table("freeSeriesUsers").add(JsonParser.parseString(
                "{\"sunlandUid\":\"10002\",\"seriesCourseId\":10}"));
        // Series 10 mixes a past lesson with one set in 2099, giving one replay and one upcoming
        // lesson on the cards.
        ApiServer.store().table("freeSeries").add(JsonParser.parseString("{\"id\":10,\"name\":\"Week\",\"freeCourses\":["
                + "{\"id\":31,\"status\":4,\"teachUnitId\":931,\"startTime\":\"2026-11-01 19:00:00\",\"endTime\":\"2026-11-01 20:00:00\","
                + "\"name\":\"Day 1: ledgers\",\"liveId\":\"live-31\",\"freeTeacher\":{\"name\":\"Mr. Wu\"}},"
                + "{\"id\":32,\"status\":1,\"teachUnitId\":932,\"startTime\":\"2099-11-02 19:00:00\",\"endTime\":\"2099-11-02 20:00:00\","
                + "\"name\":\"Day 2: audits\",\"liveId\":\"\",\"freeTeacher\":{\"name\":\"Mr. Wu\"}}]}"));
        HomeExperienceLayout cards = openHome();
        assertNotNull(text(cards, "下节直播"));
        assertNotNull(text(cards, "往期重播"));
        // Priming has to come after openHome, since the cards' context supplies the content
        // resolver that gets the cursor.
        phoneHoldsTheAppsCalendar(cards);
        ((View) text(cards, "提醒我").getParent()).performClick();
        // Settles so the calendar insert and the label change are done before they are checked.
        Shell.settle();
        assertNotNull(text(cards, "已提醒"));
        boolean added = false;
        // OR-accumulates across every recorded insert, so any one event in Events with calendar id
        // 7 and a description starting with the lesson name passes.
        for (ShadowContentResolver.InsertStatement s : shadowOf(cards.getContext().getContentResolver()).getInsertStatements()) {
            added |= s.getUri().equals(CalendarContract.Events.CONTENT_URI)
                    && s.getContentValues().getAsLong(CalendarContract.Events.CALENDAR_ID) == 7
                    && s.getContentValues().getAsString(CalendarContract.Events.DESCRIPTION).startsWith("Day 2: audits");
        }
        assertTrue(added);

        // The enter button here plays the past lesson, live-31, not the upcoming one.
        text(cards, "进入课堂").performClick();
        assertEquals("live-31", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getStringExtra("courseOnShowId"));
    }

    @Test
    public void theNextLessonIsPutInTheCalendar() throws Exception {
        Shell.signIn("13800000002");
        ApiServer.store().table("freeSeriesUsers").add(JsonParser.parseString(
                "{\"sunlandUid\":\"10002\",\"seriesCourseId\":8}"));
        // A single lesson far in the future makes the card a preview with a teacher line and a
        // reminder button.
        ApiServer.store().table("freeSeries").add(JsonParser.parseString("{\"id\":8,\"name\":\"Tax week\",\"freeCourses\":["
                + "{\"id\":11,\"seriesCourseId\":8,\"status\":1,\"teachUnitId\":911,\"startTime\":\"2099-12-03 19:00:00\","
                + "\"endTime\":\"2099-12-03 20:00:00\",\"name\":\"Day 1: returns\",\"liveId\":\"\",\"roomId\":\"room-11\","
                + "\"freeTeacher\":{\"name\":\"Mr. Wu\"}}]}"));
        HomeExperienceLayout cards = openHome();
        assertNotNull(text(cards, "直播预告"));
        assertNotNull(text(cards, "Day 1: returns"));
        assertNotNull(text(cards, "讲师：Mr. Wu"));

        phoneHoldsTheAppsCalendar(cards);
        text(cards, "提醒我").performClick();
        Shell.settle();
        assertNull(text(cards, "提醒我"));
        assertNotNull(text(cards, "已提醒"));
        boolean added = false;
        ShadowContentResolver resolver = shadowOf(cards.getContext().getContentResolver());
        for (ShadowContentResolver.InsertStatement s : resolver.getInsertStatements()) {
            added |= s.getUri().equals(CalendarContract.Events.CONTENT_URI)
                    && s.getContentValues().getAsLong(CalendarContract.Events.CALENDAR_ID) == 7
                    && s.getContentValues().getAsString(CalendarContract.Events.DESCRIPTION).startsWith("Day 1: returns");
        }
        assertTrue(added);
    }

    /** Home closed before the next lesson starts: its countdown ends with it and builds no cards on the closed screen. */
    @Test
    public void aClosedHomeStopsTheCountdown() throws Exception {
        // This student's lessons give one about to start, labelled 即将开始.
        Shell.signIn("13800000006");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        Shell.settle();
        HomeExperienceLayout cards = find(home.get().getWindow().getDecorView(), HomeExperienceLayout.class);
        // Kept to compare identity later: if a timer rebuilt the cards, a different view instance
        // would be found.
        ExpCourseView next = find(cards, ExpCourseView.class);
        assertNotNull(text(cards, "即将开始"));

        // Takes home through its full teardown before time moves on.
        home.pause().stop().destroy();
        // Advances the main looper's clock 25 minutes, running every delayed task that falls due,
        // such as a countdown that outlived home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(25));
        assertSame(next, find(cards, ExpCourseView.class));
    }

    /** Home closed while the next lesson counts down to its half hour: that countdown ends with it too. */
    @Test
    public void aClosedHomeStopsTheNextLessonsCountdown() throws Exception {
        Shell.signIn("13800000002");
        ApiServer.store().table("freeSeriesUsers").add(JsonParser.parseString("{\"sunlandUid\":\"10002\",\"seriesCourseId\":12}"));
        ApiServer.store().table("freeSeries").add(JsonParser.parseString("{\"id\":12,\"name\":\"Soon\",\"freeCourses\":["
                + "{\"id\":41,\"status\":4,\"teachUnitId\":941,\"startTime\":\"2026-11-01 19:00:00\",\"endTime\":\"2026-11-01 20:00:00\","
                + "\"name\":\"Day 1: ledgers\",\"liveId\":\"live-41\",\"freeTeacher\":{\"name\":\"Mr. Wu\"}},"
                + "{\"id\":42,\"status\":1,\"teachUnitId\":942,\"startInMinutes\":40,\"minutes\":60,"
                + "\"name\":\"Day 2: audits\",\"liveId\":\"\",\"freeTeacher\":{\"name\":\"Mr. Wu\"}}]}"));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        Shell.settle();
        HomeExperienceLayout cards = find(home.get().getWindow().getDecorView(), HomeExperienceLayout.class);
        ExpPreCourseView next = find(cards, ExpPreCourseView.class);
        assertNotNull(next);

        home.pause().stop().destroy();
        // Fifteen minutes on from a start 40 minutes away leaves 25, past the half-hour point the
        // countdown waits for; the same ExpPreCourseView must still be there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertSame(next, find(cards, ExpPreCourseView.class));
    }
}
