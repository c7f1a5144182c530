/*
 * Reaches the all-mistakes screen through the mistakes home: one WRONG row for question 81 is
 * seeded for student 10001, HomeMistakeNCollectionActivity is built, and the test waits until its
 * first fragment lists subjects, clicks all_txt and builds the activity that click started. texts
 * returns the strings of shown TextViews in tree order, so a subject's count label is the entry
 * right after its name.
 */
package com.app.course.newquestionlibrary.mistakencollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.core.utils.AccountUtils;
import com.app.course.R;
import com.app.course.ViewIds;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import api.ApiServer;

/** All mistakes, opened from the mistakes page: a tab per package of the student, the package's term subjects counted. */
@RunWith(RobolectricTestRunner.class)
public class AllMistakeNCollectionActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
    }

    /**
     * Lays out the tree at 1080x1920 so rows are bound, then gathers the shown texts as plain
     * strings.
     */
    private static List<String> texts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Only visible TextViews count; hidden ones and their text are left out.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Up to 2000 passes of 10 ms with the main looper idled; the final assert fails the test on
     * timeout.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void eachPackageIsATabWithItsTermsSubjectsCounted() throws Exception {
        // The student of the stand-in's question-bank packages.
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        // studentId is read back through getUserIdInt so it matches the id in the form the account
        // returns; questionId is stored here as a string.
        JsonObject row = new JsonObject();
        row.addProperty("studentId", String.valueOf(AccountUtils.getUserIdInt(RuntimeEnvironment.getApplication())));
        row.addProperty("questionId", "81");
        row.addProperty("type", "WRONG");
        ApiServer.store().insert("questionCollections", row);

        HomeMistakeNCollectionActivity home = Robolectric.buildActivity(HomeMistakeNCollectionActivity.class).setup().get();
        // The home's first fragment is the mistakes page; its view is searched directly, and
        // all_txt is its link to the full list.
        View mistakes = home.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> texts(mistakes).contains("Tax law"));
        mistakes.findViewById(R.id.all_txt).performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(AllMistakeNCollectionActivity.class.getName(), intent.getComponent().getClassName());

        AllMistakeNCollectionActivity all = Robolectric.buildActivity(AllMistakeNCollectionActivity.class, intent).setup().get();
        View content = all.findViewById(android.R.id.content);
        waitFor(() -> texts(content).contains("Tax law"));
        List<String> shown = texts(content);
        assertEquals("全部错题", ((TextView) all.findViewById(ViewIds.title_txt)).getText().toString());
        // Each package becomes a tab, so both package names are shown, along with the term header.
        assertTrue(shown.contains("Accounting") && shown.contains("Law"));
        assertTrue(shown.contains("Term 1"));
        // The count label comes right after the subject name, and the one seeded mistake shows as
        // "1题".
        assertEquals("1题", shown.get(shown.indexOf("Tax law") + 1));
    }
}
