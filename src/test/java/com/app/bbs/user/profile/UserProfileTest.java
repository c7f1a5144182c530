/*
 * Drives the user profile screen under Robolectric, one profile id per test. Each test routes
 * "/bbs/user" with an int otherUserId through ARouter, takes the intent that routing started,
 * builds UserProfileNewActivity from it, then polls the view tree until the data loaded from
 * ApiServer has been bound. setUp must run first: it registers the app's routes, starts the server
 * and marks user 10001 as signed in. That viewer id is why opening 10001 shows its own-page
 * controls, and why a follow is stored under it. await and find are the shared helpers: await
 * pumps and lays out, and find locates a TextView by text.
 */
package com.app.bbs.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.utils.AccountUtils;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** A teacher's user page opened from its route: the name, the students' impressions tab, following kept. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    /**
     * The Robolectric application, used as the context for routing, account storage and
     * started-intent lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Without the routes registered, ARouter cannot resolve "/bbs/user" to an activity, and
        // the tests would find no started intent to build the page from.
        com.app.ucapp.Shell.routeFromThisApplication();
        ApiServer.start();
        // 10001 is the viewer; profiles opened with another id are someone else's page, and
        // opening 10001 itself gives the own-page layout.
        AccountUtils.setUserId(app, "10001");
        AccountUtils.setHasLogin(app, true);
    }

    /**
     * Runs at most 2000 rounds with a 10 ms sleep each, so it gives up after roughly twenty
     * seconds of waiting plus work, and returns silently either way; the assertion after each call
     * decides pass or fail.
     */
    private static void await(View root, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Measuring and laying out the decor view at exactly 480x1600 each round lets list
            // views create their item views, which find could not see otherwise.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 1600);
            Thread.sleep(10);
        }
    }

    /**
     * Depth-first search that returns the first TextView whose text contains the given substring,
     * or null when nothing matches; containment means "Student" would also match "Student Two".
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        // The instanceof test inside the loop condition makes a non-group view run zero
        // iterations, so leaves end the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aTeachersPageShowsTheNameAndImpressionsAndKeepsAFollow() throws Exception {
        // Builds a reward question row for teacher 30001 so that the teacher's question tab has an
        // entry to show.
        com.google.gson.JsonObject asked = new com.google.gson.JsonObject();
        asked.addProperty("userId", "30001");
        asked.addProperty("content", "Which textbook comes first?");
        asked.addProperty("scores", 20);
        asked.addProperty("createTime", "2026-12-01");
        // insert returns the stored object with its assigned "id", and that id is then copied
        // under "questionId" on the returned object.
        asked = ApiServer.store().insert("rewardQuestions", asked);
        asked.addProperty("questionId", asked.get("id").getAsLong());
        ARouter.getInstance().build("/bbs/user").withInt("otherUserId", 30001).navigation(app);
        // Idling the main looper lets the navigation complete so that the started intent is
        // recorded on the application's shadow.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(UserProfileNewActivity.class.getName(), open.getComponent().getClassName());
        UserProfileNewActivity page = Robolectric.buildActivity(UserProfileNewActivity.class, open).setup().get();
        View root = page.getWindow().getDecorView();
        TextView name = page.findViewById(ViewIds.user_nickname);
        // The impressions tab label only appears once the profile has loaded and the tab indicator
        // has been built, so the name is asserted only after this wait.
        await(root, () -> find(root, "印象") != null);
        assertEquals("Teacher Wang", name.getText().toString());
        // Searching within the indicator, not the whole page, ensures the tab itself is clicked
        // and not some other view with the same text.
        find(page.findViewById(ViewIds.indicator), "印象").performClick();
        await(root, () -> find(root, "Explains every step twice") != null);
        assertNotNull(find(root, "Student Two"));
        // Switches to the tab that lists the question inserted at the start; its content and its
        // time are then looked up in the tree.
        find(page.findViewById(ViewIds.indicator), "问答").performClick();
        await(root, () -> find(root, "Which textbook comes first?") != null);
        assertNotNull(find(root, "2026-12-01"));

        TextView follow = page.findViewById(ViewIds.follow);
        // Before the click the button shows the not-followed label; the click must change the
        // label and also write the follow on the server side.
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        await(root, () -> "已关注".contentEquals(follow.getText()));
        assertEquals("已关注", follow.getText().toString());
        // The "follows" row is keyed by the viewer 10001, and attentUserId holds the followed
        // teacher, checked as a string.
        assertEquals("30001", ApiServer.store().find("follows", "userId", "10001").get("attentUserId").getAsString());
    }

    /**
     * Repeats the routing steps of the first test for any id; setup() takes the activity through
     * create, start and resume before it is returned.
     */
    private UserProfileNewActivity open(int userId) {
        ARouter.getInstance().build("/bbs/user").withInt("otherUserId", userId).navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(UserProfileNewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aTeachersFiguresShowAndItsGiftEntryOpensTheGifts() throws Exception {
        UserProfileNewActivity page = open(30002);
        View root = page.getWindow().getDecorView();
        View gifts = page.findViewById(ViewIds.layout_present);
        // Waits for both the gift entry becoming visible and the first count block holding its
        // label, which together mark the teacher data as bound.
        await(root, () -> gifts.getVisibility() == View.VISIBLE && find(page.findViewById(ViewIds.layout_first_count), "获赞") != null);
        assertNotNull(find(page.findViewById(ViewIds.layout_first_count), "获赞"));
        assertNotNull(find(page.findViewById(ViewIds.layout_second_count), "粉丝"));
        assertNotNull(find(gifts, "送礼物"));
        gifts.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent send = shadowOf(app).getNextStartedActivity();
        assertEquals(com.app.bbs.user.gift.TeacherSendGiftActivity.class.getName(), send.getComponent().getClassName());
        // The route carried the id as an int, but the gift screen receives it as the string extra
        // "teacherId".
        assertEquals("30002", send.getStringExtra("teacherId"));
    }

    @Test
    public void aTeachersMessageButtonOpensAChatWithTheTeacher() throws Exception {
        UserProfileNewActivity page = open(30002);
        View root = page.getWindow().getDecorView();
        View message = page.findViewById(ViewIds.send_message);
        // The button is clicked only once it is visible and carries a tag, the state this test
        // treats as ready.
        await(root, () -> message.getVisibility() == View.VISIBLE && message.getTag() != null);
        message.performClick();
        Intent chat = null;
        // The chat start is polled for over up to 2000 rounds instead of being read once, so a
        // start that follows later work on the looper is still caught.
        for (int i = 0; i < 2000 && chat == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            chat = shadowOf(app).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull(chat);
        assertEquals("com.app.message.ui.chat.sunsingle.SingleChatActivityrv", chat.getComponent().getClassName());
    }

    @Test
    public void aStudentsPageShowsNoNoNetworkPanel() throws Exception {
        // User 10002 is a student; the no-data view may not be inflated yet, so the wait also
        // requires findViewById to return it before isShown is checked.
        UserProfileNewActivity page = open(10002);
        View root = page.getWindow().getDecorView();
        TextView name = page.findViewById(ViewIds.user_nickname);
        await(root, () -> "Student Two".contentEquals(name.getText()) && page.findViewById(ViewIds.view_no_data) != null);
        assertEquals("Student Two", name.getText().toString());
        assertFalse(page.findViewById(ViewIds.view_no_data).isShown());
    }

    @Test
    public void aStudentWithNoProfileKeptShowsHisNameAndSex() throws Exception {
        UserProfileNewActivity page = open(10021);
        View root = page.getWindow().getDecorView();
        TextView name = page.findViewById(ViewIds.user_nickname);
        await(root, () -> "Student Four".contentEquals(name.getText()));
        assertEquals("Student Four", name.getText().toString());
        // For a user with no stored profile, the sex marker is still made visible alongside the
        // name.
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.sex_mark).getVisibility());
    }

    @Test
    public void aMemberWithoutPostsSeesThePostsTabsEmptyNote() throws Exception {
        UserProfileNewActivity page = open(10002);
        View root = page.getWindow().getDecorView();
        // The note can be in the tree while hidden, so the wait requires both that it exists and
        // that it isShown.
        await(root, () -> find(root, "还没有发过帖子哦~") != null && find(root, "还没有发过帖子哦~").isShown());
        assertTrue(find(root, "还没有发过帖子哦~").isShown());
    }

    @Test
    public void myOwnPageOffersEditingAndNoFollowOrMessage() throws Exception {
        // Opening the viewer's own id 10001 must show the edit button and the fourth count block,
        // and must hide both follow and send-message.
        UserProfileNewActivity page = open(10001);
        View root = page.getWindow().getDecorView();
        TextView edit = page.findViewById(ViewIds.edit);
        await(root, () -> edit.getVisibility() == View.VISIBLE && find(page.findViewById(ViewIds.layout_fourth_count), "勋章") != null);
        assertEquals("编辑资料", edit.getText().toString());
        assertEquals(View.GONE, page.findViewById(ViewIds.follow).getVisibility());
        assertEquals(View.GONE, page.findViewById(ViewIds.send_message).getVisibility());
    }
}
