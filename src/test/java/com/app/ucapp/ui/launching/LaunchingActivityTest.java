package com.app.ucapp.ui.launching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.utils.AccountUtils;
import com.app.ucapp.Shell;
import com.app.ucapp.ui.main.HomeActivity;
import com.app.ucapp.ui.setting.SunlandCoinActivity;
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
        return skipSplash(new Intent(Intent.ACTION_MAIN));
    }

    private Intent skipSplash(Intent start) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LaunchingActivity splash = Robolectric.buildActivity(LaunchingActivity.class,
                start.setClass(app, LaunchingActivity.class)).setup().get();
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
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().visible().get();
        Shell.settle();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!activity.isFinishing());
        assertEquals(5, ((ViewGroup) activity.findViewById(R.id.layoutControlBar)).getChildCount());
        // the first tab, laid out: the course centre's majors from the server
        TextView title = activity.findViewById(R.id.tvLocationTitle);
        assertEquals("选课中心", title.getText().toString());
        assertTrue(title.isShown() && title.getHeight() > 0);
        RecyclerView majors = activity.findViewById(R.id.gridMall);
        assertTrue(majors.getChildCount() > 0 && majors.getHeight() > 0);
    }

    @Test
    public void aDeepLinkOpensThePageItNames() throws Exception {
        Shell.signIn("13800000001");
        Intent home = skipSplash(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/open?pagedetail=coinmall")));
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SunlandCoinActivity.class.getName(), page.getComponent().getClassName());
    }
}
