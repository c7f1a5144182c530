package com.melsanor.melsanor_live_sdk;

import static com.melsanor.melsanor_live_sdk.Await.has;
import static com.melsanor.melsanor_live_sdk.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melsanor.melsanor_live_sdk.courseware.CoursewareOperationQueue;
import com.melsanor.melsanor_live_sdk.listener.ImListener;
import com.melsanor.melsanor_live_sdk.listener.OnAuthListener;
import com.melsanor.melsanor_live_sdk.listener.OnErrorListener;
import com.melsanor.melsanor_live_sdk.listener.OnLiveListener;
import com.melsanor.melsanor_live_sdk.listener.PlayerListener;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveForbidStatus;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveUserInOutNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BeginLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EraseTrace;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PageScrollNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SuiTangKaoNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Trace;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import live.LiveServer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/** Joining a live room as the course player does, against the live stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRoomTest {
    private LiveServer server;
    private MelsanorLiveSdk sdk;
    private final List<String> events = new CopyOnWriteArrayList<>();

    private void join(String token) {
        Context context = RuntimeEnvironment.getApplication();
        sdk = MelsanorLiveSdk.getInstance();
        sdk.setHost("live.service.example", "video.service.example", "liveim.service.example");
        sdk.setEnvironment(LiveNetEnv.Env.RELEASE);
        sdk.init(new FrameLayout(context), new FrameLayout(context), "501", "YOUR_APP_ID", token, true, "4.3.0.2",
                new OnAuthListener() {
                    @Override
                    public void onAuthSuccess() {
                        events.add("auth");
                    }

                    @Override
                    public void onAuthFailed(String sJson, Exception e, int iCode) {
                        events.add("authFailed " + iCode);
                    }
                });
        sdk.setPlayerListener(new PlayerListener() {
            public void onVideoTypeChange(int type) {
            }

            public void onVideoBufferingStart() {
            }

            public void onVideoBufferingEnd() {
            }

            public void onVideoRenderingStart() {
                events.add("rendering");
            }

            public void onPrepared(IMediaPlayer mp) {
                events.add("prepared " + mp.getDataSource());
            }

            public void onCompletion(IMediaPlayer mp) {
            }
        });
        sdk.setOnLiveListener(new OnLiveListener() {
            public void onBeginLive(BeginLive beginLive) {
                events.add("begin");
            }

            public void onPauseLive(PauseLive pauseLive) {
                events.add("pause");
            }

            public void onContinueLive(ContinueLive continueLive) {
                events.add("continue");
            }

            public void onEndLive(EndLive endLive) {
                events.add("end");
            }

            public void onVideoWebSocketStateChanged(WebSocketClient.State state) {
                events.add("room socket " + state);
            }

            public void onImWebSocketStateChanged(WebSocketClient.State state) {
            }

            public void onUserCountChange(int count) {
                events.add("users " + count);
            }

            public void onVideoKickOutNotify(int code) {
            }

            public void onReceiveSuiTangKaoNotify(SuiTangKaoNotify notify) {
            }
        });
        sdk.setOnReceiveRoomInfoListener(room -> events.add("room " + room.getRoomId() + " status " + room.getStatus()));
        sdk.setImListener(new ImListener() {
            public void onImLoginSuccess(ImLiveLoginRes.DataBean data) {
                events.add("im " + data.getName() + " muted " + data.getForbiddenStatus());
            }

            public void onImLoginFailed(int errorCode, String msg) {
                events.add("imFailed " + errorCode);
            }

            public void onSendMsgSuccess(ImLiveSendMsgRes.DataBean data) {
                events.add("sent " + data.getMsgData());
            }

            public void onSendMsgFailed(int errorCode, ImLiveSendMsgRes.DataBean data) {
                events.add("sendFailed " + errorCode);
            }

            public void onReceiveMsgNotify(ImLiveReceiveMsgNotify.DataBean data) {
                events.add("message " + data.getName() + ": " + data.getMsgData());
            }

            public void onImKickOutNotify(int code) {
                events.add("kicked");
            }

            public void onUserInOutNotify(ImLiveUserInOutNotify.DataBean data) {
            }

            public void onForbidStatusNotify(ImLiveForbidStatus.DataBean data, boolean isForbidSpeak) {
                events.add("muted " + data.getStatus());
            }

            public void onVideoMsgRecordFetch(List<PullVideoMsgRecord.MessageRecord> list) {
            }

            public void onVideoMsgRecordFetchFailed(String msg) {
            }

            public void onChatRoomDissolve() {
            }

            public void onUserBatchOffline(int reason) {
            }
        });
        sdk.setOnErrorListener(new OnErrorListener() {
            public void onPlayError(IMediaPlayer mp, int what, int extra) {
                events.add("playError " + what);
            }

            public void onVideoError(Error error) {
                events.add("videoError " + error.getiCode());
            }

            public void onLiveError(Error error) {
                events.add("liveError " + error.getiCode());
            }
        });
    }

    @Before
    public void setUp() throws Exception {
        server = LiveServer.startLocal();
    }

    @After
    public void tearDown() {
        if (sdk != null) sdk.onDestroy();
        server.stop();
    }

    @Test
    public void joinsTheRoomAndGetsItsStateAndStream() {
        join("tok-alice");
        until(() -> has(events, "im Alice"));
        assertTrue(events.contains("auth"));
        assertTrue(events.toString(), events.contains("room 501 status 1"));
        until(() -> has(events, "prepared"));
        assertTrue(events.contains("prepared http://" + server.address() + "/files/live-501.flv"));
        until(() -> events.contains("users 1"));
    }

    @Test
    public void anUnknownUserIsRefusedAtAuth() {
        join("tok-nobody");
        until(() -> has(events, "authFailed"));
        assertEquals("authFailed 40004", events.get(0));
    }

    @Test
    public void followsTheTeacherBeginPauseContinueAndEnd() {
        join("tok-alice");
        until(() -> has(events, "im Alice"));
        server.beginLive(501);
        until(() -> events.contains("begin"));
        server.pauseLive(501);
        until(() -> events.contains("pause"));
        server.continueLive(501);
        until(() -> events.contains("continue"));
        server.endLive(501);
        until(() -> events.contains("end"));
        assertTrue(events.indexOf("begin") < events.indexOf("pause"));
        assertTrue(events.indexOf("continue") < events.indexOf("end"));
    }

    @Test
    public void showsTheTeachersPagesAndTracesAtTheStreamTime() {
        join("tok-alice");
        until(() -> has(events, "prepared"));
        sdk.start();
        List<String> shown = new CopyOnWriteArrayList<>();
        CoursewareOperationQueue.getInstance().setListener(new CoursewareOperationQueue.OperationListener() {
            public void onTrace(Trace trace) {
                shown.add("trace " + trace.getiId());
            }

            public void onErase(EraseTrace eraseTrace) {
            }

            public void onPageScroll(PageScrollNotify pageScrollNotify) {
            }

            public void onPage(Page page) {
                shown.add("page " + page.getiPageId());
            }
        });
        server.showPage(501, JsonParser.parseString("{iPageId:2,iCoursewareId:11,iType:1,sUrl:'/files/page-2.png',iWidth:800,iHeight:450}").getAsJsonObject());
        server.drawTrace(501, JsonParser.parseString("{iId:7,iPageId:2,iCoursewareId:11,iType:2,points:[{x:1,y:2},{x:30,y:40}]}").getAsJsonObject());
        until(() -> shown.size() == 2, Duration.ofSeconds(1));
        assertEquals("[page 2, trace 7]", shown.toString());
    }

    @Test
    public void sendsAndReceivesChat() {
        join("tok-alice");
        until(() -> has(events, "im Alice"));
        sdk.sendMsg("Good morning");
        until(() -> events.contains("sent Good morning"));
        assertEquals("Good morning", server.chatRecord(501).get(0).getAsJsonObject().get("message_content").getAsString());
        server.say(501, "Bob", "Hi Alice");
        until(() -> events.contains("message Bob: Hi Alice"));
    }

    @Test
    public void aMutedRoomRefusesMessagesUntilUnmuted() {
        join("tok-alice");
        until(() -> has(events, "im Alice"));
        server.mute(501, null, true);
        until(() -> events.contains("muted 1"));
        sdk.sendMsg("anyone?");
        until(() -> has(events, "sendFailed"));
        server.mute(501, null, false);
        until(() -> events.contains("muted 0"));
        sdk.sendMsg("now");
        until(() -> events.contains("sent now"));
    }

    @Test
    public void theTeacherCanPutAUserOut() {
        join("tok-alice");
        until(() -> has(events, "im Alice"));
        server.kick(501, "Alice");
        until(() -> events.contains("kicked"));
        assertEquals(0, server.chatters(501));
    }
}
