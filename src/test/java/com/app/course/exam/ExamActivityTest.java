/*
 * Drives mock exam 601 against the local API server. The guide is opened by route, the agreement
 * ticked and the exam started, then ExamActivity answers the first question; the answer is checked
 * both in the phone's answer store and on the server. The activity is destroyed and reopened to
 * show that the answer survives and that the pager resumes at the first open question. A confirmed
 * hand-in then turns the record COMPLETE, opens the result screen and empties the local answers. A
 * second test seeds a completed record and answer straight into the store, opens the exam in
 * review and votes on an analysis.
 */
package com.app.course.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.core.RouteNavigator;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.app.course.exam.guide.ExamGuideActivity;
import com.app.course.exam.question.ChoiceQuestionFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import api.ApiServer;

/** A mock exam taken: an answer kept on the phone and sent, the exam reopened where it was left, the paper handed in; a handed-in paper reviewed. */
@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {

    @Before
    public void setUp() throws Exception {
        com.app.ucapp.Shell.routeFromThisApplication();
        ApiServer.start();
    }

    /**
     * Polls up to 2000 times with 10 ms sleeps, about 20 s. The sleep lets background work go on,
     * and idle runs whatever it has posted to the main looper. The final assert fails the test if
     * the condition never held.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Measures and lays out at exactly 1080 by 1920, so RecyclerView rows get view holders and
     * isShown checks see a laid-out tree; the idle then runs anything the layout posted.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the mockExamStudents row for exam 601 and the current user, comparing both as strings;
     * returns null while the row does not exist.
     */
    private static JsonObject myRecord() {
        String me = String.valueOf(AccountUtils.getUserIdInt(RuntimeEnvironment.getApplication()));
        for (JsonElement e : ApiServer.store().table("mockExamStudents")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("examId").getAsString().equals("601") && row.get("studentId").getAsString().equals(me)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Returns the first stored answer for this record and question, or null while none has reached
     * the server.
     */
    private static String serverAnswer(String recordId, int questionId) {
        for (JsonElement e : ApiServer.store().table("mockExamAnswers")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("recordId").getAsString().equals(recordId) && row.get("questionId").getAsInt() == questionId) {
                return row.get("answer").getAsString();
            }
        }
        return null;
    }

    /** The question page the pager shows. */
    private static ChoiceQuestionFragment shown(ExamActivity exam) {
        // The pager keeps neighbouring pages alive, so several ChoiceQuestionFragments can exist
        // at once; only the one visible to the user is returned, or null.
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChoiceQuestionFragment && ((ChoiceQuestionFragment) f).isVisibleToUser()) {
                return (ChoiceQuestionFragment) f;
            }
        }
        return null;
    }

    /**
     * The pager's adapter fills in asynchronously, so this waits for the paper's four questions
     * before laying out the window, so the shown page has a view.
     */
    private static ExamActivity open(Intent intent) throws InterruptedException {
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
        ViewPager pager = exam.findViewById(ViewIds.viewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        layOut(exam.getWindow().getDecorView());
        return exam;
    }

    @Test
    public void anAnswerSurvivesARestartAndThePaperIsHandedIn() throws Exception {
        RouteNavigator.openExamGuide(601, 12);
        ExamGuideActivity guide = Robolectric.buildActivity(ExamGuideActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The start button is shown only after the guide has loaded, so clicking it earlier would
        // do nothing.
        waitFor(() -> guide.findViewById(ViewIds.exam_paper_start).isShown());
        ((CheckBox) guide.findViewById(ViewIds.exam_paper_agree)).setChecked(true);
        guide.findViewById(ViewIds.exam_paper_start).performClick();
        // Waiting for the guide to finish ensures it has started the exam before that intent is
        // read from the queue.
        waitFor(guide::isFinishing);
        Intent examIntent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExamActivity.class.getName(), examIntent.getComponent().getClassName());
        // Starting from the guide has created the student's record on the server by now; its
        // recordId keys both the local and the server answers.
        String recordId = myRecord().get("recordId").getAsString();

        // Robolectric does not start a service on bindService, so the shadow application is told
        // which binder to hand out for ExamService's component, and the activity's bind reaches
        // this instance.
        ExamService service = Robolectric.setupService(ExamService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ExamService.class), service.onBind(null));

        // The first question answered with A; opening the answer sheet hands the answer to the exam service.
        ActivityController<ExamActivity> first = Robolectric.buildActivity(ExamActivity.class, examIntent).setup();
        ExamActivity exam = first.get();
        ViewPager pager = exam.findViewById(ViewIds.viewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        layOut(exam.getWindow().getDecorView());
        View page = shown(exam).getView();
        layOut(page);
        RecyclerView options = page.findViewById(ViewIds.choice_question_options);
        assertEquals(4, options.getAdapter().getItemCount());
        // Position 0 is the option the assertions below expect stored as "A".
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        // the chosen option is marked: its letter filled orange
        layOut(page);
        android.graphics.drawable.Drawable letter = options.findViewHolderForAdapterPosition(0).itemView
                .findViewById(ViewIds.item_exam_answer_adapter_option_content).getBackground().getCurrent();
        assertEquals(0xFFFF7767, ((android.graphics.drawable.GradientDrawable) letter).getColor().getDefaultColor());
        page.findViewById(ViewIds.question_title_answer_sheets).performClick();
        // The local store has the answer at once, while the server copy arrives later through the
        // service, hence the wait on the next line.
        assertEquals("A", ExamAnswerStore.findAnswer(exam, Integer.parseInt(recordId), 70011, 0).getAnswer());
        waitFor(() -> "A".equals(serverAnswer(recordId, 70011)));

        // Closed and opened again: the answer is still on the phone and the exam goes on at the first open question.
        first.pause().stop().destroy();
        ExamActivity again = open(examIntent);
        ViewPager pager2 = again.findViewById(ViewIds.viewPager);
        // Only question 70011, at index 0, was answered, so resuming at the first open question
        // lands on index 1.
        waitFor(() -> pager2.getCurrentItem() == 1);
        assertEquals("A", ExamAnswerStore.findAnswer(again, Integer.parseInt(recordId), 70011, 0).getAnswer());

        // Handing in with two questions open asks first; confirmed, the paper is handed in and the report opens.
        shown(again).getView().findViewById(ViewIds.question_title_answer_sheets).performClick();
        again.findViewById(ViewIds.item_exam_answer_sheet_send_exam).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this dialog the negative button is the one that goes on with the hand-in.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> "COMPLETE".equals(myRecord().get("status").getAsString()));
        // the hand-in's answer comes back over OkHttp after the server has stored it, and the result opens 3 s after that answer
        for (int i = 0; i < 2000 && !again.isFinishing(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(again.isFinishing());
        Intent report = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(report);
        assertEquals(ExamResultActivity.class.getName(), report.getComponent().getClassName());
        // Once the paper is handed in, no answers for the record may remain on the phone.
        assertTrue(ExamAnswerStore.queryAnswersByRecord(again, Integer.parseInt(recordId)).isEmpty());
    }

    @Test
    public void aHandedInPaperIsReviewedWithEachAnswerMarked() throws Exception {
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        JsonObject record = new JsonObject();
        record.addProperty("examId", "601");
        record.addProperty("studentId", "10001");
        record.addProperty("ordDetailId", "9001");
        record.addProperty("status", "COMPLETE");
        ApiServer.store().insert("mockExamStudents", record);
        // The answer row points at the same id, so the record's recordId and the answer's recordId
        // match.
        record.add("recordId", record.get("id"));
        JsonObject answer = new JsonObject();
        answer.add("recordId", record.get("id"));
        answer.addProperty("questionId", 70011);
        answer.addProperty("answer", "A");
        // The answer is appended straight to the table's list rather than inserted.
        ApiServer.store().table("mockExamAnswers").add(answer);

        // as the report's "查看解析" opens it
        RouteNavigator.openExam("Spring mock exam", 601, 7001, 3);
        ExamActivity review = open(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View page = shown(review).getView();
        layOut(page);
        // The review text appears only after the paper and its analysis have loaded, so the check
        // polls rather than reading once.
        waitFor(() -> textStartingWith(page, "回答正确") != null);

        // the analysis rated as a help: the student's vote on the question is kept
        page.findViewById(ViewIds.btn_has_help).performClick();
        // Matches against the table's serialised text, so the check depends on questionId being
        // written directly before type in the stored vote.
        waitFor(() -> ApiServer.store().table("analysisVotes").toString().contains("\"questionId\":70011,\"type\":1"));
        assertTrue(ApiServer.store().table("analysisVotes").toString().contains("\"questionId\":70011,\"type\":1"));
    }

    /**
     * Depth-first search that returns the first TextView whose text starts with the prefix, or
     * null when there is none.
     */
    private static android.widget.TextView textStartingWith(View view, String start) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().startsWith(start)) {
            return (android.widget.TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = textStartingWith(((android.view.ViewGroup) view).getChildAt(i), start);
                if (found != null) return found;
            }
        }
        return null;
    }
}
