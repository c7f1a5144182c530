/*
 * Tests the teacher impression screens against the local ApiServer, signed in as user 10001. open
 * pops the Intent the router or a click started, checks its target class and builds the activity
 * from it. await pumps the looper and lays out the whole window until a condition holds, and find
 * searches the view tree for text. One test opens an impression from a like notice. The other
 * loads an impression with its comments, sends a comment, opens a comment's floor and sends a
 * reply, checking the server's tables after each send.
 */
package com.app.bbs.user.impression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * A teacher impression opened as the praise list opens it (/impression/detail with its id): the
 * impression, its comments and their replies; a comment sent and listed; a comment's floor opened
 * from its row, with its replies, and a reply to it kept.
 */
@RunWith(RobolectricTestRunner.class)
public class ImpressionDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        com.app.ucapp.Shell.routeFromThisApplication();
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
        // Marks the account as logged in as well as setting its id.
        AccountUtils.setHasLogin(app, true);
    }

    /**
     * Each round lays the window out at 480x1600 so that list rows exist for find to see. Like the
     * other polls it gives up silently after about 20 s.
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
     * A depth-first search for the first TextView whose text contains the fragment, returning null
     * if there is none. Because it matches a substring, "Glad they helped" also matches "Glad they
     * helped, keep going".
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Fails with an assertion if the started activity is not of the expected class. If nothing was
     * started, next is null and this throws.
     */
    private <T extends Activity> T open(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void aLikeOfMyImpressionOpensIt() throws Exception {
        ARouter.getInstance().build("/message/LikeMeActivity").navigation(app);
        com.app.message.ui.activity.LikeMeActivity likes = open(com.app.message.ui.activity.LikeMeActivity.class);
        View root = likes.getWindow().getDecorView();
        await(root, () -> find(root, "Student Two liked your impression") != null);
        View row = find(root, "Student Two liked your impression");
        while (!(row.getParent() instanceof android.widget.ListView)) row = (View) row.getParent();
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        int at = list.getPositionForView(row);
        // Passing the row with its position and id calls the list's item click listener the way a
        // tap would.
        list.performItemClick(row, at, list.getItemIdAtPosition(at));
        ImpressionDetailActivity detail = open(ImpressionDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        await(page, () -> find(page, "Answers every question the same day") != null);
        assertNotNull(find(page, "Answers every question the same day"));
    }

    @Test
    public void theImpressionItsCommentsAndAFloorShowAndTakeReplies() throws Exception {
        ARouter.getInstance().build("/impression/detail").withInt("id", 1).navigation(app);
        ImpressionDetailActivity detail = open(ImpressionDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        // Waiting on the reply text means the comments and their replies have loaded before the
        // checks.
        await(root, () -> find(root, "Glad they helped") != null);
        assertNotNull(find(root, "Explains every step twice"));
        assertNotNull(find(root, "Student Two"));
        assertNotNull(find(root, "The weekly drills helped most"));
        assertNotNull(find(root, "Glad they helped, keep going"));

        ((EditText) detail.findViewById(ViewIds.include_section_post_editlayout_edittext)).setText("Same with the mock exams");
        detail.findViewById(ViewIds.include_section_post_editlayout_btn_send).performClick();
        View list = detail.findViewById(ViewIds.fragment_section_post_detail_listview);
        await(root, () -> find(list, "Same with the mock exams") != null);
        // The server kept the new comment under the signed-in user 10001.
        assertEquals("10001", ApiServer.store().find("impressionComments", "content", "Same with the mock exams").get("userId").getAsString());

        View row = find(root, "The weekly drills helped most");
        while (!(row.getParent() instanceof android.widget.ListView)) row = (View) row.getParent();
        // This time the row's own click listener is used, not the ListView's item click.
        row.performClick();
        ImpressionFloorActivity floor = open(ImpressionFloorActivity.class);
        View floorRoot = floor.getWindow().getDecorView();
        // The floor loads its comment and replies from the server, so wait for the reply text.
        await(floorRoot, () -> find(floorRoot, "Glad they helped") != null);
        assertNotNull(find(floorRoot, "The weekly drills helped most"));
        assertNotNull(find(floorRoot, "Glad they helped, keep going"));

        ((EditText) floor.findViewById(ViewIds.include_section_post_editlayout_edittext)).setText("Thanks both");
        floor.findViewById(ViewIds.include_section_post_editlayout_btn_send).performClick();
        View replies = floor.findViewById(ViewIds.fragment_post_floor_layout_listview);
        await(floorRoot, () -> find(replies, "Thanks both") != null);
        // The reply is kept under commentId 1, the comment whose floor was opened.
        assertEquals("1", ApiServer.store().find("impressionReplies", "content", "Thanks both").get("commentId").getAsString());
    }
}
