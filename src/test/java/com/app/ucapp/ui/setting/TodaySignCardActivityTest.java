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

import api.ApiServer;

/**
 * Today's sign card: the streak, the week's cards and today's coins from the signed score service; opened with its
 * dialog, yesterday made up for coins and today signed.
 */
@RunWith(RobolectricTestRunner.class)
public class TodaySignCardActivityTest {

    @Test
    public void theStreakAndTodaysCoinsAreShown() throws Exception {
        Shell.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TodaySignCardActivity.class)
                .putExtra("isShowDialog", false);
        TodaySignCardActivity activity = Robolectric.buildActivity(TodaySignCardActivity.class, intent).setup().get();
        Shell.settle();
        assertEquals("+5", ((TextView) activity.findViewById(R.id.activity_today_signcard_tv_srmb)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.activity_today_signcard_tv_days)).getText().toString().contains("3"));
        assertEquals(8, ((ViewGroup) activity.findViewById(R.id.activity_today_signcard_view_calendar)).getChildCount());
    }

    @Test
    public void yesterdayIsMadeUpForCoinsAndTodaySigned() throws Exception {
        Shell.signIn("13800000001");
        TodaySignCardActivity activity = Robolectric.buildActivity(TodaySignCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TodaySignCardActivity.class)).setup().get();
        Shell.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.sign_miss_up_with_coin, 20),
                ((TextView) dialog.findViewById(R.id.signMissContentUp)).getText().toString());
        dialog.findViewById(R.id.supplementSign).performClick();
        Shell.settle();

        // 230 coins less the make-up's 20, plus today's: the fifth day of the streak (3, yesterday, today) gives 5
        assertEquals(215, ApiServer.store().find("scoreAccounts", "userId", "10001").get("totalSunlandAmount").getAsInt());
        String days = ApiServer.store().find("signInfos", "userId", "10001").get("signDates").toString();
        assertTrue(days, days.contains(LocalDate.now().minusDays(1).toString()) && days.contains(LocalDate.now().toString()));
        assertTrue(((TextView) activity.findViewById(R.id.activity_today_signcard_tv_days)).getText().toString().contains("5"));
    }
}
