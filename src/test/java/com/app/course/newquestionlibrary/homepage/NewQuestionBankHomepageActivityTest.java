/*
 * Tests the question bank home screen: it seeds an exercise record with one answered question for
 * the current user, opens the screen through its ARouter path and waits until the subjects are
 * bound. The helpers collect only shown TextViews in depth-first order, so a hidden text reads the
 * same as an absent one, and the labels after a subject name can be read by index.
 */
package com.app.course.newquestionlibrary.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.utils.AccountUtils;
import com.app.course.newquestionlibrary.chapter.AllSubjectsActivity;
import com.app.course.newquestionlibrary.chapter.ChapterActivity;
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

/** The question bank's home: the current term's subjects with the questions answered, a subject opening its chapters. */
@RunWith(RobolectricTestRunner.class)
public class NewQuestionBankHomepageActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
    }

    /**
     * Lays out before collecting so that list rows exist; the result is every shown TextView in
     * depth-first order.
     */
    private static List<TextView> texts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        List<TextView> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<TextView> out) {
        // isShown is false when the view or any ancestor is not visible; a matching TextView is
        // added without searching further.
        if (view instanceof TextView && view.isShown()) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static TextView find(View root, String text) {
        for (TextView t : texts(root)) {
            if (text.contentEquals(t.getText())) {
                return t;
            }
        }
        return null;
    }

    /**
     * Polls up to 2000 passes of 10 ms, idling the main looper each time, then asserts, so a
     * timeout fails the test instead of running on.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsTheSubjectsWithWhatIsDoneAndOpensThem() throws Exception {
        JsonObject answers = new JsonObject();
        // The answers object is keyed by question id, and its one entry makes question 71 the
        // single answered question.
        answers.add("71", new JsonObject());
        JsonObject record = new JsonObject();
        // No user id is set here, so the record takes whatever id the account currently holds,
        // which keeps it matched to the screen's user.
        record.addProperty("studentId", String.valueOf(AccountUtils.getUserIdInt(RuntimeEnvironment.getApplication())));
        record.add("answers", answers);
        ApiServer.store().insert("exerciseRecords", record);

        ARouter.getInstance().build("/course/NewQuestionBankHomepageActivity").navigation();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewQuestionBankHomepageActivity home = Robolectric.buildActivity(NewQuestionBankHomepageActivity.class, started).setup().get();
        View content = home.findViewById(android.R.id.content);
        waitFor(() -> find(content, "Tax law") != null);
        List<TextView> shown = texts(content);
        // In tree order the two texts after the subject name are the done count and the total:
        // question 71 gives "1", out of "/2".
        int basic = shown.indexOf(find(content, "Basic accounting"));
        assertEquals("1", shown.get(basic + 1).getText().toString());
        assertEquals("/2", shown.get(basic + 2).getText().toString());
        // One package: its title is not shown.
        assertEquals(null, find(content, "Accounting diploma"));

        ((View) find(content, "Tax law").getParent()).performClick();
        // Because texts skips hidden views, the hidden title gives null rather than a GONE view;
        // clicking the subject row then opens its chapters.
        Intent chapters = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ChapterActivity.class.getName(), chapters.getComponent().getClassName());

        // "全部科目" opens AllSubjectsActivity, and the home screen stays open behind it.
        find(content, "全部科目").performClick();
        assertEquals(AllSubjectsActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(home.isFinishing());
    }
}
