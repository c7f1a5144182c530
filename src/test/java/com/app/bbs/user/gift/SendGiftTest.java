/*
 * Tests sending gifts to teacher 30001 as user 10001 against the local ApiServer, reaching the
 * screens through the ARouter routes "/gift/send" and "/gift/rank". route turns a path into the
 * Intent the router started. openSend builds the send screen and waits until the gift list holds
 * two gifts and the balance is shown. await and idle pump the main looper between steps. The tests
 * cover a send that lowers the balance and reorders the rank, a rank with four givers, and a send
 * beyond the balance that is refused.
 */
package com.app.bbs.user.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.AppIds;
import com.app.core.utils.AccountUtils;

import com.google.gson.JsonElement;

import java.util.Iterator;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiServer;

/** Sending a teacher gifts: the coins are taken off the balance and the teacher's rank of givers changes. */
@RunWith(RobolectricTestRunner.class)
public class SendGiftTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
        // other parts seed gifts of their own (the lesson player's); this test keeps to the community's two
        for (Iterator<JsonElement> it = ApiServer.store().table("gifts").iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("giftId").getAsInt() > 2) it.remove();
        }
    }

    /**
     * The idle lets the router's posted start run. getNextStartedActivity then pops that Intent so
     * Robolectric can build the activity from it, and it returns null if nothing was started.
     */
    private Intent route(String path, String key, String value) {
        ARouter.getInstance().build(path).withString(key, value).navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Reads the tips text inside the latest toast's custom view, or returns null when no toast has
     * been shown yet.
     */
    private static String toastText() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(AppIds.tv_tips)).getText().toString();
    }

    /** Lets ButterKnife's click debouncing re-arm before the next click. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 2000 rounds of idle plus 10 ms, about 20 s. A timeout is not reported here, so the
     * caller's assertion after it must catch it.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private TeacherSendGiftActivity openSend() throws Exception {
        TeacherSendGiftActivity send = Robolectric.buildActivity(TeacherSendGiftActivity.class,
                route("/gift/send", "teacherId", "30001")).setup().get();
        RecyclerView gifts = send.findViewById(ViewIds.send_gift_giftlist);
        TextView balance = send.findViewById(ViewIds.send_gift_sunlandamount);
        // Both the gift list and the balance come from the server, so wait for both.
        await(() -> gifts.getAdapter().getItemCount() == 2 && balance.getText().length() > 0);
        // RecyclerView creates its row views only during layout. Without this, getChildAt would
        // find no rows.
        gifts.measure(0, 0);
        gifts.layout(0, 0, 480, 800);
        return send;
    }

    @Test
    public void twoTeasTakeTenCoinsAndPutTheSenderFirstInTheRank() throws Exception {
        TeacherSendGiftActivity send = openSend();
        TextView balance = send.findViewById(ViewIds.send_gift_sunlandamount);
        // The starting balance for user 10001.
        assertEquals("20", balance.getText().toString());

        RecyclerView gifts = send.findViewById(ViewIds.send_gift_giftlist);
        // Picks the second gift in the list (index 1).
        gifts.getChildAt(1).findViewById(ViewIds.send_gift_item_layout).performClick();
        idle();
        send.findViewById(ViewIds.send_gift_bottom_plus).performClick();
        idle();
        // After one press of plus, the bottom total reads 10, which is the amount the send then
        // takes off.
        assertEquals("10", ((TextView) send.findViewById(ViewIds.send_gift_bottom_text)).getText().toString());
        // on the phone's screen the count, its buttons, the balance and send lie under the gifts
        View screen = send.getWindow().getDecorView();
        // Lays the whole window out on a small 320x470 screen. getGlobalVisibleRect returns false
        // for a view that falls outside the visible area, so the loop checks that each control
        // still fits.
        screen.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 320, 470);
        for (int id : new int[]{ViewIds.send_gift_bottom_plus, ViewIds.send_gift_bottom_number, ViewIds.send_gift_sunlandamount, ViewIds.send_gift_bottom_send}) {
            assertTrue(send.findViewById(id).getGlobalVisibleRect(new Rect()));
        }
        assertTrue(send.findViewById(ViewIds.send_gift_bottom_send).isEnabled());
        send.findViewById(ViewIds.send_gift_bottom_send).performClick();
        idle();
        // The balance changes only after the server answers, so wait for 20 minus 10.
        await(() -> balance.getText().toString().equals("10"));
        assertEquals("10", balance.getText().toString());
        // The success toast arrives asynchronously too.
        await(() -> "赠送成功".equals(toastText()));
        assertEquals("赠送成功", toastText());

        // The rank route takes the teacher's id under the key "userId".
        TeacherRankActivity rank = Robolectric.buildActivity(TeacherRankActivity.class,
                route("/gift/rank", "userId", "30001")).setup().get();
        RecyclerView list = rank.findViewById(ViewIds.gift_rank_list);
        await(() -> list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The sender, user 10001, now comes first in the teacher's rank.
        assertEquals("Student One", ((TextView) list.getChildAt(0).findViewById(ViewIds.gift_rank_name)).getText().toString());
    }

    @Test
    public void theFourthGiverInTheRankReadsFour() throws Exception {
        // Two more givers go straight into the server's sentGifts table before the rank screen
        // loads, so it lists four givers.
        for (String user : new String[]{"10003", "10004"}) {
            ApiServer.store().table("sentGifts").add(com.google.gson.JsonParser.parseString(
                    "{\"userId\": \"" + user + "\", \"teacherId\": \"30001\", \"giftId\": 1, \"giftCount\": 1}"));
        }
        TeacherRankActivity rank = Robolectric.buildActivity(TeacherRankActivity.class,
                route("/gift/rank", "userId", "30001")).setup().get();
        RecyclerView list = rank.findViewById(ViewIds.gift_rank_list);
        await(() -> list.getAdapter().getItemCount() == 4);
        TeacherGiftRankAdapter givers = (TeacherGiftRankAdapter) list.getAdapter();
        // Creating and binding a holder for position 3 directly needs no layout. Index 3 is the
        // fourth giver, whose rank text should read 4.
        TeacherGiftRankAdapter.ViewHolder fourth = givers.createViewHolder(list, 0);
        givers.bindViewHolder(fourth, 3);
        assertEquals("4", fourth.rankNo.getText().toString());
    }

    @Test
    public void aGiftBeyondTheBalanceIsRefusedAndNoCoinsAreTaken() throws Exception {
        TeacherSendGiftActivity send = openSend();
        RecyclerView gifts = send.findViewById(ViewIds.send_gift_giftlist);
        gifts.getChildAt(1).findViewById(ViewIds.send_gift_item_layout).performClick();
        idle();
        // Four presses of plus push the total past the balance of 20.
        for (int i = 0; i < 4; i++) {
            send.findViewById(ViewIds.send_gift_bottom_plus).performClick();
            idle();
        }
        send.findViewById(ViewIds.send_gift_bottom_send).performClick();
        idle();
        await(() -> "赠送失败，您的鹰视币已返回给您".equals(toastText()));
        assertEquals("赠送失败，您的鹰视币已返回给您", toastText());
        // The server still holds all 20 coins for user 10001 after the refused send.
        assertEquals(20, ApiServer.store().find("coinAccounts", "userId", "10001").get("sunlandAmount").getAsInt());
    }
}
