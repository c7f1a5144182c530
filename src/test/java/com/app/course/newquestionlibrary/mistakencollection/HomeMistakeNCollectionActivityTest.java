/*
 * Seeds the server's store with question-collection rows for the signed-in student, opens the
 * mistakes-and-favourites screen and reads what it shows. Every read lays the content out at a
 * phone size and walks its views depth first, so a subject's name is followed by its count text.
 * waitFor polls the main looper until the expected text has arrived. The one test goes from the
 * mistakes tab to the practice-mode dialog and the intent it starts, then switches the pager to
 * its second page and reads the favourites fragment there.
 */
package com.app.course.newquestionlibrary.mistakencollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.core.ui.customView.CustomViewPager;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.app.course.newExamlibrary.homework.NewHomeworkActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import api.ApiServer;

/** Mistakes and favourites: the current term's subjects, each with the number of the student's collected questions; a subject practised through the mode dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeMistakeNCollectionActivityTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test and before collect, which writes into its store.
        ApiServer.start();
    }

    private static void collect(int questionId, String type) {
        JsonObject row = new JsonObject();
        // The student id is whatever AccountUtils reports for the application, stored as a string
        // like the question id, so the rows belong to the current student; type is "FAVORITE" or
        // "WRONG" in the test.
        row.addProperty("studentId", String.valueOf(AccountUtils.getUserIdInt(RuntimeEnvironment.getApplication())));
        row.addProperty("questionId", String.valueOf(questionId));
        row.addProperty("type", type);
        ApiServer.store().insert("questionCollections", row);
    }

    /** The texts the page shows, its lists laid out as on a phone screen. */
    private static List<String> texts(View view) {
        // Exact 1080×1920 specs force a full measure and layout, so lists create their item views
        // before they are read; without it a list can hold no children and its texts are missing.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        // Only shown TextViews count, since isShown is false when the view or any ancestor is not
        // VISIBLE. Children are visited in index order, so the result keeps each container's
        // order.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 2000 rounds of a 10 ms sleep followed by running the main looper's pending tasks,
        // about 20 seconds at most; the assert after the loop fails the test if the condition
        // never held.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void eachTabCountsTheStudentsCollectedQuestionsBySubject() throws Exception {
        collect(71, "FAVORITE");
        collect(72, "FAVORITE");
        collect(81, "WRONG");
        // The assertions below expect question 81 to count under Tax law's mistakes and questions
        // 71 and 72 under Basic accounting's favourites.
        HomeMistakeNCollectionActivity activity = Robolectric.buildActivity(HomeMistakeNCollectionActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        waitFor(() -> texts(content).contains("Tax law"));
        List<String> mistakes = texts(content);
        // The count is the next text after the subject's name in depth-first order: Tax law has
        // the one WRONG row, "1题"; Basic accounting has none on this tab, so it shows "暂无错题"
        // instead.
        assertEquals("1题", mistakes.get(mistakes.indexOf("Tax law") + 1));
        assertEquals("暂无错题", mistakes.get(mistakes.indexOf("Basic accounting") + 1));

        // A subject's mistakes practised: the mode dialog, ordered picked, starts the subject's mistake exercise.
        ArrayList<View> found = new ArrayList<>();
        content.findViewsWithText(found, "Tax law", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        // Climbs from the name's TextView until an ancestor holds the exercise button, which is
        // that subject's row; findViewById also matches the view it is called on.
        while (row.findViewById(ViewIds.mistake_course_exercise) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(ViewIds.mistake_course_exercise).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MistakeModeDialog);
        Dialog mode = ShadowDialog.getLatestDialog();
        assertEquals("错题打乱顺序出题", ((TextView) mode.findViewById(ViewIds.mistake_dialog_random_desc)).getText().toString());
        // The second order option is picked, and the intent below is expected to carry
        // sequenceType 1.
        mode.findViewById(ViewIds.mistake_dialog_order_llyt_two).performClick();
        mode.findViewById(ViewIds.mistake_dialog_start).performClick();
        // getNextStartedActivity consumes the intent recorded on the activity's shadow, here the
        // one the dialog's start button launched.
        Intent practice = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(NewHomeworkActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("MISTAKE_EXERCISE", practice.getStringExtra("questionStatus"));
        assertEquals(1, practice.getIntExtra("sequenceType", 0));
        assertFalse(mode.isShowing());

        ((CustomViewPager) activity.findViewById(ViewIds.viewpager)).setCurrentItem(1);
        // The fragment manager's second fragment is read as the favourites page; the wait below
        // lets its data arrive after the page switch.
        View favouritePage = activity.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> texts(favouritePage).contains("2题"));
        List<String> favourites = texts(favouritePage);
        // Both FAVORITE rows count under Basic accounting, giving "2题".
        assertEquals("2题", favourites.get(favourites.indexOf("Basic accounting") + 1));
    }
}
