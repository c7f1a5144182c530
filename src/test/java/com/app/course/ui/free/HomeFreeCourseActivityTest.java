/*
 * Opens the free-course home screen through its ARouter route for a logged-in user and reads the
 * card pager filled from the local API server. Each test first edits the stored free class 701 by
 * setting its day offset. At one day ahead, the first card shows its name, join count and
 * comments, and tapping apply must show the unapply button. That tap also raises the count by one
 * and stores an apply row. At thirty days ahead, the card shows the day countdown.
 */
package com.app.course.ui.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/** Free courses: today's lessons as cards with their rolling comments (then the history page), signing up for one. */
@RunWith(RobolectricTestRunner.class)
public class HomeFreeCourseActivityTest {

    @Before
    public void setUp() throws Exception {
        // A fresh local API server before each test.
        ApiServer.start();
    }

    /**
     * Polls up to 2000 × 10 ms, idling the main looper; it returns without failing, so the
     * following assertions report a timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTodaysLessonsAndSignsUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(app, "10002");
        AccountUtils.setHasLogin(app, true);
        // the first lesson tomorrow, so that it has not begun at whatever hour the test runs (today at 23:00 it is live)
        ApiServer.store().find("freeClasses", "classId", "701").addProperty("dayOffset", 1);
        // Without a context the route starts the activity through the application, whose shadow
        // hands over the intent.
        ARouter.getInstance().build("/course/homefreecourseactivity").navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        HomeFreeCourseActivity activity = Robolectric.buildActivity(HomeFreeCourseActivity.class, started).setup().get();
        ViewPager pager = activity.findViewById(ViewIds.item_free_course_viewpager_cards);
        // The adapter is only set once the lessons have loaded.
        await(() -> pager.getAdapter() != null);
        // the two lessons from today on, then the history page
        assertEquals(3, pager.getAdapter().getCount());
        // instantiateItem returns the page's fragment, whose view is read directly without
        // scrolling the pager.
        View card = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        // The card view exists before its data is bound, so the wait is on the name text being
        // filled.
        await(() -> text(card, ViewIds.item_free_course_cards_course_name).length() > 0);
        assertEquals("Budgeting basics", text(card, ViewIds.item_free_course_cards_course_name));
        // The join count before signing up; after the tap it must go from 12 to 13.
        assertEquals("12", text(card, ViewIds.item_free_course_cards_join_in_num));
        // the lesson's comments roll on the card
        android.widget.ListView comments = card.findViewById(ViewIds.item_free_course_cards_comment_content);
        // Each comment row is itself a TextView, built fresh with a null convertView.
        assertEquals("Looking forward to it", ((TextView) comments.getAdapter().getView(0, null, comments)).getText().toString());

        card.findViewById(ViewIds.item_free_course_cards_apply_btn).performClick();
        // The unapply button turning visible marks the sign-up as finished.
        await(() -> card.findViewById(ViewIds.item_free_course_cards_unapply_btn).getVisibility() == View.VISIBLE);
        assertEquals("13", text(card, ViewIds.item_free_course_cards_join_in_num));
        // Scans every apply row in the server's store and ORs the matches, so any row for user
        // 10002 and class 701 counts, wherever it sits.
        boolean stored = false;
        for (JsonElement e : ApiServer.store().table("freeClassApplies")) {
            stored |= e.getAsJsonObject().get("userId").getAsString().equals("10002")
                    && e.getAsJsonObject().get("classId").getAsString().equals("701");
        }
        assertEquals(true, stored);
    }

    @Test
    public void aLessonAMonthAheadCountsItsDays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(app, "10002");
        AccountUtils.setHasLogin(app, true);
        // Moves class 701 thirty days ahead, so the card shows a day count instead of a time.
        ApiServer.store().find("freeClasses", "classId", "701").addProperty("dayOffset", 30);
        ARouter.getInstance().build("/course/homefreecourseactivity").navigation();
        HomeFreeCourseActivity activity = Robolectric.buildActivity(HomeFreeCourseActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewPager pager = activity.findViewById(ViewIds.item_free_course_viewpager_cards);
        await(() -> pager.getAdapter() != null);
        View card = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        // The day layout turns visible once the countdown is bound.
        await(() -> card.findViewById(ViewIds.free_course_LinearLayout_day).getVisibility() == View.VISIBLE);
        // the card counts down the days to the lesson, 30 days from today
        assertEquals("30", text(card, ViewIds.item_free_course_day));
    }
}
