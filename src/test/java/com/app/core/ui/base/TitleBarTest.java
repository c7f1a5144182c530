/*
 * Signs in, then builds eight activities one by one and checks that each one's toolbar view is
 * exactly 48 dp tall once it is set up and the looper has settled. The expected height is 48 dp
 * converted to pixels with the display density and rounded.
 */
package com.app.core.ui.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.app.course.ui.free.HomeHistoryCourseActivity;
import com.app.message.ui.activity.LikeMeActivity;
import com.app.message.ui.activity.MessageNotifyHomeActivity;
import com.app.message.ui.activity.notifyhome.NotifyHomeActivity;
import com.app.message.ui.addrbook.AddrBookActivity;
import com.app.ucapp.Shell;
import com.app.ucapp.ui.main.WelfareActivity;
import com.app.ucapp.ui.setting.MyCouponsListActivity;
import com.app.ucapp.ui.setting.MyWelfareActivity;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The custom action bar that BaseActivity puts in a layout's toolbar: the bar keeps its height, and the list under it
 * the rest of the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {

    @Test
    public void theTitleBarKeepsItsHeight() throws Exception {
        Shell.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // For example, density 1.5 gives 72 px and density 2.625 gives 126 px.
        int barHeight = Math.round(48 * app.getResources().getDisplayMetrics().density);
        Class<?>[] screens = {MyCouponsListActivity.class, MyWelfareActivity.class, WelfareActivity.class, LikeMeActivity.class,
                AddrBookActivity.class, MessageNotifyHomeActivity.class, NotifyHomeActivity.class, HomeHistoryCourseActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen, new Intent(app, screen)).setup().get();
            // Settling lets posted layout work finish before the height is read.
            Shell.settle();
            View toolbar = activity.findViewById(R.id.toolbar);
            // The simple name is the assertion message, so a failure names the screen whose bar
            // changed height.
            assertEquals(screen.getSimpleName(), barHeight, toolbar.getHeight());
        }
    }
}
