/*
 * Follows the after-class flow from ExtraWorkActivity's "全部科目" link into the subject list, then
 * into one subject's exercise list and its link-paper tab. One homework record is seeded for
 * student 10001 for paper 3107, marked submitted with no answers, so that of the two link papers
 * one is handed in and one is not. Each next screen is built from the intent the previous click
 * started, which started picks up, while waitFor polls for texts.
 */
package com.app.course.newquestionlibrary.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.core.utils.AccountUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiServer;

/**
 * All subjects of the after-class page (its "全部科目"): every term's subjects, a subject opening its exercise list,
 * whose link tab lists the subject's link papers: one not done opens its homework, one handed in its result.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtraSubjectListActivityTest {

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

    private static TextView waitFor(Activity activity, String text) throws InterruptedException {
        TextView found = null;
        for (int i = 0; i < 3000 && found == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // The decor view covers the whole window, not only the content frame, so texts outside
            // the content are found as well.
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            found = find(root, text);
            if (found == null) {
                Thread.sleep(10);
            }
        }
        assertNotNull(text, found);
        return found;
    }

    private static Intent started(Activity activity) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void listsEveryTermsSubjectsAndASubjectsLinkPapers() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        JsonObject handedIn = new JsonObject();
        handedIn.addProperty("studentId", "10001");
        handedIn.addProperty("paperCode", "3107");
        handedIn.add("answers", new JsonArray());
        handedIn.addProperty("submitted", true);
        // After this insert the row object carries an id, which is read back below as the record
        // id the result screen must receive.
        ApiServer.store().insert("courseBHomeworkRecords", handedIn);

        Activity page = Robolectric.buildActivity(ExtraWorkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExtraWorkActivity.class)).setup().get();
        waitFor(page, "全部科目").performClick();
        // Waiting for "全部科目" again confirms that the newly built subject list shows its own
        // heading.
        Activity subjects = Robolectric.buildActivity(ExtraSubjectListActivity.class, started(page)).setup().get();
        waitFor(subjects, "全部科目");
        TextView tax = waitFor(subjects, "Tax law");
        assertEquals(View.VISIBLE, waitFor(subjects, "Term 1").getVisibility());

        ((View) tax.getParent()).performClick();
        // The click went to the row containing the subject name, and the intent carries subject
        // 502, package 12 and term 1.
        Intent list = started(subjects);
        assertEquals(ExtraWorkListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(502, list.getIntExtra("subjectId", 0));
        assertEquals(12, list.getIntExtra("ordDetailId", 0));
        assertEquals(1, list.getIntExtra("termNum", 0));

        Activity papers = Robolectric.buildActivity(ExtraWorkListActivity.class, list).setup().get();
        ((View) waitFor(papers, "题目链接").getParent()).performClick();
        ((View) waitFor(papers, "Linked test 1").getParent()).performClick();
        // The tab is selected by clicking its label's parent, and a paper by its row; Linked test
        // 1 (3106) has no record, so it opens in homework mode.
        Intent homework = started(papers);
        assertEquals("com.app.course.newExamlibrary.homework.NewHomeworkActivity", homework.getComponent().getClassName());
        assertEquals("3106", homework.getStringExtra("paperCode"));
        assertEquals("QUESTION_EXAM_HOMEWORK", homework.getStringExtra("questionStatus"));

        ((View) waitFor(papers, "Linked test 2").getParent()).performClick();
        // Linked test 2 is paper 3107, which has the submitted record, so it opens the result
        // screen with that record's id instead of the homework.
        Intent result = started(papers);
        assertEquals("com.app.course.newExamlibrary.questionResult.NewHomeWorkResultActivity", result.getComponent().getClassName());
        assertEquals(handedIn.get("id").getAsInt(), result.getIntExtra("recordId", 0));
        assertEquals("3107", result.getStringExtra("paperCode"));
    }
}
