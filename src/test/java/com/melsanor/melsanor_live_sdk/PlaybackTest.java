package com.melsanor.melsanor_live_sdk;

import static com.melsanor.melsanor_live_sdk.Await.has;
import static com.melsanor.melsanor_live_sdk.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import live.LiveServer;

/** Playing back a recorded class as the course player does, against the live stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private static final Duration SECOND = Duration.ofSeconds(1);
    private LiveServer server;
    private MelsanorLiveSdk sdk;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<String> shown = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = LiveServer.startLocal();
    }

    @After
    public void tearDown() {
        if (sdk != null) sdk.onDestroy();
        server.stop();
    }

    private void play() {
        sdk = Recorder.join("601", "tok-alice", false, events);
        until(() -> has(events, "prepared"));
        Recorder.watchCourseware(shown);
        sdk.start();
    }

    @Test
    public void replaysPagesTracesAndChatInOrderWithTheVideo() {
        play();
        assertEquals(120000, sdk.getDuration());
        until(() -> shown.contains("trace 1"), SECOND);
        assertEquals("[page 1, trace 1]", shown.toString());
        int at = sdk.getCurrentPosition();
        assertTrue("trace 1 is drawn at 4 s, not before: " + at, at >= 4000 && at < 6000);
        until(() -> shown.contains("page 2"), SECOND);
        assertEquals("[page 1, trace 1, trace 2, erase [1], page 2]", shown.toString());
        assertTrue(events.indexOf("chat Hello teacher") < events.indexOf("chat Page two please"));
        assertTrue(server.heartbeats().contains("Alice playing"));
    }

    @Test
    public void aSeekShowsThePageAtTheNewPosition() {
        play();
        until(() -> shown.contains("page 1"), SECOND);
        sdk.seekTo(50000);
        until(() -> shown.contains("page 2 [3]"), SECOND);
        assertTrue(sdk.getCurrentPosition() >= 50000);
        assertEquals("page 2 [3]", shown.get(shown.size() - 1));
    }

    @Test
    public void entersAgainWhenTheRoomTokenExpires() {
        play();
        until(() -> shown.contains("page 1"), SECOND);
        server.expireTokens();
        until(() -> shown.contains("page 3"), SECOND);
        assertEquals(2, events.stream().filter(e -> e.equals("auth")).count());
    }

    @Test
    public void aClassWithoutARecordingIsReported() {
        sdk = Recorder.join("501", "tok-alice", false, events);
        until(() -> has(events, "videoError"));
        assertEquals("videoError 10027", events.get(events.size() - 1));
    }
}
