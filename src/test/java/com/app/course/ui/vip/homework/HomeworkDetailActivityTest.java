/*
 * Opens the homework detail screen on papers from the ApiServer store and checks how answers
 * travel. A chosen option is submitted when the student taps next or jumps from the answer card. A
 * multiple choice keeps an earlier answer, each kind of question shows its title, and pausing the
 * screen ends its timer thread. Each test turns the stored paper into a QuestionDetailEntity for
 * the intent, then reads the same stored JsonObject back to see what was submitted. question and
 * texts are small readers for the stored questions and the shown view tree.
 */
package com.app.course.ui.vip.homework;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.course.ViewIds;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiServer;

/** Answering a VIP homework: the chosen option goes to the server when the student moves on, which marks it on the card. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
    }

    private static JsonObject question(JsonObject paper, int index) {
        // Reads a question from the stored paper, not the entity, so the tests see what submission
        // wrote to the store.
        return paper.getAsJsonArray("questionList").get(index).getAsJsonObject();
    }

    @Test
    public void theChosenOptionIsSubmittedOnNextAndMarkedWrong() throws Exception {
        JsonObject paper = ApiServer.store().find("homeworkPapers", "paperId", "hw-3001");
        QuestionDetailEntity detail = new Gson().fromJson(paper.toString(), QuestionDetailEntity.class);
        Intent intent = HomeworkDetailActivity.newIntent(RuntimeEnvironment.getApplication(), detail, 0, "hw-3001", 5);
        HomeworkDetailActivity activity = Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        LinearLayout options = activity.findViewById(ViewIds.ll_single_selection);
        // Child 1 is the second option of the single-choice list.
        options.getChildAt(1).performClick();
        activity.findViewById(ViewIds.btn_next_step).performClick();
        // The answer is submitted asynchronously after next; the loop polls the stored
        // questionResult for up to 2000 rounds of 10 ms until it reads 12,.
        for (int i = 0; i < 2000 && !"12,".equals(question(paper, 0).get("questionResult").getAsString()); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("12,", question(paper, 0).get("questionResult").getAsString());
        // After the submission, the stored card entry for that question is expected to read
        // isAnswered 0.
        assertEquals(0, paper.getAsJsonArray("cardList").get(0).getAsJsonObject().get("isAnswered").getAsInt());
    }

    private static java.util.List<String> texts(android.view.View view) {
        // Collects every TextView's text depth-first in layout order; a TextView's own content is
        // taken whole, since only ViewGroups are searched further.
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** A paper of the other kinds (hw-3801 of api-question-kinds.json): each question shows its page as the student turns to it. */
    @Test
    public void eachKindOfQuestionShowsItsPage() throws Exception {
        JsonObject paper = ApiServer.store().find("homeworkPapers", "paperId", "hw-3801");
        QuestionDetailEntity detail = new Gson().fromJson(paper.toString(), QuestionDetailEntity.class);
        Intent intent = HomeworkDetailActivity.newIntent(RuntimeEnvironment.getApplication(), detail, 0, "hw-3801", 5);
        HomeworkDetailActivity activity = Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup().get();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(ViewIds.homework_detail_viewpager);
        // Each title is the question number over four, the kind in parentheses and the stem, as
        // shown on that page.
        String[] titles = {"1/4(填空题) Assets = liabilities + ____", "2/4(多选题) Which are assets?",
                "3/4(判断题) A debit always increases a liability.", "4/4(会计计算分析题) Record stock bought for 100 cash."};
        for (int i = 0; i < titles.length; i++) {
            // false skips the smooth scroll, so the page changes at once.
            pager.setCurrentItem(i, false);
            String title = titles[i];
            android.view.View decor = activity.getWindow().getDecorView();
            boolean shown = false;
            // Up to 300 rounds that idle the looper, then measure and lay out the whole decor view
            // at 1080 by 1920 so the new page's views are attached; texts are joined without a
            // separator so a title split over adjacent TextViews still matches.
            for (int t = 0; t < 300 && !shown; t++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
                decor.layout(0, 0, 1080, 1920);
                shown = String.join("", texts(decor)).contains(title);
                Thread.sleep(10);
            }
            org.junit.Assert.assertTrue(title + " in " + texts(decor), shown);
        }
    }

    /** A multiple-choice question answered before (Cash) keeps that choice when the student adds Stock and moves on. */
    @Test
    public void aChoiceAddedToAnAnsweredMultipleChoiceKeepsTheEarlierOne() throws Exception {
        JsonObject paper = ApiServer.store().find("homeworkPapers", "paperId", "hw-3801");
        QuestionDetailEntity detail = new Gson().fromJson(paper.toString(), QuestionDetailEntity.class);
        // The earlier answer is set on the entity only, which Gson built as a separate object, so
        // the stored paper changes only through what the screen submits.
        detail.getQuestionList().get(1).setQuestionResult("38221,");
        detail.getQuestionList().get(1).setIsAnswered(0);
        // Opened at index 1, the multiple-choice question, with the earlier answer carried in the
        // intent.
        Intent intent = HomeworkDetailActivity.newIntent(RuntimeEnvironment.getApplication(), detail, 1, "hw-3801", 5);
        HomeworkDetailActivity activity = Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        LinearLayout options = activity.findViewById(ViewIds.ll_multiple_selection);
        // Child 1 of the multiple-choice list is the added option; the expected result lists the
        // earlier id first, each id followed by a comma.
        options.getChildAt(1).performClick();
        activity.findViewById(ViewIds.btn_next_step).performClick();
        for (int i = 0; i < 2000 && !"38221,38222,".equals(question(paper, 1).get("questionResult").getAsString()); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("38221,38222,", question(paper, 1).get("questionResult").getAsString());
    }

    /** The option chosen goes to the server too when the student jumps to another question from the answer card. */
    @Test
    public void theChosenOptionIsSubmittedOnAJumpFromTheAnswerCard() throws Exception {
        JsonObject paper = ApiServer.store().find("homeworkPapers", "paperId", "hw-3001");
        QuestionDetailEntity detail = new Gson().fromJson(paper.toString(), QuestionDetailEntity.class);
        Intent intent = HomeworkDetailActivity.newIntent(RuntimeEnvironment.getApplication(), detail, 0, "hw-3001", 5);
        HomeworkDetailActivity activity = Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ((LinearLayout) activity.findViewById(ViewIds.ll_single_selection)).getChildAt(1).performClick();
        // The bottom middle control is tapped to show the answer card.
        activity.findViewById(ViewIds.rl_bottom_middle).performClick();
        androidx.recyclerview.widget.RecyclerView cards = activity.findViewById(ViewIds.gridView_answer_card);
        // measure(0, 0) passes UNSPECIFIED specs, then a 1080 by 600 layout creates the card's
        // rows so that child 2 exists to be clicked.
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 600);
        // Jumping to the third question is the step expected to submit question 0's answer.
        cards.getChildAt(2).findViewById(ViewIds.rl_homework_result_rv_item).performClick();
        // A shorter limit here of 500 rounds, about five seconds.
        for (int i = 0; i < 500 && !"12,".equals(question(paper, 0).get("questionResult").getAsString()); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("12,", question(paper, 0).get("questionResult").getAsString());
    }

    /** Leaving the paper stops its answer timer, thread and all. */
    @Test
    public void leavingThePaperEndsTheTimerThread() throws Exception {
        // Threads alive before the screen is built are recorded, so only threads the screen starts
        // are checked.
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        JsonObject paper = ApiServer.store().find("homeworkPapers", "paperId", "hw-3001");
        QuestionDetailEntity detail = new Gson().fromJson(paper.toString(), QuestionDetailEntity.class);
        Intent intent = HomeworkDetailActivity.newIntent(RuntimeEnvironment.getApplication(), detail, 0, "hw-3001", 5);
        // The screen is set up, then paused, which is the leaving the test expects to end the
        // timer.
        Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup().pause();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads Timer- followed by a number; each new one gets two
            // seconds to end and must then be dead. If no new timer thread appeared, the loop
            // asserts nothing.
            if (thread.getName().startsWith("Timer-") && !before.contains(thread)) {
                thread.join(2000);
                org.junit.Assert.assertFalse(thread.getName(), thread.isAlive());
            }
        }
    }
}
