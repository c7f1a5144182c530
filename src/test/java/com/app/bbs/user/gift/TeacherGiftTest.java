/*
 * Opens a teacher's gift list through the "/gift/list" route with teacher id 30001, builds the
 * activity from the Intent the router started, and waits for the adapter to fill. It then lays the
 * list out and checks that there are two kinds of gift and that their count texts read 5 and 1.
 */
package com.app.bbs.user.gift;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** A teacher's gift list, opened by its route with the teacher's id: each kind with its count. */
@RunWith(RobolectricTestRunner.class)
public class TeacherGiftTest {
    @Before
    public void setUp() throws Exception {
        ApiServer.start();
    }

    @Test
    public void theListShowsEachKindOfGiftWithHowManyCame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This route takes the id as an int extra, not a string.
        ARouter.getInstance().build("/gift/list").withInt("userId", 30001).navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        TeacherGiftActivity activity = Robolectric.buildActivity(TeacherGiftActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.list);
        // Polls up to about 20 s until the adapter holds any rows.
        for (int i = 0; i < 2000 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Rows exist as child views only after measure and layout.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getAdapter().getItemCount());
        // Rows appear in the order the server sends them: the first kind counts 5, the second 1.
        assertEquals("5", ((TextView) list.getChildAt(0).findViewById(ViewIds.gift_item_gift_num)).getText().toString());
        assertEquals("1", ((TextView) list.getChildAt(1).findViewById(ViewIds.gift_item_gift_num)).getText().toString());
    }
}
