/*
 * Walks a study group's wrong-question push through refusal, answering, confirmation and its
 * result page against the local ApiServer as user 10001. mistake adds WRONG rows to the server's
 * questionCollections, which here set how many questions the push holds; NewHomeworkActivity is
 * built from the route's intent. Its submit shows a toast while nothing is answered; after an
 * answer, it opens a confirm dialog whose button hands the paper in and finishes the activity. The
 * wrongPushRecords row then reads submitted, and its id travels as recordId to
 * NewExamResultActivity, whose figures are checked last.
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
import com.app.core.utils.AccountUtils;
import com.app.course.R;
import com.app.course.ViewIds;
import com.app.course.newExamlibrary.questionResult.NewExamResultActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import api.ApiServer;

/**
 * A study group's wrong-question push opened as a group message opens it: the student's wrong questions of its exam
 * points; handing in with nothing answered is refused, one answer handed in after the confirmation opens the exercise
 * result with the questions right, the paper's total and the card.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMistakeExerciseTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Idles once before polling, so a condition met by work already posted is seen without
        // sleeping.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Up to 3000 rounds of 10 ms, about 30 seconds.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void layout(View view) {
        // Width exactly 1080 and height at most 1920, so the pager's pages and option lists get
        // item views.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    private static void mistake(int questionId) {
        JsonObject row = new JsonObject();
        // studentId matches the id set in setUp, so these rows belong to the signed-in student.
        row.addProperty("studentId", "10001");
        row.addProperty("questionId", questionId);
        row.addProperty("type", "WRONG");
        ApiServer.store().insert("questionCollections", row);
    }

    @Test
    public void nothingAnsweredIsRefusedAndAnAnswerHandedInShowsItsResult() throws Exception {
        // Two wrong questions give a paper of two pages, which the pager count waits for.
        mistake(7711);
        mistake(7712);
        RouteNavigator.openGroupMistakeHomework(7901);
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewHomeworkActivity activity = Robolectric.buildActivity(NewHomeworkActivity.class, open).setup().get();
        ViewPager pager = activity.findViewById(R.id.activity_new_homework_viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        // Submitting with no answer only shows the toast; the activity must stay open.
        activity.findViewById(ViewIds.submit_have_finished).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast uses its own layout, so its text is read from the tv_tips view inside it.
        assertEquals("请答题后再提交", ((TextView) ShadowToast.getLatestToast().getView().findViewById(AppIds.tv_tips)).getText().toString());
        assertFalse(activity.isFinishing());

        // Laid out, idled and laid out again so the first page's option rows exist before one is
        // tapped.
        layout(activity.getWindow().getDecorView());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        layout(activity.getWindow().getDecorView());
        RecyclerView options = pager.getChildAt(0).findViewById(ViewIds.choice_question_options);
        // Picks the second option of the first question.
        options.getChildAt(1).performClick();
        // One second on the clock lets the delayed answer handling run before submitting.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(ViewIds.submit_have_finished).performClick();
        // The latest dialog is the confirmation; its submit button hands the paper in.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.item_quizzes_submit_btn).performClick();
        waitFor(activity::isFinishing);

        JsonObject record = ApiServer.store().find("wrongPushRecords", "studentId", "10001");
        assertTrue(record.get("submitted").getAsBoolean());
        Intent result = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewExamResultActivity.class.getName(), result.getComponent().getClassName());
        // The result page is told which record to show; 0 is returned if the extra is missing,
        // which would not match the row's id.
        assertEquals(record.get("id").getAsInt(), result.getIntExtra("recordId", 0));
        NewExamResultActivity page = Robolectric.buildActivity(NewExamResultActivity.class, result).setup().get();
        waitFor(() -> page.findViewById(ViewIds.exam_find_result).getVisibility() == View.VISIBLE);
        // One question right and a total of 2 points.
        assertEquals("1", ((TextView) page.findViewById(ViewIds.tv_accurcy)).getText().toString());
        assertEquals("总分2分", ((TextView) page.findViewById(ViewIds.new_exam_result_total_score)).getText().toString());
        assertEquals(3, ((RecyclerView) page.findViewById(ViewIds.exam_result_list)).getAdapter().getItemCount());
    }
}
