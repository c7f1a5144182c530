/*
 * Checks the after-class exercises screen for student 10001: it waits until the subject list is
 * bound, checks that a single package's title is hidden, and follows a subject into its exercise
 * list and a group homework into its guide. layout measures and lays out the content frame before
 * each find so that freshly loaded rows exist.
 */
package com.app.course.newquestionlibrary.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.core.utils.AccountUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiServer;

/** After-class exercises (the question bank head's entry): the current term's packages and subjects, a subject opening its exercise list with its group homework. */
@RunWith(RobolectricTestRunner.class)
public class ExtraWorkActivityTest {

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

    private static View layout(android.app.Activity activity) {
        View root = activity.findViewById(android.R.id.content);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    @Test
    public void listsTheTermsSubjectsAndOpensASubjectsExercises() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        ExtraWorkActivity activity = Robolectric.buildActivity(ExtraWorkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExtraWorkActivity.class)).setup().get();
        // Up to 2000 passes of 10 ms, idling the main looper so the loaded subjects get bound; a
        // timeout surfaces only as a null in the next asserts.
        for (int i = 0; i < 2000 && find(layout(activity), "Tax law") == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // one package: its title is bound but not shown
        assertEquals(View.GONE, find(layout(activity), "Accounting diploma").getVisibility());
        // find does not skip hidden views, so the package title is found and its GONE state is
        // checked directly.
        assertNotNull(find(layout(activity), "Basic accounting"));

        ((View) find(layout(activity), "Tax law").getParent()).performClick();
        // The row click started the exercise list with the subject's name, subject 502, package 12
        // and term 1.
        Intent list = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ExtraWorkListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("Tax law", list.getStringExtra("subjectName"));
        assertEquals(502, list.getIntExtra("subjectId", 0));
        assertEquals(12, list.getIntExtra("ordDetailId", 0));
        assertEquals(1, list.getIntExtra("termNum", 0));

        // The "全部科目" link must start the subject list; only the class-name suffix is checked.
        find(layout(activity), "全部科目").performClick();
        assertTrue(Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("ExtraSubjectListActivity"));

        // the subject's group homework, sent on one day; a paper opens through its guide
        android.app.Activity papers = Robolectric.buildActivity(ExtraWorkListActivity.class, list).setup().get();
        // The exercise list is built from the captured intent, and the test polls until its
        // homework title is bound.
        for (int i = 0; i < 2000 && find(layout(papers), "Chapter 1 homework") == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        ((View) find(layout(papers), "Chapter 1 homework").getParent()).performClick();
        // The guide launch may be recorded on the application rather than the activity, so the
        // application is checked when the activity has none.
        Intent guide = Shadows.shadowOf(papers).getNextStartedActivity();
        if (guide == null) {
            guide = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("com.app.course.questionbank.groupguide.GroupWorkGuideActivity", guide.getComponent().getClassName());
        // Paper 3101 of group 7 is the group homework ApiServer serves for this subject.
        assertEquals("3101", guide.getStringExtra("paperCode"));
        assertEquals(7, guide.getIntExtra("groupId", 0));
    }
}
