/*
 * Exercises HtSdk end to end under Robolectric: live rooms against a local HtServer started once
 * for the class, recorded playback with its chat, chapters and whiteboard, the API client's proxy
 * setting, and the HTTP server that PlaybackDownloader runs over downloaded files. Each test
 * registers listeners that append short strings to one shared events list. It then waits with
 * until for a given entry, so the assertions check what the SDK reported and in what order. After
 * every test, tearDown releases the SDK and stops room r1, because the server stays up for the
 * whole class.
 */
package com.zalrerex.sdk;

import static com.melsanor.melsanor_live_sdk.Await.has;
import static com.melsanor.melsanor_live_sdk.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchPlaybackMsgListener;
import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.PlaybackListener;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.zalrerex.sdk.offline.OfflineStore;
import com.zalrerex.sdk.offline.PlaybackDownloader;

import com.zalrerex.sdk.whiteboard.WhiteboardView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import live.HtServer;

/** The live room and playback of HtSdk as the course presenters drive them, against its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HtSdkTest {
    /** One for the class: the SDK keeps its API client, as an app keeps its host. */
    private static HtServer server;
    private final HtSdk sdk = HtSdk.getInstance();
    /**
     * Copy-on-write lets the test thread iterate the list while callbacks append to it from other
     * threads.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = HtServer.startLocal();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void tearDown() {
        // Releasing here, and stopping r1 even when a test never started it, keeps one test's room
        // or listeners from reaching the next.
        sdk.release();
        server.stopLive("r1");
    }

    /**
     * Opens a live room with the given token and maps each callback to a string, for example a
     * member total of 1 becomes "members 1".
     */
    private void enter(String token) {
        Application app = RuntimeEnvironment.getApplication();
        // The last argument is false for a live room; the playback tests pass true.
        sdk.init(new FrameLayout(app), new FrameLayout(app), token, false);
        sdk.setLiveListener(new LiveInListener() {
            public void onLaunch() {
                events.add("launch");
            }

            public void onInitFail(String error) {
                events.add("initFail " + error);
            }

            public void onLiveStart() {
                events.add("live start");
            }

            public void onLiveStop() {
                events.add("live stop");
            }

            // Force-out and kick record nothing, so no test can wait on them.
            public void memberForceout() {
            }

            public void memberKick() {
            }
        });
        sdk.setHtDispatchChatMessageListener(chat -> events.add("chat " + chat.getNickname() + ": " + chat.getMsg()));
        sdk.setHtDispatchNoticeListener(notice -> events.add("notice " + notice.getContent()));
        sdk.setHtDispatchRoomMemberNumListener(total -> events.add("members " + total));
        sdk.setOnVideoStatusChangeListener((status, message) -> events.add("video " + message));
    }

    @Test
    public void aLiveRoomStartsChatsAndStops() {
        enter("ht-alice");
        // A member count of 1 shows the room was joined; only after that is launch checked as the
        // very first event.
        until(() -> events.contains("members 1"));
        assertEquals("launch", events.get(0));
        server.startLive("r1");
        until(() -> events.contains("video playing"));
        // The live start callback must come before the video reports loaded.
        assertTrue(events.indexOf("live start") < events.indexOf("video loaded"));
        // The callback records the server's reply to the chat send, or the error text.
        sdk.emit("chat:send", "hello", new Callback() {
            public void success(Object response) {
                events.add("sent " + response);
            }

            public void failed(String error) {
                events.add("not sent " + error);
            }
        });
        until(() -> has(events, "sent"));
        // The event list is the failure message, so a mismatch shows every reported event.
        assertTrue(events.toString(), has(events, "sent {\"uid\":2001,\"nickname\":\"Alice\",\"msg\":\"hello\""));
        server.say("r1", "Bob", "hi all");
        server.notice("r1", "Homework due Friday");
        // Only the notice is awaited; the chat was pushed before it and is expected to be
        // dispatched by then.
        until(() -> events.contains("notice Homework due Friday"));
        assertTrue(events.contains("chat Bob: hi all"));
        server.stopLive("r1");
        until(() -> events.contains("live stop"));
    }

    @Test
    public void aProxyKeepsTheApiOnHttps() {
        // The proxy is static state, so the finally block clears it to keep it from reaching other
        // tests.
        com.zalrerex.sdk.http.ApiService.setProxy("127.0.0.1", 3128);
        try {
            // With a proxy set, the base URL must still use the https scheme.
            assertEquals("https://api.example", com.zalrerex.sdk.http.ApiService.baseUrl);
        } finally {
            com.zalrerex.sdk.http.ApiService.clearProxy();
        }
    }

    @Test
    public void anUnknownTokenFailsToEnter() {
        enter("nobody");
        until(() -> has(events, "initFail"));
        // An unknown token must produce initFail with the server's message as the first event,
        // with no launch before it.
        assertEquals("initFail access_token invalid", events.get(0));
    }

    @Test
    public void switchesTheStreamToAnotherOperator() {
        enter("ht-alice");
        server.startLive("r1");
        until(() -> events.contains("video playing"));
        sdk.getNetworkList(new OnGetNetworkChoicesCallback() {
            public void onGetChoicesSuccess(NetWorkEntity entity) {
                // Picks the second operator of the first CDN entry, so the list must hold at least
                // two operators there.
                sdk.setNetwork(0, entity.getCdnItems().get(0).getOperators().get(1), new OnSetNetworkCallback() {
                    public void onSwitchSuccess() {
                        events.add("switched");
                    }

                    public void onSwitchError(String error) {
                        events.add("switch failed " + error);
                    }
                });
            }

            public void onGetChoicesError(String error) {
                events.add("no choices " + error);
            }
        });
        // Both outcomes begin with "switch", so this wait ends on either one, and the next line
        // tells them apart.
        until(() -> has(events, "switch"));
        assertTrue(events.toString(), events.contains("switched"));
        // the stream is opened again through the chosen operator
        until(() -> events.lastIndexOf("video playing") > events.indexOf("switched"));
    }

    @Test
    public void aRecordingPlaysWithItsChatChaptersAndBoard() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout ppt = new FrameLayout(app);
        // The true flag selects playback; the token names recording p1.
        sdk.init(ppt, new FrameLayout(app), "ht-alice-p1", true);
        sdk.setPlaybackListener(new PlaybackListener() {
            public void initSuccess() {
                events.add("ready " + PlaybackInfo.getInstance().getDuration());
                PlaybackDataManage.getInstance().setChapterListener(new HtDispatchPlaybackMsgListener() {
                    public void getPlaybackMsgSuccess(int count) {
                        events.add("chapters " + count);
                    }

                    public void getPlaybackMsgFail(String error) {
                    }
                });
                // The scroll callback gets an index into the chat list as playback reaches each
                // message, and the lookup turns it into the message text.
                PlaybackDataManage.getInstance().startAutoScroll(
                        index -> events.add("chat " + PlaybackDataManage.getInstance().getChatList().get(index).getMsg()),
                        PlaybackDataManage.DataType.CHAT);
            }

            public void onInitFail(String error) {
                events.add("initFail " + error);
            }
        });
        until(() -> events.contains("chat first"), Duration.ofSeconds(1));
        // The ready event carries the duration, 90 here, and the chapter count of 2 arrives after
        // it, even though the chapter listener is set inside initSuccess.
        assertEquals("[ready 90, chapters 2]", events.subList(0, 2).toString());
        until(() -> events.contains("chat second"), Duration.ofSeconds(1));
        // Reaching the second chat means the play position has reached 20 or more.
        assertTrue(sdk.getVideoCurrentTime() >= 20);
        // the teacher's four shapes of p1's board commands, drawn by second 3, all show
        WhiteboardView board = (WhiteboardView) ppt.getChildAt(0);
        // The whiteboard view is the first child added to the ppt container.
        until(() -> board.shownCount() == 4, Duration.ofSeconds(1));
        // After a seek to 61, the third chat must appear within 100 ms, so seeking has to dispatch
        // it at once and not wait for normal playback.
        sdk.playbackSeekTo(61);
        until(() -> events.contains("chat third"), Duration.ofMillis(100));
    }

    @Test
    public void aDownloadedRecordingPlaysFromTheOfflineServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(OfflineStore.getRoot(app), "p1");
        dir.mkdirs();
        // Stands in for a downloaded video: 4096 zero bytes under the recording's directory.
        Files.write(new File(dir, "class.mp4").toPath(), new byte[4096]);
        PlaybackDownloader.getInstance().init(app);
        // as PlaybackDownloader stores a class downloaded under the id p1: the video beside its playback data
        Files.write(new File(dir, "playback").toPath(), ("{\"code\":0,\"data\":{\"duration\":\"30\",\"video\":{\"url\":\""
                + "class.mp4\"},\"chat\":[]}}").getBytes());
        sdk.init(new FrameLayout(app), new FrameLayout(app), "ht-alice-p1", true);
        // Set after init, with the same id as the directory; the expected "ready 30" matches the
        // duration written to the file, not the 90 of the online recording.
        sdk.setIsPlayOffline("p1", true);
        sdk.setPlaybackListener(new PlaybackListener() {
            public void initSuccess() {
                events.add("ready " + PlaybackInfo.getInstance().getDuration());
            }

            public void onInitFail(String error) {
                events.add("initFail " + error);
            }
        });
        // enter() is not used here, so the video listener has to be registered separately.
        sdk.setOnVideoStatusChangeListener((status, message) -> events.add("video " + message));
        until(() -> events.contains("video playing"));
        assertEquals("ready 30", events.get(0));
    }

    @Test
    public void aRangePastTheEndOfADownloadedVideoEndsAtItsLastByte() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(OfflineStore.getRoot(app), "p1");
        dir.mkdirs();
        Files.write(new File(dir, "class.mp4").toPath(), new byte[4096]);
        PlaybackDownloader.getInstance().init(app);
        // a player asks for more than the downloaded file holds
        HttpURLConnection connection = (HttpURLConnection) new URL(PlaybackDownloader.getInstance().getServerUrl() + "/p1/class.mp4").openConnection();
        // The requested end lies past the 4096-byte file, so it is clamped to the last byte, 4095,
        // and the length is 4095 - 1000 + 1 = 3096 under a 206 partial response.
        connection.setRequestProperty("Range", "bytes=1000-9999");
        connection.setReadTimeout(5000);
        assertEquals(206, connection.getResponseCode());
        assertEquals("bytes 1000-4095/4096", connection.getHeaderField("Content-Range"));
        assertEquals("3096", connection.getHeaderField("Content-Length"));
        connection.disconnect();
    }

    @Test
    public void aStoredHeaderOfADownloadedVideoIsServedWhole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(OfflineStore.getRoot(app), "p1");
        dir.mkdirs();
        File video = new File(dir, "class.mp4");
        Files.write(video.toPath(), new byte[4096]);
        // the headers the video came with, kept beside it
        OfflineStore.saveResponseHeaders(video, "Content-Type:video/mp4,Last-Modified:Tue, 20 Apr 2027 10:00:00 GMT");
        PlaybackDownloader.getInstance().init(app);
        HttpURLConnection connection = (HttpURLConnection) new URL(PlaybackDownloader.getInstance().getServerUrl() + "/p1/class.mp4").openConnection();
        connection.setReadTimeout(5000);
        // With no Range header, the full file is served with 200.
        assertEquals(200, connection.getResponseCode());
        assertEquals("Tue, 20 Apr 2027 10:00:00 GMT", connection.getHeaderField("Last-Modified"));
        connection.disconnect();
    }
}
