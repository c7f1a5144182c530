/*
 * Walks the rewarded-question flow through real activities: asking from SendAskActivity, answering
 * from SendAnswerActivity, and showing both on QuestionDetailActivity, with ApiServer's store
 * checked for what was saved. Each page is started by navigation or a click, and its recorded
 * intent is taken by nextStarted and built into an activity. Views are located by text with find,
 * and the editor is the first EditText under the content view. setUp marks user 10001 as logged in
 * before any page opens.
 */
package com.app.bbs.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.bbs.ViewIds;
import com.app.bbs.qa.QuestionDetailActivity;
import com.app.core.BbsNavigator;
import com.app.core.utils.AccountUtils;
import com.app.ucapp.Shell;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** Questions with a reward: one asked opens its page, with the time it was asked; one answered from its page is kept and listed under it. */
@RunWith(RobolectricTestRunner.class)
public class RewardQuestionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Shell.routeFromThisApplication();
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
        AccountUtils.setHasLogin(app, true);
    }

    /**
     * Each round idles the main looper, then measures and lays out root at a fixed 480 by 1600
     * pixels, so the tree is laid out between checks; it allows up to 2000 rounds of 10 ms sleeps
     * and returns silently on timeout.
     */
    private static void await(View root, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 1600);
            Thread.sleep(10);
        }
    }

    /**
     * Depth-first search returning the first TextView whose text contains the fragment, so a label
     * matches by part of its text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Idles the main looper so that pending starts are recorded, then takes the next started
     * intent from the application; each call consumes one intent.
     */
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Types into the editor's box and presses its send. */
    private static void send(View send, EditText box, String text) {
        box.setText(text);
        send.performClick();
    }

    @Test
    public void anAskedQuestionIsKeptAndItsPageOpens() throws Exception {
        BbsNavigator.openSendAsk();
        SendAskActivity ask = Robolectric.buildActivity(SendAskActivity.class, nextStarted()).setup().get();
        // The control labelled 发布 is clicked after the page's first EditText has been filled; the
        // page finishing marks the post as done.
        send(find(ask.getWindow().getDecorView(), "发布"), findEditor(ask), "Which chapter matters most?");
        View askRoot = ask.getWindow().getDecorView();
        await(askRoot, ask::isFinishing);
        JsonObject stored = ApiServer.store().find("rewardQuestions", "content", "Which chapter matters most?");
        assertNotNull(stored);

        Intent open = nextStarted();
        assertEquals(QuestionDetailActivity.class.getName(), open.getComponent().getClassName());
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, open).setup().get();
        View root = detail.getWindow().getDecorView();
        await(root, () -> find(root, "Which chapter matters most?") != null);
        assertNotNull(find(root, "Which chapter matters most?"));
        // The timestamp label must read 更新于, then a whole number with a seconds or minutes unit,
        // then 前, which fits a question created moments before.
        assertTrue(((TextView) find(root, "更新于")).getText().toString().matches("更新于\\d+(秒|分钟)前"));
    }

    @Test
    public void anAnswerSentFromTheQuestionsPageIsListedThere() throws Exception {
        JsonObject question = new JsonObject();
        question.addProperty("userId", "10002");
        question.addProperty("content", "Is the June exam harder?");
        question.addProperty("scores", 5);
        question.addProperty("createTime", "2026-12-01");
        question = ApiServer.store().insert("rewardQuestions", question);
        // The question is stored before its page opens; questionId copies the generated id, and
        // that same id opens the detail page.
        question.addProperty("questionId", question.get("id").getAsInt());

        BbsNavigator.openQuestionDetail(question.get("id").getAsInt());
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, nextStarted()).setup().get();
        View root = detail.getWindow().getDecorView();
        await(root, () -> find(root, "Is the June exam harder?") != null);

        detail.findViewById(ViewIds.activity_question_detail_rl_answer).performClick();
        Intent answerIntent = nextStarted();
        SendAnswerActivity answer = Robolectric.buildActivity(SendAnswerActivity.class, answerIntent).setup().get();
        send(find(answer.getWindow().getDecorView(), "提交"), findEditor(answer), "About the same as December");
        await(answer.getWindow().getDecorView(), answer::isFinishing);
        // The answer page must finish with RESULT_OK, and the store must hold the answer under
        // this question's id, which is looked up as a string.
        assertEquals(Activity.RESULT_OK, shadowOf(answer).getResultCode());
        assertEquals("About the same as December",
                ApiServer.store().find("rewardAnswers", "questionId", question.get("id").getAsString()).get("answerContent").getAsString());

        // The two activities were built separately, so the answer page's result is delivered to
        // the detail page by hand, with its request intent and no data; the detail page must then
        // list the new answer.
        shadowOf(detail).receiveResult(answerIntent, Activity.RESULT_OK, null);
        await(root, () -> find(root, "About the same as December") != null);
        assertNotNull(find(root, "About the same as December"));
    }

    private static EditText findEditor(Activity editor) {
        return firstEditText(editor.findViewById(android.R.id.content));
    }

    /**
     * Depth-first search for the first EditText under the view; returns null when there is none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
