/*
 * Exercises VersionUpdate.checkVersion against the "release" object held by ApiServer's store.
 * Setting its versionName to 4.10.0 makes the check report an update both to the callback and as a
 * sticky EventBus event; leaving the object unchanged yields neither. The check helper polls in 25
 * ms steps until the callback fires or the time runs out, and returns null on timeout. The last
 * test hands a found update to VersionUpdateDialog with Wi-Fi connected and checks that the
 * download leaves as an ACTION_VIEW intent for the package URL.
 */
package com.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.app.core.ui.VersionUpdateDialog;
import com.app.ucapp.Shell;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.atomic.AtomicReference;

import api.ApiServer;

/** The update check: a newer release reaches the callback and the sticky event, the same one doesn't; the offered package is fetched. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Asks the server and waits for the callback, at most the given time. */
    private VersionUpdate check(long waitMillis) throws Exception {
        // got::set stores whatever the callback delivers, and the first non-null value ends the
        // wait.
        AtomicReference<VersionUpdate> got = new AtomicReference<>();
        VersionUpdate.checkVersion(context, got::set);
        // waited counts only sleep time, so a 15000 ms limit allows at most 600 rounds.
        for (long waited = 0; waited < waitMillis && got.get() == null; waited += 25) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got.get();
    }

    @Test
    public void aNewerReleaseIsOffered() throws Exception {
        ApiServer.start();
        // Sticky events stay in the default EventBus for the whole JVM, so they are cleared first
        // to make the sticky-event assertion reflect this check alone.
        EventBus.getDefault().removeAllStickyEvents();
        ApiServer.store().object("release").addProperty("versionName", "4.10.0");

        VersionUpdate update = check(15000);

        assertEquals("4.10.0", update.getVersionName());
        assertEquals(update, EventBus.getDefault().getStickyEvent(VersionUpdate.class));
    }

    @Test
    public void theRunningReleaseIsNotOffered() throws Exception {
        ApiServer.start();
        EventBus.getDefault().removeAllStickyEvents();

        // The shorter 3000 ms wait suits a case where no callback is expected; null means the
        // callback did not fire within that window.
        assertNull(check(3000));
        assertNull(EventBus.getDefault().getStickyEvent(VersionUpdate.class));
    }

    /** Android 10 and later refuse the app's own download folder, so the package is handed to the browser. */
    @Test
    public void theOfferedPackageIsFetched() throws Exception {
        ApiServer.start();
        ApiServer.store().object("release").addProperty("versionName", "4.10.0");
        VersionUpdate update = check(15000);
        // A bare Activity is enough to host the dialog and to supply the connectivity service.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is set to a connected Wi-Fi network, so the dialog's update button
        // acts with a network present.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        VersionUpdateDialog dialog = new VersionUpdateDialog(activity, update);
        dialog.show();

        dialog.findViewById(AppIds.btn_update).performClick();
        // Shell.settle runs the work the button click posted, including starting the intent.
        Shell.settle();

        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(update.getApkUrl(), started.getDataString());
        // The URL must point at the package file the server offers, which ends in
        // "/static/app-release.apk".
        assertTrue(update.getApkUrl().endsWith("/static/app-release.apk"));
    }
}
