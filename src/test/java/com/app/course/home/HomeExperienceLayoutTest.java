package com.app.course.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.ucapp.Shell;
import com.app.ucapp.ui.main.HomeActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import api.ApiServer;

/** The experience-course cards at the top of home: the student's next free lesson, put in the calendar. */
@RunWith(RobolectricTestRunner.class)
public class HomeExperienceLayoutTest {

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

    @Test
    public void theNextLessonIsPutInTheCalendar() throws Exception {
        Shell.signIn("13800000002");
        ApiServer.store().table("freeSeriesUsers").add(JsonParser.parseString(
                "{\"sunlandUid\":\"10002\",\"seriesCourseId\":8}"));
        ApiServer.store().table("freeSeries").add(JsonParser.parseString("{\"id\":8,\"name\":\"Tax week\",\"freeCourses\":["
                + "{\"id\":11,\"seriesCourseId\":8,\"status\":1,\"teachUnitId\":911,\"startTime\":\"2099-12-03 19:00:00\","
                + "\"endTime\":\"2099-12-03 20:00:00\",\"name\":\"Day 1: returns\",\"liveId\":\"\",\"roomId\":\"room-11\","
                + "\"freeTeacher\":{\"name\":\"Mr. Wu\"}}]}"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        Shell.settle();
        HomeExperienceLayout cards = find(home.getWindow().getDecorView(), HomeExperienceLayout.class);
        assertNotNull(cards);
        assertNotNull(text(cards, "直播预告"));
        assertNotNull(text(cards, "Day 1: returns"));
        assertNotNull(text(cards, "讲师：Mr. Wu"));

        text(cards, "提醒我").performClick();
        Shell.settle();
        assertNull(text(cards, "提醒我"));
        assertNotNull(text(cards, "已提醒"));
        boolean added = false;
        ShadowContentResolver resolver = shadowOf(home.getContentResolver());
        for (ShadowContentResolver.InsertStatement s : resolver.getInsertStatements()) {
            added |= s.getUri().equals(CalendarContract.Events.CONTENT_URI)
                    && s.getContentValues().getAsString(CalendarContract.Events.DESCRIPTION).startsWith("Day 1: returns");
        }
        assertTrue(added);
    }
}
