/*
 * Robolectric test of the lecture share poster. It starts ApiServer, sets user 10001 and routes to
 * LecturesShareActivity with courseId 61. It builds the activity from the recorded intent and
 * polls until the QR-code SimpleDraweeView holds an image. Each poll sleeps 10 ms and drains the
 * main looper, up to 2000 times, and the final assertion fails if no image arrived.
 */
package com.app.course.ui.free.lectures;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiServer;

/** A lecture's share poster, opened by its route as the player's share button does: the QR code of the lecture's link is drawn. */
@RunWith(RobolectricTestRunner.class)
public class LecturesShareActivityTest {

    @Test
    public void showsThePosterWithTheLecturesCode() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        ARouter.getInstance().build("/course/LecturesShareActivity").withInt("courseId", 61)
                .navigation(RuntimeEnvironment.getApplication());
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        LecturesShareActivity activity = Robolectric.buildActivity(LecturesShareActivity.class, started).setup().get();
        SimpleDraweeView qrcode = activity.findViewById(ViewIds.lectures_share_qrcode);
        // The condition is checked before sleeping, so an image already set ends the loop at once.
        for (int i = 0; i < 2000 && !hasImage(qrcode); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(hasImage(qrcode));
    }

    /**
     * Asks the drawee's hierarchy whether it currently holds an image.
     */
    private static boolean hasImage(SimpleDraweeView view) {
        return view.getHierarchy().hasImage();
    }
}
