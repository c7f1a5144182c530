/*
 * Drives a consult between student 1001, logged in through the app's managers, and teacher 1002 or
 * student 1003 acting as raw-socket peers, against the in-process IM server that ImTestBase starts
 * for each test. Messages go out through ConsultMessageManager and are read off the teacher's
 * socket on service 9, command 2049. Replies go the other way and reach the registered listener.
 * Queue state, queue-size pushes and closing go through IMConsultManager. Its answers arrive
 * through GroupManagerTest.Answer or a listener, and every wait runs the main looper via waitFor.
 */
package app.im.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.group.proto.ChatMessage6;
import app.group.proto.QueueStatus;
import app.group.proto.ServiceOrder;
import app.im.callback.ConsultMessageListener;
import im.model.ConsultMessageModel;
import im.model.ConsultTextMessage;
import im.model.OperationResult;
import im.model.StudentConsult;

import com.google.protobuf.ByteString;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Teacher consults on service 9: student 1001 consults teacher 1002. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultManagerTest extends ImTestBase {

    private final IMConsultManager consults = IMConsultManager.getInstance();

    @Test
    public void sendAndReceiveConsultMessages() throws Exception {
        // Consult 501 on order 9001, student 1001 and teacher 1002: the question below carries the
        // same four ids.
        server.addConsult(501, 9001, 1001, 1002);
        List<ConsultMessageModel> received = new CopyOnWriteArrayList<>();
        // Registered before login, so it is already in place when the teacher's reply arrives; the
        // concurrent list lets the callback add while waitFor reads it.
        ConsultMessageListener listener = received::add;
        ConsultMessageManager.getInstance().addConsultMessageListener(listener);
        login(1001);
        try (Peer teacher = new Peer(1002)) {
            ConsultTextMessage question = new ConsultTextMessage();
            question.setFromId(1001);
            question.setToId(1002);
            question.setOrderId(9001);
            question.setConsultId(501);
            question.setMsgType(1);
            question.setContent("When is the exam?");
            question.setFromName("Ann");
            question.setPortrait("");
            List<ConsultMessageModel> sent = new CopyOnWriteArrayList<>();
            ConsultMessageManager.getInstance().sendConsultMessage(question, new ConsultMessageManager.SendListener() {
                @Override
                public void onSendSuccess(ConsultMessageModel model) {
                    sent.add(model);
                }

                // A failed send records nothing, so the wait below fails with "timed out" after 20
                // s rather than at once.
                @Override
                public void onSendFailed(ConsultMessageModel model, int errorCode, String message) {
                }
            });
            waitFor(() -> sent.size() == 1);
            // The question set no message id, so this checks the one the send result put on the
            // model, which must exceed 1000.
            assertTrue(sent.get(0).getMsgId() > 1000);
            // Any other packet reaching the teacher first is skipped; the body after the 16-byte
            // header is the question as forwarded to the teacher.
            ChatMessage6 atTeacher = ChatMessage6.PARSER.parseFrom(teacher.next(9, 2049));
            assertEquals("When is the exam?", atTeacher.getMsgData().toStringUtf8());

            teacher.send(9, 2049, ChatMessage6.newBuilder().setFromId(1002).setToId(1001).setMsgId(0)
                    .setOrderId(9001).setConsultId(501).setCreateTime(1).setMsgType(1)
                    .setMsgData(ByteString.copyFromUtf8("On Friday")).setFromSource(0).setFromName("Teacher")
                    .setFromPortrait("").setFromIdentity(2).setToIdentity(1).setService(0).setResult(0).build());
            waitFor(() -> received.size() == 1);
            assertEquals("On Friday", received.get(0).getContent());
            // Seeing the reply is not enough: the test also waits until the server has recorded
            // one consult ack.
            waitFor(() -> server.getConsultAcks().size() == 1);
        }
    }

    @Test
    public void queueStateAndClose() throws Exception {
        // Consult 500 for student 1003 is added before 501, so 1001's consult is expected to stand
        // second (count 2) and move to 1 once 1003 leaves.
        server.addConsult(500, 9000, 1003, 1002);
        server.addConsult(501, 9001, 1001, 1002);
        List<QueueStatus> sizes = new CopyOnWriteArrayList<>();
        IMConsultManager.QueueSizeListener sizeListener = sizes::add;
        consults.addQueueSizeListener(sizeListener);
        login(1001);

        GroupManagerTest.Answer state = new GroupManagerTest.Answer();
        // Answer.get blocks up to 10 s; a failure would arrive as a String and fail the cast to
        // StudentConsult.
        consults.getConsultState(1001, 9001, 0, state);
        StudentConsult consult = (StudentConsult) state.get();
        assertEquals(501, consult.getConsultId());
        assertEquals(2, consult.getQueue_cnt());

        // the student ahead leaves the queue, and this student's place moves up
        try (Peer ahead = new Peer(1003)) {
            // Student 1003 sends a ServiceOrder for its own consult 500 on 9/2065; the app side
            // learns the new size only through the queue-size listener.
            ahead.send(9, 2065, ServiceOrder.newBuilder().setStudentId(1003).setOrderId(9000)
                    .setTeacherId(1002).setConsultId(500).build());
            waitFor(() -> sizes.size() == 1);
            assertEquals(1, sizes.get(0).getQueueCnt());
        }

        // The same consult is closed twice: the first close answers an OperationResult, the second
        // comes back through onFailed as the prefixed error text.
        GroupManagerTest.Answer closeQueued = new GroupManagerTest.Answer();
        consults.closeConsult(1001, 1002, 9001, 501, 1, closeQueued);
        assertTrue(closeQueued.get() instanceof OperationResult);
        GroupManagerTest.Answer closeAgain = new GroupManagerTest.Answer();
        consults.closeConsult(1001, 1002, 9001, 501, 1, closeAgain);
        assertEquals("failed: no open consult", closeAgain.get());
    }
}
