/*
 * Drives today's intelligent exercise in Robolectric against the in-process ApiServer and its
 * store, for student 10001. The first test prunes the exercise papers, answers one question,
 * confirms the hand-in and follows each started intent: first to the result page, then to a
 * question's analysis. The second test inserts a handed-in record directly and checks the ball
 * colours by reading pixels. Both tests share waitFor, which pumps the main looper until a
 * condition holds. Both also share layout, which sizes the window so that pager pages and option
 * rows exist to be clicked.
 */
package com.app.course.newExamlibrary.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.core.RouteNavigator;
import com.app.core.utils.AccountUtils;
import com.app.course.DrawableRes2;
import com.app.course.R;
import com.app.course.ViewIds;
import com.app.course.newquestionlibrary.homepage.AIPracticeResultActivity;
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

/**
 * Today's intelligent exercise opened as the home page opens it (no record yet): the student's questions come on a new
 * record, one answer handed in after the confirmation opens the intelligent result with the score rate, the days in a
 * row and the share of students beaten, a ball a question; a ball opens that question's analysis.
 */
@RunWith(RobolectricTestRunner.class)
public class IntelligentExerciseTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        // 10001 is the studentId that the records below are found or inserted under.
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
    }

    /**
     * Polls up to 2000 times with a 10 ms sleep each, about 20 seconds in all, and idles the main
     * looper after each sleep so that posted callbacks run. If the condition still fails, the
     * final assertTrue fails the test instead of returning quietly.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void layout(View view) {
        // The width is exactly 1080 and the height at most 1920. Measure has to come first,
        // because layout uses the measured sizes.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Returns the resource id the ball's drawable was created from, or 0 when the ball has no
     * drawable, so an empty ball never equals a drawable resource.
     */
    private static int drawn(ImageView ball) {
        return ball.getDrawable() == null ? 0 : Shadows.shadowOf(ball.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anAnswerHandedInShowsTheIntelligentResult() throws Exception {
        // the exercise draws on every paper in the store: node 901's two questions only, so the marks below are known
        for (java.util.Iterator<com.google.gson.JsonElement> p = ApiServer.store().table("exercisePapers").iterator(); p.hasNext(); ) {
            // String.valueOf uses the element's JSON text. A number 901 prints as 901 and is kept,
            // while the string "901" prints with its quotes and a missing field prints null, so
            // both of those are removed.
            if (!"901".equals(String.valueOf(p.next().getAsJsonObject().get("lastLevelNodeId")))) {
                // The removal goes through the iterator, so the walk carries on past the removed
                // row.
                p.remove();
            }
        }
        RouteNavigator.openIntelligentExercise();
        // openIntelligentExercise only starts an activity, so the test reads the started intent
        // back and builds the activity from it.
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewHomeworkActivity activity = Robolectric.buildActivity(NewHomeworkActivity.class, open).setup().get();
        ViewPager pager = activity.findViewById(R.id.activity_new_homework_viewpager);
        // Two pages are expected: node 901's two questions, the only ones left after the pruning.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        // The first layout, then an idle so that posted work runs, then a second layout so that
        // views added during that idle get sizes and the option rows exist.
        layout(activity.getWindow().getDecorView());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        layout(activity.getWindow().getDecorView());
        RecyclerView options = pager.getChildAt(0).findViewById(ViewIds.choice_question_options);
        // Row 1 of the first child page's options is chosen, so exactly one of the two questions
        // is answered.
        options.getChildAt(1).performClick();
        // Advances the looper clock by a second so that delayed work after the choice runs before
        // the hand-in.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(ViewIds.submit_have_finished).performClick();
        // The hand-in button only opens the confirmation; the record is sent by this dialog's
        // submit button.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.item_quizzes_submit_btn).performClick();
        waitFor(activity::isFinishing);

        JsonObject record = ApiServer.store().find("intelligentRecords", "studentId", "10001");
        assertTrue(record.get("submitted").getAsBoolean());
        // One question right out of two gives 50: option index 1 is right for the first question,
        // and the second is left open.
        assertEquals(50, record.get("scoreRate").getAsInt());
        Intent result = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AIPracticeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(record.get("id").getAsInt(), result.getIntExtra("recordId", 0));

        AIPracticeResultActivity page = Robolectric.buildActivity(AIPracticeResultActivity.class, result).setup().get();
        TextView score = page.findViewById(ViewIds.ai_result_score);
        // The score text is set only once the page has loaded the record, so the test waits until
        // it is non-empty.
        waitFor(() -> score.getText().length() > 0);
        assertEquals("50%", score.getText().toString());
        // One day in a row, since no earlier record exists, and 50% of users beaten.
        assertEquals("您已经连续练习1天, 打败了50%的用户", ((TextView) page.findViewById(ViewIds.ai_result_tips)).getText().toString());
        // There is one ball per question: ball 1 is right, ball 2 is wrong, and ball 3 gets no
        // drawable for a two-question record.
        assertEquals(DrawableRes2.ai_icon_bg_correct, drawn(page.findViewById(ViewIds.ai_result_ball1)));
        assertEquals(DrawableRes2.ai_icon_bg_wrong, drawn(page.findViewById(ViewIds.ai_result_ball2)));
        assertNull(((ImageView) page.findViewById(ViewIds.ai_result_ball3)).getDrawable());

        page.findViewById(ViewIds.ai_result_ball2).performClick();
        Intent analysis = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(2, analysis.getIntExtra("from", 0));
        // Ball 2 opens the analysis of this record's second question, 72, with from set to 2.
        assertEquals(72, analysis.getIntExtra("selectQuestionId", 0));
        assertEquals(record.get("id").getAsInt(), analysis.getIntExtra("recordId", 0));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aWrongAnswersBallIsRedAndARightOnesGreen() throws Exception {
        // a handed-in record of student 10001: question 71 right (B), 72 wrong (B, not A)
        JsonObject record = new JsonObject();
        record.addProperty("studentId", "10001");
        record.add("questionIds", com.google.gson.JsonParser.parseString("[71, 72]"));
        record.add("answers", com.google.gson.JsonParser.parseString("[{\"questionId\": 71, \"answer\": \"B\"}, {\"questionId\": 72, \"answer\": \"B\"}]"));
        record.addProperty("submitted", true);
        record.addProperty("submittedOn", java.time.LocalDate.now().toString());
        record.addProperty("scoreRate", 50);
        // insert puts an id on this same object, and the intent below reads it.
        ApiServer.store().insert("intelligentRecords", record);
        AIPracticeResultActivity page = Robolectric.buildActivity(AIPracticeResultActivity.class,
                AIPracticeResultActivity.createIntent(RuntimeEnvironment.getApplication(), record.get("id").getAsInt())).setup().get();
        // The wait is on ball 2 because the balls get their drawables only after the record loads.
        waitFor(() -> ((ImageView) page.findViewById(ViewIds.ai_result_ball2)).getDrawable() != null);
        int right = colour(page.findViewById(ViewIds.ai_result_ball1)), wrong = colour(page.findViewById(ViewIds.ai_result_ball2));
        // The thresholds are loose: right must be mostly green (green above 150, red below 100)
        // and wrong the reverse, so exact shades may change.
        assertTrue(android.graphics.Color.green(right) > 150 && android.graphics.Color.red(right) < 100);
        assertTrue(android.graphics.Color.red(wrong) > 150 && android.graphics.Color.green(wrong) < 100);
    }

    private static int colour(ImageView ball) {
        // The cast fails unless the drawable is a BitmapDrawable.
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) ball.getDrawable()).getBitmap();
        // Reads the centre pixel using integer halves, so a 101 by 101 bitmap is read at (50, 50).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
