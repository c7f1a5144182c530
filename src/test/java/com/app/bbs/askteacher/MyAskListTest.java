/*
 * Seeds three questions: an answered and an open one for signed-in user 10001, and one for user
 * 10002. It opens the list and checks that only the user's two appear. Clicking the answered
 * question's row must then start the detail screen with that question in the "ask" extra. await
 * here also lays the window out on each round, so the list's rows exist for the text search. find
 * matches any TextView whose text contains the given string.
 */
package com.app.bbs.askteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.core.utils.AccountUtils;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** My questions to teachers, as the mine tab opens them: the answered and the open ones listed; a tap opens the question's detail. */
@RunWith(RobolectricTestRunner.class)
public class MyAskListTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
        AccountUtils.setHasLogin(app, true);
        // The third question belongs to another user, so its absence shows the list holds only the
        // signed-in user's questions.
        ask("10001", "How long is the exam?", "Three hours");
        ask("10001", "Which book first?", null);
        ask("10002", "Not mine", null);
    }

    /**
     * A null answer leaves out both the answer and the reply time, which seeds an open question.
     */
    private static void ask(String userId, String question, String answer) {
        JsonObject row = new JsonObject();
        row.addProperty("sunlandUserId", userId);
        row.addProperty("teacher263", "li@example.com");
        row.addProperty("questionContent", question);
        if (answer != null) {
            row.addProperty("answerContent", answer);
            row.addProperty("replyTime", "2026-12-02");
        }
        ApiServer.store().insert("teacherQuestions", row);
    }

    /**
     * Each round idles, then measures and lays out the root at 480 by 1600. Rows are only attached
     * after layout, so without this the text search could not find them.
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
     * Matches on contains, so part of a label is enough. It returns the first match depth first,
     * or null.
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

    @Test
    public void myQuestionsAreListedAndOneOpens() throws Exception {
        MyAskListActivity list = Robolectric.buildActivity(MyAskListActivity.class, new Intent(app, MyAskListActivity.class)).setup().get();
        View root = list.getWindow().getDecorView();
        // Waits on the open question, which is listed alongside the answered one. The checks after
        // it run without a wait of their own.
        await(root, () -> find(root, "Which book first?") != null);
        assertNotNull(find(root, "How long is the exam?"));
        assertNotNull(find(root, "Which book first?"));
        assertEquals(null, find(root, "Not mine"));

        // The TextView itself is not clicked. The loop climbs to the direct child of the
        // RecyclerView, which is the row view the list's click handling acts on.
        View row = find(root, "How long is the exam?");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // Idling lets the click's start be recorded before the application shadow is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(AskTeacherDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("How long is the exam?", open.<com.app.core.greendao.entity.AskTeacherEntity>getParcelableExtra("ask").getQuestionContent());
    }
}
