/*
 * Checks a classify's topic list as the topic square starts it. The list shows the classify's
 * topics from the local ApiServer, and tapping a row opens TopicDetailActivity with that topic's
 * id. A second test builds the view model directly with the server stopped and expects its footer
 * to switch to the retry state, then restarts the server.
 */
package com.app.bbs.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** A classify's topic list as the topic square opens it: its topics listed, a tap opens the topic. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTopicListTest {
    /**
     * Advances 20 ms of looper time each round rather than only due work, stopping once done holds
     * or after 2000 rounds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // a frame's time passes too, so lists lay their rows out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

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
    public void theClassifysTopicsAreListedAndOpen() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(app, "10001");
        // A bare activity stands in for the topic square and records the intent that start builds.
        Activity square = Robolectric.buildActivity(Activity.class).setup().get();
        // as the topic square's "all" row of a classify starts it
        ClassifyTopicListActivity.start(square, 1, "Exams");
        ClassifyTopicListActivity screen = Robolectric.buildActivity(ClassifyTopicListActivity.class,
                shadowOf(square).getNextStartedActivity()).setup().get();
        View page = screen.getWindow().getDecorView();
        // Rows appear only once the list has loaded and laid out, so the first topic's row is
        // awaited and the second is then checked without waiting.
        await(() -> withText(page, "#Mock exam results#") != null);
        assertNotNull(withText(page, "#Exam tips#"));

        View row = withText(page, "#Mock exam results#");
        // Climbs from the text to the first ancestor with a click listener, which is the row; one
        // must exist.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Idling runs the navigation the tap posted before the started intent is read from the
        // application.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped row's topic must be passed as topicId 2.
        assertEquals(2, opened.getIntExtra("topicId", 0));
    }

    @Test
    public void aPageThatFailsOffersTheRetry() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(app, "10001");
        // Stopping the server after setup makes the view model's first request fail.
        ApiServer.stop();
        try {
            // The view model is built directly, with no screen, for the same argument 1.
            ClassifyTopicListViewModel viewModel = new ClassifyTopicListViewModel(app, 1);
            // Waits for footerState to move off 0 once the failed load has been handled.
            await(() -> viewModel.footerState.get() != 0);
            // 3: the footer's retry
            assertEquals(3, viewModel.footerState.get());
        } finally {
            // The server is restarted even if the assertion fails, so later tests find it running.
            ApiServer.start();
        }
    }
}
