/*
 * Opens the "/bbs/collection" route through ARouter for user 10001, with no collection seeded by
 * the test. It builds the page from the intent that navigation recorded. The test waits until the
 * empty layout is visible. It then checks that the loading, error and list views are all gone, so
 * only one state shows at a time.
 */
package com.app.bbs.collection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.utils.AccountUtils;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** My collected posts, as the mine tab opens them: with none collected, the page says so. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionsTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The i == 0 test forces at least one idle round. A condition that is already true before
        // any queued work runs cannot end the wait early, because the loading state could still be
        // pending.
        for (int i = 0; i < 2000 && (i == 0 || !done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void withNothingCollectedTheEmptyStateShows() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(app, "10001");
        ARouter.getInstance().build("/bbs/collection").navigation();
        // The route navigation records its start on the application shadow, and that intent builds
        // the page.
        MyCollectionsPostAty page = Robolectric.buildActivity(MyCollectionsPostAty.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View empty = page.findViewById(ViewIds.layout_empty);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // With the empty layout showing, each of the other three states must be gone.
        assertEquals(View.GONE, page.findViewById(ViewIds.layout_loading).getVisibility());
        assertEquals(View.GONE, page.findViewById(ViewIds.layout_error).getVisibility());
        assertEquals(View.GONE, page.findViewById(ViewIds.recyclerView).getVisibility());
    }
}
