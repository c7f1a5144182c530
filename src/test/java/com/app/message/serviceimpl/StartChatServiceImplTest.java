package com.app.message.serviceimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.MessageViewIds;
import com.app.message.ViewIds;
import com.app.message.ui.chat.sunsingle.SingleChatActivityrv;
import com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest;
import com.app.router.messageservice.StartChatService;
import com.app.ucapp.Shell;
import com.google.protobuf.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import im.ImServer;
import sj.keyboard.XhsEmoticonsKeyBoard;

/**
 * A chat started from a user's profile (/message/StartChatServiceImpl, as the profile's message
 * button calls it) opens the one-to-one chat with that user's IM id; a text typed there reaches the
 * peer through the IM server and is listed as sent (one over 500 characters is refused); it can be
 * copied, not withdrawn.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChatServiceImplTest {

    @Test
    public void aChatStartedFromAProfileSendsATypedTextToThePeer() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        ImServer server = SingleChatActivityrvTest.logInWithPeer();
        try {
            StartChatService chat = (StartChatService) ARouter.getInstance().build("/message/StartChatServiceImpl").navigation();
            chat.startChat(10002, "Student Two", 0);
            Intent opened = null;
            for (int i = 0; i < 10 && opened == null; i++) {
                Shell.settle();
                opened = shadowOf(context).getNextStartedActivity();
            }
            assertNotNull(opened);
            SingleChatActivityrv activity = Robolectric.buildActivity(SingleChatActivityrv.class, opened).setup().get();
            Shell.settle();

            XhsEmoticonsKeyBoard keyboard = activity.findViewById(ViewIds.sun_ek_bar);
            // more than 500 characters (trimmed) is refused and stays in the input
            String tooLong = "  " + new String(new char[501]).replace('\0', 'a') + "  ";
            keyboard.getEtChat().setText(tooLong);
            keyboard.getBtnSend().performClick();
            Shell.settle();
            assertEquals("消息不支持超过500字，请重新编辑后发送~", Shell.lastToast());
            assertEquals(tooLong, keyboard.getEtChat().getText().toString());
            assertEquals(0, activity.getMessages().size());

            keyboard.getEtChat().setText("Lunch at noon?");
            keyboard.getBtnSend().performClick();
            // the server's reply comes back over the IM link, on its own thread
            for (int i = 0; i < 10 && (server.getMessages().isEmpty() || activity.getMessages().get(0).getSendStatus() != 3); i++) {
                Shell.settle();
            }

            assertEquals(1, server.getMessages().size());
            Map<Integer, Object> sent = server.getMessages().get(0);
            assertEquals(20002, sent.get(2));
            assertEquals("Lunch at noon?", ((ByteString) sent.get(6)).toStringUtf8());
            assertEquals(1, activity.getMessages().size());
            MessageEntity listed = activity.getMessages().get(0);
            assertEquals("Lunch at noon?", listed.getContent());
            // sent: the server's reply gave it its id
            assertEquals(3, listed.getSendStatus());

            // a one-to-one message may be copied but not withdrawn: only group messages can be
            RecyclerView list = SingleChatActivityrvTest.list(activity);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1600);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(MessageViewIds.tv_content).performLongClick();
            View popup = shadowOf(context).getLatestPopupWindow().getContentView();
            assertEquals(View.VISIBLE, popup.findViewById(MessageViewIds.m_copy_btn).getVisibility());
            assertEquals(View.GONE, popup.findViewById(MessageViewIds.m_withdraw_tv).getVisibility());
        } finally {
            SingleChatActivityrvTest.logOut(server);
        }
    }
}
