/*
 * Opens homework paper 3101 through RouteNavigator and hands it in with no answers after the
 * confirmation dialog. It then follows the activity's intent to the homework result page. It
 * checks the record on the server, the total score, the accuracy, the full-width first cell of the
 * answer card and the rank label. The second test inserts a submitted record and checks that the
 * place before the slash in the rank label has a style of its own. setUp routes from this
 * application and starts the server, but sets no user id.
 */
package com.app.course.newExamlibrary.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.core.RouteNavigator;
import com.app.course.R;
import com.app.course.ViewIds;
import com.app.course.newExamlibrary.questionResult.NewHomeWorkResultActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/**
 * A lesson's homework paper answered at once (the papers that hand in to the homework result: homework, real exam,
 * mock exam, group homework share this path): handed in with its questions still open, after the confirmation the
 * homework result opens, the record is handed in on the server,
 * and the result shows the paper's score with nothing scored for the open questions.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHomeworkActivityTest {

    @Before
    public void setUp() throws Exception {
        com.app.ucapp.Shell.routeFromThisApplication();
        ApiServer.start();
    }

    /**
     * Up to 2000 rounds of a 10 ms sleep plus a looper idle; the test fails if the condition never
     * holds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void anUnansweredPaperIsHandedInAfterConfirmingAndItsResultOpens() throws Exception {
        RouteNavigator.openExamHomeworkWithPaper("3101", 55);
        // The route call only starts an activity, so the test reads the intent back and builds the
        // activity itself.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        NewHomeworkActivity activity = Robolectric.buildActivity(NewHomeworkActivity.class, started).setup().get();
        ViewPager pager = activity.findViewById(R.id.activity_new_homework_viewpager);
        // The paper's two questions have loaded once the pager reports two pages.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        // Handed in with nothing answered: for this paper that still leads to the confirmation,
        // which must be showing before its button is clicked.
        activity.findViewById(ViewIds.submit_have_finished).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(ViewIds.item_quizzes_submit_btn).performClick();

        waitFor(activity::isFinishing);
        // Read from the activity's shadow, because the activity itself started the result page.
        Intent result = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(NewHomeWorkResultActivity.class.getName(), result.getComponent().getClassName());
        // The table's first row is taken as the record this hand-in wrote.
        JsonObject record = ApiServer.store().table("courseBHomeworkRecords").get(0).getAsJsonObject();
        assertEquals(record.get("id").getAsInt(), result.getIntExtra("recordId", 0));
        assertTrue(record.get("submitted").getAsBoolean());
        // The paper kind travels to the result page as a string extra.
        assertEquals("QUESTION_EXAM_HOMEWORK", result.getStringExtra("questionStutas"));

        NewHomeWorkResultActivity resultPage = Robolectric.buildActivity(NewHomeWorkResultActivity.class, result).setup().get();
        View analysis = resultPage.findViewById(ViewIds.homework_find_result);
        waitFor(() -> analysis.getVisibility() == View.VISIBLE);
        // A total of 5 points for the paper, with 0 right because every question was left open.
        assertEquals("总分5分", ((TextView) resultPage.findViewById(ViewIds.old_exam_quest_count)).getText().toString());
        assertEquals("0", ((TextView) resultPage.findViewById(ViewIds.tv_accurcy)).getText().toString());
        // the header spans the answer card's grid, above its cells; the student's place among the paper's results
        androidx.recyclerview.widget.RecyclerView card = resultPage.findViewById(ViewIds.item_homework_answer_card_list);
        // An exact 1920 height here, instead of AT_MOST, so that the list has room to lay out its
        // rows. A width of 1080 for child 0 then shows it takes every column.
        card.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 1080, 1920);
        assertEquals(1080, card.getChildAt(0).getWidth());
        // 3/3 is place 3 among 3 results.
        assertEquals("3/3", ((TextView) resultPage.findViewById(ViewIds.rank_lable)).getText().toString());
    }

    @Test
    public void theResultShowsTheStudentsPlaceInItsOwnStyle() throws Exception {
        // A submitted record for paper 3101 with an empty answers array, so the result page loads
        // without going through the hand-in.
        JsonObject record = new JsonObject();
        record.addProperty("studentId", "10001");
        record.addProperty("paperCode", "3101");
        record.addProperty("submitted", true);
        record.add("answers", new com.google.gson.JsonArray());
        ApiServer.store().insert("courseBHomeworkRecords", record);
        NewHomeWorkResultActivity resultPage = Robolectric.buildActivity(NewHomeWorkResultActivity.class,
                NewHomeWorkResultActivity.newIntent(RuntimeEnvironment.getApplication(), record.get("id").getAsInt(), -1,
                        "QUESTION_EXAM_HOMEWORK", "")).setup().get();
        View analysis = resultPage.findViewById(ViewIds.homework_find_result);
        // The rank label is read only after the result view becomes visible, when loading is done.
        waitFor(() -> analysis.getVisibility() == View.VISIBLE);
        CharSequence rank = ((TextView) resultPage.findViewById(ViewIds.rank_lable)).getText();
        assertEquals("3/3", rank.toString());
        // the place, all of what comes before the slash, in the large style; the rest in the small one
        android.text.Spanned spanned = (android.text.Spanned) rank;
        boolean placeStyled = false;
        // Looks through every TextAppearanceSpan for one that covers exactly [0, 1), which in 3/3
        // is the single 3 before the slash. A span over any other range does not count.
        for (android.text.style.TextAppearanceSpan span : spanned.getSpans(0, rank.length(), android.text.style.TextAppearanceSpan.class)) {
            placeStyled |= spanned.getSpanStart(span) == 0 && spanned.getSpanEnd(span) == 1;
        }
        assertTrue(placeStyled);
    }
}
