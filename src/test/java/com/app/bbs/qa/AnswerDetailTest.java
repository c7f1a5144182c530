/*
 * Opens an answer's detail page and a comment's floor page through BbsNavigator under Robolectric.
 * setUp seeds ApiServer's store with a reward question by user 10001, an answer by 10002 and a
 * comment by 10001, each linked by the ids the store gave. The navigator's start is read back from
 * the application shadow and the activity is built from that intent with full setup. Each test
 * types into the page's input, clicks send and polls a measured, laid-out window until the new
 * text shows. It then checks that the stored row points at the right answer or comment.
 */
package com.app.bbs.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.bbs.ViewIds;
import com.app.bbs.ask.AnswerFloorDetailActivity;
import com.app.core.BbsNavigator;
import com.app.core.utils.AccountUtils;
import com.app.ucapp.Shell;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** An answer to a question with a reward, opened by its route: a comment sent is kept and listed; a comment's floor takes a reply. */
@RunWith(RobolectricTestRunner.class)
public class AnswerDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Store-assigned ids of the seeded answer and comment; setUp fills them and the tests pass
     * them to the navigator.
     */
    private int answerId;
    private int commentId;

    @Before
    public void setUp() throws Exception {
        Shell.routeFromThisApplication();
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
        AccountUtils.setHasLogin(app, true);
        // Each child row copies the id the store gave its parent, so the answer links to the
        // question and the comment to both.
        JsonObject question = row("rewardQuestions", "questionId", "10001");
        question.addProperty("content", "Is the June exam harder?");
        JsonObject answer = row("rewardAnswers", "answerId", "10002");
        answer.addProperty("questionId", question.get("id").getAsInt());
        answer.addProperty("answerContent", "About the same as December");
        answerId = answer.get("id").getAsInt();
        JsonObject comment = row("rewardComments", "commentId", "10001");
        comment.addProperty("questionId", question.get("id").getAsInt());
        comment.addProperty("answerId", answerId);
        comment.addProperty("commentContent", "Thanks, that helps");
        commentId = comment.get("id").getAsInt();
    }

    /**
     * Inserts a row with the given author and a fixed creation time. It uses the object insert
     * returns, since that one carries the id field, and copies the id under idName as well. That
     * way readers of questionId, answerId or commentId find the same number.
     */
    private static JsonObject row(String table, String idName, String userId) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("createTime", "2026-12-01 09:30:00");
        row = ApiServer.store().insert(table, row);
        row.addProperty(idName, row.get("id").getAsInt());
        return row;
    }

    /**
     * Unlike a plain idle loop, each round also measures and lays out the whole window at exactly
     * 480 by 1600. Lists can then bind rows with no real display. It runs at most 2000 rounds of
     * 10 ms and returns quietly on timeout.
     */
    private static void await(View root, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 1600);
            Thread.sleep(10);
        }
    }

    /**
     * Depth-first search for the first view of the given type; when text is given, that view's
     * text must also contain it. With null text, the first view of the type wins. Callers pass
     * text only with TextView types, which the cast needs.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // a text looked for is one shown, not one still being typed
        boolean typed = text != null && view instanceof EditText;
        // EditText is a TextView, so without the typed flag the input still holding a just-typed
        // comment would match before the sent comment was listed.
        if (type.isInstance(view) && !typed && (text == null || ((TextView) view).getText().toString().contains(text))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aCommentOnAnAnswerIsKeptAndListed() throws Exception {
        // The navigator records a start on the application shadow, and the idle below lets
        // anything it posted run.
        BbsNavigator.openAnswerDetail(answerId);
        shadowOf(Looper.getMainLooper()).idle();
        // Built from the navigator's intent, so the answer id it carries reaches the page, then
        // taken through setup to resume.
        AnswerDetailActivity detail = Robolectric.buildActivity(AnswerDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View root = detail.getWindow().getDecorView();
        // Waiting for the seeded comment covers the comments request; the answer's text is then
        // asserted directly.
        await(root, () -> find(root, TextView.class, "Thanks, that helps") != null);
        assertNotNull(find(root, TextView.class, "About the same as December"));

        ((EditText) detail.findViewById(ViewIds.include_section_post_editlayout_edittext)).setText("Which chapters changed?");
        // The send click reads the text just set on the page's input field.
        detail.findViewById(ViewIds.include_section_post_editlayout_btn_send).performClick();
        await(root, () -> find(root, TextView.class, "Which chapters changed?") != null);
        assertNotNull(find(root, TextView.class, "Which chapters changed?"));
        // The stored comment is looked up by its content and must carry the answer's id, compared
        // as strings.
        assertEquals(String.valueOf(answerId),
                ApiServer.store().find("rewardComments", "commentContent", "Which chapters changed?").get("answerId").getAsString());
    }

    @Test
    public void aReplyOnACommentsFloorIsKeptAndListed() throws Exception {
        BbsNavigator.openAnswerFloor(commentId);
        shadowOf(Looper.getMainLooper()).idle();
        // Built from the intent the navigator started, with the comment id, and set up in full.
        AnswerFloorDetailActivity floor = Robolectric.buildActivity(AnswerFloorDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View root = floor.getWindow().getDecorView();
        await(root, () -> find(root, TextView.class, "Thanks, that helps") != null);
        assertNotNull(find(root, TextView.class, "Thanks, that helps"));
        // the comment's time, which comes after the header was bound
        TextView time = root.findViewById(com.app.bbs.R.id.tv_time);
        // Needs its own wait, because the comment's text being listed does not mean the time is
        // already filled.
        await(root, () -> time.getText().length() > 0);
        assertTrue(time.getText().length() > 0);

        // With null text, find returns the first EditText and the first Button in the tree, which
        // here are the reply input and its send button.
        find(root, EditText.class, null).setText("Glad it did");
        find(root, Button.class, null).performClick();
        await(root, () -> find(root, TextView.class, "Glad it did") != null);
        assertNotNull(find(root, TextView.class, "Glad it did"));
        // The stored reply, looked up by its content, must link to the floor's comment id.
        assertEquals(String.valueOf(commentId),
                ApiServer.store().find("rewardReplies", "replyContent", "Glad it did").get("commentId").getAsString());
    }
}
