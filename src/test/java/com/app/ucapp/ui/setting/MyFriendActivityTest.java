package com.app.ucapp.ui.setting;

import static org.junit.Assert.assertEquals;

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

/** The users followed, as the mine tab's count opens them: each with its nick name and whether they follow back. */
@RunWith(RobolectricTestRunner.class)
public class MyFriendActivityTest {

    @Test
    public void theFollowedUsersAreListed() throws Exception {
        Shell.signIn("13800000001");
        for (String[] pair : new String[][]{{"10001", "10002"}, {"10002", "10001"}}) {
            com.google.gson.JsonObject follow = new com.google.gson.JsonObject();
            follow.addProperty("userId", pair[0]);
            follow.addProperty("attentUserId", pair[1]);
            api.ApiServer.store().insert("follows", follow);
        }
        MyFriendActivity page = Robolectric.buildActivity(MyFriendActivity.class,
                MyFriendActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        Shell.settle();
        ListView list = ((PreloadListView) page.findViewById(R.id.lv_follow)).getRefreshableView();
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Student Two", ((TextView) row.findViewById(R.id.tv_friend_name)).getText().toString());
        assertEquals(page.getString(R.string.my_friend_mutual), ((TextView) row.findViewById(R.id.tv_friend_follow)).getText().toString());
    }
}
