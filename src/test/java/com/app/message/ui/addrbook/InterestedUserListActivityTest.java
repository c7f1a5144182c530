/*
 * Opens the followed-users screen through the router, the way the address book's footer does,
 * carrying the share text and type. It then builds the started activity, lets the server's reply
 * settle, and counts the entries in the list's adapter. Only MyfriendEntity items count, and
 * exactly two must appear in a fixed order.
 */
package com.app.message.ui.addrbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.entity.MyfriendEntity;
import com.app.core.ui.customView.preload.PreloadListView;
import com.app.message.MessageViewIds;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** All the users the user follows, from the server, to share with (the address book's "my contacts"). */
@RunWith(RobolectricTestRunner.class)
public class InterestedUserListActivityTest {

    @Test
    public void listsTheFollowedUsers() throws Exception {
        Shell.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // as the address book's "my contacts" footer opens it
        ARouter.getInstance().build("/message/InterestedUserListActivity").withString("mShareContent", "Worth reading").withInt("mShareType", 8).navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        InterestedUserListActivity activity = Robolectric.buildActivity(InterestedUserListActivity.class, started).setup().get();
        Shell.settle();

        ListAdapter users = ((PreloadListView) activity.findViewById(MessageViewIds.list_interested_user)).getRefreshableView().getAdapter();
        int found = 0;
        for (int i = 0; i < users.getCount(); i++) {
            // Other kinds of adapter entries are skipped, so the count is not thrown off by
            // whatever else the list holds.
            if (users.getItem(i) instanceof MyfriendEntity) {
                // The first user found (found is 0) must be the first name, and any later one must
                // be the second.
                assertEquals(found == 0 ? "Student Two" : "Student Three", ((MyfriendEntity) users.getItem(i)).getUserNickName());
                found++;
            }
        }
        // This also fails if a third followed user comes back.
        assertEquals(2, found);
    }
}
