/*
 * Starts on the homework detail screen at question index 2 of paper hw-3001, taps next to reach
 * the answer sheet and waits for its card. It then hands in and checks the intent for the result
 * page. The paper comes from the ApiServer store, and each asynchronous step is awaited with an
 * inline loop that idles the main looper every 10 ms.
 */
package com.app.course.ui.vip.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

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

/** Handing in a VIP homework from its answer sheet, reached from the last question: the card from the server, then the result page. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkAnswerSheetActivityTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test; the paper read below comes from its store.
        ApiServer.start();
    }

    @Test
    public void showsTheCardAndHandsInToTheResult() throws Exception {
        // "Next" on the paper's last question opens the answer sheet.
        JsonObject paper = ApiServer.store().find("homeworkPapers", "paperId", "hw-3001");
        // Gson turns the stored paper's JSON into the entity the detail screen's intent carries;
        // that entity is a new object, separate from the stored JsonObject.
        QuestionDetailEntity detail = new Gson().fromJson(paper.toString(), QuestionDetailEntity.class);
        HomeworkDetailActivity questions = Robolectric.buildActivity(HomeworkDetailActivity.class,
                HomeworkDetailActivity.newIntent(RuntimeEnvironment.getApplication(), detail, 2, "hw-3001", 5)).setup().get();
        // Idling lets the screen set up its current question before next is tapped.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        questions.findViewById(ViewIds.btn_next_step).performClick();
        Intent intent = Shadows.shadowOf(questions).getNextStartedActivity();
        assertEquals(HomeworkAnswerSheetActivity.class.getName(), intent.getComponent().getClassName());
        HomeworkAnswerSheetActivity activity = Robolectric.buildActivity(HomeworkAnswerSheetActivity.class, intent).setup().get();
        RecyclerView card = activity.findViewById(ViewIds.rv_answer_activity_homework_answer_sheet);
        // Up to 2000 rounds of 10 ms, stopping once the card has three entries, since the card
        // fills asynchronously.
        for (int i = 0; i < 2000 && card.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, card.getAdapter().getItemCount());

        activity.findViewById(ViewIds.tv_hand_activity_homework_answer_sheet).performClick();
        Intent result = null;
        // Handing in is asynchronous, so the result start is polled; getNextStartedActivity
        // removes the intent it returns, so the loop stops at the first start it sees.
        for (int i = 0; i < 2000 && result == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            result = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(result);
        assertEquals(HomeworkResultActivity.class.getName(), result.getComponent().getClassName());
        // The result page receives the paper id under the new_paperId extra.
        assertEquals("hw-3001", result.getStringExtra("new_paperId"));
        // The sheet finishes itself after starting the result page.
        assertTrue(activity.isFinishing());
    }
}
