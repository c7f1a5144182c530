/*
 * Opens a talk-fun live lesson through RouteNavigator against HtServer's local room and ApiServer,
 * then checks three results in order: a lessonJoins row for unit 7003, another user's chat line
 * reaching the player's chat list, and the student's own sent line returning from the room. It
 * also checks that the float chat's text reaches a contrast ratio of at least 4.5 against its
 * background laid over white.
 */
package com.app.course.ui.video.newVideo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.GenseeChatEntity;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.google.gson.JsonElement;

import java.util.function.BooleanSupplier;

import api.ApiServer;
import live.HtServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A talk-fun live lesson opened as a lesson push opens it: the room token fetched, the join recorded when the teacher starts, the room's chat shown (over the board, readable). */
@RunWith(RobolectricTestRunner.class)
public class TalkFunLiveLessonTest {
    private HtServer live;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        // A fresh room server per test, stopped in tearDown.
        live = HtServer.startLocal();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        AccountUtils.setTrafficForPhone(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() {
        live.stop();
    }

    /**
     * At most 1000 rounds of a 10 ms sleep and a looper idle, roughly 10 s, before the final
     * assertion fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * True once any lessonJoins row names unit 7003, the id the lesson is opened with.
     */
    private static boolean joined() {
        for (JsonElement e : ApiServer.store().table("lessonJoins")) {
            if ("7003".equals(e.getAsJsonObject().get("teachUnitId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theLiveRoomOpensRecordsTheJoinAndShowsTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The room is started before the player opens, so the teacher is already live when it
        // joins.
        live.startLive("r1");
        RouteNavigator.openNewVideoOnlive("r1", "Lesson 3", 7003, "55", false, 0, 1, 1, "", "", "ONLIVE", false, "talk-fun", false);
        Intent started = shadowOf(app).getNextStartedActivity();
        NewVideoOnliveActivity player = Robolectric.buildActivity(NewVideoOnliveActivity.class, started).setup().get();

        waitFor(TalkFunLiveLessonTest::joined);
        waitFor(() -> {
            // The line is sent on every poll, so later lines still arrive if the room had not yet
            // relayed the first ones.
            live.say("r1", "Bob", "hi all");
            for (GenseeChatEntity chat : player.getChatEntities()) {
                if ("hi all".equals(chat.getRich()) && "Bob".equals(chat.getmSendName())) return true;
            }
            return false;
        });
        // the float chat over the white board: the line reads against what lies behind it
        ListView floatChat = player.findViewById(ViewIds.activity_on_video_chat);
        TextView text = floatChat.getAdapter().getView(0, null, floatChat).findViewById(ViewIds.new_float_video_land_chat_text_content);
        // A background that is not a plain colour counts as transparent; compositing it over white
        // gives the colour the text is actually read against.
        int shade = floatChat.getBackground() instanceof ColorDrawable ? ((ColorDrawable) floatChat.getBackground()).getColor() : Color.TRANSPARENT;
        assertTrue(ColorUtils.calculateContrast(text.getCurrentTextColor(), ColorUtils.compositeColors(shade, Color.WHITE)) >= 4.5);

        // my own line, sent as the chat box sends it, comes back from the room and is listed
        player.sendChatText("Good lesson", "Good lesson");
        waitFor(() -> {
            for (GenseeChatEntity chat : player.getChatEntities()) {
                if ("Good lesson".equals(chat.getRich())) return true;
            }
            return false;
        });
    }
}
