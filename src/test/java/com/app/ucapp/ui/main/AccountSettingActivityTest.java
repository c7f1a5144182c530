/*
 * Checks the settings screen for a signed-in user. Before each test, open signs in as 13800000001
 * and builds AccountSettingActivity. Switch changes are read back through AccountUtils and the
 * lock time through PreferenceHelper's lockTimeout key. The course-reminder switch is also checked
 * against ApiServer's pushSwitches table.
 */
package com.app.ucapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.core.ui.customView.switchbutton.SwitchButton;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.PreferenceHelper;
import com.app.ucapp.Shell;
import com.norrovel.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import api.ApiServer;

/**
 * Settings: a push switch is kept once the server takes it; traffic, tab sound and lock time kept on the device, the
 * cache cleared; log out ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest {
    /**
     * Rebuilt before each test by open, so the tests share no screen.
     */
    private AccountSettingActivity activity;

    @Before
    public void open() throws Exception {
        Shell.signIn("13800000001");
        activity = Robolectric.setupActivity(AccountSettingActivity.class);
    }

    @Test
    public void turningOffCourseRemindersIsStoredAfterTheServerTakesIt() throws Exception {
        // Flipping whatever the current value is keeps the test independent of the default.
        boolean before = AccountUtils.isCourseTip(activity);
        ((SwitchButton) activity.findViewById(R.id.sb_course_tip)).setChecked(!before);
        // The stored value is read only after settle, once the server call has answered.
        Shell.settle();
        assertEquals(!before, AccountUtils.isCourseTip(activity));
        // The server row for user 10001 records pushType COURSE.
        assertEquals("COURSE", ApiServer.store().find("pushSwitches", "userId", "10001").get("pushType").getAsString());
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        assertTrue(AccountUtils.isLoggedIn(activity));
        activity.findViewById(R.id.activity_stetting_out_btn).performClick();
        Shell.settle();
        assertFalse(AccountUtils.isLoggedIn(activity));
    }

    @Test
    public void trafficSoundLockTimeAndCacheStayOnTheDevice() throws Exception {
        boolean traffic = AccountUtils.isTrafficForPhone(activity);
        ((SwitchButton) activity.findViewById(R.id.sv_gprs_tip)).setChecked(!traffic);
        // Checked without settle: these switches store their value right on the change.
        assertEquals(!traffic, AccountUtils.isTrafficForPhone(activity));
        boolean voice = AccountUtils.isTabVoice(activity);
        ((SwitchButton) activity.findViewById(R.id.sb_tab_voice)).setChecked(!voice);
        assertEquals(!voice, AccountUtils.isTabVoice(activity));

        ViewGroup lockTimes = activity.findViewById(R.id.activity_setting_rl_traffic_pickview);
        // Child 2 of the lock-time row stores 600000 ms; child 0 leaves -1, which is also
        // getLong's default here, so it may be stored or removed.
        lockTimes.getChildAt(2).performClick();
        assertEquals(600000L, PreferenceHelper.getInstance(activity).getLong("lockTimeout", -1));
        lockTimes.getChildAt(0).performClick();
        assertEquals(-1L, PreferenceHelper.getInstance(activity).getLong("lockTimeout", -1));

        // A 4096-byte file in the cache directory gives the clear action something to delete.
        File cached = new File(activity.getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        activity.findViewById(R.id.activity_setting_rl_clear).performClick();
        assertFalse(cached.exists());
        // After clearing, the size label reads 0B.
        assertEquals("0B", ((TextView) activity.findViewById(R.id.tv_cache_size)).getText().toString());
    }
}
