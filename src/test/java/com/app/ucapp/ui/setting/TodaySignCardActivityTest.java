/*
 * Exercises the today's sign card screen for two students in the fake server store: user 10001,
 * with a 3-day streak and 230 coins, and user 10002, who never signed. With the extra isShowDialog
 * false, only the streak, the calendar and today's coins are read; without that extra, a make-up
 * dialog opens for the missed day. The dialog offers a make-up for coins, or with a card once one
 * is owned. Date checks use LocalDate.now(), so they follow the test machine's clock.
 */
package com.app.ucapp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.ucapp.Shell;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import com.app.core.AppIds;
import com.app.core.greendao.entity.ProductListEntity;
import com.app.ucapp.ui.signin.SignCardActivity;
import com.google.gson.Gson;

import api.ApiServer;

/**
 * Today's sign card: the streak, the week's cards and today's coins from the signed score service; opened with its
 * dialog, yesterday made up for coins and today signed; a make-up card bought after today's sign makes up yesterday.
 */
@RunWith(RobolectricTestRunner.class)
public class TodaySignCardActivityTest {

    @Test
    public void theStreakAndTodaysCoinsAreShown() throws Exception {
        Shell.signIn("13800000001");
        // isShowDialog false keeps the make-up dialog closed, so only the screen's own views are
        // read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TodaySignCardActivity.class)
                .putExtra("isShowDialog", false);
        TodaySignCardActivity activity = Robolectric.buildActivity(TodaySignCardActivity.class, intent).setup().get();
        Shell.settle();
        assertEquals("+5", ((TextView) activity.findViewById(R.id.activity_today_signcard_tv_srmb)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.activity_today_signcard_tv_days)).getText().toString().contains("3"));
        // The calendar holds 8 children for both students, whether or not they have signed.
        assertEquals(8, ((ViewGroup) activity.findViewById(R.id.activity_today_signcard_view_calendar)).getChildCount());
    }

    @Test
    public void aStudentWhoNeverSignedSeesNoStreak() throws Exception {
        Shell.signIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TodaySignCardActivity.class)
                .putExtra("isShowDialog", false);
        TodaySignCardActivity activity = Robolectric.buildActivity(TodaySignCardActivity.class, intent).setup().get();
        Shell.settle();
        // The spaces around 0 keep a count such as 10 or 20 from matching.
        assertTrue(((TextView) activity.findViewById(R.id.activity_today_signcard_tv_days)).getText().toString().contains(" 0 "));
        assertEquals(8, ((ViewGroup) activity.findViewById(R.id.activity_today_signcard_view_calendar)).getChildCount());
    }

    @Test
    public void yesterdayIsMadeUpForCoinsAndTodaySigned() throws Exception {
        Shell.signIn("13800000001");
        // The intent carries no isShowDialog extra and the dialog still appears, so the screen
        // shows it by default.
        TodaySignCardActivity activity = Robolectric.buildActivity(TodaySignCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TodaySignCardActivity.class)).setup().get();
        Shell.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The expected text is the coin make-up string formatted with 20, the price that comes off
        // the 230 below.
        assertEquals(activity.getString(R.string.sign_miss_up_with_coin, 20),
                ((TextView) dialog.findViewById(R.id.signMissContentUp)).getText().toString());
        dialog.findViewById(R.id.supplementSign).performClick();
        Shell.settle();

        // 230 coins less the make-up's 20, plus today's: the fifth day of the streak (3, yesterday, today) gives 5
        assertEquals(215, ApiServer.store().find("scoreAccounts", "userId", "10001").get("totalSunlandAmount").getAsInt());
        String days = ApiServer.store().find("signInfos", "userId", "10001").get("signDates").toString();
        // Both yesterday's and today's ISO dates must be among the stored sign dates; the JSON
        // array's text is searched, and on failure it is printed as the message.
        assertTrue(days, days.contains(LocalDate.now().minusDays(1).toString()) && days.contains(LocalDate.now().toString()));
        assertTrue(((TextView) activity.findViewById(R.id.activity_today_signcard_tv_days)).getText().toString().contains("5"));
    }

    @Test
    public void aCardBoughtAfterTodaysSignMakesUpYesterday() throws Exception {
        Shell.signIn("13800000001");
        // today's sign, as the mine tab's sign card makes it: the 3-day streak broke yesterday
        Robolectric.buildActivity(SignCardActivity.class).setup();
        Shell.settle();
        // The card entity carries only prodId 11, parsed by Gson from a one-field JSON string.
        ProductListEntity card = new Gson().fromJson("{\"prodId\": 11}", ProductListEntity.class);
        SignSupplementActivity page = Robolectric.buildActivity(SignSupplementActivity.class, SignSupplementActivity
                .newIntent(RuntimeEnvironment.getApplication(), "SIGN_CARD", card, false)).setup().get();
        Shell.settle();
        // The purchase takes the same steps as in the mall: pay, confirm the order, then the right
        // button of the next dialog.
        page.findViewById(R.id.payBtn).performClick();
        Shell.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmOrderBtn).performClick();
        Shell.settle();
        ShadowDialog.getLatestDialog().findViewById(AppIds.base_right_btn).performClick();
        Shell.settle();
        // 前往补签: the make-up dialog, with the card, over today's sign card
        ShadowDialog.getLatestDialog().findViewById(AppIds.base_right_btn).performClick();
        Shell.settle();
        // The second right-button tap starts TodaySignCardActivity from the product page, and that
        // intent is built into the activity so that its make-up dialog opens.
        Intent next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(TodaySignCardActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(TodaySignCardActivity.class, next).setup();
        Shell.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With a card owned, the dialog shows the card string, read without a format argument.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sign_miss_up_with_card),
                ((TextView) dialog.findViewById(R.id.signMissContentUp)).getText().toString());
        dialog.findViewById(R.id.supplementSign).performClick();
        Shell.settle();

        // the card used up, yesterday signed, and the streak joined again: 3, yesterday, today
        assertEquals(0, ApiServer.store().table("myItems").size());
        assertTrue(ApiServer.store().find("signInfos", "userId", "10001").get("signDates").toString()
                .contains(LocalDate.now().minusDays(1).toString()));
        // The streak is read from the stored record rather than from the screen.
        assertEquals(5, ApiServer.store().find("signInfos", "userId", "10001").get("seriesDays").getAsInt());
    }
}
