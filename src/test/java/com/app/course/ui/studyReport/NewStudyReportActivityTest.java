package com.app.course.ui.studyReport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/** A subject's study report: the predicted score, the rank and the knowledge points by mastery. */
@RunWith(RobolectricTestRunner.class)
public class NewStudyReportActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static NewStudyReportActivity open(int subjectId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewStudyReportActivity.class)
                .putExtra("subjectId", subjectId).putExtra("ordDetailId", 9001).putExtra("subjectName", "Bookkeeping");
        return Robolectric.buildActivity(NewStudyReportActivity.class, intent).setup().get();
    }

    private static String text(NewStudyReportActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheScoreAndTheMasteryTabs() throws Exception {
        NewStudyReportActivity a = open(601);
        ViewPager pager = a.findViewById(ViewIds.vp_study_pager);
        await(() -> pager.getAdapter() != null);
        assertEquals("Bookkeeping", text(a, ViewIds.tv_subject_name));
        assertEquals("68", text(a, ViewIds.tv_report_score));
        assertEquals("超过了85%的同学", text(a, ViewIds.tv_tip));
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.btn_go_quick_score).getVisibility());
        TabLayout tabs = a.findViewById(ViewIds.tab_layout);
        assertEquals("未掌握 4", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(ViewIds.tv_title_tab)).getText().toString());
        assertEquals("已掌握 9", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(ViewIds.tv_title_tab)).getText().toString());
    }

    @Test
    public void aSubjectWithoutAReportShowsTheEmptyState() throws Exception {
        NewStudyReportActivity a = open(302);
        await(() -> a.findViewById(ViewIds.no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(ViewIds.coordinator).getVisibility());
    }
}
