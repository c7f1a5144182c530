package com.app.bbs.user.medal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.ViewIds;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** A user's medals, as the home screen opens them: earned ones counted per row, the shown ones stored. */
@RunWith(RobolectricTestRunner.class)
public class MedalTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        context = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(context, "10001");
    }

    @Test
    public void theMedalsShowWhatTheUserEarnedAndStoreHowManyAreShown() {
        MedalActivity activity = Robolectric.buildActivity(MedalActivity.class,
                MedalActivity.newIntent(context, "10001")).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.medalMainList);
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        for (int i = 0; i < 400 && prefs.getInt("display_medal_count", -1) == -1; i++) {
            idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        assertEquals(1, prefs.getInt("display_medal_count", -1));
        View top = list.getChildAt(0);
        // two of the three medals in the first row are earned
        assertEquals("2/3", ((TextView) top.findViewById(ViewIds.medal_item_number)).getText().toString());
        assertEquals(View.VISIBLE, top.findViewById(ViewIds.medal_item_display_left).getVisibility());
        assertEquals(View.GONE, top.findViewById(ViewIds.medal_item_display_center).getVisibility());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
