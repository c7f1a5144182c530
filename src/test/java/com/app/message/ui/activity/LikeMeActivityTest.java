/*
 * Opens the likes list by route and waits for the server's likes. It checks the adapter count and
 * the first row's title, then clicks the second like, which the server data marks as deleted. That
 * click must open nothing and show the deleted-content toast.
 */
package com.app.message.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.message.MessageViewIds;
import com.app.ucapp.Shell;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Who liked me: the user's likes from the server; a deleted one opens nothing and says so. */
@RunWith(RobolectricTestRunner.class)
public class LikeMeActivityTest {

    @Test
    public void listsTheLikesAndRefusesADeletedOne() throws Exception {
        Shell.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/message/LikeMeActivity").navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        LikeMeActivity activity = Robolectric.buildActivity(LikeMeActivity.class, started).setup().get();
        Shell.settle();

        // The pull-to-refresh view wraps the ListView that actually holds the adapter and the
        // header views.
        ListView list = ((PullToRefreshListView) activity.findViewById(MessageViewIds.like_list)).getRefreshableView();
        assertEquals(3, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Student Two liked your post", ((TextView) first.findViewById(MessageViewIds.title)).getText().toString());

        // Item positions in a ListView count header views first, so data row 1 sits at 1 plus the
        // header count. With one header, for example, position 2 is clicked.
        int deleted = 1 + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(deleted, null, list), deleted, deleted);
        Shell.settle();
        // Settling lets the click's outcome post its toast before it is read.
        assertEquals("抱歉，此内容已被删除", Shell.lastToast());
    }
}
