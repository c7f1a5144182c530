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

/** Rob the sofa: the posts nobody has replied to yet, with how many there are. */
@RunWith(RobolectricTestRunner.class)
public class RobSofaTest {
    @Before
    public void setUp() throws Exception {
        ApiServer.start();
    }

    @Test
    public void thePostsWithoutRepliesAreListedAndCounted() throws Exception {
        for (com.google.gson.JsonElement p : ApiServer.store().table("posts")) {
            if (p.getAsJsonObject().get("postMasterId").getAsInt() != 2) {
                p.getAsJsonObject().addProperty("replyCount", 4);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/bbs/robsofa").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        HomeRobSofaActivity sofa = Robolectric.buildActivity(HomeRobSofaActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView count = sofa.findViewById(ViewIds.activity_robo_sofa_num);
        for (int i = 0; i < 2000 && count.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("1", count.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter rows = sofa.fragmentHomepageListView.getRefreshableView().getAdapter();
        assertTrue(rows.getCount() > 0);
        PostDetailEntity post = (PostDetailEntity) rows.getItem(0);
        assertEquals(2, post.getPostMasterId());
        assertEquals("Student One", post.getUserNickname());
    }
}
