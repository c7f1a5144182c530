/*
 * Opens the community message screen through ARouter as user 10001 against a fresh ApiServer and
 * waits until at least two messages are listed. It then lays the list out so that its rows exist,
 * and checks the first row's sender, action text and quoted content and the second row's action.
 * Last, it checks that the server's stored message 1 now carries a read field.
 */
package com.app.bbs.unreadMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.utils.AccountUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** The community's messages to me, newest first, each saying what was done to my post. */
@RunWith(RobolectricTestRunner.class)
public class NewBBSMessageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        // The messages are fetched for the signed-in user, so the id must be set before the screen
        // opens.
        AccountUtils.setUserId(app, "10001");
    }

    @Test
    public void theListShowsTheNewestMessageFirstAndMarksThemRead() throws Exception {
        ARouter.getInstance().build("/bbs/NewBBSMessageActivity").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        NewBBSMessageActivity activity = Robolectric.buildActivity(NewBBSMessageActivity.class, open).setup().get();
        RecyclerView list = activity.recyclerView.getRefreshableView();
        // A bounded poll of up to 2000 idles, 10 ms apart, that stops once two rows are there.
        for (int i = 0; i < 2000 && list.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A RecyclerView creates no child views until it is measured and laid out; 480 by 1600
        // pixels gives room for both rows, so getChildAt(0) and getChildAt(1) exist.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        View first = list.getChildAt(0);
        assertEquals("Teacher Wang", ((TextView) first.findViewById(ViewIds.first_name)).getText().toString());
        assertEquals("评论了你的帖子", ((TextView) first.findViewById(ViewIds.type_string)).getText().toString());
        assertEquals("Start with chapter one", ((TextView) first.findViewById(ViewIds.content)).getText().toString());
        assertEquals("赞了你的帖子", ((TextView) list.getChildAt(1).findViewById(ViewIds.type_string)).getText().toString());
        // Opening the list leads the server to store a read field on message 1.
        assertTrue(ApiServer.store().find("socialMessages", "id", "1").has("read"));
    }
}
