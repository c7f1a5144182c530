/*
 * Covers the free KO lessons: the list opened by its bare ARouter route, the detail built with
 * KoClassDetailActivity.Companion.createIntent from a lesson code and a second id, signing up
 * through the confirmation dialog, the intro video and the collapsing header. ApiServer starts
 * before each test, and results are read from its store or from laid-out views after
 * CashierTest.waitFor. The sign-up test finds its dialogs by the fragment tags "confirm",
 * "progress" and "alreaySignup", so renaming a tag in the detail breaks it. The video test ends by
 * finishing the full-screen activity and releasing Jzvd's players.
 */
package com.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.utils.AccountUtils;
import com.app.mall.ko.KoCommodityListActivity;
import com.app.mall.ko.detail.KoClassDetailActivity;
import com.app.message.ui.activity.FullScreenPlayerActivity;
import com.app.message.view.FullScreenPlayerView;
import com.app.ucapp.Shell;
import com.google.android.material.appbar.AppBarLayout;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import api.ApiServer;

/** The free KO lessons' list, opened by its route with no goods handed over, so it asks the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KoListTest {
    /**
     * Started before every test so each activity's first request has a server to reach.
     */
    @Before
    public void startServer() throws Exception {
        ApiServer.start();
    }

    @Test
    public void theListShowsTheStoredLessonsAndOpensOnesDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The route carries no extras, so the list has to load its lessons from the server.
        ARouter.getInstance().build("/ko/KoCommodityListActivity").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(KoCommodityListActivity.class.getName(), open.getComponent().getClassName());

        KoCommodityListActivity activity = Robolectric.buildActivity(KoCommodityListActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(MallViewIds.recyclerView);
        // Waits for the adapter to be attached before the layout pass creates the rows.
        CashierTest.waitFor(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        // a header line, then the two lessons
        assertEquals(3, list.getAdapter().getItemCount());
        // Index 1 is the first lesson, because index 0 is the header line.
        TextView name = list.getChildAt(1).findViewById(MallViewIds.majorName);
        assertEquals("会计学免费体验课", name.getText().toString());
        // The second lesson's click must hand its code, KO002, and its second id, "12", to the
        // detail as bundleData and bundleDataExt.
        list.getChildAt(2).findViewById(MallViewIds.wholeLayout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KoClassDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("KO002", next.getStringExtra("bundleData"));
        assertEquals("12", next.getStringExtra("bundleDataExt"));
    }

    /** Signing up through the detail's confirmation stores the student once; a second try is told so. */
    @Test
    public void aLessonIsSignedUpOnceThenReportedAsSignedUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(app, "10001");
        KoClassDetailActivity detail = Robolectric.buildActivity(KoClassDetailActivity.class,
                KoClassDetailActivity.Companion.createIntent(app, "KO001", "11")).setup().get();
        TextView name = detail.findViewById(MallViewIds.ko_detail_class_name);
        CashierTest.waitFor(() -> name.getText().length() > 0);
        assertEquals("会计学免费体验课", name.getText().toString());
        // the lesson's intro, its teacher and its schedule, each under its heading
        RecyclerView lectures = detail.findViewById(MallViewIds.lectures_recycleview);
        // A 4000-pixel height gives enough room for the intro, teacher and schedule rows to be
        // created for the text check.
        lectures.measure(0, 0);
        lectures.layout(0, 0, 480, 4000);
        String rows = ProductOrderTest.texts(lectures);
        // startsWith leaves room for further schedule rows after the first.
        assertTrue(rows, rows.startsWith("课程介绍|讲师介绍|课程表|会计基础 第一讲|2027-04-20"));

        // Two rounds: each waits until one order is stored and the "progress" dialog is gone, so
        // the second try starts only after the first has finished, and the store must still hold a
        // single order.
        for (int attempt = 0; attempt < 2; attempt++) {
            detail.findViewById(MallViewIds.ko_detail_signin_submit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("confirm");
            confirm.getDialog().findViewById(MallViewIds.ko_confirmation_ok).performClick();
            CashierTest.waitFor(() -> ApiServer.store().table("koOrders").size() == 1
                    && detail.getSupportFragmentManager().findFragmentByTag("progress") == null);
        }
        assertEquals(1, ApiServer.store().table("koOrders").size());
        // The order records the signed-in user's id as sunlandUid.
        assertEquals("10001", ApiServer.store().table("koOrders").get(0).getAsJsonObject().get("sunlandUid").getAsString());
        // After the second try, the detail shows the dialog tagged "alreaySignup" (the tag is
        // spelled as the code uses it).
        CashierTest.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("alreaySignup") != null);
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("alreaySignup"));

        // opened again, the lesson counts the sign-up (35 before it)
        KoClassDetailActivity again = Robolectric.buildActivity(KoClassDetailActivity.class,
                KoClassDetailActivity.Companion.createIntent(app, "KO001", "11")).setup().get();
        // A fresh activity loads the lesson again, so this count comes from the server after the
        // sign-up.
        TextView count = again.findViewById(MallViewIds.ko_detail_signin_count);
        CashierTest.waitFor(() -> count.getText().length() > 0);
        assertEquals("36人已报名", count.getText().toString());
    }

    /** KO001's intro video: on Wi-Fi the detail plays the stand-in's lesson video; its full-screen button opens it full screen. */
    @Test
    public void theIntroVideoPlaysAndItsFullScreenButtonOpensTheFullScreenPlayer() throws Exception {
        Shell.routeFromThisApplication();
        Application app = RuntimeEnvironment.getApplication();
        // Connected Wi-Fi is set before the activity is built, so it is in place when the detail
        // loads the lesson and decides on the video.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ActivityController<KoClassDetailActivity> controller = Robolectric.buildActivity(KoClassDetailActivity.class,
                KoClassDetailActivity.Companion.createIntent(app, "KO001", "11")).setup();
        KoClassDetailActivity detail = controller.get();
        TextView name = detail.findViewById(MallViewIds.ko_detail_class_name);
        CashierTest.waitFor(() -> name.getText().length() > 0);

        // The expected source is the server's base URL plus the lesson video's path.
        String url = ApiServer.url() + "/static/course/lesson-101.mp4";
        JzvdStd player = detail.findViewById(MallViewIds.ko_detail_player);
        assertEquals(View.VISIBLE, detail.findViewById(MallViewIds.ko_detail_player_relt).getVisibility());
        assertEquals(url, player.jzDataSource.getCurrentUrl().toString());
        // STATE_PREPARING shows playback was started, not only that the source was set.
        assertEquals(Jzvd.STATE_PREPARING, player.state);

        player.fullscreenButton.performClick();
        // Runs the click's posted work so the full-screen intent is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent full = shadowOf(app).getNextStartedActivity();
        assertEquals(FullScreenPlayerActivity.class.getName(), full.getComponent().getClassName());
        // The first detail goes through pause, stop and destroy before the full-screen activity is
        // built from the intent.
        controller.pause().stop().destroy();
        FullScreenPlayerActivity fullScreen = Robolectric.buildActivity(FullScreenPlayerActivity.class, full).setup().get();
        FullScreenPlayerView fullPlayer = fullScreen.findViewById(com.app.message.MessageViewIds.full_screen_player);
        // The full-screen player must receive the same URL the detail was playing.
        assertEquals(url, fullPlayer.jzDataSource.getCurrentUrl().toString());
        fullScreen.finish();
        // Jzvd keeps player state in static fields, so releasing here keeps it out of later tests.
        Jzvd.releaseAllVideos();
    }

    /** With its intro video in the header, the detail's header scrolls away as far as the tabs, which stay on screen. */
    @Test
    public void withTheIntroVideoTheTabsStayPinned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<KoClassDetailActivity> controller = Robolectric.buildActivity(KoClassDetailActivity.class,
                KoClassDetailActivity.Companion.createIntent(app, "KO001", "11")).create();
        KoClassDetailActivity detail = controller.get();
        View screen = detail.getWindow().getDecorView();
        int width = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        screen.measure(width, height); // the first frame, drawn before the lesson comes
        screen.layout(0, 0, 480, 800);
        // Continuing the lifecycle after that first frame starts the lesson's loading.
        controller.start().resume().visible();
        TextView name = detail.findViewById(MallViewIds.ko_detail_class_name);
        CashierTest.waitFor(() -> name.getText().length() > 0);
        // A second pass after the data arrives makes the header's scroll range reflect the video
        // part shown above the tabs.
        screen.measure(width, height);
        screen.layout(0, 0, 480, 800);

        assertEquals(View.VISIBLE, detail.findViewById(MallViewIds.ko_detail_player_relt).getVisibility());
        View tabs = detail.findViewById(MallViewIds.ko_tab_layout);
        AppBarLayout header = (AppBarLayout) tabs.getParent();
        // The range equals the header's height minus the tabs' height, so everything above the
        // tabs scrolls off and the tabs stay; with a 600-pixel header and 48-pixel tabs it would
        // be 552.
        assertEquals(header.getHeight() - tabs.getHeight(), header.getTotalScrollRange());
    }
}
