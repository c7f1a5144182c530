/*
 * Tests sending gifts in a melsanor live lesson against a local ApiServer and a local LiveServer.
 * The player is opened through RouteNavigator and the test waits until the server has a
 * lessonJoins row for teach unit 7004. It then drives the gift dialog through the more-operations
 * panel. Results are checked in four places: the coin account, the sentGifts table, room 501's
 * chat record and the full-screen animation layout. A second round on the remaining coins checks
 * that a gift costing more than the balance is refused and nothing is recorded.
 */
package com.app.course.ui.video.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.core.AppIds;
import com.app.core.RouteNavigator;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.app.course.entity.VideoGiftEntity;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A gift sent to the teacher from the gift dialog of a melsanor live lesson (7004, room 501). */
@RunWith(RobolectricTestRunner.class)
public class LessonGiftTest {
    /**
     * Started in setUp and stopped in tearDown for each test; inRoom reads its chat record.
     */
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

    /**
     * Idles once before the first check, then polls against a 30 second wall-clock deadline rather
     * than a pass count.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns null while no toast has been shown, so conditions passed to waitFor can call it
     * safely from the start.
     */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(AppIds.tv_tips)).getText().toString();
    }

    /**
     * Returns the first sentGifts row with that gift id, or null; the test uses null to prove a
     * gift was never sent.
     */
    private static JsonObject sent(String giftId) {
        for (JsonElement e : ApiServer.store().table("sentGifts")) {
            if (giftId.equals(e.getAsJsonObject().get("giftId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Matches a message's content exactly against room 501's chat record on the live server.
     */
    private static boolean inRoom(LiveServer live, String text) {
        for (JsonElement e : live.chatRecord(501)) {
            if (text.equals(e.getAsJsonObject().get("message_content").getAsString())) return true;
        }
        return false;
    }

    /** The gift dialog as the panel's gift button opens it, once it shows the balance and the gifts. */
    private static Dialog openGifts(NewVideoOnliveActivity player, String balance) throws InterruptedException {
        // The panel ignores a tap within 500 ms of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // This tap opens the more-operations panel, and the gift button belongs to that panel.
        player.findViewById(ViewIds.activity_new_video_iv_more_operation).performClick();
        // Idling lets the panel's posted work run before its gift button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        player.findViewById(ViewIds.iv_gift_more_opration).performClick();
        // Relies on the gift dialog being the most recently shown dialog.
        Dialog gifts = ShadowDialog.getLatestDialog();
        TextView coins = gifts.findViewById(ViewIds.item_video_gift_dialog_my_shangde_yuan);
        ViewPager pages = gifts.findViewById(ViewIds.item_video_gift_dialog_gift_show_layout);
        // Both parts must be ready: the balance label, which reads the fixed prefix plus "20" on
        // the first open and "12" on the second, and at least one page of gifts.
        waitFor(() -> ("我的乐学币 " + balance).contentEquals(coins.getText()) && pages.getChildCount() > 0);
        return gifts;
    }

    private static void pick(Dialog gifts, String name) {
        // Only the first page of the ViewPager is searched, so a gift on a later page fails with
        // the AssertionError below.
        GridView grid = (GridView) ((ViewPager) gifts.findViewById(ViewIds.item_video_gift_dialog_gift_show_layout)).getChildAt(0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((VideoGiftEntity) grid.getAdapter().getItem(i)).getProdName())) {
                // The adapter's own view for row i is passed in, with i serving as both position
                // and id.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return;
            }
        }
        throw new AssertionError("no gift " + name);
    }

    @Test
    public void aGiftSentInALiveLessonTakesItsCoinsAndIsAnnouncedInTheRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Room "501" is the room inRoom reads back, and 7004 is the teachUnitId that the join wait
        // and the teacherId assertion look for.
        RouteNavigator.openNewVideoOnlive("501", "第四讲 会计凭证", 7004, "", false, 0, 1, 1, "", "", "ONLIVE", false, "melsanor", false);
        NewVideoOnliveActivity player = Robolectric.buildActivity(NewVideoOnliveActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Waiting for the join row makes sure the player has joined the lesson before the panel is
        // used.
        waitFor(() -> ApiServer.store().find("lessonJoins", "teachUnitId", "7004") != null);

        // the lesson has gifts on: the panel's gift button is shown enabled
        Dialog gifts = openGifts(player, "20");
        assertEquals(Color.parseColor("#666666"), ((TextView) player.findViewById(ViewIds.tv_gift_more_opration)).getCurrentTextColor());
        pick(gifts, "亲亲");
        gifts.findViewById(ViewIds.item_video_gift_dialog_send_gift_btn).performClick();
        waitFor(() -> "赠送成功".equals(toast()));
        // The balance drops from 20 to 12, so one of gift 306 cost 8 coins.
        assertEquals(12, ApiServer.store().find("coinAccounts", "userId", "10001").get("sunlandAmount").getAsInt());
        assertEquals("7004", sent("306").get("teacherId").getAsString());
        assertEquals(1, sent("306").get("giftCount").getAsInt());
        // The room message carries gift id 306, count 1 and the gift's name, followed by a fixed
        // text.
        waitFor(() -> inRoom(live, "_gift_/306/1/亲亲/该版本暂不支持此类型信息"));
        assertEquals(View.VISIBLE, player.findViewById(ViewIds.activity_new_video_gift_full_screen_anim_layout).getVisibility());

        // the dialog opens again on the coins left; a gift they don't cover is refused there and nothing is sent
        gifts = openGifts(player, "12");
        pick(gifts, "法拉利");
        gifts.findViewById(ViewIds.item_video_gift_dialog_send_gift_btn).performClick();
        waitFor(() -> "您的乐学币余额不足".equals(toast()));
        assertEquals(null, sent("320"));
        // A refused send leaves the balance at 12, unchanged from after the first gift.
        assertEquals(12, ApiServer.store().find("coinAccounts", "userId", "10001").get("sunlandAmount").getAsInt());
    }
}
