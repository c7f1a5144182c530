/*
 * Drives a skynet consult chat end to end against a local ImServer. It signs in, adds the student
 * 20001 and the teacher 20011, and logs the IM client in as the student. It then stores a
 * ConsultSessionEntity, lets RouteNavigator start the chat and builds SkynetChatActivityrv from
 * the intent that routing started. The typed text goes out through the keyboard's send button, and
 * the test settles until the server has a message and the newest listed row reaches status 3. The
 * IM logout sits in finally, so a failing assertion does not leave the client logged in for the
 * next test.
 */
package com.app.message.ui.chat.skynetconsult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ConsultType;
import com.app.core.RouteNavigator;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.utils.AccountUtils;
import com.app.message.ViewIds;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.router.messageservice.IMCallback;
import com.app.ucapp.Shell;
import com.google.protobuf.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.im.manager.IMSocketManager;
import app.im.manager.LoginManager;
import app.im.manager.ReconnectManager;
import app.im.state.LoginState;
import im.ImServer;
import sj.keyboard.XhsEmoticonsKeyBoard;

/**
 * A sales consult opened from its stored consult session as the message tab opens it: a typed
 * question goes over the IM server (service 12) to the allotted teacher and is listed as sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SkynetChatActivityrvTest {

    @Test
    public void aTypedQuestionGoesToTheAllottedTeacherAndIsListed() throws Exception {
        Shell.signIn("13800000001");
        Application context = RuntimeEnvironment.getApplication();
        // Port 0 goes to the server's constructor, and the tests here only reach the server
        // through its object or getPort(), so no fixed port is assumed.
        ImServer server = new ImServer(0);
        try {
            server.addAccount(20001);
            server.addAccount(20011);
            // Reuses the single-chat test's login helper; it runs after both accounts exist on the
            // server, and its logOut counterpart in finally takes the same server.
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);

            ConsultSessionEntity consult = new ConsultSessionEntity();
            // The chat type is stored as the enum's ordinal, so reordering ConsultType changes the
            // value saved here.
            consult.setChatType(ConsultType.SKYNET_CONSULT.ordinal());
            consult.setOrderId(701);
            consult.setOrderName("Which course fits me");
            // The allotted IM id decides the recipient: the sent message is expected to carry
            // 20011, not the student's own id.
            consult.setCurrentAllotImid(20011);
            // Saved before routing so the chat can read the stored session; Robolectric records
            // the started intent instead of launching it, and the next step builds the activity
            // from that intent.
            ConsultDBHelper.saveConsultSession(context, consult);
            RouteNavigator.sendSkynetConsultSession(consult);
            SkynetChatActivityrv activity = Robolectric.buildActivity(SkynetChatActivityrv.class,
                    shadowOf(context).getNextStartedActivity()).setup().get();
            // Runs work posted during setup before anything is typed.
            Shell.settle();

            XhsEmoticonsKeyBoard keyboard = activity.findViewById(ViewIds.sun_ek_bar);
            keyboard.getEtChat().setText("Is there a weekend class?");
            keyboard.getBtnSend().performClick();
            // the server's reply comes back over the IM link, on its own thread
            for (int i = 0; i < 10 && (server.getMessages().isEmpty()
                    || activity.getMessages().get(activity.getMessages().size() - 1).getSendStatus() != 3); i++) {
                // At most ten settles; the loop ends early once the server holds a message and the
                // newest row has status 3, and otherwise the assertions below report what did
                // arrive.
                Shell.settle();
            }

            // The server keeps each received message as a map keyed by integers; key 22 holds the
            // text as a ByteString, decoded here as UTF-8.
            Map<Integer, Object> sent = server.getMessages().get(0);
            assertEquals(20011, sent.get(2));
            assertEquals("Is there a weekend class?", ((ByteString) sent.get(22)).toStringUtf8());
            MessageEntity listed = activity.getMessages().get(activity.getMessages().size() - 1);
            assertEquals("Is there a weekend class?", listed.getContent());
            // Status 3 is the value the wait loop waited for, so this fails only if ten settles
            // were not enough.
            assertEquals(3, listed.getSendStatus());
        } finally {
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        }
    }
}
