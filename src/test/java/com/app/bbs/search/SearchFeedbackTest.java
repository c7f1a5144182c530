/*
 * Checks search feedback end to end. A feedback screen opened for a keyword counts the typed
 * characters, and submitting it finishes the screen, shows a toast and stores one row with the
 * user, keyword and text. The second test calls FeedbackViewModel directly with null and expects a
 * refusal toast and no stored row. The helpers read the text of the custom toast view and turn one
 * main-looper idle plus a 10 ms sleep into a single step.
 */
package com.app.bbs.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.bbs.ViewIds;
import com.app.core.AppIds;
import com.app.core.BbsNavigator;
import com.app.core.utils.AccountUtils;
import com.app.ucapp.Shell;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiServer;

/** Feedback on a search's results, sent from SearchFeedBackActivity. */
@RunWith(RobolectricTestRunner.class)
public class SearchFeedbackTest {
    /**
     * Set in setUp; it is the application, which is why it can be cast to Application for the
     * shadow lookup.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        context = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(context, "10001");
    }

    @Test
    public void feedbackIsStoredWithTheKeyword() throws Exception {
        // as the search results' "没找到想要的内容？告诉我们" opens it
        Shell.routeFromThisApplication();
        // Shell.routeFromThisApplication comes first, and the start is then read from the
        // application's shadow.
        BbsNavigator.openSearchFeedback("accounting");
        Intent started = shadowOf((Application) context).getNextStartedActivity();
        SearchFeedBackActivity screen = Robolectric.buildActivity(SearchFeedBackActivity.class, started).setup().get();
        assertEquals("搜索结果问题反馈", ((TextView) screen.findViewById(ViewIds.actionbarTitle)).getText().toString());
        EditText box = screen.findViewById(ViewIds.et_feedback);
        box.setText("No course came up");
        idle();
        // The counter shows the typed length: "No course came up" is 2+1+6+1+4+1+2 = 17
        // characters.
        assertEquals("17", ((TextView) screen.findViewById(ViewIds.tv_count)).getText().toString());

        // Clicks every Button among the box's siblings in its parent; the test relies on the
        // submit button being there.
        ViewGroup form = (ViewGroup) box.getParent();
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof Button) {
                form.getChildAt(i).performClick();
            }
        }
        // Waits up to 2000 idle rounds for the screen to finish after a successful submit.
        for (int i = 0; i < 2000 && !screen.isFinishing(); i++) {
            idle();
        }

        assertTrue(screen.isFinishing());
        assertEquals("问题已反馈", latestToast());
        // The store starts empty here, so exactly one row must exist, carrying the signed-in user
        // id, the keyword the screen was opened with and the typed text.
        JsonArray stored = ApiServer.store().table("searchFeedbacks");
        assertEquals(1, stored.size());
        JsonObject row = stored.get(0).getAsJsonObject();
        assertEquals("10001", row.get("userId").getAsString());
        assertEquals("accounting", row.get("keyword").getAsString());
        assertEquals("No course came up", row.get("feedBackContent").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefusedWithoutSending() {
        // The model is built without its screen, so the empty-input path is checked on its own.
        FeedbackViewModel model = new FeedbackViewModel(context, "accounting");

        model.submitFeedback(null);
        // Nothing finishes in this case, so there is no condition to poll. A fixed 30 rounds gives
        // any request time to reach the store before the checks.
        for (int i = 0; i < 30; i++) {
            idle();
        }

        // The submitted flag stays false when the input is empty.
        assertFalse(model.submitted.get());
        assertEquals("问题反馈为空，请填写后再提交", latestToast());
        assertEquals(0, ApiServer.store().table("searchFeedbacks").size());
    }

    /**
     * Reads the text of the tv_tips view inside the latest toast's custom view. It returns null
     * when no toast has been shown.
     */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(AppIds.tv_tips)).getText().toString();
    }

    /**
     * Turns InterruptedException into an AssertionError, so callers such as
     * emptyFeedbackIsRefusedWithoutSending need no throws clause.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
