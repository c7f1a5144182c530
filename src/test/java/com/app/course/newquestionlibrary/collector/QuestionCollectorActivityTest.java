/*
 * Drives the collected-questions screen end to end: two FAVORITE rows for questions 71 and 72 are
 * seeded for student 10001, the screen is opened through its ARouter path, and the test waits
 * until the subject list is bound. It then checks the package title, each subject's count and the
 * intent a subject click starts. layout runs before every find because list rows exist only after
 * a measure and layout pass.
 */
package com.app.course.newquestionlibrary.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.utils.AccountUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiServer;

/** My collected questions (its route): the student's packages, the first package's terms with each subject's favourites, a subject opening its collection. */
@RunWith(RobolectricTestRunner.class)
public class QuestionCollectorActivityTest {

    /**
     * Depth-first search that returns the first TextView whose text equals the string, or null;
     * hidden views match too.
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

    private static View layout(Activity activity) {
        View root = activity.findViewById(android.R.id.content);
        // Exact 1080x1920 specs give the tree a real size, so adapters inflate and bind their
        // rows; with no layout pass the rows would not be there to find.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    @Test
    public void listsEachSubjectsFavouritesAndOpensThem() throws Exception {
        ApiServer.start();
        // The user id must equal the studentId in the seeded rows, or the screen's requests would
        // not return them.
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        for (int question : new int[] {71, 72}) {
            JsonObject row = new JsonObject();
            row.addProperty("studentId", "10001");
            row.addProperty("questionId", question);
            row.addProperty("type", "FAVORITE");
            ApiServer.store().insert("questionCollections", row);
        }
        // With no Context passed, ARouter starts the route from the application, so the intent is
        // taken from the application's shadow.
        ARouter.getInstance().build("/course/QuestionCollectorActivity").navigation();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(QuestionCollectorActivity.class, started).setup().get();
        // Polls up to 2000 passes of 10 ms (about 20 s), idling the main looper so posted response
        // callbacks run; nothing fails here if the text never appears.
        for (int i = 0; i < 2000 && find(layout(activity), "Tax law") == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(find(layout(activity), "Law diploma") != null);
        TextView subject = find(layout(activity), "Basic accounting");
        // The count sits in the sibling collector_course_number of the name's parent; 2 matches
        // the two seeded questions, while Tax law, with none, shows 0.
        assertEquals("2", ((TextView) ((View) subject.getParent()).findViewById(com.app.course.R.id.collector_course_number)).getText().toString());
        TextView tax = find(layout(activity), "Tax law");
        assertEquals("0", ((TextView) ((View) tax.getParent()).findViewById(com.app.course.R.id.collector_course_number)).getText().toString());

        subject.performClick();
        // Clicking the subject starts the detail screen with package 12 and subject 501.
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionCollectorDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, detail.getIntExtra("ordDetailId", 0));
        assertEquals(501, detail.getIntExtra("subjectId", 0));
    }
}
