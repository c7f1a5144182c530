/*
 * Checks that an upcoming lecture can be signed up for from the player's introduction. The test
 * sets the user id and a stored calendar-sync choice, then opens the player through RouteNavigator
 * with the same arguments the lecture list uses. It builds NewVideoOnliveActivity from the intent
 * that call recorded and clicks the introduction's sign-up button. Success is read from two
 * places: the button's label, and a row in the ApiServer store's lectureApplies table.
 */
package com.app.course.ui.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.app.core.RouteNavigator;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;
import com.google.gson.JsonElement;

import java.util.function.BooleanSupplier;

import api.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An upcoming public lecture opened in the player shows its introduction, where the student signs up. */
@RunWith(RobolectricTestRunner.class)
public class LectureSignUpInPlayerTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
    }

    /**
     * Counted polling of up to 2000 passes of 10 ms, idling the main looper each time so the
     * activity's posted work runs.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Reads the server's store directly, so it proves the sign-up reached the server, not just the
     * UI; both ids are compared as strings.
     */
    private static boolean signedUp(String userId, String lectureId) {
        for (JsonElement e : ApiServer.store().table("lectureApplies")) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())
                    && lectureId.equals(e.getAsJsonObject().get("lectureId").getAsString())) return true;
        }
        return false;
    }

    @Test
    public void anUpcomingLectureIsSignedUpFromItsIntroduction() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // "10001" is the same user id that signedUp later looks for in the store.
        AccountUtils.setUserId(app, "10001");
        // the student declined the calendar sync earlier (LecturesAddCalendarDialog stores 2)
        AccountUtils.setSignUpCourseSyncCalendar(app, 2);
        // as the lecture list opens an upcoming lecture (LecturesListActivity.startLiveRoom)
        RouteNavigator.openNewVideoOnlive("room-61", "How to plan your exam year", 61, "", true,
                0, 1, 0, "", "", "ONLIVE", false, "talk-fun", true);
        // RouteNavigator only records a started intent under Robolectric, so the test builds the
        // activity from that intent itself.
        NewVideoOnliveActivity player = Robolectric.buildActivity(NewVideoOnliveActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView sign = player.findViewById(ViewIds.introduction_sign_btn);
        // The label is polled rather than read at once, which keeps the click from happening
        // before the button shows its sign-up text.
        waitFor(() -> "报名".contentEquals(sign.getText()));
        sign.performClick();
        waitFor(() -> "已报名".contentEquals(sign.getText()));
        // The label change alone is not trusted; the stored row for user 10001 and lecture 61
        // confirms the request was made.
        assertTrue(signedUp("10001", "61"));
    }
}
