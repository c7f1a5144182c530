/*
 * Drives the mock-exam guide screen end to end against the local ApiServer: open routes through
 * RouteNavigator and builds the activity from the intent it recorded, and waitFor pumps the main
 * looper until server replies have been drawn. The single test walks one order that matters: the
 * paper's name and score show, the start button stays disabled until the agreement box is ticked,
 * and a start stores a NOT_SUBMIT row for exam 601 in the server's mockExamStudents table. After
 * that, a second visit offers to continue, and an unknown exam shows the failure page.
 */
package com.app.course.exam.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.core.RouteNavigator;
import com.app.course.ViewIds;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiServer;

/** The guide page of a mock exam: the paper from the server, agreeing, taking part; or the failure page. */
@RunWith(RobolectricTestRunner.class)
public class ExamGuideActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test so the server is up before any screen requests the paper.
        ApiServer.start();
    }

    private static Activity open(int examId) {
        RouteNavigator.openExamGuide(examId, 12);
        // The navigator only records the start; the intent is popped here and must exist, or
        // assertNotNull fails before any build.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        return Robolectric.buildActivity(ExamGuideActivity.class, started).setup().get();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 2000 times, 10 ms apart, which is about 20 seconds, idling the main looper
        // each round so callbacks posted by network replies run on it.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop so a timeout fails the test instead of falling through.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void showsThePaperTakesPartOnceAgreedOrShowsTheFailurePage() throws Exception {
        Activity activity = open(601);
        Button start = activity.findViewById(ViewIds.exam_paper_start);
        waitFor(() -> start.getVisibility() == View.VISIBLE);
        assertEquals("Accounting basics, paper A", ((TextView) activity.findViewById(ViewIds.exam_paper_name)).getText().toString());
        assertEquals("共3题，满分100分", ((TextView) activity.findViewById(ViewIds.exam_paper_score)).getText().toString());
        assertFalse(start.isEnabled());

        ((CheckBox) activity.findViewById(ViewIds.exam_paper_agree)).setChecked(true);
        assertTrue(start.isEnabled());
        start.performClick();
        // Waits for the guide to finish after the start tap before the server's table is read.
        waitFor(activity::isFinishing);
        String status = null;
        // If several rows carry exam id 601 the last one read wins; with none, status stays null
        // and the assertion below fails.
        for (JsonElement e : ApiServer.store().table("mockExamStudents")) {
            if (e.getAsJsonObject().get("examId").getAsString().equals("601")) {
                status = e.getAsJsonObject().get("status").getAsString();
            }
        }
        assertEquals("NOT_SUBMIT", status);

        // Back on the guide, the exam the student has taken part in is continued, with no agreement.
        Activity again = open(601);
        Button continueButton = again.findViewById(ViewIds.exam_paper_start);
        // Waits on the label, since the same start button is reused for continuing.
        waitFor(() -> "继续考试".contentEquals(continueButton.getText()));
        assertTrue(continueButton.isEnabled());
        // INVISIBLE rather than GONE: the agreement row keeps its space but cannot be tapped.
        assertEquals(View.INVISIBLE, again.findViewById(ViewIds.exam_paper_agree_llyt).getVisibility());

        // An exam the server doesn't know shows the failure page (one test: ARouter keeps the first test's application).
        Activity unknown = open(404);
        waitFor(() -> unknown.findViewById(ViewIds.view_exam_guide_fail).getVisibility() == View.VISIBLE);
        // The paper block is removed from layout entirely while the failure view shows.
        assertEquals(View.GONE, unknown.findViewById(ViewIds.exam_paper_llyt).getVisibility());
    }
}
