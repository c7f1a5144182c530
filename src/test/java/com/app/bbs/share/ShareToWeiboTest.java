/*
 * Checks sharing a post to Weibo. Tapping 微博 on the share sheet stores a short link for the post
 * on the local ApiServer and starts WeiboShareActivity, which hands the content and the short link
 * to the Weibo client. Without that client, the share page shows 分享失败 and closes. The sheet is
 * shown over a bare FragmentActivity from a post entity parsed with Gson, and the test polls the
 * main looper while the short link is fetched.
 */
package com.app.bbs.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.bbs.WeiboShareActivity;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.utils.AccountUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import api.ApiServer;

/** A post shared to Weibo from the community's share sheet: the link shortened, the text handed to the Weibo client. */
@RunWith(RobolectricTestRunner.class)
public class ShareToWeiboTest {
    /**
     * Up to 2000 rounds of running due main-looper work and sleeping 10 ms, stopping as soon as
     * done holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Returns the first TextView at or under view whose text equals text exactly, searching
     * depth-first, or null if there is none.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aPostGoesToWeiboWithItsShortLink() throws Exception {
        // The server is started here because this class has no setup method.
        ApiServer.start();
        // A bare FragmentActivity hosts the sheet and records any activity started from it.
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountUtils.setUserId(page, "10001");
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // Installing a package under the Weibo name makes its client look present to the app.
        shadowOf(page.getPackageManager()).installPackage(weibo);

        // as the post's page opens its share sheet
        PostDetailEntity post = new Gson().fromJson(
                "{\"postMasterId\": 1, \"userId\": 30001, \"postSubject\": \"\", \"content\": \"Welcome to the accounting section\"}", PostDetailEntity.class);
        // The callback does nothing with the chosen target; the test expects the sheet itself to
        // start the share.
        new SunlandShareDialog.Builder(page).fromPostDetail(post, target -> { }).build().show();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> withText(sheet, "微博") != null);
        View item = withText(sheet, "微博");
        // Climbs from the label to the first ancestor with a click listener; one must exist.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();

        // Waits until a short link is stored and some activity has been started from the page.
        await(() -> ApiServer.store().table("bbsShortLinks").size() > 0 && shadowOf(page).peekNextStartedActivity() != null);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(WeiboShareActivity.class.getName(), started.getComponent().getClassName());
        JsonObject link = ApiServer.store().table("bbsShortLinks").get(0).getAsJsonObject();

        WeiboShareActivity share = Robolectric.buildActivity(WeiboShareActivity.class, started).setup().get();
        // WeiboShareActivity must start the Weibo client for a result, addressed to its package.
        Intent client = shadowOf(share).getNextStartedActivityForResult().intent;
        assertEquals("com.sina.weibo", client.getPackage());
        String text = client.getStringExtra(Intent.EXTRA_TEXT);
        assertNotNull(text);
        // The shared text must be the post's content, a space, then the short URL the server
        // stored.
        assertTrue(text, text.startsWith("Welcome to the accounting section " + link.get("shortUrl").getAsString()));
    }

    @Test
    public void withoutTheWeiboClientTheShareFailsAndThePageCloses() throws Exception {
        // Nothing installs the Weibo package in this test, so the share page finds no client.
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        WeiboShareActivity share = Robolectric.buildActivity(WeiboShareActivity.class,
                WeiboShareActivity.Companion.createIntent(app, "Welcome to the accounting section", new java.util.ArrayList<>())).setup().get();
        // The toast appearing is the sign that the page has handled the missing client.
        await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertTrue(share.isFinishing());
        // The toast's own view is searched for the 分享失败 text.
        assertNotNull(withText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "分享失败"));
    }
}
