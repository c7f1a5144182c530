/*
 * Checks two things about the post editor. First, it sends typed text to the section it was routed
 * with and then closes. Second, a topic tag it starts with cannot be cut away character by
 * character. Each test routes through ARouter, builds the editor from the recorded intent, and
 * finds its KeyBoardEdittext by a depth-first search. For sending, the test polls the ApiServer
 * store while idling the main looper.
 */
package com.app.bbs.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.core.utils.AccountUtils;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** Writing a post: the text goes to the section it was opened for, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class SendPostTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Checks done before each round, so an already met condition idles nothing. Otherwise it
        // runs up to 2000 rounds of due main-looper work, each followed by a 10 ms sleep so
        // network threads progress. It gives up silently, leaving the failure to the assertions.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Depth-first search that returns the first KeyBoardEdittext at or under view, visiting
     * children in index order, or null if there is none.
     */
    private static KeyBoardEdittext editor(View view) {
        if (view instanceof KeyBoardEdittext) {
            return (KeyBoardEdittext) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            KeyBoardEdittext found = editor(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aWrittenPostIsSentToItsSection() throws Exception {
        ARouter.getInstance().build("/bbs/sendpost").withInt("albumParentId", 40).withString("albumName", "Accounting").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        SectionSendPostActivity screen = Robolectric.buildActivity(SectionSendPostActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        editor(screen.getWindow().getDecorView()).setText("My first post");
        screen.findViewById(ViewIds.toolbar_bbs_btn_send).performClick();

        // Waits for both the stored post and the screen finishing, since finishing may come after
        // the server's reply.
        await(() -> ApiServer.store().find("posts", "content", "My first post") != null && screen.isFinishing());
        JsonObject post = ApiServer.store().find("posts", "content", "My first post");
        assertNotNull(post);
        // 40 was passed as an int extra; getAsString reads it whether the store holds a number or
        // a string.
        assertEquals("40", post.get("albumParentId").getAsString());
        // The post must be credited to the user set in setUp.
        assertEquals("10001", post.get("userId").getAsString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theTopicTagStaysAfterTwoCutsInsideIt() throws Exception {
        // Opening with topicContent and no section makes the editor start with the topic tag.
        ARouter.getInstance().build("/bbs/sendpost").withString("topicContent", "Exam tips").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        SectionSendPostActivity screen = Robolectric.buildActivity(SectionSendPostActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        KeyBoardEdittext text = editor(screen.getWindow().getDecorView());
        // Each delete removes the first character. On plain text, two deletes would leave "am
        // tips#", so the assertion shows the tag survives both whole.
        text.getText().delete(0, 1);
        text.getText().delete(0, 1);
        assertEquals("#Exam tips#", text.getText().toString());
    }
}
