/*
 * Opens GroupWorkGuideActivity the way the app does: it asks RouteNavigator for the exam homework
 * route, builds the activity from the intent that was started, and waits for the page's normal
 * view or error view to show. Paper code 3101 gives the paper's figures and a start button that
 * finishes the guide. Code 404 gives the error page.
 */
package com.app.course.questionbank.groupguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.core.RouteNavigator;
import com.app.course.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiServer;

/** The homework guide a lesson opens before its paper: the paper's figures from the server, or the error page. */
@RunWith(RobolectricTestRunner.class)
public class GroupWorkGuideActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
    }

    private static Activity open(String paperCode) throws Exception {
        // The activity is built from the intent the navigator started, so it gets exactly the
        // extras the route puts in. If no activity was started, assertNotNull fails first.
        RouteNavigator.openExamHomework(RuntimeEnvironment.getApplication(), paperCode, 55, 0, true, false);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(GroupWorkGuideActivity.class, started).setup().get();
    }

    private static void waitFor(View view) throws InterruptedException {
        // Polls up to 2000 times at 10 ms, idling the main looper so the response's callbacks run.
        // The closing assertion turns a timeout into a failure.
        for (int i = 0; i < 2000 && view.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePaperAndStartsIt() throws Exception {
        Activity activity = open("3101");
        waitFor(activity.findViewById(ViewIds.normalView));
        assertEquals("Chapter 1 homework", text(activity, ViewIds.paperName));
        assertEquals("2", text(activity, ViewIds.paperCount));
        assertEquals("5", text(activity, ViewIds.paperScore));
        assertEquals("2", text(activity, ViewIds.hasDoneCount));
        assertEquals("3.5", text(activity, ViewIds.averageScore));

        activity.findViewById(ViewIds.start).performClick();
        // Starting the paper finishes the guide, and this is checked right after the click with no
        // wait.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownPaperShowsTheErrorPage() throws Exception {
        Activity activity = open("404");
        waitFor(activity.findViewById(ViewIds.errorView));
        // The normal view is hidden once the error view shows.
        assertEquals(View.GONE, activity.findViewById(ViewIds.normalView).getVisibility());
    }
}
