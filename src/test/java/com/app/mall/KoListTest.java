package com.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.utils.AccountUtils;
import com.app.mall.ko.KoCommodityListActivity;
import com.app.mall.ko.detail.KoClassDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** The free KO lessons' list, opened by its route with no goods handed over, so it asks the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KoListTest {
    @Before
    public void startServer() throws Exception {
        ApiServer.start();
    }

    @Test
    public void theListShowsTheStoredLessonsAndOpensOnesDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/ko/KoCommodityListActivity").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(KoCommodityListActivity.class.getName(), open.getComponent().getClassName());

        KoCommodityListActivity activity = Robolectric.buildActivity(KoCommodityListActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(MallViewIds.recyclerView);
        CashierTest.waitFor(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        // a header line, then the two lessons
        assertEquals(3, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(1).findViewById(MallViewIds.majorName);
        assertEquals("会计学免费体验课", name.getText().toString());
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
        lectures.measure(0, 0);
        lectures.layout(0, 0, 480, 4000);
        String rows = ProductOrderTest.texts(lectures);
        assertTrue(rows, rows.startsWith("课程介绍|讲师介绍|课程表|会计基础 第一讲|2027-04-20"));

        for (int attempt = 0; attempt < 2; attempt++) {
            detail.findViewById(MallViewIds.ko_detail_signin_submit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("confirm");
            confirm.getDialog().findViewById(MallViewIds.ko_confirmation_ok).performClick();
            CashierTest.waitFor(() -> ApiServer.store().table("koOrders").size() == 1
                    && detail.getSupportFragmentManager().findFragmentByTag("progress") == null);
        }
        assertEquals(1, ApiServer.store().table("koOrders").size());
        assertEquals("10001", ApiServer.store().table("koOrders").get(0).getAsJsonObject().get("sunlandUid").getAsString());
        CashierTest.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("alreaySignup") != null);
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("alreaySignup"));

        // opened again, the lesson counts the sign-up (35 before it)
        KoClassDetailActivity again = Robolectric.buildActivity(KoClassDetailActivity.class,
                KoClassDetailActivity.Companion.createIntent(app, "KO001", "11")).setup().get();
        TextView count = again.findViewById(MallViewIds.ko_detail_signin_count);
        CashierTest.waitFor(() -> count.getText().length() > 0);
        assertEquals("36人已报名", count.getText().toString());
    }
}
