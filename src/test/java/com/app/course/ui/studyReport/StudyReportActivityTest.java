/*
 * Robolectric tests of a package's study report and its quick-practice list. setUp starts
 * ApiServer, sets user 10001 and calls Shell.routeFromThisApplication. The first test routes to
 * StudyReportActivity with package extras and checks the totals and the listed subjects. It then
 * expands "更多科目" to reveal another subject and clicks Bookkeeping to start NewStudyReportActivity
 * for subject 601. The second opens StudyReportQuickPracticeActivity for tree 77 through
 * RouteNavigator and checks a point's score gain and mastery label.
 */
package com.app.course.ui.studyReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.RouteNavigator;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;

import com.app.ucapp.Shell;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/** A package's study report (its subjects of this term, more subjects, a subject's own report) and quick score-raising. */
@RunWith(RobolectricTestRunner.class)
public class StudyReportActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        Shell.routeFromThisApplication();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Unlike the similar helpers, this does not check isShown, so hidden TextViews match; null
     * means the text is nowhere in the tree.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void listsThePackagesSubjectsAndOpensASubjectsReport() throws Exception {
        // as the study page's course card opens it
        ARouter.getInstance().build("/course/StudyReportActivity").withInt("ordDetailId", 9001)
                .withInt("packageAttendClassTime", 320).withInt("packageDoneQuestionNum", 146)
                .withString("coursePackageName", "Accounting Foundations").navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StudyReportActivity a = Robolectric.buildActivity(StudyReportActivity.class, started).setup().get();
        View root = a.getWindow().getDecorView();
        await(() -> withText(root, "Bookkeeping") != null);
        // The 320 and 146 from the route extras, shown with unit suffixes.
        assertEquals("320分钟", ((TextView) a.findViewById(ViewIds.report_list_time)).getText().toString());
        assertEquals("146道", ((TextView) a.findViewById(ViewIds.report_list_count)).getText().toString());
        assertNotNull(withText(root, "200分钟"));
        // Before "更多科目" is clicked, Business English must not be in the view tree at all, shown or
        // hidden.
        assertEquals(null, withText(root, "Business English"));

        withText(root, "更多科目").performClick();
        await(() -> withText(root, "Business English") != null);
        assertNotNull(withText(root, "Business English"));

        ((View) withText(root, "Bookkeeping").getParent()).performClick();
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewStudyReportActivity.class.getName(), report.getComponent().getClassName());
        // Default 0 makes a missing subjectId fail; Bookkeeping is subject 601.
        assertEquals(601, report.getIntExtra("subjectId", 0));
    }

    @Test
    public void quickScoreRaisingListsTheMostFrequentPoints() throws Exception {
        // as the subject report's header opens it
        RouteNavigator.openStudyReportQuickPractice(77);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StudyReportQuickPracticeActivity a = Robolectric.buildActivity(StudyReportQuickPracticeActivity.class, started).setup().get();
        View root = a.getWindow().getDecorView();
        await(() -> withText(root, "存货的计量") != null);
        assertNotNull(withText(root, "资产"));
        // The conditional yields null when the point is missing, so the assertion fails by
        // comparison instead of a NullPointerException.
        assertEquals("预计可提升6分", withText(root, "存货的计量") == null ? null
                : ((TextView) root.findViewById(ViewIds.course_improve_the_score)).getText().toString());
        TextView point = withText(root, "存货的计量");
        // The label is read from the head view that shares a parent with the point's name.
        assertEquals("未掌握", ((TextView) ((View) point.getParent()).findViewById(ViewIds.course_package_item_head)).getText().toString());
    }
}
