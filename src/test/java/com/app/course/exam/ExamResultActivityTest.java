/*
 * Student 10002 starts exam 601 from its guide, three answers are sent through the exam service's
 * binder, the record is marked complete in the store, and the result screen is opened by route.
 * The report header's score, total, correct rate and rank are checked, then the card's marks for
 * questions 3 and 1. Finally the ranking screen, opened from the header's ranking row, must show
 * the student's name and the podium order. The helpers poll the main looper, read the store's
 * tables and search the card for a question's mark.
 */
package com.app.course.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.RouteNavigator;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.app.course.exam.guide.ExamGuideActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import api.ApiServer;

/** A mock exam taken part in, answered through the exam service, handed in: its report and the ranking. */
@RunWith(RobolectricTestRunner.class)
public class ExamResultActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
    }

    /**
     * Polls up to 2000 times with 10 ms sleeps, about 20 s, idling the main looper each round; the
     * final assert fails the test if the condition never held.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the row object held in the table itself, so changes made to it change the stored
     * record.
     */
    private static JsonObject myRecord() {
        String me = String.valueOf(AccountUtils.getUserIdInt(RuntimeEnvironment.getApplication()));
        // read under the store's lock, which the stand-in's insert takes from its own thread
        synchronized (ApiServer.store()) {
            for (JsonElement e : ApiServer.store().table("mockExamStudents")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("examId").getAsString().equals("601") && row.get("studentId").getAsString().equals(me)) {
                    return row;
                }
            }
        }
        return null;
    }

    /**
     * Builds one answer for the request; each answer gets the same answerTime of 40.
     */
    private static ExamAnswerEntity answer(int questionId, String value) {
        ExamAnswerEntity a = new ExamAnswerEntity();
        a.setQuestionId(questionId);
        a.setAnswer(value);
        a.setAnswerTime(40);
        return a;
    }

    /**
     * Counts the server's stored answers for one record, which the test polls until all three sent
     * answers have arrived.
     */
    private static int answersOf(String recordId) {
        int n = 0;
        for (JsonElement e : ApiServer.store().table("mockExamAnswers")) {
            n += e.getAsJsonObject().get("recordId").getAsString().equals(recordId) ? 1 : 0;
        }
        return n;
    }

    /** The mark drawn beside a question's number on the report's answer card. */
    private static int markOf(View view, String number) {
        if (view.getId() == ViewIds.item_exam_answer_adapter_option_content && number.contentEquals(((TextView) view).getText())) {
            View icon = ((View) view.getParent()).findViewById(ViewIds.item_exam_answer_adapter_option_icon);
            return Shadows.shadowOf(icon.getBackground()).getCreatedFromResId();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                int mark = markOf(((android.view.ViewGroup) view).getChildAt(i), number);
                if (mark != 0) {
                    return mark;
                }
            }
        }
        return 0;
    }

    @Test
    public void answersReachTheServerAndTheReportShowsScoreRankAndCard() throws Exception {
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10002");
        RouteNavigator.openExamGuide(601, 12);
        Activity guide = Robolectric.buildActivity(ExamGuideActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> guide.findViewById(ViewIds.exam_paper_start).isShown());
        ((CheckBox) guide.findViewById(ViewIds.exam_paper_agree)).setChecked(true);
        guide.findViewById(ViewIds.exam_paper_start).performClick();
        // The record appears once starting the exam reaches the server; until then myRecord
        // returns null.
        waitFor(() -> myRecord() != null);
        String recordId = myRecord().get("recordId").getAsString();

        // Two of three right (40 + 40 of 100), sent as the exam screen sends them: through the service's worker.
        ExamAnswerRequest request = new ExamAnswerRequest();
        request.setRecordId(Integer.parseInt(recordId));
        List<ExamAnswerEntity> answers = new ArrayList<>();
        answers.add(answer(70011, "A"));
        answers.add(answer(70012, "C"));
        answers.add(answer(70013, "A"));
        request.setAnswerList(answers);
        ExamService service = Robolectric.setupService(ExamService.class);
        ((ExamService.ExamBinder) service.onBind(null)).submitAnswer(request);
        waitFor(() -> answersOf(recordId) == 3);
        // Handing the paper in is the exam screen's (ExamActivity, out of the build): the record is marked complete.
        myRecord().addProperty("status", "COMPLETE");

        RouteNavigator.openExamResult("Spring mock exam", 601, 7001, 3);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExamResultActivity result = Robolectric.buildActivity(ExamResultActivity.class, started).setup().get();
        RecyclerView card = result.findViewById(ViewIds.activity_exam_result_rv_result);
        View header = ((BaseRecyclerAdapter<?>) card.getAdapter()).getHeaders().get(0);
        TextView score = header.findViewById(ViewIds.activity_exam_result_header_tv_score);
        // The report fills its header asynchronously, so the score is polled before the other
        // header texts are read once.
        waitFor(() -> "80".contentEquals(score.getText()));
        assertEquals("总分100分", ((TextView) header.findViewById(ViewIds.activity_exam_result_header_tv_total_score)).getText().toString());
        // Two of three answers right is 66.7 %, shown rounded as 67%.
        assertEquals("67%", ((TextView) header.findViewById(ViewIds.activity_exam_result_header_tv_correct_rate)).getText().toString());
        assertEquals("1/2", ((TextView) header.findViewById(ViewIds.activity_exam_result_header_tv_student_ranking)).getText().toString());
        // The answer card: the header, then one row for each question type of the paper.
        assertEquals(3, card.getAdapter().getItemCount());
        // the wrong answer (question 3) carries the wrong mark, right ones the right mark
        card.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 1080, 1920);
        assertEquals(com.app.course.DrawableRes2.exam_select_error_representation, markOf(card, "3"));
        assertEquals(com.app.course.DrawableRes2.exam_right_representation, markOf(card, "1"));

        header.findViewById(ViewIds.activity_exam_result_header_ll_ranking).performClick();
        // The ranking screen is started from the result activity, so its intent is read from that
        // activity's shadow rather than from the application's.
        Intent rank = Shadows.shadowOf(result).getNextStartedActivity();
        assertNotNull(rank);
        ExamRankListActivity ranking = Robolectric.buildActivity(ExamRankListActivity.class, rank).setup().get();
        RecyclerView list = ranking.findViewById(ViewIds.activity_exam_ranklist_rv_rank);
        // the student's own row first, then the ranked rows: the podium's first place is the student
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // the student's own row carries their name, as their account gives it
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        boolean named = false;
        // Only rows laid out as children are scanned, and any one of them carrying the name is
        // enough.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ViewIds.tv_name_exam_ranklist_rv_item);
            named |= name != null && "Student Two".contentEquals(name.getText());
        }
        assertTrue(named);
        assertTrue(((TextView) list.findViewById(ViewIds.activity_exam_ranklist_tv_first)).getText().toString().startsWith("Student Two"));
        assertTrue(((TextView) list.findViewById(ViewIds.activity_exam_ranklist_tv_sec)).getText().toString().startsWith("Li Lei"));
    }
}
