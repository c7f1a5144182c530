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

/**
 * The coins mall, opened by its route: the signed coin account, a row per category with products, a product's page;
 * a card exchanged for coins from its detail page lands in the user's items and its price comes off the account.
 */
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

    @Test
    public void aCardExchangedForCoinsIsTheUsersItem() throws Exception {
        Shell.signIn("13800000001");
        RouteNavigator.openCardDetail(1, 1, 11);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CardDetailActivity detail = Robolectric.buildActivity(CardDetailActivity.class, intent).setup().get();
        Shell.settle();
        assertEquals(2, ((GridView) detail.findViewById(R.id.card_detail_gv_goods_list)).getAdapter().getCount());

        detail.findViewById(R.id.card_detail_btn_status).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.app.core.AppIds.base_right_btn).performClick();
        Shell.settle();

        assertEquals(210, api.ApiServer.store().find("scoreAccounts", "userId", "10001").get("totalSunlandAmount").getAsInt());
        assertEquals("Make-up card", api.ApiServer.store().table("myItems").get(0).getAsJsonObject().get("prodName").getAsString());
    }
}
