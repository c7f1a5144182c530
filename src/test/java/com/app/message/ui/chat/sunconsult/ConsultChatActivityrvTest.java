package com.app.message.ui.chat.sunconsult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ConsultType;
import com.app.core.RouteNavigator;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.net.security.AesCipher;
import com.app.core.utils.AccountUtils;
import com.app.core.greendao.dao.ChatMessageToUserEntity;
import com.app.message.MessageViewIds;
import com.app.message.ViewIds;
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.consult.model.ConsultInfoModel;
import com.app.message.ui.chat.groupchat.GroupChatUtils;
import com.app.message.ui.chat.teacher.EvaluateTeacherActivity;
import com.app.message.im.manager.SimpleImManager;
import com.app.router.messageservice.IMCallback;
import com.app.ucapp.Shell;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.Socket;
import java.util.Map;

import api.ApiServer;
import app.group.proto.ChatMessage6;
import app.group.proto.LoginRequest;
import app.im.manager.IMSocketManager;
import app.im.manager.LoginManager;
import app.im.manager.ReconnectManager;
import app.im.state.LoginState;
import app.proto.packet.DataBuffer;
import app.proto.packet.RequestHeader;
import im.ImServer;
import sj.keyboard.XhsEmoticonsKeyBoard;

/**
 * A teacher consult on an order, opened from its session as the app opens it: the first typed
 * question opens a consult with the order's teacher on the server, is listed in the chat and, once
 * the consult is ready, goes over the IM server to the teacher. A student waiting in the teacher's
 * queue who leaves is asked first and, stopping, leaves the queue. The consult's history shows voice,
 * file and video messages in their rows, a file opening its download; and the study assistant's
 * answers and the teacher's homework and invitation cards, a card opening its paper or page. The
 * title bar offers the teacher's class group code while the student has not joined it. Leaving a
 * consult the teacher has answered asks first and, leaving, opens the teacher's rating; once rated,
 * the chat closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultChatActivityrvTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private ImServer server;

    @Before
    public void logIn() throws Exception {
        Shell.routeFromThisApplication();
        Shell.signIn("13800000001");
        server = new ImServer(0);
        server.addAccount(20001);
        server.addAccount(20009);
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);
    }

    @After
    public void logOut() throws Exception {
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
    }

    @Test
    public void aTypedQuestionOpensTheConsultAndGoesToTheTeacher() throws Exception {
        ConsultChatActivityrv activity = open(601);

        XhsEmoticonsKeyBoard keyboard = activity.findViewById(ViewIds.sun_ek_bar);
        keyboard.getEtChat().setText("When is the mock exam?");
        keyboard.getBtnSend().performClick();
        for (int i = 0; i < 10 && ApiServer.store().find("teacherConsults", "orderDetailId", "601") == null; i++) {
            Shell.settle();
        }

        JsonObject consult = ApiServer.store().find("teacherConsults", "orderDetailId", "601");
        assertEquals(20009, consult.get("teacherId").getAsInt());
        assertEquals(20001, consult.get("studentId").getAsInt());
        boolean listed = false;
        for (MessageEntity m : activity.getMessages()) {
            listed |= "When is the mock exam?".equals(m.getContent());
        }
        assertTrue(listed);
        // held until the consult was ready, then delivered over the IM server to the teacher
        for (int i = 0; i < 10 && server.getMessages().isEmpty(); i++) {
            Shell.settle();
        }
        assertEquals(20009, server.getMessages().get(0).get(2));
        assertEquals("When is the mock exam?", ((ByteString) server.getMessages().get(0).get(8)).toStringUtf8());
    }

    @Test
    public void leavingAfterTheTeachersAnswerAsksToRateTheTeacher() throws Exception {
        ConsultChatActivityrv activity = open(601);
        XhsEmoticonsKeyBoard keyboard = activity.findViewById(ViewIds.sun_ek_bar);
        keyboard.getEtChat().setText("When is the mock exam?");
        keyboard.getBtnSend().performClick();
        for (int i = 0; i < 20 && server.getMessages().isEmpty(); i++) {
            Shell.settle();
        }
        Map<Integer, Object> question = server.getMessages().get(0);
        // the teacher answers from another device
        try (Socket teacher = new Socket("127.0.0.1", server.getPort())) {
            sendPacket(teacher, 1, 259, LoginRequest.newBuilder().setUserName("20009")
                    .setPassword(AesCipher.encrypt("20009&" + System.currentTimeMillis() / 1000,
                            AesCipher.keyTwo)).setOnlineStatus(1)
                    .setClientType(18).setClientVersion("1").setClientIdentity(1).setDebugInfo("").setAppType(0).build());
            sendPacket(teacher, 9, 2049, ChatMessage6.newBuilder().setFromId(20009).setToId(20001).setMsgId(0)
                    .setOrderId(601).setConsultId((Integer) question.get(5)).setCreateTime((int) (System.currentTimeMillis() / 1000))
                    .setMsgType((Integer) question.get(7)).setMsgData(ByteString.copyFromUtf8("Saturday at nine"))
                    .setFromSource(0).setFromName("Ms Li").setFromPortrait("").setFromIdentity(2)
                    .setToIdentity((Integer) question.get(12)).setResult(0).setService((Integer) question.get(16)).build());
            boolean answered = false;
            for (int i = 0; i < 20 && !answered; i++) {
                Shell.settle();
                for (MessageEntity m : activity.getMessages()) {
                    answered |= "Saturday at nine".equals(m.getContent());
                }
            }
            assertTrue(answered);
        }

        activity.onBackPressed();
        assertTrue(activity.closeConsultDialog.isShowing());
        TextView leave = activity.closeConsultDialog.findViewById(com.norrovel.app.R.id.m_continue_btn);
        assertEquals("Leave and rate", leave.getText().toString());
        leave.performClick();
        Intent rate = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EvaluateTeacherActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals((int) (Integer) question.get(5),
                ((ConsultInfoModel) rate.getParcelableExtra("consultInfoModel")).getConsultId());
        // the rating done, the consult's chat closes
        shadowOf(activity).receiveResult(rate, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    /**
     * The consult the student has open on order 601 (served, as the IM stand-in's teacherConsults hold it; its history
     * holds the teacher's words in it): a question sent, leaving asks to rate the teacher; the rating ends the consult,
     * and its closing notice is kept as the chat's last words.
     */
    @Test
    public void aServedConsultIsRatedOnLeavingAndClosesWithItsNotice() throws Exception {
        server.addConsult(1, 601, 20001, 20009).state = 2;
        ConsultChatActivityrv activity = open(601);
        XhsEmoticonsKeyBoard keyboard = activity.findViewById(ViewIds.sun_ek_bar);
        keyboard.getEtChat().setText("When is the exam?");
        keyboard.getBtnSend().performClick();
        for (int i = 0; i < 20 && server.getMessages().isEmpty(); i++) {
            Shell.settle();
        }

        activity.onBackPressed();
        assertTrue(activity.closeConsultDialog.isShowing());
        activity.closeConsultDialog.findViewById(com.norrovel.app.R.id.m_continue_btn).performClick();
        EvaluateTeacherActivity rating = Robolectric.buildActivity(EvaluateTeacherActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        rating.findViewById(MessageViewIds.m_rb_1).performClick();
        rating.findViewById(MessageViewIds.m_submit_btn).performClick();
        String notice = "This consult has ended. Thank you for rating your teacher.";
        boolean closed = false;
        // the closing notice comes back over the IM link, on its own thread
        for (int i = 0; i < 20 && !closed; i++) {
            Shell.settle();
            closed = ConsultManager.getInstance().getConsultInfoModel() == null;
        }
        assertTrue(closed);
        assertEquals(1, ApiServer.store().table("teacherEvaluations").size());
        assertEquals(1, com.app.core.greendao.dao.DaoUtil.getDaoSession(context).getMessageEntityDao().queryBuilder()
                .where(com.app.ucapp.MessageEntityDao.Properties.OrderId.eq(601),
                        com.app.ucapp.MessageEntityDao.Properties.Content.eq(notice)).count());
    }

    /** One packet with the app's 16-byte header, as the IM client writes it. */
    private static void sendPacket(Socket socket, int sid, int cid, GeneratedMessageLite body) throws Exception {
        RequestHeader header = new RequestHeader(sid, cid);
        header.setLength(body.getSerializedSize() + 16);
        DataBuffer packet = header.encode();
        packet.writeBytes(body.toByteArray());
        socket.getOutputStream().write(packet.getBuffer().array(), 0, packet.getBuffer().writerIndex());
    }

    @Test
    public void aStudentWaitingInTheQueueMayStopWaiting() throws Exception {
        ImServer.Consult queued = server.addConsult(31, 601, 20001, 20009);
        ConsultChatActivityrv activity = open(601);
        RecyclerView rows = ((PullToRefreshRecyclerView) activity.findViewById(ViewIds.chat_listView)).getRefreshableView();
        boolean shown = false;
        // the consult's queue place comes back over the IM link, on its own thread
        for (int n = 0; n < 10 && !shown; n++) {
            Shell.settle();
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 10000);
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                shown |= "Waiting in the queue: you are number 1".equals(text(rows, i, MessageViewIds.tv_content));
            }
        }
        assertTrue(shown);

        activity.onBackPressed();
        assertTrue(activity.waitQueueDialog.isShowing());
        TextView stop = activity.waitQueueDialog.findViewById(com.norrovel.app.R.id.m_continue_btn);
        assertEquals("Stop waiting", stop.getText().toString());
        stop.performClick();
        for (int i = 0; i < 10 && queued.state != 4; i++) {
            Shell.settle();
        }
        assertEquals(4, queued.state);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theTeachersVoiceFileAndVideoShowInTheHistory() throws Exception {
        // the width of a name's glyph, which Robolectric's legacy graphics measures as 0
        GroupChatUtils.cachedCharWidth = 20;
        ConsultChatActivityrv activity = open(611);
        RecyclerView rows = rows(activity, 5);
        assertEquals("12''", text(rows, 0, MessageViewIds.audio_length_tv));
        assertEquals("5''", text(rows, 1, MessageViewIds.audio_length_tv));
        assertEquals("syllabus.pdf", text(rows, 2, MessageViewIds.file_name));
        assertEquals("notes.doc", text(rows, 3, MessageViewIds.file_name));
        assertEquals("1:15", text(rows, 4, MessageViewIds.video_length_tv));

        // the teacher's file opens its download
        rows.getLayoutManager().findViewByPosition(2).findViewById(MessageViewIds.file_layout).performClick();
        Intent download = shadowOf(context).getNextStartedActivity();
        assertEquals(ApiServer.url() + "/static/course/handout.pdf", ((ChatMessageToUserEntity) download.getParcelableExtra("chatMsgEntity")).getFileUrl());
    }

    @Test
    public void aVideoOfAMinuteAndFiveSecondsShowsItsLengthAs1_05() throws Exception {
        GroupChatUtils.cachedCharWidth = 20;
        // an order of its own whose teacher sent a 65-second video
        JsonObject order = ApiServer.store().find("consultOrders", "orderDetailId", "611").deepCopy();
        order.addProperty("orderDetailId", 613);
        JsonObject video = ApiServer.store().find("consultHistory", "message_id", "9105").deepCopy();
        video.addProperty("orderDetailId", 613);
        video.addProperty("message_id", 9301);
        video.getAsJsonObject("message_data").addProperty("duration", 65);
        ApiServer.store().table("consultOrders").add(order);
        ApiServer.store().table("consultHistory").add(video);
        try {
            RecyclerView rows = rows(open(613), 1);
            assertEquals("1:05", text(rows, 0, MessageViewIds.video_length_tv));
        } finally {
            ApiServer.store().table("consultOrders").remove(order);
            ApiServer.store().table("consultHistory").remove(video);
        }
    }

    @Test
    public void theAssistantsAnswersAndTheTeachersCardsShowInTheHistory() throws Exception {
        ConsultChatActivityrv activity = open(612);
        RecyclerView rows = rows(activity, 7);
        assertEquals("Ask a teacher", text(rows, 0, MessageViewIds.btn_artificial));
        assertEquals("The exam fee is paid online.", text(rows, 1, MessageViewIds.tv_content));
        assertEquals("地址：Zhejiang Hangzhou 1 Lake Road Study centre\n电话：0571-1234", text(rows, 2, MessageViewIds.tv_content));
        assertEquals("Key dates\nExam registration：2027年01月05日—2027年01月20日", text(rows, 3, MessageViewIds.tv_content));
        assertEquals("Ms Li老师", text(rows, 4, MessageViewIds.user_group_name));
        assertEquals("Unit 3 homework", text(rows, 5, com.norrovel.app.R.id.consult_homework_text));
        assertEquals("Ms Li invites you to the ceremony", text(rows, 6, com.norrovel.app.R.id.consult_ceremony_invitation_text));

        // the homework card opens its paper, the invitation its page
        rows.getLayoutManager().findViewByPosition(5).performClick();
        Intent paper = shadowOf(context).getNextStartedActivity();
        assertEquals("P-3", paper.getStringExtra("paperCode"));
        assertEquals(31, paper.getIntExtra("teachUnitId", 0));
        rows.getLayoutManager().findViewByPosition(6).performClick();
        assertEquals(ApiServer.url() + "/static/ceremony.html", shadowOf(context).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void theTeachersClassGroupCodeShowsFromTheTitleBar() throws Exception {
        ConsultChatActivityrv activity = open(601);
        android.view.View open = activity.findViewById(com.norrovel.app.R.id.teacher_qrcode_open);
        assertEquals(android.view.View.VISIBLE, open.getVisibility());
        open.performClick();
        Shell.settle();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("TeacherQRCodeDialog");
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(((com.facebook.drawee.view.SimpleDraweeView) dialog.getView().findViewById(MessageViewIds.teacher_qrcode_img))
                .getController() != null);
        dialog.getView().findViewById(MessageViewIds.teacher_close).performClick();
        Shell.settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("TeacherQRCodeDialog") == null);
    }

    /** The chat's rows once at least count of them are listed, laid out. */
    private static RecyclerView rows(ConsultChatActivityrv activity, int count) throws Exception {
        RecyclerView rows = ((PullToRefreshRecyclerView) activity.findViewById(ViewIds.chat_listView)).getRefreshableView();
        for (int i = 0; i < 10 && rows.getAdapter().getItemCount() < count; i++) {
            Shell.settle();
        }
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 10000);
        return rows;
    }

    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    /** The teacher consult on an order, opened from its session as the app opens it. */
    private ConsultChatActivityrv open(int orderId) throws Exception {
        SessionEntity session = new SessionEntity();
        session.setSessionId(orderId);
        session.setSessionType(ConsultType.TEACHER.ordinal());
        session.setSessionName("Accounting course");
        RouteNavigator.openChatSession(session);
        ConsultChatActivityrv activity = Robolectric.buildActivity(ConsultChatActivityrv.class,
                shadowOf(context).getNextStartedActivity()).setup().get();
        Shell.settle();
        return activity;
    }
}
