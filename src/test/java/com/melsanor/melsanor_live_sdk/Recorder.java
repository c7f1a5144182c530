/*
 * Builds the SDK as the course player does and turns each callback of interest into a short text
 * line in a shared list, which tests compare whole or by prefix. join configures the SDK and
 * passes a Recorder to init as the auth listener; attach then registers the player, live,
 * room-info, IM and error listeners. watchCourseware separately sets the courseware queue's
 * listener. Callbacks with empty bodies are registered but add no line.
 */
package com.melsanor.melsanor_live_sdk;

import android.content.Context;
import android.widget.FrameLayout;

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

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** Registers on the SDK the listeners the course player registers, writing what they hear as lines. */
final class Recorder implements OnAuthListener {
    /**
     * Shared with the test and written from SDK threads; the tests pass a CopyOnWriteArrayList.
     */
    private final List<String> events;

    Recorder(List<String> events) {
        this.events = events;
    }

    @Override
    public void onAuthSuccess() {
        events.add("auth");
    }

    @Override
    public void onAuthFailed(String sJson, Exception e, int iCode) {
        // Only the code is kept, so a test can compare the whole line, such as authFailed followed
        // by the code.
        events.add("authFailed " + iCode);
    }

    /** Enters a live room (live) or the playback of a recorded class, as LiveVideoPlayer does. */
    static MelsanorLiveSdk join(String liveId, String token, boolean live, List<String> events) {
        Context context = RuntimeEnvironment.getApplication();
        // Each join sets the hosts and environment again before init, on the instance that
        // getInstance returns.
        MelsanorLiveSdk sdk = MelsanorLiveSdk.getInstance();
        sdk.setHost("live.service.example", "video.service.example", "liveim.service.example");
        sdk.setEnvironment(LiveNetEnv.Env.RELEASE);
        Recorder recorder = new Recorder(events);
        // init receives two new FrameLayouts as the player's containers, the room or class id, the
        // token, the live flag and the Recorder. The empty-token test shows that the failure line
        // can be added during this call.
        sdk.init(new FrameLayout(context), new FrameLayout(context), liveId, "YOUR_APP_ID", token, live, "4.3.0.2", recorder);
        // The other listeners are set only after init returns, so during init only the auth
        // listener can record anything.
        recorder.attach(sdk);
        return sdk;
    }

    /** Writes the courseware operations as the player hands them to the courseware view, in order. */
    static void watchCourseware(final List<String> shown) {
        // Page scrolls are ignored. A page line lists its traces' ids in brackets, as in page 2
        // [3], and lists nothing when the map is null or empty.
        CoursewareOperationQueue.getInstance().setListener(new CoursewareOperationQueue.OperationListener() {
            public void onTrace(Trace trace) {
                shown.add("trace " + trace.getiId());
            }

            public void onErase(EraseTrace eraseTrace) {
                // Arrays.toString writes the erased ids in the form [1].
                shown.add("erase " + Arrays.toString(eraseTrace.getTraceIds()));
            }

            public void onPageScroll(PageScrollNotify pageScrollNotify) {
            }

            public void onPage(Page page) {
                Map<Integer, Trace> traces = page.getTraces();
                shown.add("page " + page.getiPageId() + (traces == null || traces.isEmpty() ? "" : " " + traces.keySet()));
            }
        });
    }

    private void attach(MelsanorLiveSdk sdk) {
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
                // The data source is written whole, so tests can tell a server URL from a saved
                // file path.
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
                events.add("quiz");
            }
        });
        // Written as room, then the id, status, then the status value, matching the line
        // LiveRoomTest expects.
        sdk.setOnReceiveRoomInfoListener(room -> events.add("room " + room.getRoomId() + " status " + room.getStatus()));
        sdk.setImListener(new ImListener() {
            public void onImLoginSuccess(ImLiveLoginRes.DataBean data) {
                // The name comes before the forbidden status, so tests can match the prefix im
                // followed by the name.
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
                // Each fetched chat record becomes its own line, in the order of the fetched list.
                for (PullVideoMsgRecord.MessageRecord r : list) events.add("chat " + r.getMessage_content());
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
                // Video and live errors keep only the error's code.
                events.add("videoError " + error.getiCode());
            }

            public void onLiveError(Error error) {
                events.add("liveError " + error.getiCode());
            }
        });
    }
}
