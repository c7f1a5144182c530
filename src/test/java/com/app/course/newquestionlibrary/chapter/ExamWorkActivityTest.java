/*
 * Practises chapter node 951 through the practice engine against the local ApiServer. The route
 * opens ExamWorkActivity, find and layout locate the question and its option by text, and record
 * reads the paper 3201 record the server keeps, polled by waitFor until the answers are stored.
 * The result intent is then built into the result page, and a card cell's intent back into
 * ExamWorkActivity in analysis mode. Each step starts from the intent the previous one left on the
 * application's shadow.
 */
package com.app.course.newquestionlibrary.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.RouteNavigator;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.app.course.questionbank.ExamWorkActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/**
 * A chapter node practised in the practice engine, opened by its route as the chapter's resume bar opens it: the
 * question shown, an option tapped is judged on the spot, the answers are handed in with the node's last question, and
 * the result button opens the node's result, which shows it, and its card opens a question's analysis.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamWorkActivityTest {

    /**
     * Polls up to 2000 times 10 ms apart, about 20 seconds, idling after each sleep, and fails if
     * the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Searches depth-first for the first TextView whose text equals the string, or returns null
     * when none does.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Lays the content root out at exactly 1080 by 1920 and returns it for searching.
     */
    private static View layout(Activity activity) {
        View root = activity.findViewById(android.R.id.content);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /**
     * Returns the first exercise record for paper 3201, or null before one exists. It reads the
     * table anew on each call, so waitFor sees the record appear and change.
     */
    private static JsonObject record() {
        for (JsonElement e : ApiServer.store().table("exerciseRecords")) {
            if ("3201".equals(e.getAsJsonObject().get("paperCode").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aQuestionAnsweredIsJudgedHandedInAndItsResultOpens() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        // The route starts the screen from the application context, so the intent is taken from
        // the application's shadow.
        RouteNavigator.openExamWork(951, 0, "CHAPTER_EXERCISE");
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExamWorkActivity work = Robolectric.buildActivity(ExamWorkActivity.class, intent).setup().get();
        waitFor(() -> find(layout(work), "1 + 2 = ?") != null);

        // The option's text view is nested. Climbing parents until the next one up is the
        // RecyclerView yields the row, which is what takes the click.
        View option = find(layout(work), "3");
        while (!(option.getParent() instanceof RecyclerView)) {
            option = (View) option.getParent();
        }
        // The analysis is hidden before answering and shown right after the tap is idled, together
        // with the result button: the option is judged on the spot.
        assertEquals(View.GONE, work.findViewById(ViewIds.analysisView).getVisibility());
        option.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, work.findViewById(ViewIds.analysisView).getVisibility());
        assertEquals(View.VISIBLE, work.findViewById(ViewIds.tv_go_result).getVisibility());
        assertEquals("查看结果", ((TextView) work.findViewById(ViewIds.tv_go_result)).getText().toString());

        // the node's only question answered: the answers are handed in, judged right
        waitFor(() -> record() != null && "COMPLETE".equals(record().get("status").getAsString()));
        // Once the record's status turns COMPLETE, question 81 is stored with answer C and correct
        // set to 1.
        JsonObject answer = record().getAsJsonObject("answers").getAsJsonObject("81");
        assertEquals("C", answer.get("answer").getAsString());
        assertEquals(1, answer.get("correct").getAsInt());

        // The result click starts the result page for node 951 and finishes the practice screen.
        work.findViewById(ViewIds.tv_go_result).performClick();
        Intent result = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.app.course.questionbank.ExamWorkResultActivity", result.getComponent().getClassName());
        assertEquals(951, result.getIntExtra("lastLevelNodeId", 0));
        assertTrue(work.isFinishing());

        // the node's result: the rate of right answers, the questions right and wrong, the card
        Activity page = Robolectric.buildActivity(com.app.course.questionbank.ExamWorkResultActivity.class, result).setup().get();
        // Seeing the rate of 100% shows the result has loaded: one right, none wrong, and a card
        // section for single-choice questions.
        waitFor(() -> "100%".contentEquals(((TextView) page.findViewById(com.app.course.R.id.tv_right_num)).getText()));
        assertEquals("1", ((TextView) page.findViewById(com.app.course.R.id.tv_result_correct_count)).getText().toString());
        assertEquals("0", ((TextView) page.findViewById(com.app.course.R.id.tv_result_wrong_count)).getText().toString());
        assertTrue(find(layout(page), "单选题") != null);

        // a card cell opens its question's analysis
        ((RecyclerView) page.findViewById(com.app.course.R.id.rv_items)).getChildAt(0).performClick();
        Intent analysis = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(81, analysis.getIntExtra("selectQuestionId", 0));
        assertTrue(analysis.getBooleanExtra("fromAnalysis", false));
        ExamWorkActivity review = Robolectric.buildActivity(ExamWorkActivity.class, analysis).setup().get();
        waitFor(() -> find(layout(review), "1 + 2 = ?") != null);
        assertEquals(View.VISIBLE, review.findViewById(ViewIds.analysisView).getVisibility());
    }
}
