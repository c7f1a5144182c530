/*
 * Tests the OfflineManager instance. One test downloads recorded class 601 while the local
 * LiveServer runs, stops the server, then plays the saved class through Recorder.join and checks
 * that pages, traces and chat replay without any auth. The other test asks for the audio of two
 * classes and expects one to be found and one to be refused. Callbacks append to the events list,
 * which Await.until polls while running the main looper.
 */
package com.melsanor.melsanor_live_sdk;

import static com.melsanor.melsanor_live_sdk.Await.has;
import static com.melsanor.melsanor_live_sdk.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melsanor.melsanor_live_sdk.offline.OfflineManager;
import com.melsanor.melsanor_live_sdk.offline.entity.AudioInfo;
import com.melsanor.melsanor_live_sdk.offline.listener.AudioCallback;
import com.melsanor.melsanor_live_sdk.offline.listener.OfflineListener;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import live.LiveServer;

/** Downloading a recorded class for offline use, then playing it with the server gone. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Test
    public void aDownloadedClassPlaysWithoutTheServer() throws Exception {
        LiveServer server = LiveServer.startLocal();
        OfflineManager offline = OfflineManager.getInstance();
        offline.init(RuntimeEnvironment.getApplication(), 3);
        offline.setHost("live.studyapp.example", "video.studyapp.example", "liveim.studyapp.example");
        offline.setEnvironment(LiveNetEnv.Env.RELEASE);
        offline.startDownload("tok-alice", "melsanor_infrastructure_Elive", "601", new OfflineListener() {
            public void success() {
                events.add("course saved");
            }

            public void fail(String error, Exception e) {
                events.add("failed " + error);
            }
        });
        // The test waits on isOfflineCompleted rather than on the listener's success line; the
        // state checked next is the value the test expects for a finished download.
        until(() -> offline.isOfflineCompleted("601"));
        assertEquals(32, offline.getDownLoadInfo("601").getState());
        // The server is stopped before playback, so everything that follows must come from the
        // saved files.
        server.stop();

        MelsanorLiveSdk sdk = Recorder.join("601", "tok-alice", false, events);
        until(() -> has(events, "prepared"));
        // The player's source must be a local path ending in the class id and a 32-character
        // upper-case hex name, not a server URL.
        assertTrue(events.toString(), events.get(events.size() - 1).matches("prepared /.*/601/[0-9A-F]{32}"));
        List<String> shown = new CopyOnWriteArrayList<>();
        Recorder.watchCourseware(shown);
        sdk.start();
        until(() -> shown.contains("page 2"), Duration.ofSeconds(1));
        assertEquals("[page 1, trace 1, trace 2, erase [1], page 2]", shown.toString());
        assertTrue(events.contains("chat Page two please"));
        // No auth line shows that offline playback never authenticated with a server.
        assertTrue(!events.contains("auth"));
        sdk.onDestroy();
    }

    @Test
    public void findsTheAudioOfARecordedClass() throws Exception {
        LiveServer server = LiveServer.startLocal();
        OfflineManager offline = OfflineManager.getInstance();
        offline.init(RuntimeEnvironment.getApplication(), 3);
        AudioCallback callback = new AudioCallback() {
            public void onAudioCallback(AudioInfo info) {
                events.add("audio " + info.getUrl());
            }

            public void onAudioCallbackFailed(String error) {
                events.add("no audio");
            }
        };
        offline.getAudioInfo("tok-alice", "melsanor_infrastructure_Elive", "601", callback);
        offline.getAudioInfo("tok-alice", "melsanor_infrastructure_Elive", "501", callback);
        // Both requests are in flight at once and may answer in either order, so the checks use
        // contains and not positions.
        until(() -> events.size() == 2);
        assertTrue(events.contains("audio http://" + server.address() + "/files/audio-601.mp3"));
        assertTrue(events.contains("no audio"));
        server.stop();
    }
}
