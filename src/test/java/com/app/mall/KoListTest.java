package com.app.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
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
}
