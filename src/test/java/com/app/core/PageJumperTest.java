/*
 * Calls PageJumper.navigateWithExtras with page code "my_level" for signed-in user 10001, passing
 * the remaining arguments 2, 0 and null as they stand. It checks that the jump starts
 * SunlandLevelActivity with the user's id as an int extra. Twenty rounds of Shell.settle allow for
 * a start made only after queued work runs.
 */
package com.app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.app.core.utils.AccountUtils;
import com.app.ucapp.Shell;
import com.app.ucapp.ui.setting.SunlandLevelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An ad's or a link's page code opens the screen it names, for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class PageJumperTest {
    @Test
    public void aPageCodeOpensItsScreenForTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(app, "10001");

        PageJumper.navigateWithExtras(app, 2, "my_level", 0, null, null, null);
        Intent started = null;
        for (int i = 0; i < 20 && started == null; i++) {
            Shell.settle();
            started = shadowOf(app).getNextStartedActivity();
        }

        assertEquals(SunlandLevelActivity.class.getName(), started.getComponent().getClassName());
        // The account holds the id as the string "10001", while the screen gets it as an int; the
        // default 0 means a missing extra fails this check.
        assertEquals(10001, started.getIntExtra("userId", 0));
    }
}
