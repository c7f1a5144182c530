/*
 * Runs an in-lesson quiz from the video player through to its marked result against the local
 * ApiServer, signed in as user 10001. The player's quiz list dialog yields one paper whose tap
 * starts NewVideoQuizzesDialog, an activity built here from that intent; each answer is stored and
 * the pager moves on, and the wrong answer on the last question raises the answer card. Its submit
 * marks the server's courseBHomeworkRecords row submitted, after which an ExamResultDialog shows
 * the marked result and total score. The layout helper is needed because views are measured only
 * when the test asks, so lists and pages have no children until it runs.
 */
package com.app.course.newExamlibrary.examQuizzes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.dao.CourseEntity;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.app.course.exam.ExamAnswerStore;
import com.app.course.newExamlibrary.NewExamAnswerCardDialog;
import com.app.course.newExamlibrary.questionResult.ExamResultDialog;
import com.app.course.ui.vip.homework.HomeworkQuestionViewPager;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;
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

/** The in-lesson quiz, picked from the player's quiz list: its questions shown, each answer kept, handed in from the answer card and marked. */
@RunWith(RobolectricTestRunner.class)
public class NewVideoQuizzesDialogTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 3000 rounds of 10 ms, about 30 seconds, each idling the main looper so posted
        // replies are applied.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void layout(View view) {
        // Width exactly 1080 and height at most 1920, a phone screen; a RecyclerView creates its
        // item views only once measured and laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aQuizPickedInTheLessonIsAnsweredHandedInAndMarked() throws Exception {
        // The course fields, including quiz group 55, travel to the player inside the intent built
        // by newIntent.
        CourseEntity course = new CourseEntity();
        course.setCourseId(7101);
        course.setLiveProvider("melsanor");
        course.setCourseLiveStatus(4);
        course.setQuizzesGroupId("55");
        NewVideoOnliveActivity player = Robolectric.buildActivity(NewVideoOnliveActivity.class, NewVideoOnliveActivity.newIntent(
                RuntimeEnvironment.getApplication(), course, 4, "Cost accounting", "POINT", false, "melsanor")).setup().get();
        // Opens the quiz list as a dialog; idling lets it show before it is fetched as the latest
        // dialog.
        player.showQuizzesIfAvailable();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView papers = ShadowDialog.getLatestDialog().findViewById(ViewIds.fragment_onlive_quizz_list);
        // The adapter appears once the paper list comes back, and must hold exactly one paper.
        waitFor(() -> papers.getAdapter() != null && papers.getAdapter().getItemCount() == 1);
        layout(papers);
        // A tap within 500 ms of the last one is ignored (SystemClock starts near 0).
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Tapping the paper starts an activity rather than a dialog, so it is read back from the
        // recorded intents.
        papers.getChildAt(0).performClick();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewVideoQuizzesDialog.class.getName(), started.getComponent().getClassName());

        NewVideoQuizzesDialog quiz = Robolectric.buildActivity(NewVideoQuizzesDialog.class, started).setup().get();
        // The question title view exists only after the paper has loaded.
        waitFor(() -> quiz.findViewById(ViewIds.choice_question_title) != null);
        // Laid out, idled, then laid out again: the first pass creates the pager's pages, the idle
        // runs what they post, and the second sizes the content that arrived.
        layout(quiz.getWindow().getDecorView());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        layout(quiz.getWindow().getDecorView());
        HomeworkQuestionViewPager pages = quiz.findViewById(ViewIds.dialog_new_quizzes_viewpager);
        View first = pages.getChildAt(0);
        assertEquals("单选题", ((TextView) first.findViewById(ViewIds.qestion_title_type)).getText().toString());
        // The counter after the question number reads the total, two questions.
        assertEquals("/2", ((TextView) first.findViewById(ViewIds.qestion_title_total)).getText().toString());
        RecyclerView options = first.findViewById(ViewIds.choice_question_options);
        assertEquals(2, options.getChildCount());
        options.getChildAt(0).performClick();
        // One second of clock lets the delayed answer save and page move run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The server row for paper 9 supplies the record id under which the local answer store
        // keeps this quiz's answers.
        JsonObject record = ApiServer.store().find("courseBHomeworkRecords", "paperCode", "9");
        assertEquals("A", ExamAnswerStore.findAnswer(quiz, record.get("id").getAsInt(), 101, 0).getAnswer());
        // Item 1 is current, so answering moved the pager to the second question.
        assertEquals(1, pages.getCurrentItem());

        // the last question answered wrongly opens the answer card, whose submit hands the quiz in
        layout(quiz.getWindow().getDecorView());
        RecyclerView judge = pages.getChildAt(1).findViewById(ViewIds.choice_question_options);
        judge.getChildAt(0).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof NewExamAnswerCardDialog);
        card.findViewById(ViewIds.item_new_exam_submit_btn).performClick();
        // Polls the fetched row object itself, so the wait sees the change only because the server
        // updates that same object.
        waitFor(() -> record.get("submitted").getAsBoolean());
        assertEquals(2, record.getAsJsonArray("answers").size());
        // The result dialog replaces the answer card once the hand-in is marked.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExamResultDialog);
        View result = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> result.findViewById(ViewIds.tv_accurcy) != null // the header comes with the marked result
                && "2".contentEquals(((TextView) result.findViewById(ViewIds.tv_accurcy)).getText()));
        // The paper's total, 4 points, comes with the same marked result.
        assertEquals("总分4分", ((TextView) result.findViewById(ViewIds.new_exam_result_total_score)).getText().toString());
    }
}
