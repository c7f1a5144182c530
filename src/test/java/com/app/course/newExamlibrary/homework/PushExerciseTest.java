/*
 * Runs push exercises for knowledge trees 901 and 77, opened through RouteNavigator, in
 * Robolectric against ApiServer as student 10001. The first test answers one question of two and
 * confirms the hand-in. It then checks the push result page's title, score, gain, tip and card,
 * and that continuing starts the exercise again for the same tree. The second test checks that the
 * question total counts sub-questions and that one answer moves the pager on. waitFor pumps the
 * main looper until a condition holds, and layout sizes the window so the option rows exist.
 */
package com.app.course.newExamlibrary.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.core.RouteNavigator;
import com.app.core.utils.AccountUtils;
import com.app.course.R;
import com.app.course.ViewIds;
import com.app.course.newExamlibrary.QuestionPushResultActivity;
import com.app.ucapp.Shell;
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
 * A knowledge point's push exercise opened as the home page opens it: one of its two questions answered right and
 * handed in after the confirmation opens the push result with the point's predicted score, its gain and the card;
 * continuing opens the point's next push exercise.
 */
@RunWith(RobolectricTestRunner.class)
public class PushExerciseTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        Shell.routeFromThisApplication();
    }

    /**
     * Up to 2000 rounds of a 10 ms sleep plus a looper idle; the test fails if the condition never
     * holds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void anAnswerHandedInShowsThePredictedScore() throws Exception {
        // Tree 901, which is expected back as the knowledgeTreeId extra once the student
        // continues.
        RouteNavigator.openIntelligentPushHomework(901);
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewHomeworkActivity activity = Robolectric.buildActivity(NewHomeworkActivity.class, open).setup().get();
        ViewPager pager = activity.findViewById(R.id.activity_new_homework_viewpager);
        // Two pages, one for each of the two questions of tree 901.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        layout(activity.getWindow().getDecorView());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Laid out, idled, and laid out again, so that views added during the idle get sizes.
        layout(activity.getWindow().getDecorView());
        RecyclerView options = pager.getChildAt(0).findViewById(ViewIds.choice_question_options);
        // Row 1 of the first child page, the right answer here, since the tip below says that one
        // question is still not right.
        options.getChildAt(1).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(ViewIds.submit_have_finished).performClick();
        // The hand-in opens the confirmation, and its submit button sends the record.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.item_quizzes_submit_btn).performClick();
        waitFor(activity::isFinishing);

        // find returns the pushRecords row of student 10001.
        JsonObject record = ApiServer.store().find("pushRecords", "studentId", "10001");
        assertTrue(record.get("submitted").getAsBoolean());
        Intent result = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuestionPushResultActivity.class.getName(), result.getComponent().getClassName());

        QuestionPushResultActivity page = Robolectric.buildActivity(QuestionPushResultActivity.class, result).setup().get();
        assertEquals("提分练习", ((TextView) page.findViewById(ViewIds.tv_title)).getText().toString());
        // A predicted score of 50 and a gain of +50. The gain text keeps its leading space as the
        // page sets it.
        assertEquals("50", ((TextView) page.findViewById(ViewIds.tv_intelligent_score)).getText().toString());
        assertEquals(" +50分", ((TextView) page.findViewById(ViewIds.tv_intelligent_up_score)).getText().toString());
        // The tip counts the questions still not right, 1 of the 2, and asks for another set.
        assertEquals("还有1道题没做对，再练一组吧", ((TextView) page.findViewById(ViewIds.tv_intelligent_tip)).getText().toString());
        // Two card items, one for each question.
        assertEquals(2, ((RecyclerView) page.findViewById(ViewIds.rv_intelligent_result)).getAdapter().getItemCount());

        page.findViewById(ViewIds.btn_continue_extract).performClick();
        // Continue finishes the result page before the next exercise starts.
        assertTrue(page.isFinishing());
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewHomeworkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(901, next.getIntExtra("knowledgeTreeId", 0));
    }

    @Test
    public void aTreesPaperCountsItsSubQuestionsAndGoesOnAfterTheFirstAnswer() throws Exception {
        // quick score-raising's tree 77: five of its points' questions, a many-to-many and a comprehensive among them with
        // three sub-questions between them: six numbers, six cells on the answer card
        RouteNavigator.openIntelligentPushHomework(77);
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewHomeworkActivity activity = Robolectric.buildActivity(NewHomeworkActivity.class, open).setup().get();
        ViewPager pager = activity.findViewById(R.id.activity_new_homework_viewpager);
        // The pager counts the five top-level questions, while the title total below counts six.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);

        layout(activity.getWindow().getDecorView());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        layout(activity.getWindow().getDecorView());
        // The text after the slash in the first child page's title.
        assertEquals("/6", ((TextView) pager.getChildAt(0).findViewById(ViewIds.qestion_title_total)).getText().toString());
        ((RecyclerView) pager.getChildAt(0).findViewById(ViewIds.choice_question_options)).getChildAt(0).performClick();
        // A second of looper time so that any delayed move to the next page can run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Item 1: a single answer moved the pager from the first page to the second.
        assertEquals(1, pager.getCurrentItem());
    }
}
