package com.app.ucapp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Today's sign card: the streak, the week's cards and today's coins from the signed score service. */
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
}
