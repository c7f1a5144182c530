/*
 * Tests joining live room 501 through Recorder.join against a LiveServer that is started locally
 * before each test and stopped after it, following the SDK's onDestroy. Recorder appends one line
 * per SDK callback to the shared events list. Each test drives the server (begin, mute, kick,
 * chat, quiz, stream change) and then waits with Await.until, which runs the main looper until the
 * expected line appears or 20 s pass. Lines are matched whole with contains, or by prefix with
 * has.
 */
package com.melsanor.melsanor_live_sdk;

import static com.melsanor.melsanor_live_sdk.Await.has;
import static com.melsanor.melsanor_live_sdk.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import live.LiveServer;

/** Joining a live room as the course player does, against the live stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private LiveServer server;
    private MelsanorLiveSdk sdk;
    /**
     * A CopyOnWriteArrayList, because the SDK's network threads add lines while the test thread
     * reads the list inside until's condition.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    /**
     * Every test here joins room 501 as a live session (the true flag); the sdk field keeps the
     * instance so tearDown can destroy it.
     */
    private void join(String token) {
        sdk = Recorder.join("501", token, true, events);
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
        // The IM login line is matched by prefix because it ends with the user's muted status.
        until(() -> has(events, "im Alice"));
        assertTrue(events.contains("auth"));
        assertTrue(events.toString(), events.contains("room 501 status 1"));
        until(() -> has(events, "prepared"));
        // The prepared line carries the player's data source, which is expected to be the .flv
        // file under the local server's /files path.
        assertTrue(events.contains("prepared http://" + server.address() + "/files/live-501.flv"));
        until(() -> events.contains("users 1"));
    }

    @Test
    public void anUnknownUserIsRefusedAtAuth() {
        join("tok-nobody");
        until(() -> has(events, "authFailed"));
        // Checking index 0 also proves that no auth line came before the failure.
        assertEquals("authFailed 40004", events.get(0));
    }

    @Test
    public void anEmptyTokenIsRefusedBeforeAsking() {
        // A token of one space is refused as well, not only an empty one. The assertion runs
        // without until, so the failure line must already be added by the time join returns.
        join(" ");
        // at once, on the caller's thread: no request went out
        assertEquals("[authFailed 10033]", events.toString());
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
        // The index comparisons confirm the callbacks arrived in the order the server sent them,
        // not only that each one arrived.
        assertTrue(events.indexOf("begin") < events.indexOf("pause"));
        assertTrue(events.indexOf("continue") < events.indexOf("end"));
    }

    @Test
    public void showsTheTeachersPagesAndTracesAtTheStreamTime() {
        join("tok-alice");
        until(() -> has(events, "prepared"));
        sdk.start();
        List<String> shown = new CopyOnWriteArrayList<>();
        Recorder.watchCourseware(shown);
        // JsonParser accepts this lenient form with unquoted keys and single quotes; the page and
        // the trace share page id 2 and courseware id 11.
        server.showPage(501, JsonParser.parseString("{iPageId:2,iCoursewareId:11,iType:1,sUrl:'/files/page-2.png',iWidth:800,iHeight:450}").getAsJsonObject());
        server.drawTrace(501, JsonParser.parseString("{iId:7,iPageId:2,iCoursewareId:11,iType:2,points:[{x:1,y:2},{x:30,y:40}]}").getAsJsonObject());
        // A one-second step moves the looper clock on each round; with the default zero step the
        // main clock would not advance toward the stream time.
        until(() -> shown.size() == 2, Duration.ofSeconds(1));
        assertEquals("[page 2, trace 7]", shown.toString());
    }

    @Test
    public void sendsAndReceivesChat() {
        join("tok-alice");
        until(() -> has(events, "im Alice"));
        sdk.sendMsg("Good morning");
        until(() -> events.contains("sent Good morning"));
        // chatRecord holds what the server stored, so this checks that the text reached the server
        // under message_content, not just that the local success callback fired.
        assertEquals("Good morning", server.chatRecord(501).get(0).getAsJsonObject().get("message_content").getAsString());
        server.say(501, "Bob", "Hi Alice");
        until(() -> events.contains("message Bob: Hi Alice"));
    }

    @Test
    public void aMutedRoomRefusesMessagesUntilUnmuted() {
        join("tok-alice");
        until(() -> has(events, "im Alice"));
        // A null name mutes the whole room; the muted 0 line awaited later shows the unmute
        // reached the client before the next send.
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
        // After the kick, the server counts no chatters left in room 501.
        assertEquals(0, server.chatters(501));
    }

    @Test
    public void reportsHowLongTheRoomTookToOpen() {
        join("tok-alice");
        // The first report the server received is checked for its type, room id, stream uri and a
        // positive load time.
        until(() -> !server.reports().isEmpty());
        JsonObject report = server.reports().get(0);
        assertEquals(8, report.get("msgType").getAsInt());
        assertEquals(501, report.get("rid").getAsLong());
        assertEquals("http://" + server.address() + "/files/live-501.flv", report.get("uri").getAsString());
        assertTrue(report.get("loadTime").getAsLong() > 0);
    }

    @Test
    public void aQuizComesUpWhenThePlayedStreamReachesIt() {
        join("tok-alice");
        until(() -> has(events, "prepared"));
        sdk.start();
        // the quiz is timed against the played stream's clock, which ticks after a second of play
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        server.quiz(501);
        until(() -> events.contains("quiz"), Duration.ofSeconds(1));
    }

    @Test
    public void followsTheRoomToAnotherStream() {
        join("tok-alice");
        until(() -> has(events, "prepared"));
        sdk.start();
        until(() -> events.contains("rendering"));
        server.changeStream(501, "/files/class-601.mp4");
        // lastIndexOf lying past indexOf means a second rendering line arrived, so the player
        // started rendering again after the stream change.
        until(() -> events.contains("rendering") && events.lastIndexOf("rendering") > events.indexOf("rendering"));
    }
}
