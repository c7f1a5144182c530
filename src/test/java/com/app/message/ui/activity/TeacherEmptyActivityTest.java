/*
 * Signs in an account with no course package, opens home and switches the pager to index 4, the
 * mine tab. It then drains what home started and clicks "my teacher". It expects
 * TeacherEmptyActivity with its title, the no-teacher message in the tip view and the refresh
 * button hidden.
 */
package com.app.message.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.message.MessageViewIds;
import com.app.ucapp.Shell;
import com.app.ucapp.ui.main.HomeActivity;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mine tab's "my teacher" for a user with no course package: the empty teacher page. */
@RunWith(RobolectricTestRunner.class)
public class TeacherEmptyActivityTest {

    @Test
    public void aUserWithoutACourseSeesNoHeadTeacher() throws Exception {
        Shell.signIn("13800000002");
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        Shell.settle();
        ((ViewPager) home.findViewById(R.id.homeViewPager)).setCurrentItem(4);
        // Settling lets the tab switch take effect before its views are clicked.
        Shell.settle();
        // Each call pops one recorded start, so the click below is the next start on record.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what home started on its own
        }

        home.findViewById(R.id.tv_teacher).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The class is checked first, so a wrong target fails here rather than during the build.
        assertEquals(TeacherEmptyActivity.class.getName(), started.getComponent().getClassName());
        TeacherEmptyActivity activity = Robolectric.buildActivity(TeacherEmptyActivity.class, started).setup().get();

        assertEquals("我的班主任", ((TextView) activity.findViewById(MessageViewIds.actionbarTitle)).getText().toString());
        assertEquals("您还未购买课程，暂无班主任",
                ((TextView) activity.findViewById(MessageViewIds.tv_no_network_tips)).getText().toString());
        // The tip layout has a refresh button, and it must stay hidden for the no-course case.
        assertEquals(View.GONE, activity.findViewById(MessageViewIds.btn_no_network_refresh).getVisibility());
    }
}
