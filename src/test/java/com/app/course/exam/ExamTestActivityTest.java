/*
 * Opens the test exam page by its ARouter route and checks that it holds the question view. A
 * second test shows the same one-blank question to the view twice, each time answering the
 * WebView's last JavaScript call with a box for one blank. It then expects one answer, not two.
 */
package com.app.course.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.course.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/** The test exam page, opened by its route: it shows the exam question view. */
@RunWith(RobolectricTestRunner.class)
public class ExamTestActivityTest {

    @Test
    public void theRouteOpensTheQuestionView() {
        ARouter.getInstance().build("/course/examtest").navigation();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExamTestActivity page = Robolectric.buildActivity(ExamTestActivity.class, started).setup().get();
        assertNotNull((ExamQuestionView) page.findViewById(ViewIds.examView));
    }

    @Test
    public void aSecondQuestionReplacesTheFirstOnesBlanks() {
        // Built without an intent, unlike the route test, since only the view inside the page is
        // exercised.
        ExamTestActivity page = Robolectric.buildActivity(ExamTestActivity.class).setup().get();
        ExamQuestionView view = page.findViewById(ViewIds.examView);
        ExamQuestionEntity question = new ExamQuestionEntity();
        question.questionContent = "Assets = <span class=\"__blank__placeholder\"></span>";
        question.blankList.add(new ExamBlankEntity());
        ShadowWebView web = Shadows.shadowOf(view.getWebView());
        // Fires the WebView client's page-load callbacks as a real load would, before any question
        // is shown.
        web.performSuccessfulPageLoadClientCallbacks();
        for (int i = 0; i < 2; i++) {
            view.onQuestionChecked(question, false);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Hands the last evaluateJavascript callback a list with one box, matching the one
            // entry in blankList.
            web.getLastEvaluatedJavascriptCallback().onReceiveValue("[{\"top\":10,\"left\":60,\"width\":80,\"height\":15}]");
        }
        // Two rounds yield one answer, so the second question's blanks replaced the first's rather
        // than adding to them.
        assertEquals(1, view.getAnswer().size());
    }
}
