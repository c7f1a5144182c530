/*
 * Opens the homework result screen for paper "hw-3001" and unit 5 against the local API server,
 * then checks its figures and its answer card. The first test also follows the analysis link into
 * the questions and the header button into the ranking. The second test taps one answer-card cell
 * and reads the extras of the intent it fires. Both tests wait on the main looper, because the
 * screen fills in only after the server answers.
 */
package com.app.course.ui.vip.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.course.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiServer;

/** A VIP homework's result: the student's figures and answer card from the server, then the questions and the ranking it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkResultActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test's screen loads its result from this server, so it has to be running before any
        // activity is built.
        ApiServer.start();
    }

    /**
     * Polls for up to 2000 rounds of 10 ms, about 20 seconds, and runs the main looper's queued
     * work each round so that network callbacks posted there reach the views. It fails the test if
     * the condition still does not hold at the end.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void showsTheResultAndAnswerCardThenOpensTheRanking() throws Exception {
        // Paper id "hw-3001" and unit 5 go into the intent; the second test shows them carried on
        // into the question screen's intent.
        Intent intent = HomeworkResultActivity.createIntent(RuntimeEnvironment.getApplication(), "hw-3001", 5);
        HomeworkResultActivity activity = Robolectric.buildActivity(HomeworkResultActivity.class, intent).setup().get();
        TextView rate = activity.findViewById(ViewIds.activity_homework_result_tv_right_rate);
        // getText returns a CharSequence, so contentEquals compares its characters without needing
        // a String.
        waitFor(() -> "33%".contentEquals(rate.getText()));
        // These values are the server's figures for this paper as the screen shows them: one
        // right, three questions of which two are objective, and the time used formatted as hours,
        // minutes and seconds.
        assertEquals("1", ((TextView) activity.findViewById(ViewIds.activity_homework_result_tv_right_number_concreat)).getText().toString());
        assertEquals("共3题，客观题2道", ((TextView) activity.findViewById(ViewIds.activity_homework_result_tv_total_number)).getText().toString());
        assertEquals("00:02:05", ((TextView) activity.findViewById(ViewIds.activity_homework_result_tv_use_time)).getText().toString());
        RecyclerView card = activity.findViewById(ViewIds.activity_homework_result_rv_answer_sheet);
        // The card fills in on its own pass, so it is awaited separately; it has one cell for each
        // of the three questions.
        waitFor(() -> card.getAdapter().getItemCount() == 3);

        // The analysis opens the paper's questions, read-only, at the first one with its options.
        activity.findViewById(ViewIds.activity_homework_result_tv_homework_detail).performClick();
        // Under Robolectric a started activity is only recorded; the recorded intent is taken here
        // and the question screen is built from it by hand.
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        HomeworkDetailActivity questions = Robolectric.buildActivity(HomeworkDetailActivity.class, detail).setup().get();
        // Lets the question screen's load finish before its option rows are counted.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        android.widget.LinearLayout options = questions.findViewById(ViewIds.ll_single_selection);
        assertEquals(2, options.getChildCount());

        // The ranking button sits in the action bar's custom header view, not in the content
        // layout.
        activity.getSupportActionBar().getCustomView().findViewById(ViewIds.headerRightImage).performClick();
        Intent rank = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeworkRankListActivity.class.getName(), rank.getComponent().getClassName());
        // Building the ranking screen from the recorded intent checks that it starts with those
        // extras without throwing.
        Robolectric.buildActivity(HomeworkRankListActivity.class, rank).setup();
    }

    /** A cell of the answer card opens that question of the same paper, for the same unit. */
    @Test
    public void aCellOfTheAnswerCardOpensThatQuestionOfThePaper() throws Exception {
        Intent intent = HomeworkResultActivity.createIntent(RuntimeEnvironment.getApplication(), "hw-3001", 5);
        HomeworkResultActivity activity = Robolectric.buildActivity(HomeworkResultActivity.class, intent).setup().get();
        RecyclerView card = activity.findViewById(ViewIds.activity_homework_result_rv_answer_sheet);
        waitFor(() -> card.getAdapter().getItemCount() == 3);
        // A RecyclerView creates child views only when it is laid out, so without this measure and
        // layout getChildAt would return null.
        card.measure(0, 0);
        card.layout(0, 0, 1080, 1920);

        // Child 1 is the second cell, so the question screen is expected to open at the zero-based
        // index 1.
        card.getChildAt(1).findViewById(ViewIds.rl_homework_result_rv_item).performClick();
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeworkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("startIndex", -1));
        assertEquals("hw-3001", detail.getStringExtra("paperId"));
        assertEquals(5, detail.getIntExtra("teachUnitId", 0));
    }
}
