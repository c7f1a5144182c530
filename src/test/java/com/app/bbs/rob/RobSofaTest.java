/*
 * Drives the rob-the-sofa screen under Robolectric against the in-process ApiServer. The first
 * test changes the seeded posts so that only post 2 has no replies. It then opens the screen
 * through its ARouter path and checks the count, the first row and that row's create-time text.
 * The second test opens the coin record page and follows its sofa rule row to the same screen.
 * Both tests wait by idling the main looper and sleeping 10 ms, up to 2000 rounds, because the
 * screens fill in only on later looper turns.
 */
package com.app.bbs.rob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.greendao.entity.PostDetailEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** Rob the sofa: the posts nobody has replied to yet, with how many there are and when each was written. */
@RunWith(RobolectricTestRunner.class)
public class RobSofaTest {
    @Before
    public void setUp() throws Exception {
        com.app.ucapp.Shell.routeFromThisApplication();
        ApiServer.start();
    }

    @Test
    public void thePostsWithoutRepliesAreListedAndCounted() throws Exception {
        // Every post except master id 2 gets a reply count of 4, which leaves one post without
        // replies; the count below must therefore read "1" and the first row must be post 2.
        for (com.google.gson.JsonElement p : ApiServer.store().table("posts")) {
            if (p.getAsJsonObject().get("postMasterId").getAsInt() != 2) {
                p.getAsJsonObject().addProperty("replyCount", 4);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        // Navigating only records the start on the shadow application. After an idle, the recorded
        // intent builds the activity, so the screen gets exactly the intent the route produced.
        ARouter.getInstance().build("/bbs/robsofa").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        HomeRobSofaActivity sofa = Robolectric.buildActivity(HomeRobSofaActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView count = sofa.findViewById(ViewIds.activity_robo_sofa_num);
        // Polls until the count view has any text at all. If time runs out the loop ends quietly
        // and the assertion below reports the empty text.
        for (int i = 0; i < 2000 && count.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("1", count.getText().toString());
        // Drains any main-looper work still queued before the list adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter rows = sofa.fragmentHomepageListView.getRefreshableView().getAdapter();
        assertTrue(rows.getCount() > 0);
        PostDetailEntity post = (PostDetailEntity) rows.getItem(0);
        assertEquals(2, post.getPostMasterId());
        assertEquals("Student One", post.getUserNickname());
        // getView with a null convertView inflates and binds a new row, so the create-time text
        // can be read without laying out the list.
        TextView time = rows.getView(0, null, sofa.fragmentHomepageListView.getRefreshableView())
                .findViewById(ViewIds.item_section_info_post_user_tv_create_time);
        assertEquals("2026-12-02", time.getText().toString());
    }

    @Test
    public void theCoinPagesSofaRuleOpensTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The coin record page is opened for this signed-in user id.
        com.app.core.utils.AccountUtils.setUserId(app, "10001");
        // The test expects the list built from newIntent(app, 2, true) to hold the sofa rule at
        // adapter position 2.
        com.app.ucapp.ui.setting.SunlandAmountRecordActivity rules = Robolectric.buildActivity(
                com.app.ucapp.ui.setting.SunlandAmountRecordActivity.class,
                com.app.ucapp.ui.setting.SunlandAmountRecordActivity.newIntent(app, 2, true)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = rules.findViewById(com.app.bbs.R.id.coinList);
        // Waits for an adapter with at least 3 items, so that position 2 exists.
        for (int i = 0; i < 2000 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A RecyclerView binds view holders only during layout. The first fixed 480x1600 pass
        // binds the visible rows, and the second pass after scrollToPosition(2) makes sure row 2
        // is bound. findViewHolderForAdapterPosition returns null for a row that is not bound.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.scrollToPosition(2);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        android.view.View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Take the sofa", ((TextView) row.findViewById(com.app.bbs.R.id.signin)).getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row's click must start HomeRobSofaActivity, which is read from the next activity
        // recorded on the shadow application.
        assertEquals(HomeRobSofaActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
