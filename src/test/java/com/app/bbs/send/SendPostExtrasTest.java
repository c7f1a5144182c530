/*
 * Checks the post editor's extras end to end. The editor starts the section, topic and @-user
 * pickers for result, and their answers are handed back by hand. A sent post must land in the
 * server store with the chosen section ids, the topic tag or the picked user's name in its
 * content. A third test keeps a draft through the back dialog and expects the text in a newly
 * opened editor. The helpers poll with frame time passing and search the view tree by type and,
 * optionally, exact text.
 */
package com.app.bbs.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.bbs.topic.TopicsChooseActivity;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.core.utils.AccountUtils;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import api.ApiServer;

/** Writing a post with its extras: a section and a topic chosen on their pickers, a user to @; a draft kept and given back. */
@RunWith(RobolectricTestRunner.class)
public class SendPostExtrasTest {
    /**
     * This is the application, the context for routing and for the signed-in user id.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
    }

    /**
     * Up to 2000 rounds of 20 ms looper time plus a 10 ms sleep, ending early once the condition
     * holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // a frame's time passes too, so lists lay their rows out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /**
     * Finds the first view, depth-first, of the given type whose text equals the given text, or
     * any view of that type when text is null. When text is given, the matched type must be a
     * TextView or a subclass, because the view is cast to TextView to read it.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Each call routes to the editor anew and builds it from the recorded intent, so the draft
     * test gets a second, separate editor.
     */
    private SectionSendPostActivity openEditor() {
        ARouter.getInstance().build("/bbs/sendpost").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(SectionSendPostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The picker's answer handed back to the editor that started it. */
    private static void answer(Activity editor, ShadowActivity.IntentForResult request, Activity picker) {
        // Robolectric does not pass a finished activity's result back by itself. receiveResult
        // matches the request's intent to the pending request and delivers the picker's result
        // code and data to the editor.
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void aPostGoesToTheChosenSectionWithTheChosenTopic() throws Exception {
        SectionSendPostActivity editor = openEditor();
        View page = editor.getWindow().getDecorView();

        // Clicking the section label starts the section picker for result, and the request is read
        // from the editor's shadow.
        editor.findViewById(ViewIds.include_section_send_post_tv_section).performClick();
        ShadowActivity.IntentForResult sectionRequest = shadowOf(editor).getNextStartedActivityForResult();
        SectionChooseActivity sections = Robolectric.buildActivity(SectionChooseActivity.class, sectionRequest.intent).setup().get();
        View sectionList = sections.getWindow().getDecorView();
        // A section row's label joins college and sub-section with "-". The all-sections entry
        // must also be listed.
        await(() -> find(sectionList, TextView.class, "Law College-Law certificate") != null);
        assertNotNull(find(sectionList, TextView.class, "全部版块"));
        View row = find(sectionList, TextView.class, "Law College-Law certificate");
        // Climbs from the label to the nearest ancestor with a click listener, which is the row
        // that handles the pick.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Picking a section must finish the picker; only then are its result code and data set for
        // answer.
        assertTrue(sections.isFinishing());
        answer(editor, sectionRequest, sections);
        shadowOf(Looper.getMainLooper()).idle();
        // the editor tells where the post now goes
        TextView goesTo = editor.findViewById(ViewIds.include_section_send_post_tv_section);
        // The label ends with a space and the section name. The text is passed as the message so a
        // failure shows what was displayed.
        assertTrue(goesTo.getText().toString(), goesTo.getText().toString().endsWith(" Law College-Law certificate"));

        editor.findViewById(ViewIds.include_section_post_editlayout_iv_topic).performClick();
        // Idles so the topic picker's start is recorded before the request is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult topicRequest = shadowOf(editor).getNextStartedActivityForResult();
        TopicsChooseActivity topics = Robolectric.buildActivity(TopicsChooseActivity.class, topicRequest.intent).setup().get();
        ListView topicList = topics.findViewById(ViewIds.fragment_topics_choose_listview);
        // Waits until more than two topics are listed, then picks position 0 with a null view and
        // id 0.
        await(() -> topicList.getAdapter() != null && topicList.getAdapter().getCount() > 2);
        topicList.performItemClick(null, 0, 0);
        answer(editor, topicRequest, topics);

        // Appends rather than replacing text, so the topic tag the pick inserted stays in front:
        // the content becomes "#Exam tips# is my plan".
        find(page, KeyBoardEdittext.class, null).append(" is my plan");
        editor.findViewById(ViewIds.toolbar_bbs_btn_send).performClick();

        // Finds the sent post by its exact content; its parent and child ids must be 41 and 301
        // from the chosen section.
        await(() -> ApiServer.store().find("posts", "content", "#Exam tips# is my plan") != null);
        JsonObject post = ApiServer.store().find("posts", "content", "#Exam tips# is my plan");
        assertNotNull(post);
        assertEquals("41", post.get("albumParentId").getAsString());
        assertEquals("301", post.get("albumChildId").getAsString());
    }

    @Test
    public void aUserPickedToSeeThePostIsNamedInIt() throws Exception {
        // The route already carries section 40 and its name, so this editor needs no section
        // picker before sending.
        ARouter.getInstance().build("/bbs/sendpost").withInt("albumParentId", 40).withString("albumName", "Accounting").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        SectionSendPostActivity editor = Robolectric.buildActivity(SectionSendPostActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        find(editor.getWindow().getDecorView(), KeyBoardEdittext.class, null).setText("Look at this ");
        // The new post is expected at index before, so the count is taken before anything is sent.
        int before = ApiServer.store().table("posts").size();

        editor.findViewById(ViewIds.include_section_post_editlayout_iv_at).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        RemindingSeeActivity users = Robolectric.buildActivity(RemindingSeeActivity.class, request.intent).setup().get();
        View list = users.getWindow().getDecorView();
        await(() -> find(list, TextView.class, "Student Two") != null);
        View row = find(list, TextView.class, "Student Two");
        // Climbs to the clickable row, as for the section picker.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        answer(editor, request, users);
        editor.findViewById(ViewIds.toolbar_bbs_btn_send).performClick();

        await(() -> ApiServer.store().table("posts").size() > before);
        // The row at index before is the one just sent, since its count rose past before.
        JsonObject post = ApiServer.store().table("posts").get(before).getAsJsonObject();
        assertTrue(post.get("content").getAsString(), post.get("content").getAsString().contains("Student Two"));
    }

    @Test
    public void aKeptDraftComesBackWhenTheEditorOpensAgain() throws Exception {
        SectionSendPostActivity editor = openEditor();
        find(editor.getWindow().getDecorView(), KeyBoardEdittext.class, null).setText("Half a thought");
        // Back with text in the box opens a dialog, and the test clicks its keep option by its
        // exact label.
        editor.onBackPressed();
        TextView keep = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "保留");
        keep.performClick();
        assertTrue(editor.isFinishing());

        // A second editor, opened fresh, must fill its box with the kept text once the draft
        // loads.
        SectionSendPostActivity again = openEditor();
        await(() -> find(again.getWindow().getDecorView(), KeyBoardEdittext.class, "Half a thought") != null);
        assertNotNull(find(again.getWindow().getDecorView(), KeyBoardEdittext.class, "Half a thought"));
    }
}
