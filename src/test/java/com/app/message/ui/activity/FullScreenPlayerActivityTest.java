/*
 * Opens the full-screen player through RouteNavigator with a lesson address and title, then builds
 * the activity that started. It checks the shown title, the address held by the player view's data
 * source, and that the back image finishes the activity.
 */
package com.app.message.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.core.RouteNavigator;
import com.app.message.MessageViewIds;
import com.app.message.view.FullScreenPlayerView;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** A video played full screen: opened by its route with the lesson video's address and title; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenPlayerActivityTest {

    @Test
    public void playsTheVideoWithItsTitleAndBackCloses() throws Exception {
        Shell.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // Drains the starts made at sign-in, so the next start popped is the player's.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the sign-in opened
        }
        String url = ApiServer.url() + "/static/course/lesson-101.mp4";
        RouteNavigator.openFullScreenPlayer(url, "Lesson 101");
        // Settling lets the navigation record its start before it is popped.
        Shell.settle();
        Intent started = shadowOf(app).getNextStartedActivity();
        FullScreenPlayerActivity activity = Robolectric.buildActivity(FullScreenPlayerActivity.class, started).setup().get();

        assertEquals("Lesson 101", ((TextView) activity.findViewById(MessageViewIds.player_title)).getText().toString());
        FullScreenPlayerView player = activity.findViewById(MessageViewIds.full_screen_player);
        // The player's current URL is compared as a string with the address that was passed in.
        assertEquals(url, player.jzDataSource.getCurrentUrl().toString());

        // the back button shows
        assertNotNull(((ImageView) activity.findViewById(MessageViewIds.player_back_img)).getDrawable());
        activity.findViewById(MessageViewIds.player_back_img).performClick();
        // isFinishing turns true as soon as finish is called, before any destroy.
        assertTrue(activity.isFinishing());
    }
}
