/*
 * Checks the screen that lists a student's consult orders. Two orders are routed to it, and the
 * intent the navigator fires is captured and built into the activity. The test then asserts the
 * adapter's rows, their unread badges, and which chat a row click starts.
 */
package com.app.message.ui.chat.teacher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.core.RouteNavigator;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.message.MessageViewIds;
import com.app.message.ui.chat.sunconsult.ConsultChatActivityrv;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The choice among the teachers of several consult orders: each order listed with its unread count, a row opening its consult. */
@RunWith(RobolectricTestRunner.class)
public class ConsultMajorActivityTest {

    @Test
    public void listsTheOrdersAndOpensTheChosenConsult() throws Exception {
        Shell.signIn("13800000001");
        Application context = RuntimeEnvironment.getApplication();
        ArrayList<ConsultSessionEntity> consults = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ConsultSessionEntity consult = new ConsultSessionEntity();
            consult.setOrderId(601 + i);
            consult.setOrderName(i == 0 ? "Accounting course" : "Law course");
            // Unread counts come out as 0 and 3 (i times 3) and order ids as 601 and 602, so the
            // second row should show a badge of 3 and the first none.
            consult.setUnreadMsgCnt(i * 3);
            consults.add(consult);
        }
        // This only routes. The intent it starts is taken from the application's shadow and handed
        // to buildActivity, so the activity gets exactly the extras the navigator put in.
        RouteNavigator.openConsultMajor(consults);
        ConsultMajorActivity activity = Robolectric.buildActivity(ConsultMajorActivity.class,
                shadowOf(context).getNextStartedActivity()).setup().get();

        ListView list = activity.findViewById(MessageViewIds.m_consult_list);
        assertEquals(2, list.getAdapter().getCount());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("Law course", ((TextView) second.findViewById(MessageViewIds.m_major_name_tv)).getText().toString());
        assertEquals("3", ((TextView) second.findViewById(MessageViewIds.m_message_count_tv)).getText().toString());
        // A zero unread count hides the badge instead of showing 0.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(MessageViewIds.m_message_count_tv).getVisibility());

        // Position 1 holds order 602, so the started chat's session extra must carry 602 as its
        // session id; that ties each row to its own order.
        list.performItemClick(second, 1, 1);
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(ConsultChatActivityrv.class.getName(), started.getComponent().getClassName());
        assertEquals(602, ((SessionEntity) started.getParcelableExtra("mSessionEntity")).getSessionId());
    }
}
