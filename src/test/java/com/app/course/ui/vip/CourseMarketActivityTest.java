/*
 * Checks two standalone pages, each built directly from an intent with no server. The course
 * market page loads its LINK extra in a JavaScript-enabled WebView, and its WebViewClient keeps
 * web links in the view while claiming other schemes. The no-course hint page finishes when its
 * close icon is tapped.
 */
package com.app.course.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.course.ViewIds;
import com.app.course.ui.NoCourseHintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The course market page (a link shown in the app's web view) and the no-course hint, opened with the intents they read. */
@RunWith(RobolectricTestRunner.class)
public class CourseMarketActivityTest {

    @Test
    public void theMarketShowsItsLinkAndKeepsOnlyWebLinksInside() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseMarketActivity.class);
        // The page reads the address to load from the LINK extra.
        intent.putExtra("LINK", "http://127.0.0.1/market/index.html");
        CourseMarketActivity market = Robolectric.buildActivity(CourseMarketActivity.class, intent).setup().get();
        assertEquals("示例学堂", ((TextView) market.findViewById(ViewIds.actionbarTitle)).getText().toString());
        WebView web = market.findViewById(ViewIds.market_webView);
        assertEquals("http://127.0.0.1/market/index.html", Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // For an https link the client returns false and loads it itself, so the last loaded URL
        // moves to it.
        assertFalse(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://127.0.0.1/market/course.html"));
        assertEquals("https://127.0.0.1/market/course.html", Shadows.shadowOf(web).getLastLoadedUrl());
        // A tel link is claimed (true) and not loaded, so the last loaded URL stays on the course
        // page.
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"));
        assertEquals("https://127.0.0.1/market/course.html", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theNoCourseHintClosesOnItsIcon() {
        // Built with no intent extras, so the page needs none in order to set up.
        Activity hint = Robolectric.buildActivity(NoCourseHintActivity.class).setup().get();
        hint.findViewById(ViewIds.iv_close_no_course_hint_activity).performClick();
        assertTrue(hint.isFinishing());
    }
}
