/*
 * Opens the free course list for a given user id against the local API server and collects the
 * text of every shown TextView. For user 10001 it checks the heading and the series' courses; for
 * user 10002 it checks the empty-state text. Loading is awaited by polling until one expected text
 * appears.
 */
package com.app.course.ui.free;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.core.utils.AccountUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import api.ApiServer;

/** All courses of the free series the user was given, as the home page's experience card opens them. */
@RunWith(RobolectricTestRunner.class)
public class FreeCourseListActivityTest {

    @Before
    public void setUp() throws Exception {
        // A fresh local API server before each test.
        ApiServer.start();
    }

    /**
     * Depth-first walk; isShown() requires the view and all its ancestors to be visible, so text
     * in hidden layouts is left out.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * The user is set before the activity is built. It then polls up to 2000 × 10 ms for the
     * expected text and returns the final texts either way, so a timeout surfaces in the caller's
     * assertion.
     */
    private static List<String> open(String userId, String expected) throws InterruptedException {
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), userId);
        FreeCourseListActivity activity = Robolectric.buildActivity(FreeCourseListActivity.class).setup().get();
        for (int i = 0; i < 2000 && !texts(activity.getWindow().getDecorView()).contains(expected); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void showsTheCoursesOfMySeries() throws Exception {
        // Waits for one course title, then checks the heading and the other courses in the same
        // snapshot.
        List<String> shown = open("10001", "Day 2: cash flow");
        // The collected list is the failure message, so a failing run prints what was on screen.
        assertTrue(shown.toString(), shown.contains("所有课程"));
        assertTrue(shown.toString(), shown.contains("Day 1: the balance sheet"));
        assertTrue(shown.toString(), shown.contains("Day 3: taxes"));
    }

    @Test
    public void withoutASeriesShowsTheEmptyState() throws Exception {
        List<String> shown = open("10002", "暂无内容");
        assertTrue(shown.toString(), shown.contains("暂无内容"));
    }
}
