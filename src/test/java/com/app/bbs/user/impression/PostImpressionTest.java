/*
 * Opens the impression post screen through "/impression/post" for teacher 30001 as user 10001 and
 * checks that submit starts disabled. It then picks the fourth star, enters a text and checks the
 * score tip. After submitting, it waits for the screen to finish and compares the RESULT_OK result
 * and the returned impressionId with the record the server stored.
 */
package com.app.bbs.user.impression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.utils.AccountUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** Rating a teacher: four stars and a text are kept, and the new impression's id comes back. */
@RunWith(RobolectricTestRunner.class)
public class PostImpressionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
    }

    @Test
    public void fourStarsAndATextAreKeptAndTheScreenReturnsTheNewId() throws Exception {
        // The teacher id goes in as an int extra.
        ARouter.getInstance().build("/impression/post").withInt("teacherId", 30001).navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        PostImpressionActivity post = Robolectric.buildActivity(PostImpressionActivity.class, open).setup().get();
        // Submit stays disabled until stars and text are given.
        assertFalse(post.findViewById(ViewIds.impression_post_button).isEnabled());

        StarsView stars = post.findViewById(ViewIds.impression_post_stars);
        // Index 3 is the fourth star.
        stars.getStars().get(3).performClick();
        ((EditText) post.findViewById(ViewIds.impression_post_edit)).setText("Clear and patient");
        // The tip label that shows for the four stars just picked.
        assertEquals("分  比较满意", ((TextView) post.findViewById(ViewIds.tv_impression_score_tips)).getText().toString());
        post.findViewById(ViewIds.impression_post_button).performClick();
        // Submitting is asynchronous; wait up to about 20 s for the screen to finish.
        for (int i = 0; i < 2000 && !post.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(post.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        JsonObject kept = ApiServer.store().find("impressions", "content", "Clear and patient");
        // Four stars are stored on the server as score 8.
        assertEquals("8", kept.get("score").getAsString());
        assertEquals("30001", kept.get("teacherId").getAsString());
        // The result Intent carries the server-assigned id under "impressionId". A missing extra
        // would read as 0 and fail the check.
        assertEquals(kept.get("id").getAsInt(), shadowOf(post).getResultIntent().getIntExtra("impressionId", 0));
    }
}
