package com.app.ucapp.ui.launching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.app.core.utils.AccountUtils;
import com.app.ucapp.Shell;
import com.app.ucapp.ui.main.HomeActivity;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** The launcher as the app starts it: the skip button leaves the splash for home when signed in, for the sign-in screen when not. */
@RunWith(RobolectricTestRunner.class)
public class LaunchingActivityTest {

    private Intent skipSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LaunchingActivity splash = Robolectric.buildActivity(LaunchingActivity.class,
                new Intent(Intent.ACTION_MAIN).setClass(app, LaunchingActivity.class)).setup().get();
        splash.findViewById(R.id.tv_timer_launching_act).performClick();
        assertTrue(splash.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void signedOutGoesToSignIn() throws Exception {
        ApiServer.start();
        AccountUtils.clearHasLogin(RuntimeEnvironment.getApplication());
        assertEquals(SunlandSignInActivity.class.getName(), skipSplash().getComponent().getClassName());
    }

    @Test
    public void signedInGoesHome() throws Exception {
        Shell.signIn("13800000001");
        Intent home = skipSplash();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // started and resumed, not laid out: the community tab's TopicTableLayout can't measure itself empty yet
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).create().start().resume().get();
        Shell.settle();
        assertTrue(!activity.isFinishing());
        assertEquals(5, ((ViewGroup) activity.findViewById(R.id.layoutControlBar)).getChildCount());
    }
}
