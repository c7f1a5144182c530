/*
 * Drives the home screen's fifth page, index 4 of the pager, for a signed-in account. It checks
 * the counts, level, sign day and visibilities the page fills, then clicks its banner and each
 * entry and checks which activity each click starts. Shell.signIn runs before the activity is
 * built, and Shell.settle runs after setup and again after paging, so pending requests finish
 * before views are read. The application shadow's queue of started intents is shared by the whole
 * test, so it is emptied before any click is checked.
 */
package com.app.ucapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.bbs.askteacher.MyAskListActivity;
import com.app.bbs.collection.MyCollectionsPostAty;
import com.app.bbs.user.profile.UserProfileNewActivity;
import com.app.course.newquestionlibrary.homepage.NewQuestionBankHomepageActivity;
import com.app.course.ui.transcript.TranscriptActivity;
import com.app.course.ui.vip.newcoursedownload.mydownload.MyDownloadNewActivity;
import com.app.course.ui.vip.vipCourse.NewCourseListActivity;
import com.app.course.viewinghistory.MyViewingHistoryActivity;
import com.app.ucapp.Shell;
import com.app.ucapp.ui.main.homeadvice.SunlandAdviceActivity;
import com.app.ucapp.ui.setting.MyCouponsListActivity;
import com.app.ucapp.ui.setting.MyFriendActivity;
import com.app.ucapp.ui.setting.SunlandCoinActivity;
import com.app.ucapp.ui.setting.test.SunlandTestActivity;
import com.app.ucapp.ui.setting.goods.MyGoodsAddressActivity;
import com.app.ucapp.ui.signin.SignCardActivity;
import com.app.ucapp.ui.web.SunlandWebActivity;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/**
 * The mine tab, home's fifth: the counts and today's sign status from the server, the banner of its ads (one opening
 * the coins mall), the order entry's red point for an unpaid order, the MBA college row, and the screens its entries open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMineFragmentTest {

    @Test
    public void theCountsAndTheEntries() throws Exception {
        Shell.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // The intent is built on the application context and setup() drives the activity through
        // create, start and resume before its views are used.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // Lets the home activity's own requests and posted work finish before the pager is moved.
        Shell.settle();
        ((ViewPager) home.findViewById(R.id.homeViewPager)).setCurrentItem(4);
        // Lets the page selected at index 4 load its server data, which the assertions below read
        // from its views.
        Shell.settle();

        // Both counts come from the server's data for the signed-in account, so changing that data
        // changes these expected strings.
        assertEquals("1", text(home, R.id.tv_follower_count));
        assertEquals("0", text(home, R.id.tv_follow_count));
        // the level of the signed score account
        assertEquals("LV3", text(home, R.id.tv_mine_level));
        // not signed in today: the sign entry shows the day of the month
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), text(home, R.id.tv_sign));
        // The red point and the MBA row are read as visible. A change in the account's orders or
        // in the row's conditions breaks these two lines first.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_order_red_point).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_mba_school).getVisibility());
        // a release build: the environment-test entry stays hidden
        assertEquals(View.GONE, home.findViewById(R.id.ll_test).getVisibility());

        // Each getNextStartedActivity call removes the head of the queue. Looping until null drops
        // whatever home started during setup, so the next read after the banner click returns the
        // banner's intent and not an older one.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what home started on its own
        }
        // the banner: its one ad, tapped, opens the page it names
        assertEquals(View.VISIBLE, home.findViewById(R.id.mine_banner_clyt).getVisibility());
        ((View) home.findViewById(R.id.mine_banner).findViewById(R.id.mine_ads_item_img).getParent()).performClick();
        // A single pop is enough here because the queue was emptied just before the click.
        assertEquals(SunlandCoinActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // entries and screens are parallel arrays of 18 items each, so an entry added here needs
        // its screen at the same index. For example, ll_follower and ll_follow both map to
        // MyFriendActivity, and ll_my_order and ll_mba_school both map to SunlandWebActivity.
        int[] entries = {R.id.rl_sign, R.id.ll_follower, R.id.ll_follow, R.id.ll_my_coupons, R.id.ll_place_manager,
                R.id.ll_advice, R.id.ll_setting, R.id.ll_test, R.id.ll_myask, R.id.ll_my_viewing_history, R.id.tv_download,
                R.id.ll_head_top, R.id.ll_collection, R.id.tv_study_plan, R.id.tv_question_bank, R.id.tv_report_paper,
                R.id.ll_my_order, R.id.ll_mba_school};
        Class<?>[] screens = {SignCardActivity.class, MyFriendActivity.class, MyFriendActivity.class,
                MyCouponsListActivity.class, MyGoodsAddressActivity.class, SunlandAdviceActivity.class,
                AccountSettingActivity.class, SunlandTestActivity.class, MyAskListActivity.class,
                MyViewingHistoryActivity.class, MyDownloadNewActivity.class, UserProfileNewActivity.class,
                MyCollectionsPostAty.class, NewCourseListActivity.class, NewQuestionBankHomepageActivity.class,
                TranscriptActivity.class, SunlandWebActivity.class, SunlandWebActivity.class};
        // ll_test is hidden, yet performClick still runs its listener, so its screen is checked
        // too. A click that started two activities would leave its second intent to be read by the
        // next entry.
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // next is null when a click started nothing. The assertion then fails, and its message
            // is the entry's resource name, which says which entry broke.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(home.getResources().getResourceEntryName(entries[i]), screens[i].getName(),
                    next == null ? null : next.getComponent().getClassName());
        }
    }

    /**
     * Reads a view's current text as a String. The id must name a TextView or the cast fails.
     */
    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
