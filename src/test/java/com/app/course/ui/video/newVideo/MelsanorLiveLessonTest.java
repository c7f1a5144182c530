package com.app.course.ui.video.newVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.GenseeChatEntity;
import com.app.core.utils.AccountUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import api.ApiServer;
import live.LiveServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A melsanor live lesson opened by its route: the room token fetched, the stream joined as live, chat sent to and received from the room, the student put out by the teacher. */
@RunWith(RobolectricTestRunner.class)
public class MelsanorLiveLessonTest {
    private LiveServer live;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        live = LiveServer.startLocal();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        AccountUtils.setTrafficForPhone(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() {
        live.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // a deadline, not a count: a loaded machine takes longer to join a room
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static JsonObject liveJoin() {
        for (JsonElement e : ApiServer.store().table("lessonJoins")) {
            if ("7004".equals(e.getAsJsonObject().get("teachUnitId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean shown(NewVideoOnliveActivity player, String name, String text) {
        for (GenseeChatEntity chat : player.getChatEntities()) {
            if (text.equals(chat.getRich()) && name.equals(chat.getmSendName())) return true;
        }
        return false;
    }

    @Test
    public void theLiveRoomIsJoinedAndItsChatGoesBothWays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.openNewVideoOnlive("501", "第四讲 会计凭证", 7004, "", false, 0, 1, 1, "", "", "ONLIVE", false, "melsanor", false);
        NewVideoOnliveActivity player = Robolectric.buildActivity(NewVideoOnliveActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        waitFor(() -> liveJoin() != null);
        assertEquals("1", liveJoin().get("statisticsType").getAsString());

        // the chat channel may still be taking its login answer: a message refused as not logged in is sent again
        long[] sent = {0};
        waitFor(() -> {
            if (shown(player, "Alice", "老师好")) return true;
            if (System.currentTimeMillis() - sent[0] > 3000) {
                sent[0] = System.currentTimeMillis();
                player.sendChatText("老师好", "老师好");
            }
            return false;
        });
        assertEquals("老师好", live.chatRecord(501).get(0).getAsJsonObject().get("message_content").getAsString());
        live.say(501, "Bob", "同学们好");
        waitFor(() -> shown(player, "Bob", "同学们好"));

        // the teacher puts the student out of the room: the player says so until confirmed
        live.kick(501, "Alice");
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.app.course.ui.video.OnliveVideoSingleDialog);
        android.app.Dialog kicked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        kicked.findViewById(com.app.course.ViewIds.activity_for_onlive_video_ok).performClick();
        assertTrue(!kicked.isShowing());

        // leaving in the lesson's first half hour asks first, with the attendance it would miss
        player.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        android.app.Dialog leave = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.TextView) leave.findViewById(com.app.course.ViewIds.item_video_go_back_content)).getText().toString().contains("出勤标记"));
        leave.findViewById(com.app.course.ViewIds.item_video_go_back_firmly).performClick();
        assertTrue(player.isFinishing());
    }
}
