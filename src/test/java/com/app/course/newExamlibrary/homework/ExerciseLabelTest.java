/*
 * Checks that two group-message exercise routes end on NewHomeworkActivity's empty page, each with
 * its own tip, against the local ApiServer as user 10001. emptyPage builds the activity from the
 * next recorded intent, waits up to about 30 seconds for the no-data layout to show, and returns
 * the tip text. Each route call has to be followed by its own emptyPage before the next route
 * opens, because the page reads whichever start is queued next.
 */
package com.app.course.newExamlibrary.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.core.RouteNavigator;
import com.app.core.utils.AccountUtils;
import com.app.course.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiServer;

/**
 * The labels a group message's exercise is opened with: an analysis whose activity is offline, and a wrong-question push
 * of points the student has no wrong question in, show their empty page instead of a paper.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseLabelTest {

    private static String emptyPage() throws InterruptedException {
        // Pops the next recorded start, the one made by the route just opened.
        NewHomeworkActivity activity = Robolectric.buildActivity(NewHomeworkActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View empty = activity.findViewById(R.id.activity_new_homework_nodata_layout);
        // One idle before polling lets posted work run even if the page already shows.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3000 && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(empty.getVisibility() == View.VISIBLE);
        return ((TextView) activity.findViewById(R.id.tv_no_network_tips)).getText().toString();
    }

    @Test
    public void anOfflineAnalysisAndAPushWithoutWrongQuestionsShowNoPaper() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        RouteNavigator.openStudyAnalysis(7802);
        assertEquals("当前刷题活动已结束，\n请联系老师或等待新的活动吧", emptyPage());
        // Opened only after the first page was read, so the next popped intent is this route's.
        RouteNavigator.openGroupMistakeHomework(7901);
        assertEquals("老师选的考点范围\n你还没有错题呢", emptyPage());
    }
}
