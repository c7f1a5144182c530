/*
 * Opens the college list screen for a signed-in user and waits until the seeded colleges appear.
 * It then clicks the row holding "Law College" and checks the started intent: it must target the
 * section page and carry that college's album id. The helpers poll the looper with some frame time
 * passing and find a TextView by exact text.
 */
package com.app.bbs.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.core.utils.AccountUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** The list of colleges: each one named, a tap opens its section page. */
@RunWith(RobolectricTestRunner.class)
public class SectionListTest {
    /**
     * Up to 2000 rounds; the loop exits early once the condition holds, and the caller asserts
     * afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // a frame's time passes too, so lists lay their rows out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /**
     * Unlike the substring helpers in other tests, this one matches the whole text exactly, so
     * "Law College" does not match longer labels that contain it.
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
    public void theCollegesAreListedAndOpenTheirSection() throws Exception {
        // There is no @Before here, so the server starts inside the test.
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(app, "10001");
        SectionListNewActivity screen = Robolectric.buildActivity(SectionListNewActivity.class,
                new Intent(app, SectionListNewActivity.class)).setup().get();
        View page = screen.getWindow().getDecorView();
        // Waits on one college and then expects the other college to be present too.
        await(() -> withText(page, "Law College") != null);
        assertNotNull(withText(page, "Accounting College"));

        ((View) withText(page, "Law College").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The extra must be 41, the same albumId that SectionPageTest routes with when it expects
        // "Law College". getIntExtra returns 0 when the extra is missing, so a missing id fails.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SectionInfoActivityNew.class.getName(), opened.getComponent().getClassName());
        assertEquals(41, opened.getIntExtra("albumId", 0));
    }
}
