/*
 * Opens the coin rules screen with no extras and checks only the text on the shared action bar
 * title view; the test signs no one in and waits for nothing.
 */
package com.app.ucapp.ui.setting;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.app.core.AppIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The coin rules page shows under its own title. */
@RunWith(RobolectricTestRunner.class)
public class SunlandCurrencyInstructionsActivityTest {
    @Test
    public void showsTheRules() {
        SunlandCurrencyInstructionsActivity activity = Robolectric.setupActivity(SunlandCurrencyInstructionsActivity.class);
        assertEquals("Coin rules", ((TextView) activity.findViewById(AppIds.actionbarTitle)).getText().toString());
    }
}
