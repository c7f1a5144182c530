package com.app.ucapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.core.ui.customView.switchbutton.SwitchButton;
import com.app.core.utils.AccountUtils;
import com.app.ucapp.Shell;
import com.norrovel.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiServer;

/** Settings: a push switch is kept once the server takes it; log out ends the session. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest {
    private AccountSettingActivity activity;

    @Before
    public void open() throws Exception {
        Shell.signIn("13800000001");
        activity = Robolectric.setupActivity(AccountSettingActivity.class);
    }

    @Test
    public void turningOffCourseRemindersIsStoredAfterTheServerTakesIt() throws Exception {
        boolean before = AccountUtils.isCourseTip(activity);
        ((SwitchButton) activity.findViewById(R.id.sb_course_tip)).setChecked(!before);
        Shell.settle();
        assertEquals(!before, AccountUtils.isCourseTip(activity));
        assertEquals("COURSE", ApiServer.store().find("pushSwitches", "userId", "10001").get("pushType").getAsString());
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        assertTrue(AccountUtils.isLoggedIn(activity));
        activity.findViewById(R.id.activity_stetting_out_btn).performClick();
        Shell.settle();
        assertFalse(AccountUtils.isLoggedIn(activity));
    }
}
