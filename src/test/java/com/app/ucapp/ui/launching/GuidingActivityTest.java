/*
 * Covers two guide screens. GuidingActivity, with the login flag cleared, starts sign-in and
 * finishes when its image is tapped. FreeGuideActivity shows its go-trip panel only after delayed
 * work following the exit tap, so the test advances the main looper's clock before tapping the
 * panel's button, which starts home.
 */
package com.app.ucapp.ui.launching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.core.utils.AccountUtils;
import com.app.ucapp.ui.main.HomeActivity;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The guides: the image guide's last page leads to sign-in when no one is signed in; the free guide ends on the trip to home. */
@RunWith(RobolectricTestRunner.class)
public class GuidingActivityTest {

    @Test
    public void theLastPageLeadsToSignIn() {
        // With the login flag cleared, the guide's end leads to sign-in rather than home.
        AccountUtils.clearHasLogin(RuntimeEnvironment.getApplication());
        GuidingActivity guide = Robolectric.buildActivity(GuidingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuidingActivity.class)).setup().get();
        // Tapping the image is what moves on from the guide's last page.
        guide.findViewById(R.id.guidingImage).performClick();
        assertEquals(SunlandSignInActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The guide finishes as it starts sign-in, so back does not return to it.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theFreeGuideEndsOnTheTripToHome() {
        FreeGuideActivity guide = Robolectric.buildActivity(FreeGuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreeGuideActivity.class)).setup().get();
        guide.findViewById(R.id.btn_exit).performClick();
        // idleFor moves the paused looper's clock 5 s and runs everything due by then, including
        // the delayed reveal of the trip panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Before the looper ran, the panel was not yet shown.
        assertEquals(View.VISIBLE, guide.findViewById(R.id.rl_go_trip).getVisibility());
        guide.findViewById(R.id.btn_go_trip).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
