/*
 * Robolectric tests of a subject's study report. setUp calls Shell.routeFromThisApplication,
 * starts ApiServer and sets user 10001. open builds NewStudyReportActivity straight from an intent
 * with the subject id, ordDetailId 9001 and the name "Bookkeeping". Subject 601 shows score 68,
 * the rank line, the quick-score button and the tab titles. One of its points opens
 * ExamWorkActivity for node 971, and the quick-score guide for tree 77 leads to a homework screen
 * with five questions. Subject 302 shows the empty state. A last test draws ReportPieChart onto a
 * recording Canvas to check that its legend uses only the latest setData values.
 */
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

/** A subject's study report: the predicted score, the rank and the knowledge points by mastery, a point opening its exercise. */
@RunWith(RobolectricTestRunner.class)
public class NewStudyReportActivityTest {

    @Before
    public void setUp() throws Exception {
        com.app.ucapp.Shell.routeFromThisApplication();
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
    }

    /**
     * Polls up to 2000 rounds without failing on timeout; each test asserts afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds the intent directly rather than through the router; the header test expects the
     * passed name shown as given.
     */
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
        // A set pager adapter is taken as the sign that the report has loaded.
        await(() -> pager.getAdapter() != null);
        assertEquals("Bookkeeping", text(a, ViewIds.tv_subject_name));
        assertEquals("68", text(a, ViewIds.tv_report_score));
        assertEquals("超过了85%的同学", text(a, ViewIds.tv_tip));
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.btn_go_quick_score).getVisibility());
        TabLayout tabs = a.findViewById(ViewIds.tab_layout);
        // Tabs 0 and 2 carry custom views whose titles join a label and a count, 4 and 9.
        assertEquals("未掌握 4", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(ViewIds.tv_title_tab)).getText().toString());
        assertEquals("已掌握 9", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(ViewIds.tv_title_tab)).getText().toString());
    }

    /**
     * Depth-first search for the first shown TextView with exactly this text, or null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aPointNotYetMasteredOpensItsExercise() throws Exception {
        NewStudyReportActivity a = open(601);
        View root = a.getWindow().getDecorView();
        // Measures and lays out the list at 1080 by 1920 on every poll, because a RecyclerView
        // only creates row views during layout and the text search needs them.
        await(() -> {
            androidx.recyclerview.widget.RecyclerView points = a.findViewById(ViewIds.rv_report_list);
            if (points == null || points.getAdapter() == null) return false;
            points.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            points.layout(0, 0, 1080, 1920);
            return withText(points, "存货的计量") != null;
        });
        ((View) withText(root, "存货的计量").getParent()).performClick();
        // the point's questions, none done yet: the exercise opens on the point
        Intent[] started = new Intent[1];
        // The one-element array holds the intent because a lambda can only write through an
        // effectively final reference; getNextStartedActivity removes what it returns, so the
        // value must be kept.
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.app.course.questionbank.ExamWorkActivity", started[0].getComponent().getClassName());
        // Default 0 makes a missing extra fail; the point's node is 971.
        assertEquals(971, started[0].getIntExtra("lastLevelNodeId", 0));
        assertEquals("STUDY_REPORT", started[0].getStringExtra("questionStatus"));
    }

    @Test
    public void aSubjectWithoutAReportShowsTheEmptyState() throws Exception {
        NewStudyReportActivity a = open(302);
        // The empty-state view turning visible is the signal; the report content is then expected
        // gone.
        await(() -> a.findViewById(ViewIds.no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(ViewIds.coordinator).getVisibility());
    }

    @Test
    public void quickScoreRaisingOpensThePracticeOfTheTreesPoints() throws Exception {
        NewStudyReportActivity a = open(601);
        await(() -> a.findViewById(ViewIds.btn_go_quick_score).getVisibility() == View.VISIBLE);
        a.findViewById(ViewIds.btn_go_quick_score).performClick();
        // The click is expected to show the guide at once as the latest dialog; its fields fill in
        // later, hence the wait.
        android.app.Dialog guide = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // the guide of the subject's knowledge tree, 77: its points and what practice adds
        await(() -> "Bookkeeping".equals(((TextView) guide.findViewById(com.app.core.AppIds.tv_subject_name)).getText().toString()));
        // For tree 77 the guide shows 9 as the added score and 8 as the question count.
        assertEquals("9", ((TextView) guide.findViewById(com.app.core.AppIds.tv_add_score)).getText().toString());
        assertEquals("8", ((TextView) guide.findViewById(com.app.core.AppIds.tv_question_count)).getText().toString());
        guide.findViewById(com.app.core.AppIds.btn_start_exercise).performClick();
        Intent practice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(77, practice.getIntExtra("knowledgeTreeId", 0));
        // The recorded intent goes straight into the homework screen, so knowledgeTreeId 77
        // reaches it.
        com.app.course.newExamlibrary.homework.NewHomeworkActivity work =
                Robolectric.buildActivity(com.app.course.newExamlibrary.homework.NewHomeworkActivity.class, practice).setup().get();
        ViewPager questions = work.findViewById(com.app.course.R.id.activity_new_homework_viewpager);
        // five of the tree's eight questions (points 971, 972 and 7701), none answered right yet
        await(() -> questions.getAdapter() != null && questions.getAdapter().getCount() == 5);
        assertEquals(5, questions.getAdapter().getCount());
    }

    @Test
    public void thePieChartsLegendShowsOnlyTheLatestRates() {
        com.app.course.ui.studyReport.views.ReportPieChart chart = new com.app.course.ui.studyReport.views.ReportPieChart(RuntimeEnvironment.getApplication());
        // The second call, 10, 40, 50, should replace the first, 30, 20, 50.
        chart.setData(30, 20, 50);
        chart.setData(10, 40, 50);
        java.util.List<String> drawn = new java.util.ArrayList<>();
        // Canvas over a 10 by 10 bitmap that records each drawText string in call order instead of
        // drawing it.
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) { drawn.add(text); }
        });
        // Traced with 10, 40, 50: the legend draws the second value, then the third, then the
        // first; 30 and 20 must not appear.
        assertEquals(java.util.Arrays.asList("薄弱：40%", "掌握：50%", "未掌握：10%"), drawn);
    }
}
