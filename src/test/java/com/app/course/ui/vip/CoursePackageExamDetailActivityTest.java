/*
 * Opens the mock-exam list for order detail 9001 and checks the first row's title, time span and
 * status. It then taps the row's exam button and expects ExamGuideActivity to start. firstRow lays
 * the list out so rows exist, and the test polls until the row has been bound with data from the
 * fake API server.
 */
package com.app.course.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.course.ViewIds;
import com.app.course.exam.guide.ExamGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiServer;

/** A package's mock exams: each with the order's status, an exam not yet taken opening its guide. */
@RunWith(RobolectricTestRunner.class)
public class CoursePackageExamDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
    }

    /**
     * Measures the list to exactly 1080 by 1920 and lays it out on every call, then returns its
     * first child, or null when there are no rows yet.
     */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildCount() == 0 ? null : list.getChildAt(0);
    }

    @Test
    public void listsTheExamsAndOpensTheGuideOfOneNotTaken() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursePackageExamDetailActivity.class);
        // The order detail id goes in as an int extra.
        intent.putExtra("orderDetailId", 9001);
        CoursePackageExamDetailActivity page = Robolectric.buildActivity(CoursePackageExamDetailActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(ViewIds.fragment_course_package_detail_exam_rv);
        // Up to 2000 tries at 10 ms, waiting for a first row that contains the title view. No
        // assertion follows, so a timeout fails on the lookups below.
        for (int i = 0; i < 2000 && (firstRow(list) == null || firstRow(list).findViewById(ViewIds.item_coure_package_exam_tv_title) == null); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        View row = firstRow(list);
        assertEquals("Spring mock exam", ((TextView) row.findViewById(ViewIds.item_coure_package_exam_tv_title)).getText().toString());
        // The time span shows start and end in year.month.day hour:minute form, joined by " - ".
        assertEquals("2026.12.01 09:00 - 2027.12.31 18:00", ((TextView) row.findViewById(ViewIds.item_coure_package_exam_tv_time)).getText().toString());
        assertEquals("已开考", ((TextView) row.findViewById(ViewIds.item_coure_package_exam_tv_status)).getText().toString());

        View goExam = row.findViewById(ViewIds.item_coure_package_exam_tv_do_exam_new);
        // isShown needs the button and every ancestor to be visible, so the row must offer the
        // exam for this status.
        assertTrue(goExam.isShown());
        goExam.performClick();
        // The guide is started from the application context and is picked up from the recorded
        // intents.
        Intent guide = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExamGuideActivity.class.getName(), guide.getComponent().getClassName());
    }
}
