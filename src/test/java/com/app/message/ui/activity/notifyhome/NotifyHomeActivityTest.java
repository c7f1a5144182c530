/*
 * A "MY_REPLY" push with skipType 0 goes through the routed push service, which starts the notify
 * home. The test builds that screen, settles, lays out the list and expects five rows: three
 * notice kinds, then two interactions. It checks the study row's unread count and one reply row.
 * Clicking the study row must start NotifyListActivity with messageType 1, which is then built to
 * check the first study notice.
 */
package com.app.message.ui.activity.notifyhome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.PostRecyclerView;
import com.app.message.MessageViewIds;
import com.app.message.ui.activity.notifylist.NotifyListActivity;
import com.app.router.messageservice.mipushservice.MessagePushService;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A reply push opens the notify home: the kinds of notices with their unread counts from the server,
 * then the interactions; a study notice row opens the study notify list, which lists the study notices.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyHomeActivityTest {

    @Test
    public void replyPushShowsNoticesAndInteractions() throws Exception {
        Shell.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        MessagePushService push = (MessagePushService) ARouter.getInstance().build("/message/MessagePushServiceImpl").navigation();
        // The second argument is the push's JSON payload, and the activity it starts is recorded
        // for the next line to pop.
        push.normalPushMessage("MY_REPLY", "{\"skipType\":0}");
        Intent started = shadowOf(app).getNextStartedActivity();
        NotifyHomeActivity activity = Robolectric.buildActivity(NotifyHomeActivity.class, started).setup().get();
        Shell.settle();

        RecyclerView list = activity.findViewById(MessageViewIds.notify_recycleview);
        // findViewByPosition returns only children already laid out, so without measure and layout
        // the lookups below would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // three notice kinds, then two interactions
        assertEquals(5, list.getAdapter().getItemCount());
        View study = list.getLayoutManager().findViewByPosition(0);
        // Row 0 is the study notice kind, with the server's unread count of 2.
        assertEquals("学习通知", ((TextView) study.findViewById(MessageViewIds.notify_name)).getText().toString());
        assertEquals("2", ((TextView) study.findViewById(MessageViewIds.notify_count)).getText().toString());
        // Position 3 is the first interaction, after the three notice kinds at 0 to 2.
        View reply = list.getLayoutManager().findViewByPosition(3);
        assertEquals("Student Two", ((TextView) reply.findViewById(MessageViewIds.notify_name)).getText().toString());
        assertEquals(View.VISIBLE, reply.findViewById(MessageViewIds.notify_count).getVisibility());

        study.performClick();
        Intent notifyList = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyListActivity.class.getName(), notifyList.getComponent().getClassName());
        // The default 0 is returned when the extra is absent, so 1 shows the click set it.
        assertEquals(1, notifyList.getIntExtra("messageType", 0));
        // the study notify list shows the user's study notices from the server
        NotifyListActivity listScreen = Robolectric.buildActivity(NotifyListActivity.class, notifyList).setup().get();
        Shell.settle();
        // The inner RecyclerView is laid out as well, so its first notice row exists to be read.
        RecyclerView notices = ((PostRecyclerView) listScreen.findViewById(MessageViewIds.notify_recycleview)).getRefreshableView();
        notices.measure(0, 0);
        notices.layout(0, 0, 1080, 1920);
        View notice = notices.getLayoutManager().findViewByPosition(0);
        assertEquals("Chapter 3 homework", ((TextView) notice.findViewById(MessageViewIds.notify_title)).getText().toString());
        assertEquals("Hand in chapter 3 before Friday 18:00", ((TextView) notice.findViewById(MessageViewIds.notify_content)).getText().toString());
    }
}
