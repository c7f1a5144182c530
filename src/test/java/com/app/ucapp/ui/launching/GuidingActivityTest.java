package com.app.ucapp.ui.launching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.core.utils.AccountUtils;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guide: tapping its last page leaves it for the sign-in screen when no one is signed in. */
@RunWith(RobolectricTestRunner.class)
public class GuidingActivityTest {

    @Test
    public void theLastPageLeadsToSignIn() {
        AccountUtils.clearHasLogin(RuntimeEnvironment.getApplication());
        GuidingActivity guide = Robolectric.buildActivity(GuidingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuidingActivity.class)).setup().get();
        guide.findViewById(R.id.guidingImage).performClick();
        assertEquals(SunlandSignInActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
