/*
 * Runs LiveCourseLauncher for lesson 61, whose start time in ApiServer's data lies in the future,
 * and checks the result. The launcher must show only a toast naming the start time and open no
 * activity. The launch answers asynchronously, so the test calls Shell.settle up to 40 times until
 * Shell.lastToast holds a message.
 */
package com.app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.app.core.utils.AccountUtils;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** A free lesson's link (home's "freecourse") asks for the lesson and answers by its state. */
@RunWith(RobolectricTestRunner.class)
public class LiveCourseLauncherTest {
    @Test
    public void aLessonNotStartedYetTellsWhenItStarts() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(app, "10001");

        new LiveCourseLauncher(app, 61).launch();
        for (int i = 0; i < 40 && Shell.lastToast() == null; i++) {
            Shell.settle();
        }

        assertEquals("课程将于2099-01-10 19:00:00开始", Shell.lastToast());
        // A null next started activity shows that a lesson which has not started opens neither a
        // player nor any other page.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
