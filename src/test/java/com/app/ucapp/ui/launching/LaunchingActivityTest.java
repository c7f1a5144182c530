/*
 * Drives LaunchingActivity, the splash, through each of its exits. Robolectric only records
 * started activities, so each test reads the started intent off a queue and builds the next screen
 * when it has more to check. Location permission governs the path: when it is granted up front,
 * tapping the timer leaves at once. Otherwise the splash asks for location with request code 1,
 * and the test answers by calling onRequestPermissionsResult itself; the package manager's
 * rationale flag then chooses between the settings dialog and the explanation dialog. An ad stored
 * in preferences switches the splash to its countdown. Sign-in state comes from Shell.signIn or
 * from clearing the login flag.
 */
package com.app.ucapp.ui.launching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.AppIds;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.PreferenceHelper;
import com.app.ucapp.Shell;
import com.app.ucapp.ui.main.HomeActivity;
import com.app.ucapp.ui.setting.SunlandCoinActivity;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import api.ApiServer;

/**
 * The launcher as the app starts it: the skip button leaves the splash for home when signed in, for the sign-in screen
 * when not; a stored ad and the countdown; the location step refused, sent to the settings, or explained first.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchingActivityTest {

    private Intent skipSplash() throws Exception {
        // A plain ACTION_MAIN intent, as a launcher tap gives.
        return skipSplash(new Intent(Intent.ACTION_MAIN));
    }

    /**
     * Grants both location permissions before building, so the skip tap needs no permission step,
     * the splash finishes at once, and the next started intent is its target. setClass changes the
     * caller's intent, keeping its action and data.
     */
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
        // Signed out, skipping leads to the sign-in screen.
        assertEquals(SunlandSignInActivity.class.getName(), skipSplash().getComponent().getClassName());
    }

    @Test
    public void signedInGoesHome() throws Exception {
        Shell.signIn("13800000001");
        Intent home = skipSplash();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // visible() attaches the window, so views are measured and laid out; the height checks
        // below depend on it.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().visible().get();
        Shell.settle();
        // Runs work due once settle has restored Robolectric's frame handling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!activity.isFinishing());
        // The bottom control bar holds five tabs.
        assertEquals(5, ((ViewGroup) activity.findViewById(R.id.layoutControlBar)).getChildCount());
        // the first tab, laid out: the course centre's majors from the server
        TextView title = activity.findViewById(R.id.tvLocationTitle);
        assertEquals("选课中心", title.getText().toString());
        // isShown and a positive height show the title is laid out, not just inflated.
        assertTrue(title.isShown() && title.getHeight() > 0);
        RecyclerView majors = activity.findViewById(R.id.gridMall);
        // The grid has child views only once the server's majors have arrived and the grid has
        // been laid out.
        assertTrue(majors.getChildCount() > 0 && majors.getHeight() > 0);
    }

    @Test
    public void aDeepLinkOpensThePageItNames() throws Exception {
        Shell.signIn("13800000001");
        // The VIEW intent's pagedetail=coinmall travels through the splash to home, which starts
        // the named page.
        Intent home = skipSplash(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/open?pagedetail=coinmall")));
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        // No settle is needed: home starts the page during setup.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SunlandCoinActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void aDeepLinkOpensThePageItNamesPastTheAd() throws Exception {
        Shell.signIn("13800000001");
        storeAnAd();
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, as in skipSplash, so the ad tap leads on without a permission step.
        shadowOf(app).grantPermissions(LOCATION);
        LaunchingActivity splash = Robolectric.buildActivity(LaunchingActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app-site.example/open?pagedetail=coinmall")).setClass(app, LaunchingActivity.class)).setup().get();
        // the ad tapped: home opens with it, and the deep link's page on top
        splash.findViewById(R.id.iv_ad_launching_act).performClick();
        // The first intent queued is home.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        // The page is read past any intents without a component that home queued first.
        assertEquals(SunlandCoinActivity.class.getName(), startedScreen());
    }

    @Test
    public void aWebDeepLinkWithoutItsAddressLeavesHomeOpen() throws Exception {
        Shell.signIn("13800000001");
        // pagedetail=webview without an address: home opens and does not finish.
        Intent home = skipSplash(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/open?pagedetail=webview")));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertFalse(activity.isFinishing());
    }

    /**
     * Both location permissions, in the order answer reports results for them.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /** Whether the system says to explain the request first. */
    private static void rationale(boolean show) {
        // Set for each permission, since the splash may ask about either.
        for (String permission : LOCATION) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, show);
        }
    }

    /**
     * Signed out and with no permissions granted, so the splash reaches its location step.
     * buildActivity points the bare ACTION_MAIN intent at LaunchingActivity.
     */
    private LaunchingActivity openSignedOut() throws Exception {
        ApiServer.start();
        AccountUtils.clearHasLogin(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(LaunchingActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    private static void answer(LaunchingActivity splash, int result) {
        // Requires the last request to have used code 1, then feeds the callback that code with
        // one result per permission, as the system would.
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        splash.onRequestPermissionsResult(1, LOCATION, new int[]{result, result});
    }

    /** A button of the dialog on top, tapped; the idle main looper lets the next tap through (ButterKnife's debouncing). */
    private static void tap(android.app.Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started, past the system's permission requests. */
    private static String startedScreen() {
        Intent next;
        // Skips queued intents without a component, such as the permission requests, until a
        // screen's intent comes up; at least one must be queued.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next.getComponent() == null);
        return next.getComponent().getClassName();
    }

    /** An ad stored as the app keeps it, shown from an hour ago to an hour on. */
    private static void storeAnAd() {
        // Local times in "yyyy-MM-dd HH:mm:ss", from an hour before now to an hour after, so the
        // ad is current whenever the test runs: at 12:00 it is shown from 11:00:00 to 13:00:00.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        // The key and JSON shape are the ones the splash reads its ad from.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("adPicEntityList",
                "[{\"infoId\":7,\"infoImage\":\"http://localhost/ad.png\",\"startTime\":\"" + format.format(new Date(now - 3600000))
                        + "\",\"endTime\":\"" + format.format(new Date(now + 3600000)) + "\"}]");
    }

    @Test
    public void theStoredAdCountsDownAndARefusedLocationStillGoesOn() throws Exception {
        storeAnAd();
        LaunchingActivity splash = openSignedOut();
        assertEquals("the ad hides the logo's copyright", View.GONE, splash.findViewById(R.id.ll_copyright).getVisibility());
        TextView timer = splash.findViewById(R.id.tv_timer_launching_act);
        // The countdown starts at 3. After 1.5 s of looper time it reads 2, and 2 s more runs it
        // out, after which the location request checked by answer has been made.
        assertEquals("Skip 3", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("Skip 2", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        // refused for good: the dialog pointing at the settings; cancelled, the launch goes on
        rationale(false);
        answer(splash, PackageManager.PERMISSION_DENIED);
        // The left button cancels the dialog; signed out, the launch then goes on to sign-in.
        tap(ShadowDialog.getLatestDialog(), AppIds.base_left_btn);
        assertEquals(SunlandSignInActivity.class.getName(), startedScreen());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backFromTheSettingsWithLocationAllowedGoesOn() throws Exception {
        // Set before the first ask, so the denial below counts as permanent.
        rationale(false);
        LaunchingActivity splash = openSignedOut();
        // Signed out with no permission, the timer tap asks for location instead of leaving.
        splash.findViewById(R.id.tv_timer_launching_act).performClick();
        answer(splash, PackageManager.PERMISSION_DENIED);
        // The right button opens the app's settings for a result.
        tap(ShadowDialog.getLatestDialog(), AppIds.base_right_btn);
        Intent settings;
        // Permission requests share the for-result queue, so they are skipped until the settings
        // intent appears.
        do {
            settings = shadowOf(splash).getNextStartedActivityForResult().intent;
        } while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(settings.getAction()));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // The permission is granted while the app is in the settings, then the cancelled result is
        // delivered; leaving means the splash checks the permission itself rather than relying on
        // the result code.
        shadowOf(splash).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(SunlandSignInActivity.class.getName(), startedScreen());
    }

    @Test
    public void theRationaleAsksAgainUntilAnswered() throws Exception {
        // With a true rationale, the first tap shows the explanation before asking.
        rationale(true);
        LaunchingActivity splash = openSignedOut();
        splash.findViewById(R.id.tv_timer_launching_act).performClick();
        android.app.Dialog rationale = ShadowDialog.getLatestDialog();
        // The explanation offers no cancel: its left button is gone.
        assertEquals(View.GONE, rationale.findViewById(AppIds.base_left_btn).getVisibility());
        tap(rationale, AppIds.base_right_btn);

        // refused once more: the rationale again, then allowed
        answer(splash, PackageManager.PERMISSION_DENIED);
        android.app.Dialog again = ShadowDialog.getLatestDialog();
        // A second denial with the rationale still true brings up a fresh explanation dialog, not
        // the old one.
        assertTrue(again != rationale && again.isShowing());
        tap(again, AppIds.base_right_btn);
        // Allowed on the next ask, the launch goes on to sign-in.
        answer(splash, PackageManager.PERMISSION_GRANTED);
        assertEquals(SunlandSignInActivity.class.getName(), startedScreen());
    }
}
