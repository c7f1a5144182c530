/*
 * Robolectric test of a welfare course opened through ARouter with courseId 690. The router only
 * records a started intent, so HomeFreeCourseActivity is built from the intent read off the
 * application shadow. The test checks the title and that the card ViewPager holds one card. It
 * then clicks that card's live button and expects a player intent with courseOnShowId "play-690".
 */
package com.app.course.ui.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** A welfare course (opened with its course id, as my welfare list opens it): its one card replays the lesson. */
@RunWith(RobolectricTestRunner.class)
public class WelfareCourseTest {

    @Test
    public void theWelfareCardReplaysItsLesson() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(app, "10002");
        AccountUtils.setHasLogin(app, true);
        // The course id travels as an int extra; navigation records the intent rather than
        // creating the activity.
        ARouter.getInstance().build("/course/homefreecourseactivity").withInt("courseId", 690).navigation();
        HomeFreeCourseActivity activity = Robolectric.buildActivity(HomeFreeCourseActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("年薪翻倍课", ((TextView) activity.findViewById(ViewIds.actionbarTitle)).getText().toString());
        ViewPager pager = activity.findViewById(ViewIds.item_free_course_viewpager_cards);
        // Exactly one card is expected for this course.
        assertEquals(1, pager.getAdapter().getCount());
        // Called after the adapter check and before the card fragment's view is read and clicked.
        Shell.settle();

        ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView()
                .findViewById(ViewIds.item_free_course_cards_live_btn).performClick();
        Intent player = shadowOf(app).getNextStartedActivity();
        // Fails clearly if the click started nothing, before the extra is read.
        assertNotNull(player);
        assertEquals("play-690", player.getStringExtra("courseOnShowId"));
    }
}
