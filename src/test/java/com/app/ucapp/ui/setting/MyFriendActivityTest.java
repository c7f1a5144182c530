/*
 * Opens MyFriendActivity for a signed-in account on one of two lists chosen by the index given to
 * createIntent: 0 for the users followed and 1 for the followers. Rows are read from the adapter
 * past its header views. A row's follow label reads as mutual or as a follow action depending on
 * whether the follow goes both ways. Clicking that label on a follower follows it back, turns the
 * label to mutual, and adds the matching row to the server's follows table.
 */
package com.app.ucapp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.core.ui.customView.preload.PreloadListView;
import com.app.ucapp.Shell;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The users followed and the followers, as the mine tab's counts open them: each with its nick name and whether the
 * two follow each other; a follower followed back from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFriendActivityTest {

    @Test
    public void theFollowedUsersAreListed() throws Exception {
        Shell.signIn("13800000001");
        // Student Two follows the student in the stand-in's data; the student follows back
        com.google.gson.JsonObject follow = new com.google.gson.JsonObject();
        // In a follows row, userId follows attentUserId. This row adds the direction from the
        // signed-in account to the other user, so the pair becomes mutual.
        follow.addProperty("userId", "10001");
        follow.addProperty("attentUserId", "10002");
        api.ApiServer.store().insert("follows", follow);
        MyFriendActivity page = Robolectric.buildActivity(MyFriendActivity.class,
                MyFriendActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        Shell.settle();
        ListView list = ((PreloadListView) page.findViewById(R.id.lv_follow)).getRefreshableView();
        // The first data row sits after the header views, so its position is the header count.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Student Two", ((TextView) row.findViewById(R.id.tv_friend_name)).getText().toString());
        assertEquals(page.getString(R.string.my_friend_mutual), ((TextView) row.findViewById(R.id.tv_friend_follow)).getText().toString());
    }

    @Test
    public void theFollowersAreListedAndOneIsFollowedBack() throws Exception {
        // the stand-in's data: Student Two follows the student, who doesn't follow back
        Shell.signIn("13800000001");
        MyFriendActivity page = Robolectric.buildActivity(MyFriendActivity.class,
                MyFriendActivity.createIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        Shell.settle();
        ListView list = ((PreloadListView) page.findViewById(R.id.lv_follow)).getRefreshableView();
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Student Two", ((TextView) row.findViewById(R.id.tv_friend_name)).getText().toString());
        TextView follow = row.findViewById(R.id.tv_friend_follow);
        // Only the other user follows here, so the label offers a follow.
        assertEquals(page.getString(R.string.my_friend_follow), follow.getText().toString());

        follow.performClick();
        Shell.settle();
        // Rebinding the same row after the settle reads the label as updated from the follow.
        row = list.getAdapter().getView(list.getHeaderViewsCount(), row, list);
        assertEquals(page.getString(R.string.my_friend_mutual), ((TextView) row.findViewById(R.id.tv_friend_follow)).getText().toString());
        // The loop ORs every row into followed, so any one row from the account to the other user
        // makes it true.
        boolean followed = false;
        for (com.google.gson.JsonElement e : api.ApiServer.store().table("follows")) {
            followed |= e.getAsJsonObject().get("userId").getAsString().equals("10001")
                    && e.getAsJsonObject().get("attentUserId").getAsString().equals("10002");
        }
        assertTrue(followed);
    }
}
