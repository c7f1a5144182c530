/*
 * Builds AboutUsActivity with an update offer passed in its intent and checks the running version,
 * the visible update row and the offered version. It then clicks the network-culture licence entry
 * and builds the started LicenseActivity from that same intent to check its title.
 */
package com.app.ucapp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.core.AppIds;
import com.app.sdjg.lite.ui.setting.LicenseActivity;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About: the running version, the offered update, and each licence entry opening its licence. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    @Test
    public void showsVersionsAndOpensTheLicences() {
        // The update offer arrives as a Bundle under "updateBundle", with the keys versionName and
        // versionUrl.
        Bundle update = new Bundle();
        update.putString("versionName", "4.10.0");
        update.putString("versionUrl", "static/app-release.apk");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class).putExtra("updateBundle", update);
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();

        // The current version comes from the running build, not from the bundle. Only the new
        // version line uses the bundle's versionName.
        assertEquals("Current version 4.3.0.2", ((TextView) activity.findViewById(R.id.tv_about_us_now_version)).getText().toString());
        // The update row is visible here because the intent carried an update bundle.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_about_version_layout).getVisibility());
        assertEquals("New version 4.10.0", ((TextView) activity.findViewById(R.id.tv_about_us_new_version)).getText().toString());

        activity.findViewById(R.id.tv_net_culture).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LicenseActivity.class.getName(), opened.getComponent().getClassName());
        // The intent the about screen started is reused as is, so the extras set by that click
        // decide which licence title shows.
        LicenseActivity licence = Robolectric.buildActivity(LicenseActivity.class, opened).setup().get();
        assertEquals("网络文化经营许可证", ((TextView) licence.findViewById(AppIds.actionbarTitle)).getText().toString());
    }
}
