/*
 * Opens YouzanBrowserActivity with a shop address and checks that the browser loads it. It then
 * calls needLogin on the browser, as the shop would when it asks for its user, and checks that the
 * account's shop session was written as a cookie for that address.
 */
package com.app.ucapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;

import com.app.ucapp.Shell;
import com.norrovel.app.R;
import com.youzan.androidsdk.basic.YouzanBrowser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop page: it opens the shop's address, and when the shop asks for its user the account's shop session is set. */
@RunWith(RobolectricTestRunner.class)
public class YouzanBrowserActivityTest {

    @Test
    public void theShopGetsTheAccountsSession() throws Exception {
        Shell.signIn("13800000001");
        String url = "http://localhost/shop/index.html";
        // The shop address is the last constructor argument of YouZanEntity, and the intent
        // carries the entity under the key "youZanEntity"; the other four arguments are left null.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouzanBrowserActivity.class)
                .putExtra("youZanEntity", new YouZanEntity(null, null, null, null, url));
        YouzanBrowserActivity page = Robolectric.buildActivity(YouzanBrowserActivity.class, intent).setup().get();
        YouzanBrowser browser = page.findViewById(R.id.view);
        // The WebView shadow records the last URL passed to the browser, so this shows the address
        // was loaded as given.
        assertEquals(url, shadowOf(browser).getLastLoadedUrl());

        // Calling needLogin directly stands for the shop's own request. The settle after it lets
        // the session request finish before the cookie is read.
        browser.needLogin();
        Shell.settle();
        // The cookie is read back for the same address that was loaded.
        assertEquals("shop_session=s10001", CookieManager.getInstance().getCookie(url));
    }
}
