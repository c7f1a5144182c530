/*
 * Records one user action and submits one problem report against the local API server, then polls
 * the server's store until a row for each shows up. The shell is settled between reads. The action
 * row must carry the page key it was recorded with.
 */
package com.app.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.app.core.net.FeedbackApi;
import com.app.ucapp.Shell;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** A user's actions and the app's problem reports reach the server. */
@RunWith(RobolectricTestRunner.class)
public class UserActionLogTest {
    @Test
    public void anActionAndAProblemReportAreSent() throws Exception {
        ApiServer.start();
        Context context = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(context, "10001");

        UserActionLog.recordAction(context, "click_close", "intro_intell_page", 7);
        FeedbackApi.submitProblemFeedback(context, "-30", "extend failed");
        JsonObject action = null;
        JsonObject problem = null;
        // Runs at most 40 rounds and stops early once both rows are found; a row still missing
        // after the last round fails the assertions below.
        for (int i = 0; i < 40 && (action == null || problem == null); i++) {
            Shell.settle();
            action = ApiServer.store().find("userActions", "actionKey", "click_close");
            problem = ApiServer.store().find("problems", "problemCategory", "-30");
        }

        assertNotNull(action);
        assertEquals("intro_intell_page", action.get("pageKey").getAsString());
        assertNotNull(problem);
    }
}
