/*
 * Opens the questions list through BbsNavigator after a rewarded question has been put into
 * ApiServer's store. Views are found by their exact text instead of by ids, since the rows are
 * filled asynchronously. The matching row must show the prefixed question text, the asker's name
 * and the reward, and tapping the row must start QuestionDetailActivity.
 */
package com.app.bbs.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.bbs.qa.QuestionDetailActivity;
import com.app.core.BbsNavigator;
import com.app.core.utils.AccountUtils;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** The questions list, as the home screen's "qalist" opens it: a question with its asker and reward, a tap opens it. */
@RunWith(RobolectricTestRunner.class)
public class AskListTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
    }

    /**
     * Advances the main looper's clock by 20 ms per round so that delayed posts run, then checks;
     * it allows up to 2000 rounds with 10 ms sleeps and returns without failing if the condition
     * never holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; returns null when
     * none matches.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aQuestionIsListedWithItsAskerAndRewardAndOpens() throws Exception {
        // a question another student asked with a reward
        JsonObject asked = new JsonObject();
        asked.addProperty("userId", "10002");
        asked.addProperty("content", "How do I read a balance sheet?");
        asked.addProperty("scores", 30);
        asked.addProperty("createTime", "2026-12-15");
        // The object returned by insert holds the generated id, and questionId is set from it.
        asked = ApiServer.store().insert("rewardQuestions", asked);
        asked.addProperty("questionId", asked.get("id").getAsLong());

        BbsNavigator.openAskList();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        AskListActivity list = Robolectric.buildActivity(AskListActivity.class, open).setup().get();
        View page = list.getWindow().getDecorView();
        await(() -> withText(page, "问 How do I read a balance sheet?") != null);

        TextView question = withText(page, "问 How do I read a balance sheet?");
        assertNotNull(question);
        // The row is taken as the question label's direct parent, so the asker and the reward of
        // 30 must be text views inside that same parent.
        View row = (View) question.getParent();
        assertNotNull(withText(row, "Student Two"));
        assertNotNull(withText(row, "30"));
        row.performClick();
        // The detail page is started from the list activity, so the intent is read from that
        // activity's shadow.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
