package com.app.ucapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.ucapp.Shell;
import com.app.ucapp.ui.main.homeadvice.SunlandAdviceActivity;
import com.app.ucapp.ui.setting.MyCouponsListActivity;
import com.app.ucapp.ui.setting.MyFriendActivity;
import com.app.ucapp.ui.setting.goods.MyGoodsAddressActivity;
import com.app.ucapp.ui.signin.SignCardActivity;
import com.google.gson.JsonParser;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import api.ApiServer;

/** The mine tab, home's fifth: the counts and today's sign status from the server, and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
public class HomeMineFragmentTest {

    @Test
    public void theCountsAndTheEntries() throws Exception {
        Shell.signIn("13800000001");
        ApiServer.store().insert("follows", JsonParser.parseString("{\"userId\":\"10002\",\"attentUserId\":\"10001\"}").getAsJsonObject());
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        Shell.settle();
        ((ViewPager) home.findViewById(R.id.homeViewPager)).setCurrentItem(4);
        Shell.settle();

        assertEquals("1", text(home, R.id.tv_follower_count));
        assertEquals("0", text(home, R.id.tv_follow_count));
        // not signed in today: the sign entry shows the day of the month
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), text(home, R.id.tv_sign));

        int[] entries = {R.id.rl_sign, R.id.ll_follower, R.id.ll_my_coupons, R.id.ll_place_manager, R.id.ll_advice};
        Class<?>[] screens = {SignCardActivity.class, MyFriendActivity.class, MyCouponsListActivity.class,
                MyGoodsAddressActivity.class, SunlandAdviceActivity.class};
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what home started on its own
        }
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
