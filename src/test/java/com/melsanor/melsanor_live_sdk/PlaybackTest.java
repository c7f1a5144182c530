/*
 * Tests replay of recorded class 601 through Recorder.join with live false, against a LiveServer
 * started for each test. play() joins, waits for the player's prepared line, registers the
 * courseware recorder and starts playback. The tests then step the looper a second at a time and
 * check the order of pages, traces, erases and chat, seeking, a fresh entry after tokens expire,
 * and the error for a class with no recording. The last test drives CourseWareView directly, with
 * no server involved.
 */
package com.melsanor.melsanor_live_sdk;

import static com.melsanor.melsanor_live_sdk.Await.has;
import static com.melsanor.melsanor_live_sdk.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.melsanor.melsanor_live_sdk.courseware.ui.CourseWareView;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PageScrollNotify;
import com.norrovel.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import live.LiveServer;

/** Playing back a recorded class as the course player does, against the live stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * The step passed to Await.until, so the looper clock, and with it the played stream's time,
     * moves a second on each round.
     */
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
        // Registered after prepared but before start, so the recorded courseware operations begin
        // with playback.
        Recorder.watchCourseware(shown);
        sdk.start();
    }

    @Test
    public void replaysPagesTracesAndChatInOrderWithTheVideo() {
        play();
        // The duration, in milliseconds, that the recorded class is expected to report.
        assertEquals(120000, sdk.getDuration());
        until(() -> shown.contains("trace 1"), SECOND);
        assertEquals("[page 1, trace 1]", shown.toString());
        int at = sdk.getCurrentPosition();
        // Since until advances a second per round, the position when trace 1 first appears must
        // lie between 4 s and just under 6 s, which shows it was not drawn early.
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
        // After the seek to 50 s, the page shown is page 2 with trace 3 on it; Recorder's onPage
        // appends the trace ids in brackets.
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
        // Two auth lines are expected: the first entry, and a second one after the tokens expired
        // while playback went on to page 3.
        assertEquals(2, events.stream().filter(e -> e.equals("auth")).count());
    }

    @Test
    public void aClassWithoutARecordingIsReported() {
        sdk = Recorder.join("501", "tok-alice", false, events);
        until(() -> has(events, "videoError"));
        // The last line is checked, because other callbacks may be recorded before the error.
        assertEquals("videoError 10027", events.get(events.size() - 1));
    }

    /** A page shown while the last page's scrolls are still playing opens at its own position. */
    @Test
    public void aNewPageOpensAtItsOwnScrollPosition() {
        // Laid out at 800 by 450, the board is shorter than the 1600-high page, so the page has
        // room to scroll.
        CourseWareView board = new CourseWareView(RuntimeEnvironment.getApplication());
        board.layout(0, 0, 800, 450);
        ImageView picture = board.findViewById(R.id.iv_courseware_img);
        String page = "{iCoursewareId:1,iWidth:800,iHeight:1600,iTabulaWidth:800,iTabulaHeight:450,iPageId:";
        board.showPage(new Gson().fromJson(page + "1}", Page.class), false);
        picture.setImageBitmap(Bitmap.createBitmap(800, 1600, Bitmap.Config.ARGB_8888));
        // Three scrolls of page 1 are handed over, and page 2 is shown before they have played
        // out.
        for (int y : new int[]{30, 60, 90}) {
            board.onPageScroll(new Gson().fromJson("{iCoursewareId:1,iPageId:1,iScrollPosition:" + y + "}", PageScrollNotify.class));
        }
        board.showPage(new Gson().fromJson(page + "2}", Page.class), false);
        picture.setImageBitmap(Bitmap.createBitmap(800, 1600, Bitmap.Config.ARGB_8888));
        // Two seconds of looper time let the pending scrolls run; page 2 must still be at scroll 0
        // afterwards.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, ((View) board.findViewById(R.id.tabula_view)).getScrollY());
    }
}
