/*
 * Each test signs a user in or routes through Shell, then opens a web page with WebPageBuilder. It
 * takes the intent that navigation started from the application's shadow, builds
 * SunlandWebActivity from it, and reaches the object registered on its WebView under the name
 * "JSBridge". The first test reads the user JSON that getData returns. The second calls gotoNative
 * and checks which activity is started next.
 */
package com.app.ucapp.ui.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.app.core.WebPageBuilder;
import com.app.ucapp.Shell;
import com.norrovel.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web page container as the app opens it: the page's script asks the JS bridge for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class SunlandWebActivityTest {

    @Test
    public void thePageReadsTheSignedInUser() throws Exception {
        Shell.signIn("13800000001");
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow on the next line and the activity is built by hand.
        new WebPageBuilder().setUrl("http://localhost/welfare/guide.html").build().navigation();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SunlandWebActivity activity = Robolectric.buildActivity(SunlandWebActivity.class, page).setup().get();
        WebView webView = activity.findViewById(R.id.activity_web_webview);

        // The bridge is looked up by the same name the page's script uses; getData returns JSON
        // whose userInfo object carries the signed-in user's id, nickname and auth value.
        JSBridge bridge = (JSBridge) shadowOf(webView).getJavascriptInterface("JSBridge");
        JSONObject user = new JSONObject(bridge.getData()).getJSONObject("userInfo");
        assertEquals("10001", user.getString("userId"));
        assertEquals("Student One", user.getString("nickName"));
        assertEquals("auth-10001", user.getString("userAuth"));
    }

    @Test
    public void gotoLoginWithoutDataOpensTheSignIn() throws Exception {
        Shell.routeFromThisApplication();
        new WebPageBuilder().setUrl("http://localhost/welfare/guide.html").build().navigation();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SunlandWebActivity activity = Robolectric.buildActivity(SunlandWebActivity.class, page).setup().get();
        JSBridge bridge = (JSBridge) shadowOf((WebView) activity.findViewById(R.id.activity_web_webview)).getJavascriptInterface("JSBridge");
        // With only the action name and no data, gotoLogin is expected to start the sign-in
        // activity, whose class is read from the next started intent.
        bridge.gotoNative("gotoLogin");
        assertEquals("com.app.ucapp.ui.launching.SunlandSignInActivity", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
