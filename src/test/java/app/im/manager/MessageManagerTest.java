/*
 * Sends and receives chat messages through the MessageManager singleton, with the test server and
 * Peer connections from ImTestBase. Outgoing messages are built by message(...) and reported
 * through one shared SendCallback into the sent and failures lists, which the tests poll; incoming
 * pushes arrive through a ReceiveListener, and the server records sent messages and receipts for
 * the assertions.
 */
package app.im.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.group.proto.ChatMessage4;
import app.group.proto.SessionMessage;
import im.model.ChatMessage;
import im.model.TextMessage;

import com.google.protobuf.ByteString;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageManagerTest extends ImTestBase {

    /**
     * Copy-on-write lists, so waitFor's repeated reads are not disturbed when the callbacks add
     * entries.
     */
    private final List<ChatMessage> sent = new CopyOnWriteArrayList<>();
    private final List<String> failures = new CopyOnWriteArrayList<>();
    private final MessageManager.SendCallback callback = new MessageManager.SendCallback() {
        @Override
        public void onSendSuccess(ChatMessage message) {
            sent.add(message);
        }

        @Override
        public void onSendFailed(ChatMessage message, int errorCode, String errorInfo) {
            // A failure is kept as the code and the text joined by one space, e.g. code -4 with
            // "Server is down" gives "-4 Server is down".
            failures.add(errorCode + " " + errorInfo);
        }
    };

    private ChatMessage message(int type, int to, String content) {
        TextMessage message = new TextMessage();
        message.setFromId(1001);
        message.setToId(to);
        message.setMsgType(type);
        message.setContent(content);
        message.setRealName("Ann");
        message.setPortrait("");
        // Creation time in whole seconds: milliseconds divided by 1000 and narrowed to int, e.g.
        // 5250 ms gives 5.
        message.setCreated((int) (System.currentTimeMillis() / 1000));
        return message;
    }

    @Test
    public void sendsTextImageAndVoiceToAPeer() throws Exception {
        login(1001);
        try (Peer peer = new Peer(1002)) {
            MessageManager.getInstance().sendMessage(message(1, 1002, "hello"), callback);
            MessageManager.getInstance().sendMessage(message(3, 1002, "http://127.0.0.1/a.png"), callback);
            MessageManager.getInstance().sendMessage(message(2, 1002, "http://127.0.0.1/a.amr"), callback);
            // All three messages must succeed; sent.get(0) is taken as the text message, so this
            // relies on the success callbacks arriving in send order.
            waitFor(() -> sent.size() == 3);

            ChatMessage text = sent.get(0);
            assertEquals(3, text.getStatus());
            assertTrue(text.getMsgId() > 1000);
            assertTrue(text.getCreated() > 0);
            // The peer's first frame with this pair must be the text message, and it must carry
            // the same id that the client set on the sent message.
            ChatMessage4 pushed = ChatMessage4.PARSER.parseFrom(peer.next(3, 769));
            assertEquals("hello", pushed.getMsgData().toStringUtf8());
            assertEquals(text.getMsgId(), pushed.getMsgId());
        }
    }

    @Test
    public void revokesAGroupMessage() {
        server.addGroup(77, 1001, "study", 1002);
        login(1001);
        ChatMessage groupMessage = message(17, 77, "oops");
        MessageManager.getInstance().sendMessage(groupMessage, callback);
        waitFor(() -> sent.size() == 1);
        ChatMessage revoke = message(32, 77, "");
        // The id is read only after the first success was awaited, by which point the send has set
        // it (the first test sees ids above 1000); the server's second record must carry it as a
        // UTF-8 string in field 6.
        revoke.setMsgId(groupMessage.getMsgId());
        MessageManager.getInstance().sendMessage(revoke, callback);
        waitFor(() -> sent.size() == 2);
        assertEquals(String.valueOf(groupMessage.getMsgId()),
                ((ByteString) server.getMessages().get(1).get(6)).toStringUtf8());
    }

    @Test
    public void receivesAPushAndSendsItsReceipt() throws Exception {
        List<ChatMessage> received = new CopyOnWriteArrayList<>();
        MessageManager.ReceiveListener listener = received::add;
        MessageManager.getInstance().addReceiveListener(listener);
        login(1001);
        try (Peer peer = new Peer(1002)) {
            peer.send(3, 769, ChatMessage4.newBuilder().setFromUserId(1002).setToSessionId(1001)
                    .setMsgId(0).setCreateTime(1).setMsgType(1).setMsgData(ByteString.copyFromUtf8("hi"))
                    .setResultCode(0).setFromUserName("peer").setToSessionName("").build());
            // The next frame the peer gets with this pair parses as a SessionMessage; its msgId is
            // the one that the client's receipt, recorded by the server, must carry in field 3.
            int msgId = SessionMessage.parser.parseFrom(peer.next(3, 769)).getMsgId();
            waitFor(() -> received.size() == 1);
            assertEquals("hi", received.get(0).getContent());
            assertEquals(1002, received.get(0).getFromId());
            waitFor(() -> server.getReceipts().size() == 1);
            assertEquals(msgId, server.getReceipts().get(0).get(3));
        }
    }

    @Test
    public void sendFailsWhileDisconnected() {
        MessageManager.getInstance().sendMessage(message(1, 1002, "hello"), callback);
        // There is no login and no waitFor, so the failure must be reported before sendMessage
        // returns.
        assertEquals("-4 Server is down", failures.get(0));
    }
}
