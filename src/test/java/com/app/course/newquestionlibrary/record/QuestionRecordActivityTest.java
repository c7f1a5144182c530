/*
 * Opens the exercise-record screen as user 10001, finds a subject row in its term list, and
 * follows the row's click into the record list, built from the intent the click started. waitFor
 * polls the main looper while the lists load. findText searches the view tree depth first for an
 * exact text.
 */
package com.app.course.newquestionlibrary.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/** My exercise records: a package's terms and subjects, then a subject's records, newest first. */
@RunWith(RobolectricTestRunner.class)
public class QuestionRecordActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        // The assertions expect this user's records, so the id is set before any activity is
        // built.
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // This wait does not assert: after about 20 seconds it simply returns, and a view still
        // missing then fails the next line instead.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static TextView findText(View view, String text) {
        // No visibility check here, so a hidden TextView with the text still matches; the first
        // match in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aSubjectOfTheFirstPackageListsItsRecords() throws Exception {
        Activity records = Robolectric.buildActivity(QuestionRecordActivity.class).setup().get();
        RecyclerView terms = records.findViewById(ViewIds.recycler_view);
        // A one-element array, because the lambda can only capture effectively final locals but
        // must hand the found view back.
        TextView[] subject = new TextView[1];
        waitFor(() -> (subject[0] = findText(terms, "Basic accounting")) != null);
        // The name's direct parent is taken as the row that holds the subject's count, expected to
        // be 2.
        View row = (View) subject[0].getParent();
        assertEquals("2", ((TextView) row.findViewById(ViewIds.tv_count)).getText().toString());
        assertTrue(findText(terms, "第2学期") != null);
        row.performClick();
        Intent open = Shadows.shadowOf(records).getNextStartedActivity();
        assertEquals(RecordListActivity.class.getName(), open.getComponent().getClassName());

        // Building with the started intent passes its extras, so the list opens for the clicked
        // subject.
        Activity list = Robolectric.buildActivity(RecordListActivity.class, open).setup().get();
        // The record list is a wrapper; getRefreshableView gives the inner RecyclerView that holds
        // the rows.
        RecyclerView rows = ((com.app.core.PostRecyclerView) list.findViewById(ViewIds.rv_record_list)).getRefreshableView();
        waitFor(() -> rows.getChildCount() >= 2);
        // Newest first: the paper record comes before the chapter record, which counts 10
        // questions.
        assertEquals("2025 paper-1", ((TextView) rows.getChildAt(0).findViewById(ViewIds.tv_record_name)).getText().toString());
        assertEquals("Chapter 1-1", ((TextView) rows.getChildAt(1).findViewById(ViewIds.tv_record_name)).getText().toString());
        assertEquals("共10题", ((TextView) rows.getChildAt(1).findViewById(ViewIds.tv_count)).getText().toString());
    }
}
