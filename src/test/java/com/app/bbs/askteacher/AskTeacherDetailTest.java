/*
 * Seeds an answered question in the ApiServer store and opens its detail screen through
 * BbsNavigator, as a push would. It then checks that the answer on screen came from the server.
 * setUp starts the server and signs in user 10001 before each test. The entity given to the
 * navigator carries only the row id and the question text. So the answer text shown can only come
 * from the fetch the detail screen makes.
 */
package com.app.bbs.askteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.app.core.BbsNavigator;
import com.app.core.greendao.entity.AskTeacherEntity;
import com.app.core.utils.AccountUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** A question to a teacher opened by its route (as a push or my questions open it): the teacher's answer is fetched and shown. */
@RunWith(RobolectricTestRunner.class)
public class AskTeacherDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The server is started before the account is set, so both are ready before any screen is
        // built.
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
        AccountUtils.setHasLogin(app, true);
    }

    @Test
    public void theQuestionOpensWithItsAnswer() throws Exception {
        JsonObject row = new JsonObject();
        row.addProperty("sunlandUserId", "10001");
        row.addProperty("teacher263", "li@example.com");
        row.addProperty("questionContent", "How long is the exam?");
        row.addProperty("answerContent", "Three hours");
        row.addProperty("replyTime", "2026-12-02");
        // insert hands back the stored row, so reassigning it lets the store-assigned id be read
        // just below.
        row = ApiServer.store().insert("teacherQuestions", row);
        // No answer is set on the entity, so an answer on screen proves the detail screen fetched
        // the row by this id.
        AskTeacherEntity ask = new AskTeacherEntity();
        ask.setId(row.get("id").getAsInt());
        ask.setQuestionContent("How long is the exam?");

        BbsNavigator.openAskTeacherDetail(ask);
        // Idling runs the navigator's posted work, so the start intent is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        AskTeacherDetailActivity detail = Robolectric.buildActivity(AskTeacherDetailActivity.class, open).setup().get();
        // Polls at most 2000 rounds of idle plus 10 ms, about 20 seconds. It stops once the view
        // model holds an answer. On timeout it falls through quietly and the assertions fail
        // instead.
        for (int i = 0; i < 2000 && detail.vmodel.getAskEntity().get().getAnswerContent().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Three hours", detail.header.getBinding().tvAnswerContent.getText().toString());
        assertEquals("How long is the exam?", detail.header.getBinding().tvQuestion.getText().toString());
        // on the phone's screen the question lies above the answer, not drawn over it
        android.view.View screen = detail.getWindow().getDecorView();
        // The window is measured and laid out by hand at exactly 320 by 470, so the views get real
        // screen positions to compare.
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(470, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 320, 470);
        android.graphics.Rect question = new android.graphics.Rect();
        android.graphics.Rect answer = new android.graphics.Rect();
        // getGlobalVisibleRect returns false when the view lies wholly off screen, so both views
        // must fit in the 320 by 470 window.
        assertTrue(detail.header.getBinding().tvQuestion.getGlobalVisibleRect(question));
        assertTrue(detail.header.getBinding().tvAnswerContent.getGlobalVisibleRect(answer));
        // This holds when the two views do not overlap vertically. For example, a question
        // spanning 40 to 80 and an answer from 80 down still pass.
        assertTrue(question.bottom <= answer.top);
    }
}
