/*
 * Drives the study analysis exercise end to end against the local ApiServer. RouteNavigator starts
 * screens from the application context, so next pulls each started intent off the application's
 * shadow, and each screen is then built from that intent. waitFor polls with looper idles, and
 * layout gives a fixed window size so option rows exist. One test goes through the guide, the
 * hand-in, the result, the read-only analysis and a second opening.
 */
package com.app.course.newExamlibrary.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.core.AppIds;
import com.app.core.RouteNavigator;
import com.app.core.ui.QuestionGuideDialog;
import com.app.core.utils.AccountUtils;
import com.app.course.R;
import com.app.course.ViewIds;
import com.app.course.exam.answerSheet.ExamAnswerOptionsView;
import com.app.course.newExamlibrary.QuestionPushResultActivity;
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
 * A study analysis' exam point exercise opened as a group message opens it: started from its guide, one of its two
 * questions answered right and handed in after the confirmation opens the exam point result with the predicted score,
 * its gain and the card, whose analysis button shows the paper read-only with the answers given; opened again once
 * handed in, it goes straight to the record's result.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyAnalysisExerciseTest {

    /**
     * Starts the server and signs in student 10001 before each test; the record is later found by
     * that id.
     */
    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
    }

    /**
     * Idles, then polls up to 3000 times 10 ms apart, about 30 seconds, and fails if the condition
     * never holds.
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
     * Measures 1080 wide exactly and up to 1920 high, then places the view, so the pager's pages
     * and their option lists get rows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Returns and removes the oldest intent started from the application. Each call takes the next
     * one, so calls must follow the order in which screens were opened.
     */
    private static Intent next() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void anAnalysisStartedFromItsGuideShowsThePredictedScore() throws Exception {
        // Opens analysis 7801 by route. The test waits for the guide dialog and presses its start
        // button before waiting for the two question pages.
        RouteNavigator.openStudyAnalysis(7801);
        NewHomeworkActivity activity = Robolectric.buildActivity(NewHomeworkActivity.class, next()).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QuestionGuideDialog);
        ShadowDialog.getLatestDialog().findViewById(AppIds.btn_start_exercise).performClick();
        ViewPager pager = activity.findViewById(R.id.activity_new_homework_viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        // Laid out twice with an idle between so the first page's option rows exist.
        layout(activity.getWindow().getDecorView());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        layout(activity.getWindow().getDecorView());
        RecyclerView options = pager.getChildAt(0).findViewById(ViewIds.choice_question_options);
        // Taps the second option and runs a second's worth of delayed tasks before handing in
        // through the finish button and the dialog's submit button.
        options.getChildAt(1).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(ViewIds.submit_have_finished).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.item_quizzes_submit_btn).performClick();
        waitFor(activity::isFinishing);

        // The handed-in record is looked up by student id alone.
        JsonObject record = ApiServer.store().find("studyAnalysisRecords", "studentId", "10001");
        assertTrue(record.get("submitted").getAsBoolean());
        Intent result = next();
        assertEquals(QuestionPushResultActivity.class.getName(), result.getComponent().getClassName());
        QuestionPushResultActivity page = Robolectric.buildActivity(QuestionPushResultActivity.class, result).setup().get();
        assertEquals("考点练习", ((TextView) page.findViewById(ViewIds.tv_title)).getText().toString());
        // With one of two questions right the predicted score is 50, and the gain label shows +50
        // with a leading space.
        assertEquals("50", ((TextView) page.findViewById(ViewIds.tv_intelligent_score)).getText().toString());
        assertEquals(" +50分", ((TextView) page.findViewById(ViewIds.tv_intelligent_up_score)).getText().toString());
        // The tip counts the one question left wrong, and the card holds one cell per question, 2
        // here.
        assertEquals("还有1道题没做对，再练一组吧", ((TextView) page.findViewById(ViewIds.tv_intelligent_tip)).getText().toString());
        assertEquals(2, ((RecyclerView) page.findViewById(ViewIds.rv_intelligent_result)).getAdapter().getItemCount());

        // The analysis button starts the homework screen for the same record id. Its title becomes
        // the analysis one, and the first question's rows show option 2 checked and option 1 not,
        // which is the answer given above.
        page.findViewById(ViewIds.btn_go_analysis).performClick();
        Intent open = next();
        assertEquals(record.get("id").getAsInt(), open.getIntExtra("recordId", 0));
        NewHomeworkActivity analysis = Robolectric.buildActivity(NewHomeworkActivity.class, open).setup().get();
        ViewPager analysed = analysis.findViewById(R.id.activity_new_homework_viewpager);
        waitFor(() -> analysed.getAdapter().getCount() == 2);
        assertEquals("题目解析", ((TextView) analysis.findViewById(ViewIds.title_content)).getText().toString());
        layout(analysis.getWindow().getDecorView());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        layout(analysis.getWindow().getDecorView());
        RecyclerView given = analysed.getChildAt(0).findViewById(ViewIds.choice_question_options);
        assertFalse(((ExamAnswerOptionsView) given.getChildAt(0).findViewById(ViewIds.item_option_title)).isChecked());
        assertTrue(((ExamAnswerOptionsView) given.getChildAt(1).findViewById(ViewIds.item_option_title)).isChecked());

        // Opening the same analysis after hand-in: the screen finishes by itself and starts the
        // result for the existing record instead of the questions.
        RouteNavigator.openStudyAnalysis(7801);
        NewHomeworkActivity again = Robolectric.buildActivity(NewHomeworkActivity.class, next()).setup().get();
        waitFor(again::isFinishing);
        Intent handedIn = next();
        assertEquals(QuestionPushResultActivity.class.getName(), handedIn.getComponent().getClassName());
        assertEquals(record.get("id").getAsInt(), handedIn.getIntExtra("recordId", 0));
        QuestionPushResultActivity earlier = Robolectric.buildActivity(QuestionPushResultActivity.class, handedIn).setup().get();
        RecyclerView cards = earlier.findViewById(ViewIds.rv_intelligent_result);
        // The reopened result's cards are waited for rather than read at once; then the same score
        // of 50 shows.
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        assertEquals("50", ((TextView) earlier.findViewById(ViewIds.tv_intelligent_score)).getText().toString());
    }
}
