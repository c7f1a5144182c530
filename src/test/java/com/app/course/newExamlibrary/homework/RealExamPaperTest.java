/*
 * Drives a real exam paper through the homework screen against the local ApiServer. open builds
 * the screen from the paper intent and waits until the pager has its two pages, waitFor pumps the
 * main looper until a condition holds, and layout gives the window a size so list rows exist to be
 * tapped. The first test answers, leaves, reopens by record and hands in, then reads the stored
 * record and the result page. The second inserts a handed-in record for each paper and counts the
 * visible stars.
 */
package com.app.course.newExamlibrary.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.core.utils.AccountUtils;
import com.app.course.R;
import com.app.course.ViewIds;
import com.app.course.exam.ExamAnswerStore;
import com.app.course.newExamlibrary.questionResult.NewHomeWorkResultActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import api.ApiServer;

/**
 * A real exam paper opened as the chapter page's real exam tab opens it: one answer given and the screen left keeps the
 * answer on the device; opened again by its record (as the tab opens a started paper) it goes on at the open question,
 * and handed in after the confirmation its answers leave the device and the homework result shows the paper's score. A
 * real exam's and a mock paper's results show each paper's own difficulty in stars.
 */
@RunWith(RobolectricTestRunner.class)
public class RealExamPaperTest {

    /**
     * Runs before each test so every screen finds the server up and student 10001 signed in;
     * records are later looked up under that id.
     */
    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
    }

    /**
     * Idles once, then polls up to 3000 times with a 10 ms sleep between idles, about 30 seconds
     * at most, and fails the test if the condition still does not hold. The sleep lets time pass
     * for work outside the main looper before its posted results are run.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Robolectric does not size the window by itself. Measuring 1080 wide exactly and up to 1920
     * high, then placing the view at 1080 by 1920, makes lists create their rows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    private static NewHomeworkActivity open(String paperCode, int recordId) throws InterruptedException {
        // The test passes the code with record id -1 for a fresh paper, and an empty code with the
        // record's id to reopen it. The kind REAL_EXAM is what the result intent later carries.
        Intent intent = NewHomeworkActivity.IntentFactory.createPaperIntent(RuntimeEnvironment.getApplication(), paperCode, recordId, 1, "REAL_EXAM");
        NewHomeworkActivity activity = Robolectric.buildActivity(NewHomeworkActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.activity_new_homework_viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        return activity;
    }

    @Test
    public void aPaperLeftGoesOnWhereItWasAndIsMarkedWhenHandedIn() throws Exception {
        NewHomeworkActivity first = open("7701", -1);
        // Laid out, idled and laid out again: the first pass can post adapter work that only the
        // second pass turns into option rows, so getChildAt below finds them.
        layout(first.getWindow().getDecorView());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        layout(first.getWindow().getDecorView());
        ViewPager pager = first.findViewById(R.id.activity_new_homework_viewpager);
        RecyclerView options = pager.getChildAt(0).findViewById(ViewIds.choice_question_options);
        // Taps the second option in the first question's list.
        options.getChildAt(1).performClick();
        // Runs the tasks posted within the next second, so work the tap schedules with a delay is
        // done before the screen is left.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Leaving with the back key must finish the screen without handing the paper in, as the
        // submitted flag checked next shows.
        first.onBackPressed();
        assertTrue(first.isFinishing());

        // Scans the whole table and keeps the last record of student 10001 for paper 7701.
        JsonObject record = null;
        for (com.google.gson.JsonElement e : ApiServer.store().table("courseBHomeworkRecords")) {
            JsonObject r = e.getAsJsonObject();
            if ("10001".equals(r.get("studentId").getAsString()) && "7701".equals(r.get("paperCode").getAsString())) {
                record = r;
            }
        }
        assertFalse(record.get("submitted").getAsBoolean());
        // Reopened with an empty code and only the record id. The wait for page 1 shows it resumed
        // after the question already answered.
        NewHomeworkActivity again = open("", record.get("id").getAsInt());
        ViewPager resumed = again.findViewById(R.id.activity_new_homework_viewpager);
        waitFor(() -> resumed.getCurrentItem() == 1);
        // Handing in takes two clicks: the finish button opens a dialog, and its submit button
        // confirms.
        again.findViewById(ViewIds.submit_have_finished).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.item_quizzes_submit_btn).performClick();
        waitFor(again::isFinishing);

        // These read the object fetched before handing in, so they rely on the store changing that
        // same object. It is now submitted with its one answer, and the device's answer store
        // holds nothing for the record.
        assertTrue(record.get("submitted").getAsBoolean());
        assertEquals(1, record.getAsJsonArray("answers").size());
        assertEquals(0, ExamAnswerStore.queryAnswersByRecord(again, record.get("id").getAsInt()).size());
        // Taken from the finished screen's shadow; the extra keeps the key spelling
        // questionStutas.
        Intent result = Shadows.shadowOf(again).getNextStartedActivity();
        assertEquals(NewHomeWorkResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("REAL_EXAM", result.getStringExtra("questionStutas"));
        NewHomeWorkResultActivity page = Robolectric.buildActivity(NewHomeWorkResultActivity.class, result).setup().get();
        // The bottom bar turning visible marks the result as loaded. The paper's total shows as 4
        // points and tv_accurcy shows 2.
        waitFor(() -> page.findViewById(ViewIds.question_bottom_bar_layout).getVisibility() == View.VISIBLE);
        assertEquals("总分4分", ((TextView) page.findViewById(ViewIds.old_exam_quest_count)).getText().toString());
        assertEquals("2", ((TextView) page.findViewById(ViewIds.tv_accurcy)).getText().toString());
    }

    @Test
    public void theRealExamAndTheMockPaperResultsShowTheirOwnDifficulty() throws Exception {
        assertEquals(4, starsOfResult("3105", "REAL_EXAM"));
        assertEquals(3, starsOfResult("3104", "MODEL_EXAM"));
    }

    /**
     * Inserts a submitted record with no answers for the paper, opens its result of the given kind
     * and waits for the bottom bar. It then counts the star rows whose star view is visible; that
     * count is the difficulty shown.
     */
    private static int starsOfResult(String paperCode, String kind) throws InterruptedException {
        JsonObject record = new JsonObject();
        record.addProperty("studentId", "10001");
        record.addProperty("paperCode", paperCode);
        record.addProperty("submitted", true);
        record.add("answers", new JsonArray());
        // insert returns the stored record with the id it assigned, which the result intent needs.
        int id = ApiServer.store().insert("courseBHomeworkRecords", record).get("id").getAsInt();
        NewHomeWorkResultActivity page = Robolectric.buildActivity(NewHomeWorkResultActivity.class,
                NewHomeWorkResultActivity.newIntent(RuntimeEnvironment.getApplication(), id, 0, kind, paperCode)).setup().get();
        waitFor(() -> page.findViewById(ViewIds.question_bottom_bar_layout).getVisibility() == View.VISIBLE);
        ViewGroup stars = page.findViewById(ViewIds.real_exam_quest_stars);
        int shown = 0;
        // Every child of the stars row is checked, so hidden stars add 0 and only visible ones
        // raise the count.
        for (int i = 0; i < stars.getChildCount(); i++) {
            shown += stars.getChildAt(i).findViewById(ViewIds.star).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }
}
