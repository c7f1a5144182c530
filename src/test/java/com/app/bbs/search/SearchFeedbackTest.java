package com.app.bbs.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.app.core.AppIds;
import com.app.core.utils.AccountUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiServer;

/** Feedback on a search's results, as SearchFeedBackActivity's model sends it. */
@RunWith(RobolectricTestRunner.class)
public class SearchFeedbackTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        context = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(context, "10001");
    }

    @Test
    public void feedbackIsStoredWithTheKeyword() {
        FeedbackViewModel model = new FeedbackViewModel(context, "accounting");
        model.feedbackContent.set("No course came up");

        model.submitFeedback(null);
        for (int i = 0; i < 2000 && !model.submitted.get(); i++) {
            idle();
        }

        assertTrue(model.submitted.get());
        assertEquals("问题已反馈", latestToast());
        JsonArray stored = ApiServer.store().table("searchFeedbacks");
        assertEquals(1, stored.size());
        JsonObject row = stored.get(0).getAsJsonObject();
        assertEquals("10001", row.get("userId").getAsString());
        assertEquals("accounting", row.get("keyword").getAsString());
        assertEquals("No course came up", row.get("feedBackContent").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefusedWithoutSending() {
        FeedbackViewModel model = new FeedbackViewModel(context, "accounting");

        model.submitFeedback(null);
        for (int i = 0; i < 30; i++) {
            idle();
        }

        assertFalse(model.submitted.get());
        assertEquals("问题反馈为空，请填写后再提交", latestToast());
        assertEquals(0, ApiServer.store().table("searchFeedbacks").size());
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(AppIds.tv_tips)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
