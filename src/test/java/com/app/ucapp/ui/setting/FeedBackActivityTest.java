/*
 * Signs in, opens FeedBackActivity, types text, clicks the header's right-hand text to send, and
 * settles. Tests then read the server's feedback table: a plain message is stored trimmed and the
 * thanks layout shows, while a message with an emoji adds no row and shows a toast.
 */
package com.app.ucapp.ui.setting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.app.ucapp.Shell;
import com.google.gson.JsonArray;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiServer;

/** Advice and feedback: what is sent lands on the server and the thanks show; an emoji never leaves. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    /**
     * Shared by both tests; it returns the activity after the send and the settle.
     */
    private FeedBackActivity send(String text) throws Exception {
        Shell.signIn("13800000001");
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
        ((EditText) activity.findViewById(R.id.et_feed_back)).setText(text);
        activity.findViewById(R.id.headerRightText).performClick();
        Shell.settle();
        return activity;
    }

    @Test
    public void feedbackIsStoredAndThanked() throws Exception {
        // The leading and trailing spaces are removed before sending, so the stored content has
        // none.
        FeedBackActivity activity = send("  The video stops at 10 minutes  ");
        JsonArray stored = ApiServer.store().table("feedback");
        assertEquals("The video stops at 10 minutes",
                stored.get(stored.size() - 1).getAsJsonObject().get("content").getAsString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_feed_back_success).getVisibility());
    }

    @Test
    public void anEmojiIsRefused() throws Exception {
        // The escape is a surrogate pair, one character outside the basic plane.
        send("great \uD83D\uDE00");
        // No row is added, so the refusal happens before any request.
        assertEquals(0, ApiServer.store().table("feedback").size());
        assertEquals("输入的内容不能包含表情~", Shell.lastToast());
    }
}
