package com.app.ucapp.ui.setting.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.app.core.net.ServerConfig;
import com.app.core.utils.AppInfo;
import com.app.core.utils.AccountUtils;
import com.app.ucapp.Shell;
import com.app.ucapp.util.qastatistics.QaStatisticsService;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The environment test screen: the pop-up records are cleared, QA statistics are switched on and off, and the server address lists show the hosts to choose from. */
@RunWith(RobolectricTestRunner.class)
public class SunlandTestActivityTest {

    @Test
    public void popUpsResetAndTheAddressesAreListed() throws Exception {
        Shell.signIn("13800000001");
        // a debug build: the screen closes at once in a release one
        AppInfo.getInstance().setBuildType("debug");
        SunlandTestActivity activity = Robolectric.setupActivity(SunlandTestActivity.class);
        AccountUtils.setHasWatchedCoupon(activity, true);
        activity.findViewById(R.id.activity_test_btn_removedialog).performClick();
        Shell.settle();
        assertFalse(com.app.core.utils.PreferenceHelper.getInstance(activity).getBoolean("hasWatchedCoupon", true));
        assertEquals("弹窗记录已清除", Shell.lastToast());

        // QA statistics switched on: the flag kept and the statistics service started; off: stopped
        CompoundButton statistics = activity.findViewById(R.id.activity_test_btn_statistics);
        shadowOf(activity).clearStartedServices();
        statistics.performClick();
        assertTrue(statistics.isChecked());
        assertTrue(AccountUtils.isQaStatisticsEnabled(activity));
        assertEquals(QaStatisticsService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        statistics.performClick();
        assertFalse(AccountUtils.isQaStatisticsEnabled(activity));
        assertEquals(QaStatisticsService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());

        activity.findViewById(R.id.tv_test_address).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        TestAddressActivity addresses = Robolectric.buildActivity(TestAddressActivity.class, next).setup().get();
        ListView list = addresses.findViewById(R.id.lv_address_uCenter);
        assertEquals(ServerConfig.communityUrls.length, list.getAdapter().getCount());
    }
}
