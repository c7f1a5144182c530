package com.app.ucapp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.ProductListEntity;
import com.app.ucapp.Shell;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coins mall, opened by its route: the signed coin account, a row per category with products, a product's page. */
@RunWith(RobolectricTestRunner.class)
public class SunlandCoinActivityTest {

    @Test
    public void theCoinsAndTheShelvesAreShownAndAProductOpens() throws Exception {
        Shell.signIn("13800000001");
        RouteNavigator.openCoinPage(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SunlandCoinActivity activity = Robolectric.buildActivity(SunlandCoinActivity.class, intent).setup().get();
        Shell.settle();

        assertEquals("230", ((TextView) activity.findViewById(R.id.tv_total_coin)).getText().toString());
        assertEquals("+5", ((TextView) activity.findViewById(R.id.tv_today_coin)).getText().toString());
        ViewGroup shelves = activity.findViewById(R.id.ll_cotent);
        assertEquals("the empty category adds no row", 2, shelves.getChildCount());
        GridView cards = shelves.getChildAt(0).findViewById(R.id.gv_goods_list);
        assertEquals("Cards", ((TextView) shelves.getChildAt(0).findViewById(R.id.tv_goods_tag)).getText().toString());
        assertEquals(2, cards.getAdapter().getCount());

        cards.performItemClick(null, 1, 1);
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignSupplementActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("Double card", ((ProductListEntity) product.getParcelableExtra("key")).getProdName());
    }
}
