/*
 * Opens the hot event list, waits for items and lays out the inner RecyclerView so its rows exist.
 * The first test checks the first row's name and count text, the toolbar title and the third row's
 * name, and that the name sits above the count. Tapping the first row must raise the stored
 * participantNum of hotActivityId "1" from the 12 shown to 13. The second test checks that an
 * ongoing event shows a status text and an ended one a status image. Both tests build a fresh
 * screen after setUp has started the server and set user 10001.
 */
package com.app.bbs.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.ViewIds;
import com.app.core.PostRecyclerView;
import com.app.core.utils.AccountUtils;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** The hot activities: each shows its title and how many take part, and a tap counts me in. */
@RunWith(RobolectricTestRunner.class)
public class HotEventListTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theActivitiesAreListedAndATapCountsMeIn() throws Exception {
        HotEventListActivity screen = Robolectric.buildActivity(HotEventListActivity.class,
                HotEventListActivity.getStartIntent(app)).setup().get();
        // PostRecyclerView wraps the list, and getRefreshableView gives the inner RecyclerView
        // whose adapter and children are checked.
        RecyclerView list = ((PostRecyclerView) screen.findViewById(ViewIds.rv_activity_hot_event_list)).getRefreshableView();
        // Waits until the adapter reports at least two items.
        await(() -> list.getAdapter().getItemCount() > 1);
        // Rows become children only after measure and layout, so getChildAt below would find
        // nothing without these two calls.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        View first = list.getChildAt(0);
        assertEquals("Spring reading week", ((TextView) first.findViewById(ViewIds.tv_name_item_hot_event_list)).getText().toString());
        // The count shown is 12 before the tap, and the tap below must raise the stored count to
        // 13.
        assertEquals("12人正在参与", ((TextView) first.findViewById(ViewIds.tv_num_item_hot_event_list)).getText().toString());
        // all three under the toolbar, each row's name above its count
        assertEquals("热门活动", ((TextView) screen.findViewById(ViewIds.actionbarTitle)).getText().toString());
        // Child 2 is the third row. Child positions match adapter positions here because the list
        // has just been laid out from the top with no scroll.
        assertEquals("Study buddy match", ((TextView) list.getChildAt(2).findViewById(ViewIds.tv_name_item_hot_event_list)).getText().toString());
        // Passes when the name's bottom edge is at or above the count's top edge, so the two texts
        // do not overlap.
        assertTrue(first.findViewById(ViewIds.tv_name_item_hot_event_list).getBottom() <= first.findViewById(ViewIds.tv_num_item_hot_event_list).getTop());

        first.performClick();
        // Polls the stored row until its participant count is one more than the 12 shown.
        await(() -> ApiServer.store().find("hotActivities", "hotActivityId", "1").get("participantNum").getAsInt() == 13);
        assertEquals(13, ApiServer.store().find("hotActivities", "hotActivityId", "1").get("participantNum").getAsInt());
    }

    @Test
    public void eachEventShowsItsOwnStatus() throws Exception {
        HotEventListActivity screen = Robolectric.buildActivity(HotEventListActivity.class,
                HotEventListActivity.getStartIntent(app)).setup().get();
        RecyclerView list = ((PostRecyclerView) screen.findViewById(ViewIds.rv_activity_hot_event_list)).getRefreshableView();
        await(() -> list.getAdapter().getItemCount() > 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // Spring reading week is going on (status 2), Exam countdown has ended (status 1)
        TextView ongoing = list.getChildAt(0).findViewById(ViewIds.tv_status_item_hot_event_list);
        assertEquals(View.VISIBLE, ongoing.getVisibility());
        assertEquals("进行中", ongoing.getText().toString());
        View ended = list.getChildAt(1).findViewById(ViewIds.iv_status_item_hot_event_list);
        assertEquals(View.VISIBLE, ended.getVisibility());
        // The ended status is an image, so its wording is checked through the content description.
        assertEquals("已结束", ended.getContentDescription().toString());
    }
}
