/*
 * Opens SunlandAdviceActivity for a signed-in account, waits for its topics, and lays out the
 * option list so rows exist to click. The first test picks the second option, types a comment and
 * submits, then reads the stored row and checks the screen finishes. The second test stops the
 * server around the submit and checks the screen stays open with a failure toast, restarting the
 * server in a finally block.
 */
package com.app.ucapp.ui.main.homeadvice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ucapp.Shell;
import com.app.ucapp.ViewIds;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiServer;

/** Advice: the server's topics become tabs, an option with a comment is submitted and stored. */
@RunWith(RobolectricTestRunner.class)
public class SunlandAdviceActivityTest {
    @Test
    public void anOptionWithACommentIsSubmitted() throws Exception {
        Shell.signIn("13800000001");
        SunlandAdviceActivity activity = Robolectric.setupActivity(SunlandAdviceActivity.class);
        Shell.settle();
        // Two topics in the server's data give two tabs.
        assertEquals(2, ((TabLayout) activity.findViewById(ViewIds.advice_title)).getTabCount());

        RecyclerView options = activity.findViewById(ViewIds.rv_question_option);
        // measure(0, 0) passes UNSPECIFIED specs, and the 1000 by 1000 layout creates the rows, so
        // getChildAt(1) is the second option row.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        options.getChildAt(1).performClick();
        ((EditText) activity.findViewById(ViewIds.et_advice_content)).setText("Subtitles please");
        // The submit button is checked enabled after an option is picked and text is typed.
        assertTrue(activity.findViewById(ViewIds.tv_advice_submit).isEnabled());
        activity.findViewById(ViewIds.tv_advice_submit).performClick();
        Shell.settle();

        // The first row of adviceFeedback is read, so the table must be empty before this test for
        // the check to see this submit.
        JsonObject sent = ApiServer.store().table("adviceFeedback").get(0).getAsJsonObject();
        // Clicking the second option row sends optionId 102.
        assertEquals("102", sent.get("optionId").getAsString());
        assertEquals("Subtitles please", sent.get("comments").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSubmitThatDoesNotReachTheServerKeepsTheScreen() throws Exception {
        Shell.signIn("13800000001");
        SunlandAdviceActivity activity = Robolectric.setupActivity(SunlandAdviceActivity.class);
        Shell.settle();
        RecyclerView options = activity.findViewById(ViewIds.rv_question_option);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        options.getChildAt(1).performClick();
        ((EditText) activity.findViewById(ViewIds.et_advice_content)).setText("Subtitles please");

        // Stopping the server makes the submit request fail. The finally block restarts it even
        // when an assertion fails, so tests run later still have a server.
        ApiServer.stop();
        try {
            activity.findViewById(ViewIds.tv_advice_submit).performClick();
            Shell.settle();
            assertFalse(activity.isFinishing());
            // The screen stays open and shows this toast when the request fails.
            assertEquals("提交失败，请稍后重试", Shell.lastToast());
        } finally {
            ApiServer.start();
        }
    }
}
