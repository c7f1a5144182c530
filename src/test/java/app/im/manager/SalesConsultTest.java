/*
 * Exercises the consult path of SkynetConsultMessageManager, with a Peer playing the teacher. The
 * client's question must reach the peer as a SkynetMessage, and the teacher's reply must reach a
 * ConsultMessageListener. A received consult message must be acknowledged to the server, whose
 * recorded acks are checked field by field. Sends report through a ConsultSendListener, and both
 * directions finish asynchronously, so results are collected in copy-on-write lists and polled
 * with waitFor.
 */
package app.im.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.group.proto.SkynetMessage;
import app.im.callback.ConsultMessageListener;
import im.model.ConsultMessageModel;
import im.model.ConsultTextMessage;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sales consults on service 12: student 1001 writes to sales teacher 1002 and gets the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SalesConsultTest extends ImTestBase {

    @Test
    public void sendAndReceiveSalesConsultMessages() throws Exception {
        List<ConsultMessageModel> received = new CopyOnWriteArrayList<>();
        ConsultMessageListener listener = received::add;
        SkynetConsultMessageManager.getInstance().addListener(listener);
        login(1001);
        try (Peer teacher = new Peer(1002)) {
            ConsultTextMessage question = new ConsultTextMessage();
            question.setFromId(1001);
            question.setToId(1002);
            question.setChanceId(77);
            question.setMsgType(1);
            question.setContent("What does the course cost?");
            question.setFromName("Ann");
            List<ConsultMessageModel> sent = new CopyOnWriteArrayList<>();
            SkynetConsultMessageManager.getInstance().sendConsultMessage(question, new SkynetConsultMessageManager.ConsultSendListener() {
                // Failures are ignored here; a failed send leaves sent empty, so the wait below
                // never sees one entry.
                @Override
                public void onSendFailed(ConsultMessageModel failedMsg, int code, String errorMsg) {
                }

                @Override
                public void onSendSuccess(ConsultMessageModel sendMsg) {
                    sent.add(sendMsg);
                }
            });
            waitFor(() -> sent.size() == 1);
            assertEquals(3, sent.get(0).getSendState());
            assertTrue(sent.get(0).getReqkey() > 0);
            // The teacher's frame is read as raw bytes and parsed through a CodedInputStream; the
            // question's text and chance id 77 must arrive unchanged.
            SkynetMessage atTeacher = SkynetMessage.parseFrom(CodedInputStream.newInstance(teacher.next(12, 2817)));
            assertEquals("What does the course cost?", atTeacher.getContent().toStringUtf8());
            assertEquals(77, atTeacher.getChanceId());

            // The reply is sent with message id 0; once the listener has it, the first ack that
            // the server recorded must hold the sender 1002 in field 1.
            teacher.send(12, 2817, SkynetMessage.newBuilder().setFromId(1002).setToId(1001).setMsgId(0)
                    .setChanceId(77).setMsgType(1).setFromName("Sales").setToUserId(1001)
                    .setContent(ByteString.copyFromUtf8("It is free this week")).build());
            waitFor(() -> received.size() == 1);
            assertEquals("It is free this week", received.get(0).getContent());
            assertEquals(3, received.get(0).getSendState());
            // the client acks what it received
            waitFor(() -> server.getConsultAcks().size() == 1);
            assertEquals(1002, server.getConsultAcks().get(0).get(1));
        }
    }

    @Test
    public void theAckNamesTheMessageItAnswers() throws Exception {
        login(1001);
        try (Peer teacher = new Peer(1002)) {
            // A minimal message with no message id, names or target user; the ack must still carry
            // the addressee 1001 in field 2 and chance 77 in field 4.
            teacher.send(12, 2817, SkynetMessage.newBuilder().setFromId(1002).setToId(1001).setChanceId(77)
                    .setMsgType(1).setContent(ByteString.copyFromUtf8("Hello")).build());
            waitFor(() -> server.getConsultAcks().size() == 1);
            assertEquals(1001, server.getConsultAcks().get(0).get(2));
            assertEquals(77, server.getConsultAcks().get(0).get(4));
        }
    }
}
