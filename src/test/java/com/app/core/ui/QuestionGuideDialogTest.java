/*
 * Shows QuestionGuideDialog for arguments 3 and 1 with user 10001 set, and waits until the subject
 * name is filled. It then checks the subject name, the added score 5, the question count 12 and
 * the two knowledge-point rows in the RecyclerView.
 */
package com.app.core.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.AppIds;
import com.app.core.utils.AccountUtils;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiServer;

/** The question guide of a knowledge tree shows what the server predicts and the knowledge points to practise. */
@RunWith(RobolectricTestRunner.class)
public class QuestionGuideDialogTest {
    @Test
    public void showsTheGuideOfTheKnowledgeTree() throws Exception {
        ApiServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountUtils.setUserId(activity, "10001");

        QuestionGuideDialog dialog = new QuestionGuideDialog(activity, 3, 1);
        dialog.show();
        TextView subject = dialog.findViewById(AppIds.tv_subject_name);
        // An empty subject name means the answer is not yet bound; up to 40 settles are allowed
        // before the asserts.
        for (int i = 0; i < 40 && subject.getText().length() == 0; i++) {
            Shell.settle();
        }

        assertEquals("Accounting Foundations", subject.getText().toString());
        // The numbers are shown as bare text, so the comparison is with "5" and "12".
        assertEquals("5", ((TextView) dialog.findViewById(AppIds.tv_add_score)).getText().toString());
        assertEquals("12", ((TextView) dialog.findViewById(AppIds.tv_question_count)).getText().toString());
        assertEquals(2, ((RecyclerView) dialog.findViewById(AppIds.recyclerView)).getAdapter().getItemCount());
    }
}
