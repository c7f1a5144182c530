/*
 * Builds AgreementActivity from the intent its companion's createIntent makes for a url, checks
 * the WebView was given that url, and checks that the agree button finishes the screen.
 */
package com.app.ucapp.ui.launching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.app.ucapp.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The sign-in landing's agreement page: it shows the page it is given and "I know" closes it. */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {
    @Test
    public void showsThePageAndClosesOnIKnow() {
        String url = "http://127.0.0.1/user_center/common_protocal/service.html";
        ActivityController<AgreementActivity> c = Robolectric.buildActivity(AgreementActivity.class,
                AgreementActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), url)).setup();
        AgreementActivity activity = c.get();

        WebView web = activity.findViewById(ViewIds.wb_agreement);
        // ShadowWebView records the url passed to loadUrl; nothing is fetched.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // The agree tap calls finish, which isFinishing reports at once, with no looper run
        // needed.
        activity.findViewById(ViewIds.bt_agree).performClick();
        assertTrue(activity.isFinishing());
    }
}
