/*
 * Exercises the push entry points under Robolectric. PushNavigator.navigateByUrl takes a "push;"
 * route url and a user id, and PushHandler's companion handlePush takes an unknown kind. After
 * each call the main looper is run so any posted work completes, and the started intent or the
 * latest toast is then read through Robolectric shadows.
 */
package com.app.core.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.core.AppIds;

import com.app.course.exam.guide.ExamGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A push opens the screen its route url names, with the url's values as extras; a kind this version doesn't know is answered with a hint. */
@RunWith(RobolectricTestRunner.class)
public class PushNavigatorTest {
    @Test
    public void aPushRouteOpensItsScreenWithItsValues() {
        Application app = RuntimeEnvironment.getApplication();

        // getIntExtra returns 7 and 3 only if the query values were stored as ints, so
        // navigateByUrl converts them rather than passing strings.
        PushNavigator.navigateByUrl(app, "push;/course/examguide?examId=7&ordDetailId=3", 10001);
        // Idling runs anything the navigation posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ExamGuideActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("examId", 0));
        assertEquals(3, started.getIntExtra("ordDetailId", 0));
    }

    @Test
    public void aPushRouteKeepsADateAndALargeIdItCarries() {
        Application app = RuntimeEnvironment.getApplication();

        PushNavigator.navigateByUrl(app, "push;/course/examguide?examId=7&day=2026-12-16&recordId=3000000000", 10001);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        // The date is not a number, so it stays a String extra; 3000000000 exceeds
        // Integer.MAX_VALUE (2147483647), so it must arrive as a long.
        assertEquals("2026-12-16", started.getStringExtra("day"));
        assertEquals(3000000000L, started.getLongExtra("recordId", 0));
    }

    @Test
    public void anUnknownPushKindAsksForAnUpdate() {
        // Kind 99 is not a kind handlePush handles; the clock is advanced by 300 ms so that any
        // delayed post showing the hint runs.
        PushHandler.Companion.handlePush(99, "{}", RuntimeEnvironment.getApplication(), "messagepage");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // The toast carries a custom view, so its text is read from the tv_tips child.
        TextView tip = ShadowToast.getLatestToast().getView().findViewById(AppIds.tv_tips);
        assertEquals("请更新APP 至最新版本后，再查看", tip.getText().toString());
    }
}
