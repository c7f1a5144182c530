/*
 * Reaches MyGoodsActivity the way a user does. RouteNavigator.openCoinPage starts the coins mall
 * from the application context, and the mall is built from that intent. Its "my items" entry is
 * clicked, and the activity built from the resulting intent shows its empty layout and tip with
 * nothing in its content container.
 */
package com.app.ucapp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.core.RouteNavigator;
import com.app.ucapp.Shell;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coins mall's "my items", opened from the mall: as written it lists nothing and shows its empty state. */
@RunWith(RobolectricTestRunner.class)
public class MyGoodsActivityTest {

    @Test
    public void myItemsOpensFromTheMallEmpty() throws Exception {
        Shell.signIn("13800000001");
        RouteNavigator.openCoinPage(RuntimeEnvironment.getApplication());
        // openCoinPage starts the mall through the application, so its intent is read from the
        // application's shadow, not from an activity's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SunlandCoinActivity mall = Robolectric.buildActivity(SunlandCoinActivity.class, intent).setup().get();
        // Settle lets the mall's requests finish before its entry is clicked.
        Shell.settle();
        mall.findViewById(R.id.ll_my_goods).performClick();
        Intent items = shadowOf(mall).getNextStartedActivity();
        // The click starts MyGoodsActivity.
        assertEquals(MyGoodsActivity.class.getName(), items.getComponent().getClassName());

        MyGoodsActivity activity = Robolectric.buildActivity(MyGoodsActivity.class, items).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_my_goods_empty).getVisibility());
        assertEquals("您还没有物品哦！敬请期待", ((TextView) activity.findViewById(R.id.tv_empty_tips)).getText().toString());
        // The content container has no children, matching the empty state shown above it.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ll_cotent)).getChildCount());
    }
}
