/*
 * Drives the free-course tab fragment, from its ARouter route, together with its city picker
 * activity under Robolectric, against ApiServer with user 10001. The system never launches the
 * picker: a test clicks the tab's city line and takes the start-for-result request from the host
 * activity's shadow. It then builds HomeFreeCourseLocationActivity itself from that request's
 * intent and clicks a city there. Finally it hands the picker's result code and intent back
 * through receiveResult, which reaches the tab's result handling. Text lookups in this file match
 * whole text exactly, and await also moves the looper clock forward so lists can lay out their
 * rows.
 */
package com.app.bbs.homefreecourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.utils.AccountUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import api.ApiServer;

/** The free courses tab as HomeActivity gets it: the courses of the city it starts with, then of the city picked. */
@RunWith(RobolectricTestRunner.class)
public class HomeFreeCourseTest {
    /**
     * Up to 2000 rounds. idleFor runs every task due within the next 20 ms of looper time, so
     * delayed posts also fire, which a plain idle would leave waiting. Returns quietly on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // a frame's time passes too, so lists lay their rows out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /**
     * Matches the whole text with equals, so a city name is not found inside a longer line that
     * contains it. Depth-first, the first match wins, and it returns null when nothing matches.
     */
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
    public void theCoursesFollowTheCityPicked() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        Fragment tab = (Fragment) ARouter.getInstance().build("/bbs/HomeFreeCourseFragment").navigation();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so the page view read next already exists.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View page = tab.getView();
        // no location fix: the tab starts with Beijing's courses
        await(() -> withText(page, "Accounting in Beijing") != null);
        assertNotNull(withText(page, "Accounting in Beijing"));

        // the city line, which opens the picker
        withText(page, "北京市").performClick();
        // The click only records the start on the host's shadow and nothing runs the picker, so
        // the test takes that request and drives the picker itself.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // Built from the very intent the tab sent, so the extras the tab passed, such as the
        // current city name, reach the picker.
        HomeFreeCourseLocationActivity picker = Robolectric.buildActivity(HomeFreeCourseLocationActivity.class,
                request.intent).setup().get();
        View cities = picker.getWindow().getDecorView();
        // The province list fills in after setup; the wait ends once the label is anywhere in the
        // picker's window.
        await(() -> withText(cities, "安徽省") != null);
        View city = withText(cities, "安徽省");
        // Climbs from the label to the nearest ancestor with a click listener, which is the row
        // that handles the pick.
        while (!city.hasOnClickListeners()) {
            city = (View) city.getParent();
        }
        city.performClick();
        // Returns the picker's result to the host against the original request intent, as a
        // finished activity's result would return. The tab then loads the picked province's
        // courses, as the wait below checks.
        shadowOf(home).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        await(() -> withText(page, "Law in Anhui") != null);
        assertNotNull(withText(page, "Law in Anhui"));
        // opened again, the picker is told the city picked
        withText(page, "安徽省").performClick();
        // After a pick, the city line shows the picked name, and clicking it again passes that
        // name to the next picker as currentCityName.
        assertEquals("安徽省", shadowOf(home).getNextStartedActivityForResult().intent.getStringExtra("currentCityName"));
    }

    @Test
    public void aPlaceWithoutCoursesShowsTheEmptyState() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        Fragment tab = (Fragment) ARouter.getInstance().build("/bbs/HomeFreeCourseFragment").navigation();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View page = tab.getView();
        await(() -> withText(page, "Accounting in Beijing") != null);

        // 浙江省 has no free courses in the store
        withText(page, "北京市").performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        HomeFreeCourseLocationActivity picker = Robolectric.buildActivity(HomeFreeCourseLocationActivity.class,
                request.intent).setup().get();
        // The hot-city shortcut picks the province directly, without waiting for the province
        // list.
        picker.findViewById(ViewIds.tv_zhejiang_hot).performClick();
        shadowOf(home).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        View empty = page.findViewById(ViewIds.ll_home_free_null);
        // isShown is true only when the view and every ancestor are visible, so the wait ends when
        // the empty state is really on screen.
        await(empty::isShown);
        assertTrue(withText(page, "该地区暂无免费课程").isShown());
        // The old course's text view is still in the tree but hidden, so it is found and asserted
        // not shown rather than absent.
        assertFalse(withText(page, "Accounting in Beijing").isShown());
    }

    @Test
    public void thePickerHasItsTitleAndEachHotCityItsName() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // as the tab opens it, with no location fix
        HomeFreeCourseLocationActivity picker = Robolectric.buildActivity(HomeFreeCourseLocationActivity.class,
                new android.content.Intent(app, HomeFreeCourseLocationActivity.class).putExtra("currentCityName", "北京市")).setup().get();
        // Waits for the hot-city views in case the layout is filled after setup.
        await(() -> picker.findViewById(ViewIds.tv_zhejiang_hot) != null);
        assertEquals("选择地域（业务开展地区）", ((TextView) picker.findViewById(ViewIds.actionbarTitle)).getText().toString());
        // Each hot city in turn: its click sets the picker's result, and the cityName in that
        // result must equal the label's text. Each click replaces the result, so only the latest
        // one is read.
        for (int id : new int[]{ViewIds.tv_beijing_hot, ViewIds.tv_guangdong_hot, ViewIds.tv_hebei_hot, ViewIds.tv_jiangsu_hot, ViewIds.tv_zhejiang_hot}) {
            TextView hot = picker.findViewById(id);
            hot.performClick();
            assertEquals(shadowOf(picker).getResultIntent().getStringExtra("cityName"), hot.getText().toString());
        }
    }
}
